/*
 * Opens the mixes database once per process and hands its single DaoSession to the activities. It
 * also holds actives, the static list of sounds in the current mix, which is why the mix survives
 * a new MainActivity.
 */
package relaxing.meditation.sleep.music;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import relaxing.meditation.sleep.music.entities.DaoMaster;
import relaxing.meditation.sleep.music.entities.DaoSession;

public class MyApp extends Application {
    public static String Tag = "SleepMusic";
    /** The sounds now in the mix. */
    public static List<Active> actives = new ArrayList<>();

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // On the first open, OpenHelper creates both tables in the database file "mixers-db".
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "mixers-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
