/*
 * Builds one CatDbDao and one SoundDbDao over a shared database and registers each for its entity
 * class. Each DAO gets its own clone of the config from the map, so the identity scopes of the
 * chosen type belong to this session; clear empties both scopes.
 */
package relaxing.meditation.sleep.music.entities;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master access point for DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig catDbDaoConfig;
    private final DaoConfig soundDbDaoConfig;

    private final CatDbDao catDbDao;
    private final SoundDbDao soundDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope, so the scope is not set on the config
        // object held in the map.
        catDbDaoConfig = daoConfigMap.get(CatDbDao.class).clone();
        catDbDaoConfig.initIdentityScope(type);

        soundDbDaoConfig = daoConfigMap.get(SoundDbDao.class).clone();
        soundDbDaoConfig.initIdentityScope(type);

        // The configs are fully set up before the DAOs are built; passing this lets CatDbDao
        // attach the session to its entities.
        catDbDao = new CatDbDao(catDbDaoConfig, this);
        soundDbDao = new SoundDbDao(soundDbDaoConfig, this);

        registerDao(CatDb.class, catDbDao);
        registerDao(SoundDb.class, soundDbDao);
    }
    
    public void clear() {
        catDbDaoConfig.clearIdentityScope();
        soundDbDaoConfig.clearIdentityScope();
    }

    public CatDbDao getCatDbDao() {
        return catDbDao;
    }

    public SoundDbDao getSoundDbDao() {
        return soundDbDao;
    }

}
