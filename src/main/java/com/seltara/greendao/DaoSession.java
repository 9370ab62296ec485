/*
 * Sets up the data-access session for StationNodeInfo. The constructor clones the shared config
 * for that DAO and gives the clone its own identity scope of the requested type. It then builds
 * the DAO bound to this session and registers it under the entity class. clear() empties that
 * scope.
 */
package com.seltara.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig stationNodeInfoDaoConfig;

    private final StationNodeInfoDao stationNodeInfoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up below private to this session instead of shared
        // through the map entry; a missing entry throws NullPointerException here.
        stationNodeInfoDaoConfig = daoConfigMap.get(StationNodeInfoDao.class).clone();
        stationNodeInfoDaoConfig.initIdentityScope(type);

        stationNodeInfoDao = new StationNodeInfoDao(stationNodeInfoDaoConfig, this);

        registerDao(StationNodeInfo.class, stationNodeInfoDao);
    }
    
    public void clear() {
        stationNodeInfoDaoConfig.getIdentityScope().clear();
    }

    public StationNodeInfoDao getStationNodeInfoDao() {
        return stationNodeInfoDao;
    }

}
