package relaxing.meditation.sleep.music.helper;

import android.app.Activity;

/**
 * Helper the dialogs create with their Activity; they call nothing else on it.
 */
public class TrungstormsixHelper {
    /**
     * Kept as given; nothing in this class reads it.
     */
    Activity activity;

    public TrungstormsixHelper(Activity activity) {
        this.activity = activity;
    }
}
