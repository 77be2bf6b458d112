/*
 * Drives MainActivity through ScreenTest's helpers, with every MediaPlayer faked to a duration of
 * 60000 ms. The tests check the starting category, category switching, adding and removing sounds,
 * the eight-sound limit, volume changes, and play/pause. They also check that a new activity picks
 * up a mix that is still playing. pending() counts the replay callbacks that the Actives have
 * waiting on the main looper, so a test can check that pausing or removing a sound leaves none
 * behind.
 */
package relaxing.meditation.sleep.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The main screen, tapped through MainActivity as the app starts it. */
public class MainActivityTest extends ScreenTest {

    @Test
    public void startShowsRainTiles() {
        assertTrue(activity.getApplication() instanceof MyApp);
        // RAIN, the starting category, has eight sounds, and all eight are laid out as grid
        // children.
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals(8, grid.getChildCount());
        assertEquals(activity.getString(R.string.rain), ((TextView) grid.getChildAt(0).findViewById(R.id.soundTitle)).getText().toString());
        assertEquals(activity.getString(R.string.play), btnPlay.getText().toString());
    }

    @Test
    public void relaunchShowsTheMixStillPlaying() {
        // start() builds a fresh MainActivity while the static mix is still playing. onCreate sees
        // the playing player and sets isPlaying, so the first Play/Pause tap pauses.
        tapTile(0);
        start();
        assertEquals(1, listActive.getChildCount());
        btnPlay.performClick();
        assertFalse(MyApp.actives.get(0).getMediaPlayer().isPlaying());
    }

    @Test
    public void categoryTapShowsItsSounds() {
        showCategory(Cat.TRANSPORT);
        assertEquals(3, grid.getChildCount());
        assertEquals(activity.getString(R.string.car), ((TextView) grid.getChildAt(0).findViewById(R.id.soundTitle)).getText().toString());
    }

    @Test
    public void tileTapAddsSoundAndSecondTapRemovesIt() {
        tapTile(0);
        assertEquals(1, MyApp.actives.size());
        Active active = MyApp.actives.get(0);
        assertSame(Sound.RAIN, active.getSound());
        MediaPlayer player = active.getMediaPlayer();
        assertTrue(player.isPlaying());
        // A tile tap adds its sound at volume 50, which reaches the player as 0.5.
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0.001f);
        assertEquals(1, listActive.getChildCount());
        assertEquals(activity.getString(R.string.pause), btnPlay.getText().toString());

        tapTile(0);
        assertTrue(MyApp.actives.isEmpty());
        assertFalse(player.isPlaying());
        assertEquals(0, listActive.getChildCount());
        // Removing the only sound must leave no replay queued.
        assertEquals(0, pending());
    }

    @Test
    public void ninthSoundIsRefused() {
        // Eight sounds fill the mix, so the ninth, taken from another category, is refused.
        for (int i = 0; i < 8; i++) tapTile(i);
        showCategory(Cat.NATURE);
        tapTile(0);
        assertEquals(8, MyApp.actives.size());
        assertEquals(8, listActive.getChildCount());
    }

    @Test
    public void seekBarChangesVolume() {
        tapTile(1);
        SeekBar seekBar = listActive.getChildAt(0).findViewById(R.id.soundVol);
        // A progress of 20 becomes a volume of 20 and a player volume of 0.2.
        seekBar.setProgress(20);
        assertEquals(20, MyApp.actives.get(0).getVol());
        assertEquals(0.2f, shadowOf(MyApp.actives.get(0).getMediaPlayer()).getLeftVolume(), 0.001f);
    }

    @Test
    public void rowDeleteStopsSoundAndShowsTileIdle() {
        tapTile(0);
        tapTile(1);
        Active rain = MyApp.actives.get(0);
        listActive.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        // The delete is idled so that any work it posted has run before the checks.
        idle();
        assertEquals(1, MyApp.actives.size());
        assertSame(Sound.THUNDERS, MyApp.actives.get(0).getSound());
        assertNull(rain.getMediaPlayer());
        assertEquals(1, listActive.getChildCount());
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.soundVol).getVisibility());
    }

    /** Replay callbacks of the Actives waiting on the main looper, once the screen's own messages have run. */
    static int pending() {
        // Running the screen's messages for a second first leaves only the delayed callbacks in
        // the queue. The queue is then walked as a linked list through its private mMessages and
        // next fields, counting callbacks whose class is nested in Active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int replays = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getEnclosingClass() == Active.class) replays++;
        }
        return replays;
    }

    @Test
    public void playPauseTogglesEverySound() {
        tapTile(0);
        tapTile(1);
        // Each playing Active has one replay waiting: two sounds give 2, a pause removes both, and
        // playing again posts both again.
        assertEquals(2, pending());
        btnPlay.performClick();
        assertEquals(0, pending());
        for (Active active : MyApp.actives) assertFalse(active.getMediaPlayer().isPlaying());
        assertEquals(activity.getString(R.string.play), btnPlay.getText().toString());
        btnPlay.performClick();
        for (Active active : MyApp.actives) assertTrue(active.getMediaPlayer().isPlaying());
        assertEquals(activity.getString(R.string.pause), btnPlay.getText().toString());
        assertEquals(2, pending());
        // Five minutes is past the 52150 ms replay point for a 60000 ms player, and both sounds
        // are still playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        for (Active active : MyApp.actives) assertTrue(active.getMediaPlayer().isPlaying());
    }
}
