/*
 * Maps CatDb entities to the CAT_DB table through greenDAO, with the columns _id, TITLE and ACTIVE
 * at indices 0 to 2. Writes go through bindValues, reads go through readEntity and readKey at a
 * cursor offset, and an insert hands the new row id back through updateKeyAfterInsert. The
 * property ordinals, the statement parameter numbers (ordinal plus one) and the cursor offsets
 * must stay aligned.
 */
package relaxing.meditation.sleep.music.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CAT_DB".
*/
public class CatDbDao extends AbstractDao<CatDb, Long> {

    public static final String TABLENAME = "CAT_DB";

    /**
     * Properties of entity CatDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that matches the cursor offset; plus one, it is the
         * bind parameter number. Id is the primary key and maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Active = new Property(2, int.class, "active", false, "ACTIVE");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;


    public CatDbDao(DaoConfig config) {
        super(config);
    }
    
    public CatDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS "CAT_DB" (...),
        // so it does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ACTIVE\" INTEGER NOT NULL );"); // 2: active
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatDb entity) {
        // Statements are reused, so old bindings are cleared first. A null id or title then leaves
        // its parameter unbound, which SQLite treats as NULL, and a NULL _id in an INTEGER PRIMARY
        // KEY column makes SQLite pick the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getActive());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getActive());
    }

    @Override
    protected final void attachEntity(CatDb entity) {
        super.attachEntity(entity);
        // Hands each entity the session stored by the two-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CatDb readEntity(Cursor cursor, int offset) {
        // ACTIVE is read without a null check because the column is NOT NULL.
        CatDb entity = new CatDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2) // active
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CatDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActive(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CatDb entity, long rowId) {
        // Copies SQLite's new row id into the entity, so the entity has a key after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CatDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CatDb entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows as well as insert new ones.
        return true;
    }
    
}
