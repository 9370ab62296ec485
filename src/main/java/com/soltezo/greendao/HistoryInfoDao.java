/*
 * Maps HistoryInfo objects to the HISTORY_INFO table for greenDAO, with four columns. createTable
 * and dropTable manage the schema, and bindValues writes an entity into statement parameters 1 to
 * 4. The readEntity methods read cursor columns offset to offset+3 back into an object. The
 * primary key is generated by the database and copied into the entity by updateKeyAfterInsert.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HISTORY_INFO".
*/
public class HistoryInfoDao extends AbstractDao<HistoryInfo, Long> {

    public static final String TABLENAME = "HISTORY_INFO";

    /**
     * Properties of entity HistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
        public final static Property HisArea = new Property(1, String.class, "HisArea", false, "HIS_AREA");
        public final static Property HisStartStation = new Property(2, String.class, "HisStartStation", false, "HIS_START_STATION");
        public final static Property HisEndStation = new Property(3, String.class, "HisEndStation", false, "HIS_END_STATION");
    };


    public HistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only LOCAL_ID has a constraint and no column is unique, so the same area and station
        // pair can be stored any number of times as separate rows.
        db.execSQL("CREATE TABLE " + constraint + "'HISTORY_INFO' (" +
                "'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
                "'HIS_AREA' TEXT," + // 1: HisArea
                "'HIS_START_STATION' TEXT," + // 2: HisStartStation
                "'HIS_END_STATION' TEXT);"); // 3: HisEndStation
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HISTORY_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryInfo entity) {
        // Clearing first stops a reused statement from keeping a previous entity's string where
        // this entity has null.
        stmt.clearBindings();
 
        Long LocalId = entity.getLocalId();
        // Leaving the key unbound inserts NULL, so the database allocates the next row id.
        if (LocalId != null) {
            stmt.bindLong(1, LocalId);
        }
 
        String HisArea = entity.getHisArea();
        if (HisArea != null) {
            stmt.bindString(2, HisArea);
        }
 
        String HisStartStation = entity.getHisStartStation();
        if (HisStartStation != null) {
            stmt.bindString(3, HisStartStation);
        }
 
        String HisEndStation = entity.getHisEndStation();
        if (HisEndStation != null) {
            stmt.bindString(4, HisEndStation);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's columns; a NULL cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryInfo readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each one is checked before reading; for example, a row with
        // only HIS_AREA set yields an object whose two station fields are null.
        HistoryInfo entity = new HistoryInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // HisArea
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HisStartStation
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // HisEndStation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryInfo entity, int offset) {
        // Overwrites all four fields of the given instance, including the key, from the row at the
        // given offset.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHisArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHisStartStation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHisEndStation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected Long updateKeyAfterInsert(HistoryInfo entity, long rowId) {
        // Stores the new row id in the entity so it can be updated or deleted by key afterwards.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryInfo entity) {
        // Returns null for a null entity, and also for an entity that was never inserted, because
        // its LocalId is still null.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
