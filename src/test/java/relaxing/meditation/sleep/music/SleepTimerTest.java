/*
 * Sets the sleep timer through the Timer dialog's buttons and the custom hours-and-minutes dialog.
 * Each test then moves the main looper's clock to just before and just after the chosen time, and
 * checks whether the first sound is still playing. One test calls EditTimerDialog.setTimer
 * directly to check how each button maps to milliseconds.
 */
package relaxing.meditation.sleep.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import relaxing.meditation.sleep.music.views.EditTimerDialog;

/** The sleep timer, set through the Timer button's dialogs. */
public class SleepTimerTest extends ScreenTest {

    void setTimer(int button) {
        // The tapped button's onClick reaches MainActivity.setTimer.
        tap(open(activity.findViewById(R.id.btnTimer)), button);
    }

    static void wait(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    boolean playing() {
        return MyApp.actives.get(0).getMediaPlayer().isPlaying();
    }

    @Test
    public void presetPausesTheMixWhenItRunsOut() {
        tapTile(0);
        setTimer(R.id.btn10mins);
        // One second short of ten minutes the pause has not fired; one second later it has, and
        // the label reads Play.
        wait(Duration.ofMinutes(10).minusSeconds(1));
        assertTrue(playing());
        wait(Duration.ofSeconds(1));
        assertFalse(playing());
        assertEquals(activity.getString(R.string.play), btnPlay.getText().toString());
    }

    @Test
    public void noTimerCancelsThePendingOne() {
        tapTile(0);
        setTimer(R.id.btn10mins);
        // noTimer maps to -1, which only cancels the pending ten-minute pause.
        setTimer(R.id.noTimer);
        wait(Duration.ofMinutes(11));
        assertTrue(playing());
    }

    @Test
    public void customTimeRunsOutAtItsHoursAndMinutes() {
        tapTile(0);
        setTimer(R.id.btnCustomTimer);
        Dialog custom = ShadowDialog.getLatestDialog();
        NumberPicker hours = custom.findViewById(R.id.npHours), minutes = custom.findViewById(R.id.npMinutes);
        assertEquals(23, hours.getMaxValue());
        assertEquals(59, minutes.getMaxValue());
        // One hour and 30 minutes is 5400000 ms, so the pause comes at 90 minutes.
        hours.setValue(1);
        minutes.setValue(30);
        tap(custom, R.id.btnStartTimer);
        wait(Duration.ofMinutes(90).minusSeconds(1));
        assertTrue(playing());
        wait(Duration.ofSeconds(1));
        assertFalse(playing());
    }

    @Test
    public void timerButtonsMapToMilliseconds() {
        EditTimerDialog dialog = new EditTimerDialog(activity);
        View button = new View(activity);
        button.setId(R.id.noTimer);
        assertEquals(-1, dialog.setTimer(button));
        button.setId(R.id.btn2hours);
        assertEquals(2 * 60 * 60 * 1000, dialog.setTimer(button));
        button.setId(R.id.btnCustomTimer);
        // The custom button maps to 0; its time comes from the second dialog instead.
        assertEquals(0, dialog.setTimer(button));
    }
}
