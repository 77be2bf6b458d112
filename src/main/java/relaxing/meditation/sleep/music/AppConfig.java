/*
 * App-wide constants and flags: pro-mode switches, ad timings in milliseconds, a preference key
 * name, a popup wait time and a key string.
 */
package relaxing.meditation.sleep.music;

public class AppConfig {

    public static final Boolean isPro = BuildConfig.DEBUG ? false : false;
    public static boolean IS_PRO= false;
    public static final Long TIME_AD = 4000L;
    public static final Long HIDE_AD = isPro?3600000/2L:1L;
    public static final String ClickAd = "lastclickad";
    public static final int POPUP_WAITING_TIME = 25;
    public static String BASE_64_ENCODED_PUBLIC_KEY = "";
}
