/*
 * Maps LockInfo objects to the LOCK_INFO table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, and bindValues writes sixteen fields into a statement. readKey,
 * both readEntity overloads, updateKeyAfterInsert and getKey move the key and field values between
 * cursors and objects. Twelve columns are the key or nullable text, and four are NOT NULL integers
 * backed by int fields. For every column the Properties ordinal, the CREATE TABLE position and the
 * cursor offset are one number, and the statement index is that number plus one.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "LOCK_INFO".
*/
public class LockInfoDao extends AbstractDao<LockInfo, Long> {

	public static final String TABLENAME = "LOCK_INFO";

	/**
	 * Properties of entity LockInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 and the true flag make LocalId the primary key, read at cursor offset + 0 and
		 * bound at parameter 1.
		 */
		public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
		public final static Property NDSchDate = new Property(1, String.class, "NDSchDate", false, "NDSCH_DATE");
		public final static Property NDSchCode = new Property(2, String.class, "NDSchCode", false, "NDSCH_CODE");
		public final static Property NDSchTime = new Property(3, String.class, "NDSchTime", false, "NDSCH_TIME");
		public final static Property NDDstName = new Property(4, String.class, "NDDstName", false, "NDDST_NAME");
		/**
		 * NDSeat, NDTicketType, NDChild and NDTicketCount (ordinals 5, 6, 8 and 12) are int.class,
		 * so their columns are NOT NULL and their values are never null-checked.
		 */
		public final static Property NDSeat = new Property(5, int.class, "NDSeat", false, "NDSEAT");
		public final static Property NDTicketType = new Property(6, int.class, "NDTicketType", false, "NDTICKET_TYPE");
		public final static Property NDPrice = new Property(7, String.class, "NDPrice", false, "NDPRICE");
		public final static Property NDChild = new Property(8, int.class, "NDChild", false, "NDCHILD");
		public final static Property NDOpTime = new Property(9, String.class, "NDOpTime", false, "NDOP_TIME");
		public final static Property OrderNo = new Property(10, String.class, "OrderNo", false, "ORDER_NO");
		public final static Property NDTKTransID = new Property(11, String.class, "NDTKTransID", false, "NDTKTRANS_ID");
		public final static Property NDTicketCount = new Property(12, int.class, "NDTicketCount", false, "NDTICKET_COUNT");
		public final static Property insBillFee = new Property(13, String.class, "insBillFee", false, "INS_BILL_FEE");
		public final static Property comName = new Property(14, String.class, "comName", false, "COM_NAME");
		public final static Property insBillList = new Property(15, String.class, "insBillList", false, "INS_BILL_LIST");
	};


	public LockInfoDao(DaoConfig config) {
		super(config);
	}

	public LockInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// Empty unless ifNotExists is true; DaoMaster.createAllTables passes its flag through
		// unchanged.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// Column order here fixes the cursor offsets used by both readEntity overloads, so a new
		// column must take the next ordinal, 16.
		db.execSQL("CREATE TABLE " + constraint + "'LOCK_INFO' (" +
				"'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
				"'NDSCH_DATE' TEXT," + // 1: NDSchDate
				"'NDSCH_CODE' TEXT," + // 2: NDSchCode
				"'NDSCH_TIME' TEXT," + // 3: NDSchTime
				"'NDDST_NAME' TEXT," + // 4: NDDstName
				"'NDSEAT' INTEGER NOT NULL ," + // 5: NDSeat
				"'NDTICKET_TYPE' INTEGER NOT NULL ," + // 6: NDTicketType
				"'NDPRICE' TEXT," + // 7: NDPrice
				"'NDCHILD' INTEGER NOT NULL ," + // 8: NDChild
				"'NDOP_TIME' TEXT," + // 9: NDOpTime
				"'ORDER_NO' TEXT," + // 10: OrderNo
				"'NDTKTRANS_ID' TEXT," + // 11: NDTKTransID
				"'NDTICKET_COUNT' INTEGER NOT NULL ," + // 12: NDTicketCount
				"'INS_BILL_FEE' TEXT," + // 13: insBillFee
				"'COM_NAME' TEXT," + // 14: comName
				"'INS_BILL_LIST' TEXT);"); // 15: insBillList
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists false, a missing LOCK_INFO table makes execSQL throw.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCK_INFO'";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, LockInfo entity) {
		// Clearing first means each null text field skipped below binds as NULL, not as a value
		// bound earlier on this statement.
		stmt.clearBindings();

		Long LocalId = entity.getLocalId();
		if (LocalId != null) {
			// Left unbound when null, so the insert stores NULL in the AUTOINCREMENT key and
			// SQLite assigns the next row id.
			stmt.bindLong(1, LocalId);
		}

		String NDSchDate = entity.getNDSchDate();
		if (NDSchDate != null) {
			stmt.bindString(2, NDSchDate);
		}

		String NDSchCode = entity.getNDSchCode();
		if (NDSchCode != null) {
			stmt.bindString(3, NDSchCode);
		}

		String NDSchTime = entity.getNDSchTime();
		if (NDSchTime != null) {
			stmt.bindString(4, NDSchTime);
		}

		String NDDstName = entity.getNDDstName();
		if (NDDstName != null) {
			stmt.bindString(5, NDDstName);
		}
		// The int fields at ordinals 5 and 6 are bound unconditionally to parameters 6 and 7,
		// since an int getter cannot return null.
		stmt.bindLong(6, entity.getNDSeat());
		stmt.bindLong(7, entity.getNDTicketType());

		String NDPrice = entity.getNDPrice();
		if (NDPrice != null) {
			stmt.bindString(8, NDPrice);
		}
		// NDChild, ordinal 8, sits between two text columns and binds at parameter 9.
		stmt.bindLong(9, entity.getNDChild());

		String NDOpTime = entity.getNDOpTime();
		if (NDOpTime != null) {
			stmt.bindString(10, NDOpTime);
		}

		String OrderNo = entity.getOrderNo();
		if (OrderNo != null) {
			stmt.bindString(11, OrderNo);
		}

		String NDTKTransID = entity.getNDTKTransID();
		if (NDTKTransID != null) {
			stmt.bindString(12, NDTKTransID);
		}
		// NDTicketCount, ordinal 12, binds at parameter 13, and the three text fields after it
		// take parameters 14 to 16.
		stmt.bindLong(13, entity.getNDTicketCount());

		String insBillFee = entity.getInsBillFee();
		if (insBillFee != null) {
			stmt.bindString(14, insBillFee);
		}

		String comName = entity.getComName();
		if (comName != null) {
			stmt.bindString(15, comName);
		}

		String insBillList = entity.getInsBillList();
		if (insBillList != null) {
			stmt.bindString(16, insBillList);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor index of this entity's first column, so the key is read at offset +
		// 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public LockInfo readEntity(Cursor cursor, int offset) {
		// The NOT NULL int columns at offset + 5, + 6, + 8 and + 12 are read with getInt and no
		// isNull check; every other column becomes null when it holds NULL.
		LockInfo entity = new LockInfo(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // NDSchDate
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NDSchCode
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NDSchTime
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // NDDstName
			cursor.getInt(offset + 5), // NDSeat
			cursor.getInt(offset + 6), // NDTicketType
			cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // NDPrice
			cursor.getInt(offset + 8), // NDChild
			cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // NDOpTime
			cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // OrderNo
			cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // NDTKTransID
			cursor.getInt(offset + 12), // NDTicketCount
			cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // insBillFee
			cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // comName
			cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // insBillList
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, LockInfo entity, int offset) {
		// Fills an existing LockInfo in place with the same offsets as the constructor-based
		// overload, so both must change together.
		entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setNDSchDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setNDSchCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setNDSchTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setNDDstName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setNDSeat(cursor.getInt(offset + 5));
		entity.setNDTicketType(cursor.getInt(offset + 6));
		entity.setNDPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setNDChild(cursor.getInt(offset + 8));
		entity.setNDOpTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setOrderNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setNDTKTransID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setNDTicketCount(cursor.getInt(offset + 12));
		entity.setInsBillFee(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
		entity.setComName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setInsBillList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
	}

	@Override
	protected Long updateKeyAfterInsert(LockInfo entity, long rowId) {
		// Copies the row id assigned on insert into LocalId and returns it as the new key.
		entity.setLocalId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(LockInfo entity) {
		// A null entity gives a null key instead of an exception.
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
