/*
 * Maps HelpInfo objects to rows of the HELP_INFO table for greenDAO. The static methods create and
 * drop the table. bindValues writes an entity into a prepared statement, readKey and the
 * readEntity methods turn a cursor row back into objects, and updateKeyAfterInsert copies the
 * generated row id into the entity. All of these share one column layout: Properties ordinal n is
 * cursor column offset+n and statement parameter n+1.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HELP_INFO".
*/
public class HelpInfoDao extends AbstractDao<HelpInfo, Long> {

    public static final String TABLENAME = "HELP_INFO";

    /**
     * Properties of entity HelpInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the indexes in bindValues and
         * readEntity; reordering one without the others mixes up fields.
         */
        public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
        public final static Property ServerId = new Property(1, int.class, "ServerId", false, "SERVER_ID");
        public final static Property Title = new Property(2, String.class, "Title", false, "TITLE");
        public final static Property Contents = new Property(3, String.class, "Contents", false, "CONTENTS");
        public final static Property UpdateTime = new Property(4, long.class, "UpdateTime", false, "UPDATE_TIME");
        public final static Property CreateTime = new Property(5, long.class, "CreateTime", false, "CREATE_TIME");
        public final static Property IsDelete = new Property(6, Boolean.class, "IsDelete", false, "IS_DELETE");
    };


    public HelpInfoDao(DaoConfig config) {
        super(config);
    }
    
    public HelpInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERVER_ID is NOT NULL UNIQUE, so inserting a second row with the same ServerId fails
        // with a constraint error. Because ServerId defaults to 0, two entities that never had it
        // set also collide.
        db.execSQL("CREATE TABLE " + constraint + "'HELP_INFO' (" +
                "'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
                "'SERVER_ID' INTEGER NOT NULL UNIQUE ," + // 1: ServerId
                "'TITLE' TEXT," + // 2: Title
                "'CONTENTS' TEXT," + // 3: Contents
                "'UPDATE_TIME' INTEGER NOT NULL ," + // 4: UpdateTime
                "'CREATE_TIME' INTEGER NOT NULL ," + // 5: CreateTime
                "'IS_DELETE' INTEGER);"); // 6: IsDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HELP_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HelpInfo entity) {
        // The statement may be reused between entities, so old bindings are cleared first; a null
        // field below then stays unbound and is written as SQL NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long LocalId = entity.getLocalId();
        // A null LocalId leaves parameter 1 as NULL, and the INTEGER PRIMARY KEY AUTOINCREMENT
        // column replaces it with a new row id.
        if (LocalId != null) {
            stmt.bindLong(1, LocalId);
        }
        stmt.bindLong(2, entity.getServerId());
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(3, Title);
        }
 
        String Contents = entity.getContents();
        if (Contents != null) {
            stmt.bindString(4, Contents);
        }
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getCreateTime());
 
        Boolean IsDelete = entity.getIsDelete();
        if (IsDelete != null) {
            // Booleans are stored as integers: true binds 1L, false binds 0L, and readEntity turns
            // any nonzero value back into true.
            stmt.bindLong(7, IsDelete ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // plus 0; a NULL cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HelpInfo readEntity(Cursor cursor, int offset) {
        // NOT NULL columns are read with getInt or getLong without a null check, while the
        // nullable columns become null when the cursor holds NULL.
        HelpInfo entity = new HelpInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
            cursor.getInt(offset + 1), // ServerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Contents
            cursor.getLong(offset + 4), // UpdateTime
            cursor.getLong(offset + 5), // CreateTime
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // IsDelete
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HelpInfo entity, int offset) {
        // Refills an existing instance instead of creating one, using the same column positions as
        // the constructor-based overload.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContents(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setIsDelete(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(HelpInfo entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back lets later updates and
        // deletes find the row by LocalId.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HelpInfo entity) {
        // A null entity yields a null key instead of throwing.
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
