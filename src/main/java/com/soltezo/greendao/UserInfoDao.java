/*
 * Maps UserInfo entities to and from the USER_INFO SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into a prepared insert
 * or update statement, and readKey and readEntity rebuild keys and entities from a cursor row.
 * updateKeyAfterInsert copies the generated row id back into the entity. All of these rely on one
 * shared column order: Properties ordinal n, cursor offset + n and statement bind index n + 1
 * refer to the same column. Adding or reordering a column therefore means changing every one of
 * these places together. LocalId is the Long primary key, and every other column is nullable TEXT.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

	/**
	 * createTable and dropTable spell the table name in their SQL rather than using this constant,
	 * so renaming the table means changing all three.
	 */
	public static final String TABLENAME = "USER_INFO";

	/**
	 * Properties of entity UserInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * The arguments are ordinal, Java type, property name, primary-key flag and column name.
		 * Only LocalId has the primary-key flag set. Each ordinal equals the cursor offset that
		 * readEntity reads for that property.
		 */
		public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
		public final static Property ServerId = new Property(1, String.class, "ServerId", false, "SERVER_ID");
		public final static Property Code = new Property(2, String.class, "Code", false, "CODE");
		public final static Property Password = new Property(3, String.class, "Password", false, "PASSWORD");
		public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
		public final static Property Sex = new Property(5, String.class, "Sex", false, "SEX");
		public final static Property Mobile = new Property(6, String.class, "Mobile", false, "MOBILE");
		public final static Property CerType = new Property(7, String.class, "CerType", false, "CER_TYPE");
		public final static Property CerNo = new Property(8, String.class, "CerNo", false, "CER_NO");
		public final static Property EMail = new Property(9, String.class, "EMail", false, "EMAIL");
		public final static Property Addr = new Property(10, String.class, "Addr", false, "ADDR");
		public final static Property QQ = new Property(11, String.class, "QQ", false, "QQ");
		public final static Property Point = new Property(12, String.class, "Point", false, "POINT");
		public final static Property ValidPoint = new Property(13, String.class, "ValidPoint", false, "VALID_POINT");
		public final static Property Notes = new Property(14, String.class, "Notes", false, "NOTES");
	};


	public UserInfoDao(DaoConfig config) {
		super(config);
	}

	public UserInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, calling this on a database that already has the table does
		// nothing. With false, SQLite raises an error if the table exists.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// INTEGER PRIMARY KEY makes LOCAL_ID the SQLite rowid. An insert that leaves it NULL
		// therefore gets a new id, which updateKeyAfterInsert stores back. AUTOINCREMENT stops ids
		// of deleted rows from being handed out again.
		db.execSQL("CREATE TABLE " + constraint + "'USER_INFO' (" +
				"'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
				"'SERVER_ID' TEXT," + // 1: ServerId
				"'CODE' TEXT," + // 2: Code
				"'PASSWORD' TEXT," + // 3: Password
				"'NAME' TEXT," + // 4: Name
				"'SEX' TEXT," + // 5: Sex
				"'MOBILE' TEXT," + // 6: Mobile
				"'CER_TYPE' TEXT," + // 7: CerType
				"'CER_NO' TEXT," + // 8: CerNo
				"'EMAIL' TEXT," + // 9: EMail
				"'ADDR' TEXT," + // 10: Addr
				"'QQ' TEXT," + // 11: QQ
				"'POINT' TEXT," + // 12: Point
				"'VALID_POINT' TEXT," + // 13: ValidPoint
				"'NOTES' TEXT);"); // 14: Notes
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// The ifExists flag works like ifNotExists in createTable: true tolerates a missing table,
		// and false lets SQLite raise an error.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_INFO'";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
		// The statement may be reused, so old bindings are cleared first. A null field then leaves
		// its parameter unbound, and SQLite writes an unbound parameter as NULL rather than a
		// value from the previous entity.
		stmt.clearBindings();

		Long LocalId = entity.getLocalId();
		// A null LocalId stays unbound (NULL), so on insert SQLite picks the next id.
		if (LocalId != null) {
			stmt.bindLong(1, LocalId);
		}

		String ServerId = entity.getServerId();
		if (ServerId != null) {
			// SQLite parameters are 1-based, so the column with ordinal 1 (ServerId) binds at
			// index 2, and each later column follows the same n + 1 rule.
			stmt.bindString(2, ServerId);
		}

		String Code = entity.getCode();
		if (Code != null) {
			stmt.bindString(3, Code);
		}

		String Password = entity.getPassword();
		if (Password != null) {
			stmt.bindString(4, Password);
		}

		String Name = entity.getName();
		if (Name != null) {
			stmt.bindString(5, Name);
		}

		String Sex = entity.getSex();
		if (Sex != null) {
			stmt.bindString(6, Sex);
		}

		String Mobile = entity.getMobile();
		if (Mobile != null) {
			stmt.bindString(7, Mobile);
		}

		String CerType = entity.getCerType();
		if (CerType != null) {
			stmt.bindString(8, CerType);
		}

		String CerNo = entity.getCerNo();
		if (CerNo != null) {
			stmt.bindString(9, CerNo);
		}

		String EMail = entity.getEMail();
		if (EMail != null) {
			stmt.bindString(10, EMail);
		}

		String Addr = entity.getAddr();
		if (Addr != null) {
			stmt.bindString(11, Addr);
		}

		String QQ = entity.getQQ();
		if (QQ != null) {
			stmt.bindString(12, QQ);
		}

		String Point = entity.getPoint();
		if (Point != null) {
			stmt.bindString(13, Point);
		}

		String ValidPoint = entity.getValidPoint();
		if (ValidPoint != null) {
			stmt.bindString(14, ValidPoint);
		}

		String Notes = entity.getNotes();
		if (Notes != null) {
			stmt.bindString(15, Notes);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor column where this entity's columns begin. It is nonzero when the
		// row also carries other columns ahead of these.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public UserInfo readEntity(Cursor cursor, int offset) {
		// Arguments must follow the UserInfo constructor order, which matches the column ordinals.
		// Each column is checked with isNull first, so a NULL column becomes null rather than a
		// default number or string.
		UserInfo entity = new UserInfo(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ServerId
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Code
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Password
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Sex
			cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Mobile
			cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CerType
			cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CerNo
			cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // EMail
			cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Addr
			cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // QQ
			cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Point
			cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ValidPoint
			cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // Notes
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, UserInfo entity, int offset) {
		// Refills an existing instance in place with the same column-to-field mapping as the
		// constructor call above.
		entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setCerType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setCerNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setEMail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setAddr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setQQ(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setPoint(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setValidPoint(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
		entity.setNotes(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
	}

	@Override
	protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
		// rowId is the id SQLite assigned on insert. Storing it as LocalId lets later updates and
		// deletes find the row.
		entity.setLocalId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(UserInfo entity) {
		// A null entity yields a null key rather than a NullPointerException.
		if(entity != null) {
			return entity.getLocalId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true lets the base class run updates for this entity type.
		return true;
	}

}
