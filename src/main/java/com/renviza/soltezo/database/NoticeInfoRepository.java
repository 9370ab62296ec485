/*
 * Manages notice rows of the shared SolteZoDatabase session: getLastUpdateTime reads the newest
 * update time with plain SQL, save and update write entities, lookups go by server ID or by type,
 * and deleteByServerId removes rows with a bulk SQL delete.
 */
package com.renviza.soltezo.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltezo.greendao.NoticeInfo;
import com.soltezo.greendao.NoticeInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class NoticeInfoRepository {
    
    private NoticeInfoDao noticeInfoDao;
    
    public NoticeInfoRepository(Context context) {
        noticeInfoDao = SolteZoDatabase.getInstance(context).getDaoSession().getNoticeInfoDao();
    }
    
    /**
     * 获得最后更新时间
     * 
     * @return
     */
    public long getLastUpdateTime() {
        SQLiteDatabase db = noticeInfoDao.getDatabase();
        // MAX always yields one row; on an empty table it is NULL and comes back as 0, the same as
        // the default result.
        String[] columns = { "MAX (" + NoticeInfoDao.Properties.UpdateTime.columnName + ") as UpdateTime" };
        long result = 0;
        Cursor cursor = db.query("NOTICE_INFO", columns, null, null, null, null, null);
        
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
    public long save(NoticeInfo entity) {
        return noticeInfoDao.insertOrReplace(entity);
    }
    
    /**
     * 根据serverId查找实体对象
     * 
     * @param serverId
     * @return
     */
    public NoticeInfo findByServerId(int serverId) {
        QueryBuilder<NoticeInfo> qb = noticeInfoDao.queryBuilder();
        qb.where(NoticeInfoDao.Properties.ServerId.eq(serverId));
        qb.limit(1);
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
    public List<NoticeInfo> queryRaw(String sql, Object... selectionArgs) {
        return noticeInfoDao.queryRawCreate(sql, selectionArgs).list();
    }
    
    public NoticeInfo findLatestByType(int type) {
        QueryBuilder<NoticeInfo> qb = noticeInfoDao.queryBuilder();
        // Only rows of the given type whose IsDelete flag is 0 are considered.
        qb.where(qb.and(NoticeInfoDao.Properties.Type.eq(type), NoticeInfoDao.Properties.IsDelete.eq(0)));
        // Sorting newest first and then limiting to one makes unique() return the notice with the
        // greatest update time, or null if none qualify.
        qb.orderDesc(NoticeInfoDao.Properties.UpdateTime);
        qb.limit(1);
        return qb.unique();
    }
    
    /**
     * 修改实体对象
     * 
     * @param entity
     */
    public void update(NoticeInfo entity) {
        noticeInfoDao.update(entity);
    }
    
    /**
     * 根据ServerId删除对象
     * 
     * @param serverId
     *            公告ID
     */
    public void deleteByServerId(int serverId) {
        QueryBuilder<NoticeInfo> qb = noticeInfoDao.queryBuilder();
        qb.where(NoticeInfoDao.Properties.ServerId.eq(serverId));
        // The delete runs as SQL without touching entities the session has already cached, so a
        // notice loaded earlier with this server ID can still be returned from the cache by key.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
