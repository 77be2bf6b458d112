/*
 * Maps SoundDb entities to the SOUND_DB table through greenDAO, with _id, CAT_ID, SOUND and VOLUMN
 * at indices 0 to 3. Writes bind the entity fields as parameters 1 to 4, reads build or refill
 * entities from a cursor at a given offset, and an insert stores the new row id back in the
 * entity. _queryCatDb_Sounds lists the rows whose CAT_ID equals a given value; it builds its query
 * once and then uses a copy per thread.
 */
package relaxing.meditation.sleep.music.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "SOUND_DB".
*/
public class SoundDbDao extends AbstractDao<SoundDb, Long> {

    public static final String TABLENAME = "SOUND_DB";

    /**
     * Properties of entity SoundDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is NOT NULL, and the code binds and reads it as a plain long with no null
         * branch, unlike Id.
         */
        public final static Property Cat_id = new Property(1, Long.class, "cat_id", false, "CAT_ID");
        public final static Property Sound = new Property(2, String.class, "sound", false, "SOUND");
        public final static Property Volumn = new Property(3, int.class, "volumn", false, "VOLUMN");
    }

    /**
     * _queryCatDb_Sounds builds this on first use and keeps it for the life of this DAO.
     */
    private Query<SoundDb> catDb_SoundsQuery;


    public SoundDbDao(DaoConfig config) {
        super(config);
    }
    
    public SoundDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CAT_ID and VOLUMN are NOT NULL, so every insert must supply them; only _id and SOUND may
        // be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SOUND_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CAT_ID\" INTEGER NOT NULL ," + // 1: cat_id
                "\"SOUND\" TEXT," + // 2: sound
                "\"VOLUMN\" INTEGER NOT NULL );"); // 3: volumn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUND_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SoundDb entity) {
        // Statements are reused, so bindings are cleared first. A null id or sound then leaves its
        // parameter unbound, that is NULL, and a NULL _id lets SQLite assign the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCat_id());
 
        String sound = entity.getSound();
        if (sound != null) {
            stmt.bindString(3, sound);
        }
        stmt.bindLong(4, entity.getVolumn());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SoundDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCat_id());
 
        String sound = entity.getSound();
        if (sound != null) {
            stmt.bindString(3, sound);
        }
        stmt.bindLong(4, entity.getVolumn());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SoundDb readEntity(Cursor cursor, int offset) {
        // The offsets follow column order: with offset 0, cat_id is at 1 and volumn is at 3. A
        // nonzero offset shifts all four reads, so offset 4 reads cat_id from column 5.
        SoundDb entity = new SoundDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cat_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sound
            cursor.getInt(offset + 3) // volumn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SoundDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCat_id(cursor.getLong(offset + 1));
        entity.setSound(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVolumn(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SoundDb entity, long rowId) {
        // Writes the new row id into the entity, so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SoundDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(SoundDb entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "sounds" to-many relationship of CatDb. */
    public List<SoundDb> _queryCatDb_Sounds(Long cat_id) {
        // The lock guards only the building of the shared query, so the query is built at most
        // once even when first calls run at the same time.
        synchronized (this) {
            if (catDb_SoundsQuery == null) {
                QueryBuilder<SoundDb> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call sets the real value below.
                queryBuilder.where(Properties.Cat_id.eq(null));
                catDb_SoundsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter here does not disturb other threads using the same query.
        Query<SoundDb> query = catDb_SoundsQuery.forCurrentThread();
        query.setParameter(0, cat_id);
        // Returns every SOUND_DB row whose CAT_ID matches; an id with no rows gives an empty list.
        return query.list();
    }

}
