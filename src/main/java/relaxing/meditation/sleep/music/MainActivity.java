/*
 * Builds the main screen and keeps it in step with the static MyApp.actives list, which holds the
 * sounds of the current mix and outlives any one activity. Category buttons swap the grid's
 * adapter, and the rows of listActive are rebuilt from MyApp.actives after every change.
 * Play/Pause, the sleep timer's Runnable and saved-mix loading all go through addAudio, which
 * calls play or pause on each Active only when the state really changes. Saved mixes are CatDb
 * rows with SoundDb children, written through the DaoSession that MyApp creates. loadedMix records
 * which saved mix Save should rename rather than create.
 */
package relaxing.meditation.sleep.music;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.Arrays;

import relaxing.meditation.sleep.music.adapter.GridSoundAdapter;
import relaxing.meditation.sleep.music.entities.CatDb;
import relaxing.meditation.sleep.music.entities.DaoSession;
import relaxing.meditation.sleep.music.entities.SoundDb;
import relaxing.meditation.sleep.music.listener.DeleteListener;
import relaxing.meditation.sleep.music.listener.MixerChangeListener;
import relaxing.meditation.sleep.music.listener.TimerSetListener;
import relaxing.meditation.sleep.music.views.CustomTimerDialog;
import relaxing.meditation.sleep.music.views.EditMixerDialog;
import relaxing.meditation.sleep.music.views.EditTimerDialog;
import relaxing.meditation.sleep.music.views.ListItemView;
import relaxing.meditation.sleep.music.views.ListMixerItemView;
import relaxing.meditation.sleep.music.views.grid_item;

/**
 * The main screen: a category bar, the grid of the shown category's sounds, the sounds in the mix
 * with their volumes, Play/Pause, the sleep timer and the saved mixes.
 */
public class MainActivity extends Activity implements TimerSetListener, MixerChangeListener {

