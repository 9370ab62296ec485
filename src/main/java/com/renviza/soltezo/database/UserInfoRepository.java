/*
 * Stores user accounts in the shared SolteZoDatabase session and finds them by server ID, by code,
 * or by code and password together; MemberService saves each logged-in user here.
 */
package com.renviza.soltezo.database;

import android.content.Context;

import com.soltezo.greendao.UserInfo;
import com.soltezo.greendao.UserInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

public class UserInfoRepository {
    
    private UserInfoDao userInfoDao;
    
    public UserInfoRepository(Context context) {
        userInfoDao = SolteZoDatabase.getInstance(context).getDaoSession().getUserInfoDao();
    }
    
    /**
     * 保存实体对象
     * 
     * @param entity
     */
    public long save(UserInfo entity) {
        // Replaces the row with the same key, so saving a user twice keeps a single row; the row
        // ID is returned.
        return userInfoDao.insertOrReplace(entity);
    }
    
    /**
     * 根据serverId查找实体对象
     * 
     * @param serverId
     * @return
     */
    public UserInfo findByServerId(String serverId) {
        QueryBuilder<UserInfo> qb = userInfoDao.queryBuilder();
        qb.where(UserInfoDao.Properties.ServerId.eq(serverId));
        qb.limit(1);
        return qb.unique();
    }
    
    /**
     * 根据账号和密码查找实体对象
     * @param code
     * @param password
     * @return
     */
    public UserInfo findByCodeAndPassword(String code, String password) {
        QueryBuilder<UserInfo> qb = userInfoDao.queryBuilder();
        // Both values are compared exactly as stored, so a match needs the password in the same
        // form it was saved in; null when either differs.
        qb.where(qb.and(UserInfoDao.Properties.Code.eq(code), UserInfoDao.Properties.Password.eq(password)));
        qb.limit(1);
        return qb.unique();
    }
    
    /**
     * 根据账号查找实体对象
     * 
     * @param code
     * @return
     */
    public UserInfo findByCode(String code) {
        QueryBuilder<UserInfo> qb = userInfoDao.queryBuilder();
        qb.where(UserInfoDao.Properties.Code.eq(code));
        qb.limit(1);
        // Returns the first account with this code, or null if none exists.
        return qb.unique();
    }
    
    /**
     * 修改实体对象
     * 
     * @param entity
     */
    public void update(UserInfo entity) {
        userInfoDao.update(entity);
    }
    /**
     * Alias for save, returning the same row ID.
     */
    public long saveUserLocal(UserInfo entity) { return save(entity); }
}
