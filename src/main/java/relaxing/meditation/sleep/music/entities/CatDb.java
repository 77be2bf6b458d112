package relaxing.meditation.sleep.music.entities;

import java.util.List;

/**
 * Entity mapped to table "CAT_DB": a saved mix.
 */
public class CatDb {

    private Long id;
    private String title;
    private int active;

    private List<SoundDb> sounds;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public CatDb(Long id, String title, int active) {
        this.id = id;
        this.title = title;
        this.active = active;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<SoundDb> getSounds() {
        // Needs daoSession, which the session sets when it inserts or loads this entity; on a
        // CatDb not yet inserted this throws NullPointerException.
        if (sounds == null) {
            // The query runs outside the lock; if another caller has set the list meanwhile, that
            // list is kept and this one is dropped.
            List<SoundDb> soundsNew = daoSession.getSoundDbDao()._queryCatDb_Sounds(id);
            synchronized (this) {
                if (sounds == null) {
                    sounds = soundsNew;
                }
            }
        }
        return sounds;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSounds() {
        sounds = null;
    }
}
