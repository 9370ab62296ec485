/*
 * Accesses station rows in the shared SolteZoDatabase session: getLastUpdateTime finds the newest
 * STOperTime value with plain SQL, the find methods each match one column exactly, and queryRaw
 * and its alias queryStations run caller-supplied where clauses.
 */
package com.renviza.soltezo.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltezo.greendao.StationInfo;
import com.soltezo.greendao.StationInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class StationInfoRepository {
    
    private StationInfoDao stationInfoDao;
    
    public StationInfoRepository(Context context) {
        stationInfoDao = SolteZoDatabase.getInstance(context).getDaoSession().getStationInfoDao();
    }
    
    /**
     * 获得最后操作时间
     * 
     * @return
     */
    public long getLastUpdateTime() {
        SQLiteDatabase db = stationInfoDao.getDatabase();
        // Uses the operation time column but aliases it UpdateTime so the cursor read below
        // matches the other repositories; an empty table yields one NULL row, read as 0.
        String[] columns = { "MAX (" + StationInfoDao.Properties.STOperTime.columnName + ") as UpdateTime" };
        long result = 0;
        Cursor cursor = db.query("STATION_INFO", columns, null, null, null, null, null);
        
        if (cursor.moveToFirst()) {
            result = cursor.getLong(cursor.getColumnIndexOrThrow("UpdateTime"));
        }
        cursor.close();
        return result;
    }
    
    /**
     * 保存实体对象
     * 
     * @param entity
     */
    public long save(StationInfo entity) {
        return stationInfoDao.insertOrReplace(entity);
    }
    
    /**
     * 根据编码查找实体对象
     * 
     * @param code
     * @return
     */
    public StationInfo findByCode(String code) {
        QueryBuilder<StationInfo> qb = stationInfoDao.queryBuilder();
        qb.where(StationInfoDao.Properties.STCode.eq(code));
        qb.limit(1);
        // Matches the code exactly; returns null when absent, and limit(1) keeps duplicates from
        // making unique() throw.
        return qb.unique();
    }
    
    /**
     * 根据全名查找实体对象
     * 
     * @param fullName
     * @return
     */
    public StationInfo findByFullName(String fullName) {
        QueryBuilder<StationInfo> qb = stationInfoDao.queryBuilder();
        qb.where(StationInfoDao.Properties.STFullName.eq(fullName));
        qb.limit(1);
        // Same rule as findByCode: an exact match on the full name, first row only, null when
        // none.
        return qb.unique();
    }
    
    /**
     * 根据SQL语句查询出所有对象
     * 
     * @param sql
     *            SQL语句
     * @param selectionArgs
     *            参数列表
     */
    public List<StationInfo> queryRaw(String sql, Object... selectionArgs) {
        // greenDAO appends sql after its own SELECT of all station columns, so it must start with
        // the clause that follows, for example a WHERE with ? placeholders bound in order from
        // selectionArgs.
        return stationInfoDao.queryRawCreate(sql, selectionArgs).list();
    }
    public List<StationInfo> queryStations(String sql, Object... selectionArgs) { return queryRaw(sql, selectionArgs); }
}
