/*
 * Holds one stored sound of a saved mix. cat_id points to the owning CatDb's id, sound holds a
 * Sound enum name, and volumn holds the volume saved with it; MainActivity writes, for example,
 * "RAIN" at 50.
 */
package relaxing.meditation.sleep.music.entities;

/**
 * Entity mapped to table "SOUND_DB": one sound of a saved mix.
 */
public class SoundDb {

    private Long id;
    /**
     * The id of the owning CatDb; getSounds on a CatDb reads only the rows that carry its id.
     */
    private long cat_id;
    /** A Sound enum name. */
    private String sound;
    private int volumn;

    /**
     * MainActivity passes a null id so that the insert assigns one.
     */
    public SoundDb(Long id, long cat_id, String sound, int volumn) {
        this.id = id;
        this.cat_id = cat_id;
        this.sound = sound;
        this.volumn = volumn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCat_id() {
        return cat_id;
    }

    public void setCat_id(long cat_id) {
        this.cat_id = cat_id;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getVolumn() {
        return volumn;
    }

    public void setVolumn(int volumn) {
        this.volumn = volumn;
    }
}
