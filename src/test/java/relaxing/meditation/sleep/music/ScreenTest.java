/*
 * Starts MainActivity as Android does, under Robolectric, and keeps the views the tests tap. Each
 * helper idles the main looper after its action, so posted work has run before a test makes its
 * checks. Every fake MediaPlayer is set to last 60000 ms.
 */
package relaxing.meditation.sleep.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as Android does (MyApp, then MainActivity) and taps through its screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    MainActivity activity;
    GridView grid;
    LinearLayout listActive, listMixer;
    Button btnPlay;

    @Before
    public void setUp() {
        // The fixed duration sets every Active's replay point, which is 52150 ms for RAIN.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // actives is static, so without this a test would begin with the previous test's sounds.
        MyApp.actives.clear();
        start();
    }

    void start() {
        // setup() runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.gridSounds);
        listActive = activity.findViewById(R.id.listActive);
        listMixer = activity.findViewById(R.id.listMixer);
        btnPlay = activity.findViewById(R.id.btnPlay);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tapTile(int position) {
        grid.getChildAt(position).performClick();
        idle();
    }

    void showCategory(Cat cat) {
        LinearLayout catBar = activity.findViewById(R.id.catBar);
        // Button index equals Cat.ordinal, because onCreate adds the buttons in Cat.values()
        // order.
        catBar.getChildAt(cat.ordinal()).performClick();
        idle();
    }

    /** Taps a button of the main screen and returns the dialog it opened. */
    static Dialog open(View button) {
        button.performClick();
        idle();
        // Returns the dialog the tap just opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a button of a dialog. */
    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }
}
