/*
 * Receives the timer length, in milliseconds, that CustomTimerDialog computes from its pickers.
 */
package relaxing.meditation.sleep.music.listener;

public interface TimerSetListener {
    public void OnTimerSetListener(int millis);
}
