/*
 * Maps NoticeInfo objects to rows of the NOTICE_INFO SQLite table for the greenDAO framework,
 * which calls the overridden methods during inserts, loads and refreshes. The schema, the
 * Properties ordinals, the bind indexes and the cursor offsets all follow one column order,
 * LOCAL_ID through READ_TYPE, so a column change must be made in all four places together.
 * bindValues writes an entity into a prepared statement. The two readEntity methods build or
 * overwrite an entity from a cursor row, and updateKeyAfterInsert copies the generated row id back
 * into the entity.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NOTICE_INFO".
*/
public class NoticeInfoDao extends AbstractDao<NoticeInfo, Long> {

    /**
     * Matches the table name written out literally in createTable and dropTable; changing one
     * without the others leaves them pointing at different tables.
     */
    public static final String TABLENAME = "NOTICE_INFO";

    /**
     * Properties of entity NoticeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: the bind index is ordinal plus one and the
         * cursor column is offset plus ordinal, so Title at ordinal 2 binds at index 3 and is read
         * at offset + 2. Only LocalId is flagged as the primary key.
         */
        public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
        public final static Property ServerId = new Property(1, int.class, "ServerId", false, "SERVER_ID");
        public final static Property Title = new Property(2, String.class, "Title", false, "TITLE");
        public final static Property Contents = new Property(3, String.class, "Contents", false, "CONTENTS");
        public final static Property UpdateTime = new Property(4, long.class, "UpdateTime", false, "UPDATE_TIME");
        public final static Property CreateTime = new Property(5, long.class, "CreateTime", false, "CREATE_TIME");
        public final static Property IsDelete = new Property(6, Boolean.class, "IsDelete", false, "IS_DELETE");
        public final static Property Type = new Property(7, int.class, "Type", false, "TYPE");
        public final static Property ReadType = new Property(8, int.class, "ReadType", false, "READ_TYPE");
    }

    public NoticeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, SQLite raises an
        // error if NOTICE_INFO already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LOCAL_ID as INTEGER PRIMARY KEY AUTOINCREMENT aliases the SQLite rowid, so inserting
        // NULL there yields a new id that is never reused. SERVER_ID is UNIQUE, so a plain insert
        // of a second row with the same server id fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "'NOTICE_INFO' (" + //
                "'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
                "'SERVER_ID' INTEGER NOT NULL UNIQUE ," + // 1: ServerId
                "'TITLE' TEXT," + // 2: Title
                "'CONTENTS' TEXT," + // 3: Contents
                "'UPDATE_TIME' INTEGER NOT NULL ," + // 4: UpdateTime
                "'CREATE_TIME' INTEGER NOT NULL ," + // 5: CreateTime
                "'IS_DELETE' INTEGER," + // 6: IsDelete
                "'TYPE' INTEGER NOT NULL ," + // 7: Type
                "'READ_TYPE' INTEGER NOT NULL );"); // 8: ReadType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an error; with it the call
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTICE_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NoticeInfo entity) {
        // Clearing first resets every parameter to NULL, which the null checks below rely on: a
        // skipped nullable field is stored as NULL rather than a value left from the previous
        // entity bound to this reused statement.
        stmt.clearBindings();
 
        // An unsaved entity has a null LocalId, so index 1 stays NULL and SQLite assigns the next
        // id; a set LocalId is written as given.
        Long LocalId = entity.getLocalId();
        if (LocalId != null) {
            stmt.bindLong(1, LocalId);
        }
        // ServerId, the two times, Type and ReadType are primitives and are always bound, matching
        // their NOT NULL columns; an unset one is stored as 0.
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
 
        // Stored as integer 1 or 0, while null stays NULL, so the column keeps three states.
        Boolean IsDelete = entity.getIsDelete();
        if (IsDelete != null) {
            stmt.bindLong(7, IsDelete ? 1l: 0l);
        }
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getReadType());
    }

    @Override
    public Long getKey(NoticeInfo entity) {
        if(entity != null) {
            // Null both for a null entity and for one never inserted or loaded, since LocalId is
            // only filled by a constructor, setLocalId or updateKeyAfterInsert.
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets the framework change existing instances, such as setting the key after
     * insert through updateKeyAfterInsert.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public NoticeInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset, which lets these columns follow
        // other columns in a joined query. Nullable columns are checked with isNull so they come
        // back as null rather than 0 or empty. IS_DELETE reads back as true for any nonzero value:
        // stored 1 gives true, 0 gives false and NULL gives null.
        NoticeInfo entity = new NoticeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
            cursor.getInt(offset + 1), // ServerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Contents
            cursor.getLong(offset + 4), // UpdateTime
            cursor.getLong(offset + 5), // CreateTime
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // IsDelete
            cursor.getInt(offset + 7), // Type
            cursor.getInt(offset + 8) // ReadType
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, LocalId included, so the same
     * object can be refreshed in place; null handling is the same as in the constructor form
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, NoticeInfo entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContents(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setIsDelete(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setType(cursor.getInt(offset + 7));
        entity.setReadType(cursor.getInt(offset + 8));
     }
    
    /**
     * Called after an insert with the row id SQLite produced; writing it into LocalId gives the
     * in-memory entity its key, so later updates and deletes by key reach the same row.
     */
    @Override
    protected Long updateKeyAfterInsert(NoticeInfo entity, long rowId) {
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the key column at offset, returning null for NULL, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
