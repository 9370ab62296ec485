/*
 * Wraps the city table's greenDAO accessor, taken from the shared SolteZoDatabase session, and
 * offers saving, loading every row and a check for whether a district is present.
 */
package com.renviza.soltezo.database;

import android.content.Context;

import com.soltezo.greendao.CityInfo;
import com.soltezo.greendao.CityInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class CityInfoRepository {
    
    private CityInfoDao cityInfoDao;
    
    public CityInfoRepository(Context context) {
        cityInfoDao = SolteZoDatabase.getInstance(context).getDaoSession().getCityInfoDao();
    }
    
    /**
     * 保存实体对象
     * 
     * @param entity
     */
    public long save(CityInfo entity) {
        // insertOrReplace returns the row ID; an entity whose key already exists overwrites that
        // row instead of adding a second one.
        return cityInfoDao.insertOrReplace(entity);
    }
    
    /**
     * 查询出所有对象
     */
    public List<CityInfo> getAll() {
        return cityInfoDao.loadAll();
    }
    
    /**
     * 是否存在指定的区域
     * @param distName 区域名称
     * @return
     */
    public boolean existsByDistrict(String distName) {
        QueryBuilder<CityInfo> queryBuilder = cityInfoDao.queryBuilder();
        queryBuilder.where(CityInfoDao.Properties.STDistrict.eq(distName));
        // Counts the matches instead of loading them, so a district stored in several rows still
        // just yields true, and an unknown one yields false.
        return queryBuilder.buildCount().count() > 0;
    }
}
