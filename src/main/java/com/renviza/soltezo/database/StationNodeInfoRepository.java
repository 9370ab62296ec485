/*
 * Reads and writes station-node rows in the separate MobileNodeDatabase, not SolteZoDatabase.
 * Besides save and raw queries it runs two plain-SQL aggregates over STATION_NODE_INFO, a
 * newest-update-time lookup and a row count, each under a caller-supplied filter.
 */
package com.renviza.soltezo.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seltara.greendao.StationNodeInfo;
import com.seltara.greendao.StationNodeInfoDao;

import java.util.List;

public class StationNodeInfoRepository {
    
    private StationNodeInfoDao stationNodeInfoDao;
    
    public StationNodeInfoRepository(Context context) {
        stationNodeInfoDao = MobileNodeDatabase.getInstance(context).getDaoSession().getStationNodeInfoDao();
    }
    
    /**
     * 保存实体对象
     * 
     * @param entity
     */
    public long save(StationNodeInfo entity) {
        return stationNodeInfoDao.insertOrReplace(entity);
    }
    
    /**
     * 获得最后更新时间
     * @return
     */
    public long getLastUpdateTime(String where) {
        SQLiteDatabase db = stationNodeInfoDao.getDatabase();
        String[] columns = { "MAX (" + StationNodeInfoDao.Properties.UpdateTime.columnName + ") as UpdateTime" };
        long result = 0;
        // where takes no selection arguments here, so any values must already be inside the text;
        // null covers the whole table, and no match gives one NULL row read as 0.
        Cursor cursor = db.query("STATION_NODE_INFO", columns, where, null, null, null, null);
        
        if (cursor.moveToFirst()) {
            result = cursor.getLong(cursor.getColumnIndexOrThrow("UpdateTime"));
        }
        cursor.close();
        return result;
    }
    
    /**
     * 统计符合条件的记录数
     * @return
     */
    public long countWhere(String where, String... selectionArgs) {
        SQLiteDatabase db = stationNodeInfoDao.getDatabase();
        String[] columns = { "COUNT (*) AS TOTAL" };
        long result = 0;
        // selectionArgs fill the ? placeholders in where; COUNT(*) returns one row even when
        // nothing matches, so the result is then 0.
        Cursor cursor = db.query("STATION_NODE_INFO", columns, where, selectionArgs, null, null, "UPDATE_TIME DESC ");
        
        if (cursor.moveToFirst()) {
            result = cursor.getLong(cursor.getColumnIndexOrThrow("TOTAL"));
        }
        cursor.close();
        return result;
    }
    
    /**
     * 根据SQL语句查询出所有对象
     * 
     * @param sql
     *            SQL语句
     * @param selectionArgs
     *            参数列表
     */
    public List<StationNodeInfo> queryRaw(String sql, Object... selectionArgs) {
        // sql is the clause greenDAO appends after its SELECT of all columns, usually a WHERE with
        // ? placeholders.
        return stationNodeInfoDao.queryRawCreate(sql, selectionArgs).list();
    }
    /**
     * Alias that forwards to getLastUpdateTime with the same filter.
     */
    public long getLatestUpdateTime(String where) { return getLastUpdateTime(where); }
}
