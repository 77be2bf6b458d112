/*
 * Checks the rules the sounds play by: how ids are looked up, the default loop start, and when a
 * player is sent back to its loop start. positionAfter fakes a player of a given length, starts
 * one Active on it, and reports where playback stands after a set delay.
 */
package relaxing.meditation.sleep.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The rules that playing the sounds rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void getSoundFindsKnownIdOnly() {
        // Id 13 is RAIN; 30 matches no sound and gives null.
        assertSame(Sound.RAIN, Sound.getSound(13));
        assertNull(Sound.getSound(30));
    }

    @Test
    public void soundRawDefaultsTo3800() {
        assertEquals(3800, SoundRaw.MAIN_RAIN.getLoopStart());
        assertEquals(500, SoundRaw.EFFECT_OWLS.getLoopStart());
    }

    /** Plays sound for a player of that duration; returns the position once delay ms have passed. */
    static int positionAfter(Sound sound, int duration, long delay) {
        // Every player created after this reports the given duration.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(duration, 0));
        Active active = new Active(sound, 50);
        active.setMediaPlayer(new MediaPlayer(), RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        return active.getMediaPlayer().getCurrentPosition();
    }

    @Test
    public void replaySeeksBackBeforeTheEnd() {
        // 60000 - 0 - 2 * 3800 - 250
        assertEquals(52149, positionAfter(Sound.RAIN, 60000, 52149));
        // 60000 - 7600 - 250 = 52150, so the replay seeks back to the 3800 loop start at 52150 ms
        // and not a millisecond earlier.
        assertEquals(3800, positionAfter(Sound.RAIN, 60000, 52150));
    }

    @Test
    public void shortReplayDelayFallsBackToOneSecond() {
        // 5000 - 7600 - 250 is under 10 ms
        assertEquals(999, positionAfter(Sound.RAIN, 5000, 999));
        // The computed delay is 5000 - 7600 - 250 = -2850, so the replay instead fires after 1000
        // ms and seeks to 3800.
        assertEquals(3800, positionAfter(Sound.RAIN, 5000, 1000));
    }
}
