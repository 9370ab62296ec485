/*
 * Holds one lazily opened greenDAO database named KDCQSolteZo: getInstance returns a process-wide
 * object, getDaoMaster opens the writable database on first use, and getDaoSession builds the
 * single session that the city, help, history, notice, station, ticket and user repositories take
 * their accessors from.
 */
package com.renviza.soltezo.database;

import android.content.Context;

import com.soltezo.greendao.DaoMaster;
import com.soltezo.greendao.DaoSession;

public class SolteZoDatabase {
    
    private DaoMaster daoMaster;
    private static Context appContext;
    private DaoSession daoSession;
    private static SolteZoDatabase instance = null;
    
    private SolteZoDatabase() {
    }
    
    /**
     * 获取数据库唯一实例
     * 
     * @return SolteZoDatabase
     */
    public static SolteZoDatabase getInstance(Context context) {
        // Every call replaces the stored context, but only the one set before the first
        // getDaoMaster call is used to open the database.
        appContext = context;
        if (instance == null) {
            instance = new SolteZoDatabase();
        }
        return instance;
    }
    
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // DevOpenHelper drops and recreates all tables when the schema version changes.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(appContext, "KDCQSolteZo", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }
    
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
