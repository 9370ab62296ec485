/*
 * Stores history records in the shared SolteZoDatabase session; saves are serialized per
 * repository object, and the read returns the first row SQLite yields.
 */
package com.renviza.soltezo.database;

import android.content.Context;

import com.soltezo.greendao.HistoryInfo;
import com.soltezo.greendao.HistoryInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

public class HistoryInfoRepository {
    
    private HistoryInfoDao historyInfoDao;
    
    public HistoryInfoRepository(Context context) {
        historyInfoDao = SolteZoDatabase.getInstance(context).getDaoSession().getHistoryInfoDao();
    }
    
    /**
     * 保存实体对象
     * 
     * @param entity
     */
    public synchronized long save(HistoryInfo entity) {
        // synchronized guards only concurrent saves through this same repository object, not other
        // instances or update().
        return historyInfoDao.insertOrReplace(entity);
    }
    
    /**
     * 查找一条记录
     * 
     * @return
     */
    public HistoryInfo findLatest() {
        QueryBuilder<HistoryInfo> qb = historyInfoDao.queryBuilder();
        // No ordering is set, so the row returned is whichever SQLite yields first; null on an
        // empty table.
        qb.limit(1);
        return qb.unique();
    }
    
    /**
     * 修改实体对象
     * 
     * @param entity
     */
    public void update(HistoryInfo entity) {
        historyInfoDao.update(entity);
    }
}
