/*
 * Saves, loads, renames and deletes mixes through the real screen and its dialogs, then checks the
 * greenDAO tables and the listMixer rows. save() types a title into the Save dialog and confirms
 * it, and saveEvening() builds a known two-sound mix first. sounds() turns stored rows into a
 * short string such as "RAIN 50;THUNDERS 30;", so each check can compare both the order and the
 * volumes.
 */
package relaxing.meditation.sleep.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import relaxing.meditation.sleep.music.entities.CatDb;
import relaxing.meditation.sleep.music.entities.DaoSession;
import relaxing.meditation.sleep.music.entities.SoundDb;
import relaxing.meditation.sleep.music.views.EditMixerDialog;

/** Saved mixes: save, load, rename and delete, stored through greenDAO. */
public class SavedMixTest extends ScreenTest {

    /**
     * The same session MainActivity writes through, so the checks read what the screen stored.
     */
    DaoSession dao() {
        return ((MyApp) activity.getApplication()).getDaoSession();
    }

    /** Taps Save, types the title and saves. */
    Dialog save(String title) {
        Dialog dialog = open(activity.findViewById(R.id.btnSave));
        ((EditText) dialog.findViewById(R.id.mixerTitle)).setText(title);
        // Confirming calls MainActivity.onSaveListener.
        tap(dialog, R.id.btnSaveMixer);
        return dialog;
    }

    /** Saves RAIN at 50 and THUNDERS at 30 as "Evening". */
    void saveEvening() {
        tapTile(0);
        tapTile(1);
        ((SeekBar) listActive.getChildAt(1).findViewById(R.id.soundVol)).setProgress(30);
        save("Evening");
    }

    static String sounds(List<SoundDb> rows) {
        StringBuilder text = new StringBuilder();
        // Each row becomes "NAME volume;", in the order the rows come back.
        for (SoundDb row : rows) text.append(row.getSound()).append(' ').append(row.getVolumn()).append(';');
        return text.toString();
    }

    String rowTitle(int row) {
        return ((TextView) listMixer.getChildAt(row).findViewById(R.id.mixerTitle)).getText().toString();
    }

    @Test
    public void saveStoresTheSoundsAndTheirVolumes() {
        saveEvening();
        List<CatDb> mixes = dao().getCatDbDao().loadAll();
        assertEquals(1, mixes.size());
        assertEquals("Evening", mixes.get(0).getTitle());
        assertEquals("RAIN 50;THUNDERS 30;", sounds(mixes.get(0).getSounds()));
        // A fresh activity rebuilds its rows from loadAll, so the saved title must reappear.
        start();
        assertEquals("Evening", rowTitle(0));
    }

    @Test
    public void emptyTitleIsSaved() {
        // Nothing is playing, so this stores a mix with an empty title and no sounds.
        save("");
        assertEquals("", dao().getCatDbDao().loadAll().get(0).getTitle());
        assertEquals("", rowTitle(0));
    }

    @Test
    public void loadingPlaysExactlyTheSavedSounds() {
        saveEvening();
        // Tile 1 takes THUNDERS out, and tile 2 adds a third sound, kept as other. Loading must
        // stop that sound and bring back RAIN 50 and THUNDERS 30.
        tapTile(1);
        tapTile(2);
        Active other = MyApp.actives.get(1);
        listMixer.getChildAt(0).performClick();
        idle();
        assertNull(other.getMediaPlayer());
        assertEquals(2, MyApp.actives.size());
        assertEquals(Sound.RAIN, MyApp.actives.get(0).getSound());
        assertEquals(30, MyApp.actives.get(1).getVol());
        for (Active active : MyApp.actives) assertTrue(active.getMediaPlayer().isPlaying());
        assertEquals(2, listActive.getChildCount());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.soundVol).getVisibility());
        assertEquals(View.INVISIBLE, grid.getChildAt(2).findViewById(R.id.soundVol).getVisibility());
    }

    @Test
    public void renameKeepsTheMixWithItsNewTitleAndSounds() {
        saveEvening();
        // Loading sets loadedMix, so the save below renames this mix rather than adding one.
        // RAIN_ON_ROOF joins at 50 after the two saved sounds.
        listMixer.getChildAt(0).performClick();
        idle();
        tapTile(3);
        Dialog dialog = save("Late evening");
        // The Save dialog for a loaded mix hides its delete button.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.btnDeleteMixer).getVisibility());
        CatDb mix = dao().getCatDbDao().loadAll().get(0);
        assertEquals(1, dao().getCatDbDao().count());
        assertEquals("Late evening", mix.getTitle());
        assertEquals("RAIN 50;THUNDERS 30;RAIN_ON_ROOF 50;", sounds(mix.getSounds()));
        assertEquals("Late evening", rowTitle(0));
    }

    @Test
    public void rowIconDeletesTheMixAndItsSounds() {
        saveEvening();
        listMixer.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        assertEquals(0, dao().getCatDbDao().count());
        assertEquals(0, dao().getSoundDbDao().count());
        assertEquals(0, listMixer.getChildCount());
    }

    /**
     * "Second" is saved as a new mix because nothing is loaded yet. After "Second" is loaded and
     * deleted from the dialog, only Evening and its two sound rows remain.
     */
    @Test
    public void dialogDeletesTheLoadedMixOnly() {
        saveEvening();
        tapTile(2);
        save("Second");
        listMixer.getChildAt(1).performClick();
        idle();
        tap(open(activity.findViewById(R.id.btnSave)), R.id.btnDeleteMixer);
        assertEquals(1, listMixer.getChildCount());
        assertEquals("Evening", rowTitle(0));
        List<CatDb> mixes = dao().getCatDbDao().loadAll();
        assertEquals(1, mixes.size());
        assertEquals(2, dao().getSoundDbDao().count());
    }

    @Test
    public void twoArgumentDialogDeletesAnExistingMix() {
        save("First");
        save("Second");
        // On a fresh database the second insert gets id 2. Given only an id, the dialog shows its
        // delete button, which removes "Second".
        EditMixerDialog dialog = new EditMixerDialog(activity, 2L);
        dialog.setListener(activity);
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.btnDeleteMixer).getVisibility());
        tap(shown, R.id.btnDeleteMixer);
        assertEquals(1, dao().getCatDbDao().count());
        assertEquals("First", rowTitle(0));
    }

    @Test
    public void mixReadsItsOwnSoundsOnly() {
        // The ids come out as 1 and 2 in insert order. Each mix must read only the rows with its
        // cat_id, in the order they were inserted.
        dao().getCatDbDao().insert(new CatDb(null, "one", 0));
        dao().getCatDbDao().insert(new CatDb(null, "two", 0));
        dao().getSoundDbDao().insert(new SoundDb(null, 1, "RAIN", 10));
        dao().getSoundDbDao().insert(new SoundDb(null, 2, "OWLS", 20));
        dao().getSoundDbDao().insert(new SoundDb(null, 1, "HARP", 30));
        assertEquals("RAIN 10;HARP 30;", sounds(dao().getCatDbDao().load(1L).getSounds()));
        assertEquals("OWLS 20;", sounds(dao().getCatDbDao().load(2L).getSounds()));
    }
}
