/*
 * Registers the CatDb and SoundDb DAO classes under one schema version, so that every DaoSession
 * made here can reach both of them. OpenHelper links that version to the database file: a new file
 * gets both tables, and a version change drops them and creates them again.
 */
package relaxing.meditation.sleep.music.entities;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes OpenHelper.onUpgrade drop both tables, so every saved mix is lost.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CatDbDao.createTable(db, ifNotExists);
        SoundDbDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CatDbDao.dropTable(db, ifExists);
        SoundDbDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CatDbDao.class);
        registerDaoClass(SoundDbDao.class);
    }

    public DaoSession newSession() {
        // With the Session identity scope, loading the same id twice returns the same object;
        // deleteMix's reference check relies on this.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first use; an upgrade drops and recreates them. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // With ifExists set, a table that is missing does not stop the drop, and onCreate then
            // creates both tables again.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
