package relaxing.meditation.sleep.music;

/**
 * Audio resources with an id (1 to 29, unique) and the position in ms where each replay starts.
 * Entries built with the two-argument constructor get 3800 for that value.
 */
public enum SoundRaw {
    MAIN_RAIN(1, R.raw.rain_main),
    MAIN_RAIN_IN_FOREST(2, R.raw.rain_in_forest_main),
    MAIN_RAINFOREST(3, R.raw.rainforest_main),
    MAIN_CREEK(4, R.raw.creek),
    MAIN_AUTUMN_FOREST(5, R.raw.autumn_forest_main),
    MAIN_OCEAN(6, R.raw.ocean_main, 1000),
    MAIN_AIRPLANE(7, R.raw.airplane_main),
    MAIN_TRAIN(8, R.raw.train_main, 1000),
    MAIN_CAR(9, R.raw.car_main),
    MAIN_CAVE(10, R.raw.cave_main),
    MAIN_NIGHT(11, R.raw.night_main),
    MAIN_WINTER(12, R.raw.winter_main),

    EFFECT_THUNDERS(13, R.raw.thunders),
    EFFECT_BIRDS(14, R.raw.birds),
    EFFECT_TROPICAL_BIRDS(15, R.raw.rainforest_birds),
    EFFECT_RAIN_ON_WINDOW_TRAIN(16, R.raw.train_rain),
    EFFECT_RAIN_ON_WINDOW_CAR(17, R.raw.car_rain),
    EFFECT_FIRE(18, R.raw.fire),
    EFFECT_OWLS(19, R.raw.owls, 500),
    EFFECT_ICE_FLAKES(20, R.raw.iceflakes),
    EFFECT_CRICKETS(21, R.raw.crikets),
    EFFECT_WOLF(22, R.raw.wolves, 500),
    EFFECT_HARP(23, R.raw.harp, 3500),
    EFFECT_PIANO(24, R.raw.piano, 1000),
    EFFECT_STONES(25, R.raw.stones, 16000),
    EFFECT_PIANO_2(26, R.raw.piano_2, 2300),

    DESERT(27, R.raw.desert),
    LAKE(28, R.raw.lake),
    FROGS(29, R.raw.frogs);

    private int id;
    private long loopStart;
    private int RSound;

    SoundRaw(int id, int RSound, long loopStart) {
        this.id = id;
        this.loopStart = loopStart;
        this.RSound = RSound;
    }


    /**
     * Default value is 3800. For example, MAIN_RAIN gets getLoopStart() == 3800 and
     * stringLoopStart() == "3800".
     */
    SoundRaw(int id, int RSound) {
        this(id, RSound, 3800);
    }

    public int getRSound() {
        return RSound;
    }

    /**
     * Same value as getLoopStart(), formatted as a decimal string.
     */
    public String stringLoopStart() {
        return String.valueOf(loopStart);
    }

    public long getLoopStart() {
        return loopStart;
    }

    public int getId() {
        return id;
    }
}
