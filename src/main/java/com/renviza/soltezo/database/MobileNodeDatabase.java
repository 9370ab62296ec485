/*
 * Holds one lazily opened greenDAO database named KDMobileNode: getInstance returns a process-wide
 * object, getDaoMaster opens the writable database on first use, and getDaoSession builds one
 * session on top of it that repositories such as StationNodeInfoRepository share.
 */
package com.renviza.soltezo.database;

import android.content.Context;

import com.seltara.greendao.DaoMaster;
import com.seltara.greendao.DaoSession;

public class MobileNodeDatabase {
    
    private DaoMaster daoMaster;
    private static Context appContext;
    private DaoSession daoSession;
    private static MobileNodeDatabase instance = null;
    
    private MobileNodeDatabase() {
    }
    
    /**
     * 获取数据库唯一实例
     * 
     * @return MobileNodeDatabase
     */
    public static MobileNodeDatabase getInstance(Context context) {
        // Every call replaces the stored context, but only the one set before the first
        // getDaoMaster call is used to open the database.
        appContext = context;
        if (instance == null) {
            instance = new MobileNodeDatabase();
        }
        return instance;
    }
    
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // DevOpenHelper drops and recreates all tables when the schema version changes.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(appContext, "KDMobileNode", null);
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
