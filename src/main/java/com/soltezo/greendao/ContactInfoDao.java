/*
 * Maps ContactInfo objects to the CONTACT_INFO table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, and bindValues writes an entity's eleven fields into a statement.
 * readKey, the two readEntity overloads, updateKeyAfterInsert and getKey move the LocalId key and
 * field values between cursors and objects. Each column's Properties ordinal, its place in CREATE
 * TABLE and its cursor offset are the same number, and its statement index is that number plus
 * one, so all four must change together.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_INFO".
*/
public class ContactInfoDao extends AbstractDao<ContactInfo, Long> {

	public static final String TABLENAME = "CONTACT_INFO";

	/**
	 * Properties of entity ContactInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
		public final static Property ServerId = new Property(1, String.class, "ServerId", false, "SERVER_ID");
		public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
		public final static Property CerType = new Property(3, String.class, "CerType", false, "CER_TYPE");
		public final static Property CerNo = new Property(4, String.class, "CerNo", false, "CER_NO");
		public final static Property Mobile = new Property(5, String.class, "Mobile", false, "MOBILE");
		public final static Property CustID = new Property(6, String.class, "CustID", false, "CUST_ID");
		public final static Property Addr = new Property(7, String.class, "Addr", false, "ADDR");
		public final static Property Notes = new Property(8, String.class, "Notes", false, "NOTES");
		/**
		 * Type and InsCount are declared int.class, not Integer, so they map to NOT NULL columns
		 * and are bound and read without null checks.
		 */
		public final static Property Type = new Property(9, int.class, "Type", false, "TYPE");
		public final static Property InsCount = new Property(10, int.class, "InsCount", false, "INS_COUNT");
	};


	public ContactInfoDao(DaoConfig config) {
		super(config);
	}

	public ContactInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// The string is empty when ifNotExists is false, so DaoMaster's onCreate, which passes
		// false, fails if the table already exists.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		db.execSQL("CREATE TABLE " + constraint + "'CONTACT_INFO' (" +
				"'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
				"'SERVER_ID' TEXT," + // 1: ServerId
				"'NAME' TEXT," + // 2: Name
				"'CER_TYPE' TEXT," + // 3: CerType
				"'CER_NO' TEXT," + // 4: CerNo
				"'MOBILE' TEXT," + // 5: Mobile
				"'CUST_ID' TEXT," + // 6: CustID
				"'ADDR' TEXT," + // 7: Addr
				"'NOTES' TEXT," + // 8: Notes
				"'TYPE' INTEGER NOT NULL ," + // 9: Type
				"'INS_COUNT' INTEGER NOT NULL );"); // 10: InsCount
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists false, dropping a missing table raises an error instead of doing nothing.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONTACT_INFO'";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, ContactInfo entity) {
		// Clearing first makes each skipped null field bind as NULL rather than keep a value bound
		// earlier on this statement.
		stmt.clearBindings();

		Long LocalId = entity.getLocalId();
		if (LocalId != null) {
			// Statement parameters are 1-based, one above the ordinal; a null LocalId is left
			// unbound so SQLite chooses the AUTOINCREMENT key.
			stmt.bindLong(1, LocalId);
		}

		String ServerId = entity.getServerId();
		if (ServerId != null) {
			stmt.bindString(2, ServerId);
		}

		String Name = entity.getName();
		if (Name != null) {
			stmt.bindString(3, Name);
		}

		String CerType = entity.getCerType();
		if (CerType != null) {
			stmt.bindString(4, CerType);
		}

		String CerNo = entity.getCerNo();
		if (CerNo != null) {
			stmt.bindString(5, CerNo);
		}

		String Mobile = entity.getMobile();
		if (Mobile != null) {
			stmt.bindString(6, Mobile);
		}

		String CustID = entity.getCustID();
		if (CustID != null) {
			stmt.bindString(7, CustID);
		}

		String Addr = entity.getAddr();
		if (Addr != null) {
			stmt.bindString(8, Addr);
		}

		String Notes = entity.getNotes();
		if (Notes != null) {
			stmt.bindString(9, Notes);
		}
		// Bound unconditionally because the int getters cannot return null; Type, ordinal 9, goes
		// to parameter 10, and InsCount, ordinal 10, goes to 11.
		stmt.bindLong(10, entity.getType());
		stmt.bindLong(11, entity.getInsCount());
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor index of this entity's first column, so the key sits at offset + 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public ContactInfo readEntity(Cursor cursor, int offset) {
		// Builds a new object in constructor order; the two NOT NULL int columns at offset + 9 and
		// + 10 are read without an isNull check.
		ContactInfo entity = new ContactInfo(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ServerId
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CerType
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CerNo
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Mobile
			cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CustID
			cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Addr
			cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Notes
			cursor.getInt(offset + 9), // Type
			cursor.getInt(offset + 10) // InsCount
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, ContactInfo entity, int offset) {
		// Overwrites every field of an existing object in place, using the same offsets as the
		// constructor-based overload.
		entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setCerType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setCerNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setCustID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setAddr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setNotes(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setType(cursor.getInt(offset + 9));
		entity.setInsCount(cursor.getInt(offset + 10));
	}

	@Override
	protected Long updateKeyAfterInsert(ContactInfo entity, long rowId) {
		// Stores the row id that SQLite assigned as LocalId and also returns it as the key.
		entity.setLocalId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(ContactInfo entity) {
		// A null entity yields a null key rather than an exception.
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
