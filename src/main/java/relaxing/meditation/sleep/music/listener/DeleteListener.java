/*
 * Callback a list row calls when its delete icon is tapped.
 */
package relaxing.meditation.sleep.music.listener;

public interface DeleteListener {
    public void onDeleteListener();
}
