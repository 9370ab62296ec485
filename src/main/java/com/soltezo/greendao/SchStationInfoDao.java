/*
 * Maps SchStationInfo objects to the SCH_STATION_INFO table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, and bindValues writes twenty-three fields into a
 * statement. readKey, both readEntity overloads, updateKeyAfterInsert and getKey move the key and
 * field values between cursors and objects. Columns come in three kinds, each handled differently:
 * the key and nullable text, three nullable REAL prices held as Float, and three NOT NULL integers
 * held as int. For every column the Properties ordinal, its CREATE TABLE position and its cursor
 * offset are one number, and the statement index is that number plus one.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SCH_STATION_INFO".
*/
public class SchStationInfoDao extends AbstractDao<SchStationInfo, Long> {

	public static final String TABLENAME = "SCH_STATION_INFO";

	/**
	 * Properties of entity SchStationInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 with the true flag is the primary key, read at offset + 0 and bound at
		 * parameter 1.
		 */
		public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
		public final static Property SchLocalCode = new Property(1, String.class, "SchLocalCode", false, "SCH_LOCAL_CODE");
		public final static Property SchDate = new Property(2, String.class, "SchDate", false, "SCH_DATE");
		public final static Property SchLineName = new Property(3, String.class, "SchLineName", false, "SCH_LINE_NAME");
		public final static Property SchStationCode = new Property(4, String.class, "SchStationCode", false, "SCH_STATION_CODE");
		public final static Property SchStationName = new Property(5, String.class, "SchStationName", false, "SCH_STATION_NAME");
		public final static Property SchTime = new Property(6, String.class, "SchTime", false, "SCH_TIME");
		public final static Property SchWaitingRoom = new Property(7, String.class, "SchWaitingRoom", false, "SCH_WAITING_ROOM");
		public final static Property SchCheckGate = new Property(8, String.class, "SchCheckGate", false, "SCH_CHECK_GATE");
		public final static Property SchType = new Property(9, String.class, "SchType", false, "SCH_TYPE");
		public final static Property SchMode = new Property(10, String.class, "SchMode", false, "SCH_MODE");
		public final static Property SchDstNode = new Property(11, String.class, "SchDstNode", false, "SCH_DST_NODE");
		public final static Property SchDstNodeName = new Property(12, String.class, "SchDstNodeName", false, "SCH_DST_NODE_NAME");
		/**
		 * SchSeatCount, SchTicketCount and SchChild (ordinals 13, 18 and 19) are int.class, so
		 * their columns are NOT NULL and their values skip null checks.
		 */
		public final static Property SchSeatCount = new Property(13, int.class, "SchSeatCount", false, "SCH_SEAT_COUNT");
		/**
		 * The three prices use Float.class, the boxed type, so each maps to a nullable REAL column
		 * and may be null.
		 */
		public final static Property SchPrice = new Property(14, Float.class, "SchPrice", false, "SCH_PRICE");
		public final static Property SchDiscPrice = new Property(15, Float.class, "SchDiscPrice", false, "SCH_DISC_PRICE");
		public final static Property SchStdPrice = new Property(16, Float.class, "SchStdPrice", false, "SCH_STD_PRICE");
		public final static Property SchBusType = new Property(17, String.class, "SchBusType", false, "SCH_BUS_TYPE");
		public final static Property SchTicketCount = new Property(18, int.class, "SchTicketCount", false, "SCH_TICKET_COUNT");
		public final static Property SchChild = new Property(19, int.class, "SchChild", false, "SCH_CHILD");
		public final static Property SchStat = new Property(20, String.class, "SchStat", false, "SCH_STAT");
		public final static Property SchNodeCode = new Property(21, String.class, "SchNodeCode", false, "SCH_NODE_CODE");
		/**
		 * Ordinal 22 is the last, so there are 23 columns, matching CREATE TABLE and bindValues.
		 */
		public final static Property SchNodeName = new Property(22, String.class, "SchNodeName", false, "SCH_NODE_NAME");
	};


	public SchStationInfoDao(DaoConfig config) {
		super(config);
	}

	public SchStationInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// Empty unless ifNotExists is true, so with false CREATE TABLE fails on an existing table.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// Column order here fixes the cursor offsets used by both readEntity overloads, so a new
		// column must take ordinal 23 and parameter 24.
		db.execSQL("CREATE TABLE " + constraint + "'SCH_STATION_INFO' (" +
				"'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
				"'SCH_LOCAL_CODE' TEXT," + // 1: SchLocalCode
				"'SCH_DATE' TEXT," + // 2: SchDate
				"'SCH_LINE_NAME' TEXT," + // 3: SchLineName
				"'SCH_STATION_CODE' TEXT," + // 4: SchStationCode
				"'SCH_STATION_NAME' TEXT," + // 5: SchStationName
				"'SCH_TIME' TEXT," + // 6: SchTime
				"'SCH_WAITING_ROOM' TEXT," + // 7: SchWaitingRoom
				"'SCH_CHECK_GATE' TEXT," + // 8: SchCheckGate
				"'SCH_TYPE' TEXT," + // 9: SchType
				"'SCH_MODE' TEXT," + // 10: SchMode
				"'SCH_DST_NODE' TEXT," + // 11: SchDstNode
				"'SCH_DST_NODE_NAME' TEXT," + // 12: SchDstNodeName
				"'SCH_SEAT_COUNT' INTEGER NOT NULL ," + // 13: SchSeatCount
				"'SCH_PRICE' REAL," + // 14: SchPrice
				"'SCH_DISC_PRICE' REAL," + // 15: SchDiscPrice
				"'SCH_STD_PRICE' REAL," + // 16: SchStdPrice
				"'SCH_BUS_TYPE' TEXT," + // 17: SchBusType
				"'SCH_TICKET_COUNT' INTEGER NOT NULL ," + // 18: SchTicketCount
				"'SCH_CHILD' INTEGER NOT NULL ," + // 19: SchChild
				"'SCH_STAT' TEXT," + // 20: SchStat
				"'SCH_NODE_CODE' TEXT," + // 21: SchNodeCode
				"'SCH_NODE_NAME' TEXT);"); // 22: SchNodeName
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// ifExists false makes dropping a missing table throw instead of doing nothing.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SCH_STATION_INFO'";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, SchStationInfo entity) {
		// Clearing first means every null field skipped below binds as NULL, not as a value bound
		// earlier on this statement.
		stmt.clearBindings();

		Long LocalId = entity.getLocalId();
		if (LocalId != null) {
			// Left unbound when null, so SQLite assigns the AUTOINCREMENT key on insert.
			stmt.bindLong(1, LocalId);
		}

		// Ordinals 1 to 12 are text and bind at parameters 2 to 13, each only when not null.
		String SchLocalCode = entity.getSchLocalCode();
		if (SchLocalCode != null) {
			stmt.bindString(2, SchLocalCode);
		}

		String SchDate = entity.getSchDate();
		if (SchDate != null) {
			stmt.bindString(3, SchDate);
		}

		String SchLineName = entity.getSchLineName();
		if (SchLineName != null) {
			stmt.bindString(4, SchLineName);
		}

		String SchStationCode = entity.getSchStationCode();
		if (SchStationCode != null) {
			stmt.bindString(5, SchStationCode);
		}

		String SchStationName = entity.getSchStationName();
		if (SchStationName != null) {
			stmt.bindString(6, SchStationName);
		}

		String SchTime = entity.getSchTime();
		if (SchTime != null) {
			stmt.bindString(7, SchTime);
		}

		String SchWaitingRoom = entity.getSchWaitingRoom();
		if (SchWaitingRoom != null) {
			stmt.bindString(8, SchWaitingRoom);
		}

		String SchCheckGate = entity.getSchCheckGate();
		if (SchCheckGate != null) {
			stmt.bindString(9, SchCheckGate);
		}

		String SchType = entity.getSchType();
		if (SchType != null) {
			stmt.bindString(10, SchType);
		}

		String SchMode = entity.getSchMode();
		if (SchMode != null) {
			stmt.bindString(11, SchMode);
		}

		String SchDstNode = entity.getSchDstNode();
		if (SchDstNode != null) {
			stmt.bindString(12, SchDstNode);
		}

		String SchDstNodeName = entity.getSchDstNodeName();
		if (SchDstNodeName != null) {
			stmt.bindString(13, SchDstNodeName);
		}
		// Bound unconditionally because an int getter cannot return null; ordinal 13 goes to
		// parameter 14.
		stmt.bindLong(14, entity.getSchSeatCount());

		Float SchPrice = entity.getSchPrice();
		if (SchPrice != null) {
			// bindDouble widens the Float to a double for the REAL column; for example, 12.5f is
			// stored as exactly 12.5, while 0.1f widens to 0.10000000149011612.
			stmt.bindDouble(15, SchPrice);
		}

		// SchDiscPrice, ordinal 15, binds at parameter 16 only when not null.
		Float SchDiscPrice = entity.getSchDiscPrice();
		if (SchDiscPrice != null) {
			stmt.bindDouble(16, SchDiscPrice);
		}

		Float SchStdPrice = entity.getSchStdPrice();
		if (SchStdPrice != null) {
			// SchStdPrice, ordinal 16, binds at parameter 17, and its parameter stays NULL when
			// the value is null.
			stmt.bindDouble(17, SchStdPrice);
		}

		String SchBusType = entity.getSchBusType();
		if (SchBusType != null) {
			// SchBusType, ordinal 17, sits between the prices and the int columns and binds at
			// parameter 18.
			stmt.bindString(18, SchBusType);
		}
		// SchTicketCount and SchChild, ordinals 18 and 19, bind unconditionally at parameters 19
		// and 20.
		stmt.bindLong(19, entity.getSchTicketCount());
		stmt.bindLong(20, entity.getSchChild());

		String SchStat = entity.getSchStat();
		if (SchStat != null) {
			stmt.bindString(21, SchStat);
		}

		String SchNodeCode = entity.getSchNodeCode();
		if (SchNodeCode != null) {
			stmt.bindString(22, SchNodeCode);
		}

		String SchNodeName = entity.getSchNodeName();
		if (SchNodeName != null) {
			// SchNodeName, the last column at ordinal 22, binds at parameter 23.
			stmt.bindString(23, SchNodeName);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor index of this entity's first column, so the key is at offset + 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public SchStationInfo readEntity(Cursor cursor, int offset) {
		// Builds a new object in constructor order. The int columns at offset + 13, + 18 and + 19
		// use getInt with no isNull check, and the REAL prices at + 14 to + 16 become null only
		// when stored as NULL.
		SchStationInfo entity = new SchStationInfo(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SchLocalCode
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SchDate
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SchLineName
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SchStationCode
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SchStationName
			cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SchTime
			cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SchWaitingRoom
			cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SchCheckGate
			cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SchType
			cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SchMode
			cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SchDstNode
			cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // SchDstNodeName
			cursor.getInt(offset + 13), // SchSeatCount
			cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // SchPrice
			cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // SchDiscPrice
			cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // SchStdPrice
			cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // SchBusType
			cursor.getInt(offset + 18), // SchTicketCount
			cursor.getInt(offset + 19), // SchChild
			cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // SchStat
			cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SchNodeCode
			cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // SchNodeName
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, SchStationInfo entity, int offset) {
		// Overwrites an existing object in place with the same offsets as the constructor
		// overload, so the two must change together.
		entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setSchLocalCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setSchDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setSchLineName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setSchStationCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setSchStationName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setSchTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setSchWaitingRoom(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setSchCheckGate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setSchType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setSchMode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setSchDstNode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setSchDstNodeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setSchSeatCount(cursor.getInt(offset + 13));
		// getFloat narrows the stored REAL back to float, so a double written by other code may
		// lose precision here.
		entity.setSchPrice(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
		entity.setSchDiscPrice(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
		entity.setSchStdPrice(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
		entity.setSchBusType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
		// The NOT NULL ints at offset + 18 and + 19 are read without isNull, like SchSeatCount at
		// + 13.
		entity.setSchTicketCount(cursor.getInt(offset + 18));
		entity.setSchChild(cursor.getInt(offset + 19));
		entity.setSchStat(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		entity.setSchNodeCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
		entity.setSchNodeName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
	}

	@Override
	protected Long updateKeyAfterInsert(SchStationInfo entity, long rowId) {
		// Copies the row id assigned on insert into LocalId and returns it as the key; for
		// example, rowId 7 makes getLocalId() return 7.
		entity.setLocalId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(SchStationInfo entity) {
		// A null entity gives a null key rather than throwing.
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
