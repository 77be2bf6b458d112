/*
 * Callbacks EditMixerDialog fires with the mixer id to save or delete it.
 */
package relaxing.meditation.sleep.music.listener;

public interface MixerChangeListener {
    public void onSaveListener(Long catId,String title);
    public void onDeleteListener(Long catId);
}
