/*
 * Maps StationInfo objects to rows of the STATION_INFO SQLite table for the greenDAO framework,
 * which calls the overridden methods on insert, load and refresh. One column order, LOCAL_ID first
 * and STOPER_TIME last, is shared by the CREATE TABLE text, the Properties ordinals, the bind
 * indexes and the cursor offsets. bindValues turns an entity into statement parameters, the
 * readEntity overloads turn a cursor row back into an entity, and updateKeyAfterInsert stores the
 * new row id in the entity after an insert.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "STATION_INFO".
*/
public class StationInfoDao extends AbstractDao<StationInfo, Long> {

    /**
     * Kept equal to the table name written literally in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "STATION_INFO";

    /**
     * Properties of entity StationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal plus one gives the bind index and offset plus ordinal the cursor column:
         * STOperTime at ordinal 8 binds at index 9 and is read at offset + 8. The last argument
         * must equal the column name in createTable for queries built from these Properties to
         * run.
         */
        public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
        public final static Property STCode = new Property(1, String.class, "STCode", false, "STCODE");
        public final static Property STName = new Property(2, String.class, "STName", false, "STNAME");
        public final static Property STFullName = new Property(3, String.class, "STFullName", false, "STFULL_NAME");
        public final static Property STDistrict = new Property(4, String.class, "STDistrict", false, "STDISTRICT");
        public final static Property STIns = new Property(5, String.class, "STIns", false, "STINS");
        public final static Property STETicket = new Property(6, String.class, "STETicket", false, "STETICKET");
        public final static Property STRealNameSale = new Property(7, String.class, "STRealNameSale", false, "STREAL_NAME_SALE");
        public final static Property STOperTime = new Property(8, long.class, "STOperTime", false, "STOPER_TIME");
    }

    public StationInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, calling this on a database that already has STATION_INFO raises
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STCODE is UNIQUE but nullable: SQLite accepts many rows with a NULL code but rejects a
        // plain insert of a second row with the same non-null code. Only STOPER_TIME is NOT NULL
        // besides the key.
        db.execSQL("CREATE TABLE " + constraint + "'STATION_INFO' (" + //
                "'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
                "'STCODE' TEXT UNIQUE ," + // 1: STCode
                "'STNAME' TEXT," + // 2: STName
                "'STFULL_NAME' TEXT," + // 3: STFullName
                "'STDISTRICT' TEXT," + // 4: STDistrict
                "'STINS' TEXT," + // 5: STIns
                "'STETICKET' TEXT," + // 6: STETicket
                "'STREAL_NAME_SALE' TEXT," + // 7: STRealNameSale
                "'STOPER_TIME' INTEGER NOT NULL );"); // 8: STOperTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists makes the drop a no-op when the table is absent instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STATION_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StationInfo entity) {
        // Resets all nine parameters to NULL, so each nullable field skipped below is stored as
        // NULL rather than a value left from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        // A null LocalId leaves index 1 NULL and SQLite assigns the next rowid; a set one is
        // inserted as given.
        Long LocalId = entity.getLocalId();
        if (LocalId != null) {
            stmt.bindLong(1, LocalId);
        }
 
        // A null code is stored as NULL, which the UNIQUE constraint does not treat as a
        // duplicate.
        String STCode = entity.getSTCode();
        if (STCode != null) {
            stmt.bindString(2, STCode);
        }
 
        String STName = entity.getSTName();
        if (STName != null) {
            stmt.bindString(3, STName);
        }
 
        String STFullName = entity.getSTFullName();
        if (STFullName != null) {
            stmt.bindString(4, STFullName);
        }
 
        String STDistrict = entity.getSTDistrict();
        if (STDistrict != null) {
            stmt.bindString(5, STDistrict);
        }
 
        String STIns = entity.getSTIns();
        if (STIns != null) {
            stmt.bindString(6, STIns);
        }
 
        String STETicket = entity.getSTETicket();
        if (STETicket != null) {
            stmt.bindString(7, STETicket);
        }
 
        String STRealNameSale = entity.getSTRealNameSale();
        if (STRealNameSale != null) {
            stmt.bindString(8, STRealNameSale);
        }
        // Always bound because it is a primitive long; an entity whose STOperTime was never set
        // stores 0.
        stmt.bindLong(9, entity.getSTOperTime());
    }

    @Override
    public Long getKey(StationInfo entity) {
        // Returns null for a null entity and for one whose LocalId is still unset.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * True lets the framework write into existing instances, such as the key assignment in
     * updateKeyAfterInsert.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public StationInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns beginning at offset, so the row may be part of a
        // wider joined result. Every String column is checked with isNull so SQL NULL becomes Java
        // null; STOPER_TIME is read directly, as its column cannot be NULL.
        StationInfo entity = new StationInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // STCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // STName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // STFullName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // STDistrict
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // STIns
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // STETicket
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // STRealNameSale
            cursor.getLong(offset + 8) // STOperTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance by overwriting all nine fields, the key included, using the
     * same null rules as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, StationInfo entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSTCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSTName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSTFullName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSTDistrict(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSTIns(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSTETicket(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSTRealNameSale(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSTOperTime(cursor.getLong(offset + 8));
     }
    
    /**
     * Receives the rowid of the row just inserted and stores it as LocalId, returning it as the
     * key; without this, an entity inserted with a null key would stay keyless in memory.
     */
    @Override
    protected Long updateKeyAfterInsert(StationInfo entity, long rowId) {
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /**
     * Reads just the key column at offset, giving null for NULL, so the key can be looked up
     * without building a full entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