    GridView gridSounds;
    LinearLayout listActive, listMixer;
    Button btnPlay;
    /**
     * The category whose sounds the grid adapter holds; deleteSound uses this category's sound
     * order to find a tile.
     */
    Cat shownCat;
    /**
     * The state addAudio last set; it decides what the Play/Pause button does next.
     */
    boolean isPlaying = false;
    /**
     * Replaced each time Timer is tapped, so that setTimer, which the dialog's buttons call, can
     * turn the tapped button into milliseconds.
     */
    EditTimerDialog timerDialog;
    DaoSession daoSession;
    /**
     * The mix last loaded from listMixer, or null. While it is set, Save edits that row instead of
     * inserting a new one.
     */
    CatDb loadedMix;
    /**
     * rSleep is one fixed instance, so removeCallbacks in OnTimerSetListener can find and cancel a
     * pause that was posted earlier.
     */
    private Handler mHandler = new Handler();
    private Runnable rSleep = new Runnable() {
        public void run() {
            addAudio(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fetched before the saved-mix rows are built below, because addMixerRow and its listeners
        // use this session.
        daoSession = ((MyApp) getApplication()).getDaoSession();

        gridSounds = findViewById(R.id.gridSounds);
        listActive = findViewById(R.id.listActive);
        listMixer = findViewById(R.id.listMixer);
        btnPlay = findViewById(R.id.btnPlay);

        LinearLayout catBar = findViewById(R.id.catBar);
        // One button per Cat, in declaration order, so the index of a button in catBar equals its
        // Cat's ordinal; ScreenTest.showCategory relies on this.
        for (final Cat cat : Cat.values()) {
            Button btnCat = new Button(this);
            btnCat.setText(cat.getTitle());
            btnCat.setBackgroundColor(getResources().getColor(cat.getBgColor()));
            btnCat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCat(cat);
                }
            });
            catBar.addView(btnCat);
        }
        showCat(Cat.RAIN);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the current state: playing becomes paused, and paused becomes playing.
                addAudio(!isPlaying);
            }
        });
        findViewById(R.id.btnTimer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerDialog = new EditTimerDialog(MainActivity.this);
                timerDialog.show();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id 0L tells onSaveListener to insert a new mix. A loaded mix passes its own id
                // and title, so saving renames that mix.
                EditMixerDialog dialog = loadedMix == null ? new EditMixerDialog(MainActivity.this, 0L)
                        : new EditMixerDialog(MainActivity.this, loadedMix.getId(), loadedMix.getTitle());
                dialog.setListener(MainActivity.this);
                dialog.show();
            }
        });

        for (CatDb catDb : daoSession.getCatDbDao().loadAll()) {
            addMixerRow(catDb);
        }

        // The mix outlives the screen: a new MainActivity shows it as it is.
        for (Active active : MyApp.actives) {
            // isPlaying starts false and becomes true if any player is still playing. The addAudio
            // call below then passes the state the field already holds, so it touches no Active
            // and only sets the button label.
            isPlaying |= active.getMediaPlayer() != null && active.getMediaPlayer().isPlaying();
        }
        addAudio(isPlaying);
        addOrRemoveSound();
    }

    void showCat(Cat cat) {
        shownCat = cat;
        gridSounds.setAdapter(new GridSoundAdapter(this, Arrays.asList(cat.getSounds())));
    }

    /** Puts the mix in the playing (true) or paused (false) state. */
    public void addAudio(boolean play) {
        // On a repeat of the current state, no Active is played or paused a second time; only the
        // label is refreshed.
        if (play != isPlaying) {
            for (Active active : MyApp.actives) {
                if (play) {
                    active.playSound();
                } else {
                    active.pauseSound();
                }
            }
        }
        isPlaying = play;
        btnPlay.setText(play ? R.string.pause : R.string.play);
    }

    /** Takes the sound of that Sound name out of the mix, if it is still there, and shows its tile idle. */
    public void deleteSound(String sound) {
        // Acts on the first Active whose Sound name matches. Returning right after the remove
        // matters, because continuing a for-each over the ArrayList after a removal can throw
        // ConcurrentModificationException.
        for (Active active : MyApp.actives) {
            if (active.getSound().name().equals(sound)) {
                active.stopSound();
                MyApp.actives.remove(active);
                addOrRemoveSound();
                // GridView children are only the visible tiles, so the index is the sound's
                // position in the category minus the first visible position; for example, sound 5
                // with first visible 2 gives child 3. If the sound is not in shownCat, indexOf
                // gives -1, getChildAt returns null, and no tile is touched.
                View tile = gridSounds.getChildAt(Arrays.asList(shownCat.getSounds()).indexOf(active.getSound())
                        - gridSounds.getFirstVisiblePosition());
                if (tile != null) {
                    ((grid_item) tile).setSound(active.getSound());
                }
                return;
            }
        }
    }

    /** Redraws listActive from MyApp.actives. */
    public void addOrRemoveSound() {
        // The whole list is rebuilt. Each row deletes its sound by enum name, so a row that is
        // still on screen after its Active has gone does nothing.
        listActive.removeAllViews();
        for (final Active active : MyApp.actives) {
            ListItemView item = new ListItemView(this, active);
            item.setOnDeleteListener(new DeleteListener() {
                @Override
                public void onDeleteListener() {
                    deleteSound(active.getSound().name());
                }
            });
            listActive.addView(item);
        }
    }

    /** Called by the buttons of dialog_timers (android:onClick). */
    public void setTimer(View view) {
        // The tests show what this returns: -1 for noTimer, 0 for the custom button, and 2 * 60 *
        // 60 * 1000 for two hours.
        int millis = timerDialog.setTimer(view);
        // The custom dialog does not use millis. It reports its own time back through
        // OnTimerSetListener, via setTimerChange(this).
        if (view.getId() == R.id.btnCustomTimer) {
            CustomTimerDialog customTimerDialog = new CustomTimerDialog(this);
            customTimerDialog.setTimerChange(this);
            customTimerDialog.show();
        } else {
            OnTimerSetListener(millis);
        }
    }

    /** Pauses the mix after millis; a time of 0 or less (-1 is "no timer") only cancels a pending one. */
    @Override
    public void OnTimerSetListener(int millis) {
        // Cancelling first means a new time replaces the old one, and at most one pause is ever
        // pending.
        mHandler.removeCallbacks(rSleep);
        if (millis > 0) {
            mHandler.postDelayed(rSleep, millis);
        }
    }

    @Override
    public void onSaveListener(Long catId, String title) {
        CatDb catDb;
        // A catId of 0 means a new mix. The insert gives catDb its id, and the SoundDb rows
        // written below use that id.
        if (catId == 0) {
            catDb = new CatDb(null, title, 0);
            daoSession.getCatDbDao().insert(catDb);
            addMixerRow(catDb);
        } else {
            // When a loaded mix is renamed, its old sound rows are deleted and the cached list is
            // reset, so that getSounds queries the rows written below.
            catDb = daoSession.getCatDbDao().load(catId);
            catDb.setTitle(title);
            daoSession.getCatDbDao().update(catDb);
            daoSession.getSoundDbDao().deleteInTx(catDb.getSounds());
            catDb.resetSounds();
            ((ListMixerItemView) listMixer.findViewWithTag(catId)).changeCat(catDb);
        }
        // In both branches, the current mix is stored in list order with each sound's volume, for
        // example RAIN 50 and THUNDERS 30.
        for (Active active : MyApp.actives) {
            daoSession.getSoundDbDao().insert(new SoundDb(null, catDb.getId(), active.getSound().name(), active.getVol()));
        }
    }

    @Override
    public void onDeleteListener(Long catId) {
        deleteMix(daoSession.getCatDbDao().load(catId));
    }

    void addMixerRow(final CatDb catDb) {
        ListMixerItemView row = new ListMixerItemView(this, catDb);
        // The id is the row's tag, so onSaveListener and deleteMix can find this row with
        // findViewWithTag.
        row.setTag(catDb.getId());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMix(catDb);
            }
        });
        row.setOnDeleteListener(new DeleteListener() {
            @Override
            public void onDeleteListener() {
                deleteMix(catDb);
            }
        });
        listMixer.addView(row);
    }

    /** Stops the sounds now playing and plays the saved mix's sounds at their saved volumes. */
    void loadMix(CatDb catDb) {
        // Every old player is stopped before the list is cleared. addAudio(true) then runs while
        // the list is empty, so it only sets the state and the label; the new Actives are added
        // afterwards.
        for (Active active : MyApp.actives) {
            active.stopSound();
        }
        MyApp.actives.clear();
        addAudio(true);
        for (SoundDb soundDb : catDb.getSounds()) {
            // Sound.valueOf throws IllegalArgumentException if a stored name is not a Sound
            // constant.
            Active active = new Active(Sound.valueOf(soundDb.getSound()), soundDb.getVolumn());
            active.setMediaPlayer(new MediaPlayer(), this);
            MyApp.actives.add(active);
        }
        loadedMix = catDb;
        addOrRemoveSound();
        // Setting the adapter again redraws the tiles, so they match the newly loaded mix.
        showCat(shownCat);
    }

    void deleteMix(CatDb catDb) {
        // The sound rows go before their CatDb row. The check below compares references; it works
        // for a mix loaded by id because the session-scoped DaoSession returns the entity it
        // already holds for that id.
        daoSession.getSoundDbDao().deleteInTx(catDb.getSounds());
        daoSession.getCatDbDao().delete(catDb);
        listMixer.removeView(listMixer.findViewWithTag(catDb.getId()));
        if (catDb == loadedMix) {
            loadedMix = null;
        }
    }
}
