/*
 * Groups the sounds into five categories. Each category pairs a title string, a button background
 * color, an icon color and a seek bar drawable with its list of sounds. All values are resource
 * ids, and getSounds returns the sounds in the order each constant lists them.
 */
package relaxing.meditation.sleep.music;

public enum Cat {

    RAIN(R.string.rain_and_thunders, R.color.bg_btn_rain, R.color.icon_rain, R.drawable.seek_bar_progress_rain,
            Sound.RAIN, Sound.THUNDERS, Sound.RAIN_ON_WINDOW, Sound.RAIN_ON_ROOF, Sound.RAIN_IN_FOREST, Sound.ICE_FLAKES, Sound.OCEAN, Sound.LAKE),
    NATURE(R.string.nature, R.color.bg_btn_nature, R.color.icon_nature, R.drawable.seek_bar_progress_nature,
            Sound.CREEK, Sound.RAINFOREST, Sound.LEAVES,  Sound.FIRE , Sound.NIGHT, Sound.DESERT, Sound.WIND, Sound.CAVE),
    ANIMALS(R.string.animals, R.color.bg_btn_animals, R.color.icon_animals, R.drawable.seek_bar_progress_animals,
            Sound.BIRDS, Sound.TROPICAL_BIRDS, Sound.OWLS, Sound.WOLVES, Sound.FROGS, Sound.CRICKETS),
    TRANSPORT(R.string.transport, R.color.bg_btn_transport, R.color.icon_transport, R.drawable.seek_bar_progress_transport,
            Sound.CAR, Sound.TRAIN, Sound.PLANE),
    MUSIC(R.string.music_and_instruments, R.color.bg_btn_music, R.color.icon_music, R.drawable.seek_bar_progress_music,
            Sound.PIANO, Sound.PIANO_2, Sound.HARP, Sound.STONES);


    private int title, bgColor, seekBar, color;
    private Sound[] sounds;

    /**
     * Parameters come in the order title, background color, icon color, seek bar, which matches
     * the constants even though the fields are declared in a different order.
     */
    Cat(int title, int bgColor, int color, int seekBar, Sound... sounds) {
        this.title = title;
        this.bgColor = bgColor;
        this.color = color;
        this.seekBar = seekBar;
        this.sounds = sounds;
    }

    public int getTitle() {
        return title;
    }


    public int getBgColor() {
        return bgColor;
    }

    public int getColor() {
        return color;
    }

    public int getSeekBar() {
        return seekBar;
    }

    /**
     * Returns the stored array itself, so a change made by one caller is seen by every later
     * caller.
     */
    public Sound[] getSounds() {
        return sounds;
    }
}
