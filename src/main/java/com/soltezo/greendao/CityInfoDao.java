/*
 * Maps CityInfo objects to and from the CITY_INFO table for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues copies an entity's fields into a statement, and
 * readKey and the two readEntity overloads rebuild keys and entities from cursor columns. For each
 * column, the Properties ordinal, the CREATE TABLE position and the cursor offset must stay the
 * same number, and the statement index is that number plus one.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CITY_INFO".
*/
public class CityInfoDao extends AbstractDao<CityInfo, Long> {

	public static final String TABLENAME = "CITY_INFO";

	/**
	 * Properties of entity CityInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * The true flag marks LocalId as the primary key, and ordinal 0 is also its cursor offset.
		 */
		public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
		public final static Property STDistrict = new Property(1, String.class, "STDistrict", false, "STDISTRICT");
	};


	public CityInfoDao(DaoConfig config) {
		super(config);
	}

	public CityInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With false the string is empty, so CREATE TABLE fails if CITY_INFO already exists.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		db.execSQL("CREATE TABLE " + constraint + "'CITY_INFO' (" +
				"'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
				"'STDISTRICT' TEXT);"); // 1: STDistrict
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CITY_INFO'";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CityInfo entity) {
		// Clearing first makes a null field leave its parameter NULL rather than keep a value
		// bound earlier on this statement.
		stmt.clearBindings();

		Long LocalId = entity.getLocalId();
		if (LocalId != null) {
			stmt.bindLong(1, LocalId);
		}

		String STDistrict = entity.getSTDistrict();
		if (STDistrict != null) {
			stmt.bindString(2, STDistrict);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public CityInfo readEntity(Cursor cursor, int offset) {
		CityInfo entity = new CityInfo(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // STDistrict
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, CityInfo entity, int offset) {
		entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setSTDistrict(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
	}

	@Override
	protected Long updateKeyAfterInsert(CityInfo entity, long rowId) {
		// Writes the SQLite row id back as LocalId, so the caller's object now carries its key.
		entity.setLocalId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(CityInfo entity) {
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
