/*
 * Looks up SchStationInfo records by SchLocalCode and saves whole lists of them in the shared
 * SolteZoDatabase session.
 */
package com.renviza.soltezo.database;

import android.content.Context;

import com.soltezo.greendao.SchStationInfo;
import com.soltezo.greendao.SchStationInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class SchStationInfoRepository {
    
    private SchStationInfoDao schStationInfoDao;
    
    public SchStationInfoRepository(Context context) {
        schStationInfoDao = SolteZoDatabase.getInstance(context).getDaoSession().getSchStationInfoDao();
    }
    
    /**
     * 通过简码查找实体对象
     * 
     * @param localCode
     * @return
     */
    public SchStationInfo findByLocalCode(String localCode) {
        QueryBuilder<SchStationInfo> qb = schStationInfoDao.queryBuilder();
        qb.where(SchStationInfoDao.Properties.SchLocalCode.eq(localCode));
        qb.limit(1);
        // Returns null when no row has this code; limit(1) stops unique() from failing on
        // duplicates.
        return qb.unique();
    }
    
    /**
     * 保存实体对象集合
     * 
     * @param entitys
     */
    public void saveAll(List<SchStationInfo> entitys) {
        // All entities go in one transaction, so a failure part-way leaves none of the list
        // written; rows with existing keys are replaced.
        schStationInfoDao.insertOrReplaceInTx(entitys);
    }
}
