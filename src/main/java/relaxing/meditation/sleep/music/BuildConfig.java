package relaxing.meditation.sleep.music;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
