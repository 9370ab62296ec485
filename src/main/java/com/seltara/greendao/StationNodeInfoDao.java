/*
 * Maps StationNodeInfo objects to STATION_NODE_INFO rows for the greenDAO base class. Static
 * methods create and drop the table. bindValues writes an entity's fields into statement
 * parameters 1 to 5, and the readEntity methods rebuild entities from cursor columns starting at
 * an offset. LocalId is the key and is written back from the row id after insert. Properties, the
 * CREATE statement, binding and reading share one column order.
 */
package com.seltara.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "STATION_NODE_INFO".
*/
public class StationNodeInfoDao extends AbstractDao<StationNodeInfo, Long> {

    public static final String TABLENAME = "STATION_NODE_INFO";

    /**
     * Properties of entity StationNodeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key; the ordinals match the cursor
         * offsets used in readEntity and readKey.
         */
        public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
        public final static Property NDStation = new Property(1, String.class, "NDStation", false, "NDSTATION");
        public final static Property NDCode = new Property(2, String.class, "NDCode", false, "NDCODE");
        public final static Property NDName = new Property(3, String.class, "NDName", false, "NDNAME");
        public final static Property UpdateTime = new Property(4, long.class, "UpdateTime", false, "UPDATE_TIME");
    };


    public StationNodeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StationNodeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'STATION_NODE_INFO' (" + //
                "'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
                "'NDSTATION' TEXT," + // 1: NDStation
                "'NDCODE' TEXT," + // 2: NDCode
                "'NDNAME' TEXT," + // 3: NDName
                "'UPDATE_TIME' INTEGER NOT NULL );"); // 4: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STATION_NODE_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StationNodeInfo entity) {
        // The statement is reused, and a null field skips its bind, so clearing first makes that
        // parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long LocalId = entity.getLocalId();
        if (LocalId != null) {
            // A null LocalId leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT id
            // on insert.
            stmt.bindLong(1, LocalId);
        }
 
        String NDStation = entity.getNDStation();
        if (NDStation != null) {
            stmt.bindString(2, NDStation);
        }
 
        String NDCode = entity.getNDCode();
        if (NDCode != null) {
            stmt.bindString(3, NDCode);
        }
 
        String NDName = entity.getNDName();
        if (NDName != null) {
            stmt.bindString(4, NDName);
        }
        // Bound unconditionally because the primitive cannot be null, matching the NOT NULL
        // column.
        stmt.bindLong(5, entity.getUpdateTime());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(StationNodeInfo entity) {
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public StationNodeInfo readEntity(Cursor cursor, int offset) {
        // Offset is the cursor index of LocalId, so with offset 3 the fields come from columns 3
        // to 7; NULL columns become null fields, except UpdateTime.
        StationNodeInfo entity = new StationNodeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // NDStation
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NDCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NDName
            cursor.getLong(offset + 4) // UpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StationNodeInfo entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNDStation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNDCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNDName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StationNodeInfo entity, long rowId) {
        // Stores the id SQLite gave the new row back in the entity, so later updates and deletes
        // find it by key.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
