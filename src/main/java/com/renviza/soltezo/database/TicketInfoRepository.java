/*
 * Keeps ticket rows in the shared SolteZoDatabase session: lookups pair a transaction ID or an
 * order number with a seat, two plain-SQL aggregates count orders and find the newest update time
 * under a caller filter, and raw where-clause queries back both reads and deleteWhere. The
 * one-line methods at the end forward to these with the same arguments, or with no selection
 * arguments where they take only a clause.
 */
package com.renviza.soltezo.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltezo.greendao.TicketInfo;
import com.soltezo.greendao.TicketInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class TicketInfoRepository {
    
    private TicketInfoDao ticketInfoDao;
    
    public TicketInfoRepository(Context context) {
        ticketInfoDao = SolteZoDatabase.getInstance(context).getDaoSession().getTicketInfoDao();
    }
    
    /**
     * 保存实体对象
     * 
     * @param entity
     */
    public long save(TicketInfo entity) {
        return ticketInfoDao.insertOrReplace(entity);
    }
    
    /**
     * 统计符合条件的订单数
     * @return
     */
    public long countWhere(String where, String... selectionArgs) {
        SQLiteDatabase db = ticketInfoDao.getDatabase();
        // COUNT on TKORDER_NO skips rows whose order number is NULL, so three matching rows with
        // one missing number give 2.
        String[] columns = { "COUNT (TKORDER_NO) AS TOTAL" };
        long result = 0;
        Cursor cursor = db.query("TICKET_INFO", columns, where, selectionArgs, null, null, null);
        
        if (cursor.moveToFirst()) {
            result = cursor.getLong(cursor.getColumnIndexOrThrow("TOTAL"));
        }
        cursor.close();
        return result;
    }
    
    /**
     * 根据transid和座位号查找实体对象
     * 
     * @param transId
     * @param seat
     * @return
     */
    public TicketInfo findByTransIdAndSeat(String transId, int seat) {
        QueryBuilder<TicketInfo> qb = ticketInfoDao.queryBuilder();
        // Both conditions must hold; the first match is returned thanks to limit(1), or null if
        // there is none.
        qb.where(qb.and(TicketInfoDao.Properties.TKTransID.eq(transId), TicketInfoDao.Properties.TKSeat.eq(seat)));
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
    public List<TicketInfo> queryRaw(String sql, Object... selectionArgs) {
        return ticketInfoDao.queryRawCreate(sql, selectionArgs).list();
    }
    
    /**
     * 获得最后更新时间
     * @return
     */
    public long getLastUpdateTime(String where, String... selectionArgs) {
        SQLiteDatabase db = ticketInfoDao.getDatabase();
        // One aggregate row always comes back; when the filter matches nothing its NULL reads as
        // 0.
        String[] columns = { "MAX (" + TicketInfoDao.Properties.UpdateTime.columnName + ") as UpdateTime" };
        long result = 0;
        Cursor cursor = db.query("TICKET_INFO", columns, where, selectionArgs, null, null, null);
        
        if (cursor.moveToFirst()) {
            result = cursor.getLong(cursor.getColumnIndexOrThrow("UpdateTime"));
        }
        cursor.close();
        return result;
    }
    
    /**
     * 根据订单号和座位号查找实体对象
     * 
     * @param orderNo
     * @param seat
     * @return
     */
    public TicketInfo findByOrderNoAndSeat(String orderNo, int seat) {
        QueryBuilder<TicketInfo> qb = ticketInfoDao.queryBuilder();
        // Same pattern as findByTransIdAndSeat, keyed on the order number instead.
        qb.where(qb.and(TicketInfoDao.Properties.TKOrderNo.eq(orderNo), TicketInfoDao.Properties.TKSeat.eq(seat)));
        qb.limit(1);
        return qb.unique();
    }
    
    /**
     * 修改实体对象
     * 
     * @param entity
     */
    public void update(TicketInfo entity) {
        ticketInfoDao.update(entity);
    }
    
    public void deleteWhere(String sql, Object... selectionArgs) {
        // Loads the matching entities first so deleteInTx can remove them in one transaction and
        // drop them from the session cache; an empty result deletes nothing.
        List<TicketInfo> entities = queryRaw(sql, selectionArgs);
        ticketInfoDao.deleteInTx(entities);
    }
    /**
     * Passes the clause with no arguments, so it must not contain ? placeholders; the same holds
     * for queryTickets and deleteTickets.
     */
    public List<TicketInfo> queryWhere(String where) { return queryRaw(where); }
    public List<TicketInfo> queryTickets(String where) { return queryRaw(where); }
    public void updateTicket(TicketInfo entity) { update(entity); }
    public void deleteTickets(String where) { deleteWhere(where); }
    /**
     * Forwards the filter and arguments unchanged to getLastUpdateTime.
     */
    public long queryLatestTime(String where, String... selectionArgs) { return getLastUpdateTime(where, selectionArgs); }
}
