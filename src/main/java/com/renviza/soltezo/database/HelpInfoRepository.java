/*
 * Reads and writes help entries through the greenDAO accessor of the shared SolteZoDatabase
 * session. getLastUpdateTime scans the HELP_INFO table with plain SQL for the newest update time,
 * while the other methods go through the accessor's query builder and entity calls.
 */
package com.renviza.soltezo.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltezo.greendao.HelpInfo;
import com.soltezo.greendao.HelpInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class HelpInfoRepository {
    
    private HelpInfoDao helpInfoDao;
    
    public HelpInfoRepository(Context context) {
        helpInfoDao = SolteZoDatabase.getInstance(context).getDaoSession().getHelpInfoDao();
    }
    
    /**
     * 获得最后更新时间
     * 
     * @return
     */
    public long getLastUpdateTime() {
        SQLiteDatabase db = helpInfoDao.getDatabase();
        // MAX without GROUP BY yields exactly one row even on an empty table; its value is then
        // NULL, which getLong reads as 0, and the alias lets the column be found by name below.
        String[] columns = { "MAX (" + HelpInfoDao.Properties.UpdateTime.columnName + ") as UpdateTime" };
        long result = 0;
        Cursor cursor = db.query("HELP_INFO", columns, null, null, null, null, null);
        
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
    public long save(HelpInfo entity) {
        return helpInfoDao.insertOrReplace(entity);
    }
    
    /**
     * 根据serverId查找实体对象
     * 
     * @param serverId
     * @return
     */
    public HelpInfo findByServerId(int serverId) {
        QueryBuilder<HelpInfo> qb = helpInfoDao.queryBuilder();
        qb.where(HelpInfoDao.Properties.ServerId.eq(serverId));
        qb.limit(1);
        // limit(1) keeps unique() from throwing when several rows share a server ID; it returns
        // null when none match.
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
    public List<HelpInfo> queryRaw(String sql, Object... selectionArgs) {
        // greenDAO appends sql to its own SELECT of all columns from the table, so pass only the
        // clause that follows it, such as a WHERE with ? placeholders filled in order from
        // selectionArgs.
        return helpInfoDao.queryRawCreate(sql, selectionArgs).list();
    }
    
    /**
     * 删除实体对象
     * @param entity
     */
    public void delete(HelpInfo entity) {
        helpInfoDao.delete(entity);
    }
    
    /**
     * 修改实体对象
     * @param entity
     */
    public void update(HelpInfo entity) {
        helpInfoDao.update(entity);
    }
}
