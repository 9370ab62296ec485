/*
 * Maps TicketInfo objects to rows of the SQLite table TICKET_INFO through greenDAO's AbstractDao,
 * keyed by the Long LocalId column. The Properties ordinals, the column order in createTable, the
 * 1-based bind indices in bindValues and the cursor offsets in both readEntity methods all
 * describe the same 52 columns by position. A column added or moved must therefore be changed in
 * every one of those places together. On save, bindValues fills a prepared statement and
 * updateKeyAfterInsert copies the generated row id back into the entity. On load, readKey and
 * readEntity read from a cursor positioned at the row. createTable must have run before any of
 * these touch the table, and dropTable removes it along with its rows.
 */
package com.soltezo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TICKET_INFO".
*/
public class TicketInfoDao extends AbstractDao<TicketInfo, Long> {

	/**
	 * Table name as greenDAO sees it; it must equal the literal 'TICKET_INFO' written into the
	 * CREATE and DROP statements below, which spell the name out instead of using this constant.
	 */
	public static final String TABLENAME = "TICKET_INFO";

	/**
	 * Properties of entity TicketInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
		 * LocalId is the only one flagged as key, and its ordinal 0 is the cursor offset that
		 * readKey reads.
		 */
		public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
		public final static Property TKOwnerStationCode = new Property(1, String.class, "TKOwnerStationCode", false, "TKOWNER_STATION_CODE");
		public final static Property TKOwnerStationName = new Property(2, String.class, "TKOwnerStationName", false, "TKOWNER_STATION_NAME");
		public final static Property TKOpStation = new Property(3, String.class, "TKOpStation", false, "TKOP_STATION");
		/**
		 * Dates, times and prices such as TKDate, TKTime and TKPrice are TEXT columns, so SQL
		 * ordering or comparison on them is by string, not by number or date: "10" sorts before
		 * "9".
		 */
		public final static Property TKDate = new Property(4, String.class, "TKDate", false, "TKDATE");
		public final static Property TKSchCode = new Property(5, String.class, "TKSchCode", false, "TKSCH_CODE");
		public final static Property TKTime = new Property(6, String.class, "TKTime", false, "TKTIME");
		public final static Property TKType = new Property(7, String.class, "TKType", false, "TKTYPE");
		public final static Property TKPrice = new Property(8, String.class, "TKPrice", false, "TKPRICE");
		public final static Property TKBalancePrice = new Property(9, String.class, "TKBalancePrice", false, "TKBALANCE_PRICE");
		/**
		 * int-typed properties such as TKSeat map to NOT NULL INTEGER columns and are always
		 * bound, while String ones may stay NULL; ordinal 10 here becomes bind index 11 and cursor
		 * column offset + 10.
		 */
		public final static Property TKSeat = new Property(10, int.class, "TKSeat", false, "TKSEAT");
		public final static Property TKDst = new Property(11, String.class, "TKDst", false, "TKDST");
		public final static Property TKDstName = new Property(12, String.class, "TKDstName", false, "TKDST_NAME");
		public final static Property TKChild = new Property(13, int.class, "TKChild", false, "TKCHILD");
		public final static Property TKProp = new Property(14, int.class, "TKProp", false, "TKPROP");
		public final static Property TKBillCode = new Property(15, String.class, "TKBillCode", false, "TKBILL_CODE");
		public final static Property TKBillNo = new Property(16, String.class, "TKBillNo", false, "TKBILL_NO");
		public final static Property TKWaitingRoom = new Property(17, String.class, "TKWaitingRoom", false, "TKWAITING_ROOM");
		public final static Property TKCheckGate = new Property(18, String.class, "TKCheckGate", false, "TKCHECK_GATE");
		public final static Property TKOpTime = new Property(19, String.class, "TKOpTime", false, "TKOP_TIME");
		public final static Property TKCustTel = new Property(20, String.class, "TKCustTel", false, "TKCUST_TEL");
		public final static Property CustID = new Property(21, String.class, "CustID", false, "CUST_ID");
		public final static Property CustName = new Property(22, String.class, "CustName", false, "CUST_NAME");
		public final static Property CustCerType = new Property(23, String.class, "CustCerType", false, "CUST_CER_TYPE");
		public final static Property CustCerNo = new Property(24, String.class, "CustCerNo", false, "CUST_CER_NO");
		public final static Property TKOrderNo = new Property(25, String.class, "TKOrderNo", false, "TKORDER_NO");
		public final static Property TKTransID = new Property(26, String.class, "TKTransID", false, "TKTRANS_ID");
		public final static Property TKOpAddress = new Property(27, String.class, "TKOpAddress", false, "TKOP_ADDRESS");
		public final static Property Fuel = new Property(28, String.class, "Fuel", false, "FUEL");
		public final static Property TKDist = new Property(29, String.class, "TKDist", false, "TKDIST");
		public final static Property TKBarcode = new Property(30, String.class, "TKBarcode", false, "TKBARCODE");
		public final static Property TKBerth = new Property(31, String.class, "TKBerth", false, "TKBERTH");
		public final static Property TKOperCode = new Property(32, String.class, "TKOperCode", false, "TKOPER_CODE");
		public final static Property TKOperName = new Property(33, String.class, "TKOperName", false, "TKOPER_NAME");
		public final static Property TKPrintMsg = new Property(34, String.class, "TKPrintMsg", false, "TKPRINT_MSG");
		public final static Property TKNotes = new Property(35, String.class, "TKNotes", false, "TKNOTES");
		public final static Property TKStatus = new Property(36, int.class, "TKStatus", false, "TKSTATUS");
		public final static Property TKOrderStatus = new Property(37, int.class, "TKOrderStatus", false, "TKORDER_STATUS");
		public final static Property TKArea = new Property(38, String.class, "TKArea", false, "TKAREA");
		/**
		 * IsDelete is a nullable Boolean kept in an INTEGER column as 1 or 0, so three states
		 * survive a round trip: true, false and null.
		 */
		public final static Property IsDelete = new Property(39, Boolean.class, "IsDelete", false, "IS_DELETE");
		/**
		 * UpdateTime and OrderCreateTime are primitive longs in NOT NULL INTEGER columns, written
		 * on every save and read back without a null check.
		 */
		public final static Property UpdateTime = new Property(40, long.class, "UpdateTime", false, "UPDATE_TIME");
		public final static Property ContactName = new Property(41, String.class, "ContactName", false, "CONTACT_NAME");
		public final static Property OrderCreateTime = new Property(42, long.class, "OrderCreateTime", false, "ORDER_CREATE_TIME");
		public final static Property TKInsBill = new Property(43, String.class, "TKInsBill", false, "TKINS_BILL");
		public final static Property BackInsBill = new Property(44, String.class, "BackInsBill", false, "BACK_INS_BILL");
		public final static Property TKInsCom = new Property(45, String.class, "TKInsCom", false, "TKINS_COM");
		public final static Property TKInsFee = new Property(46, String.class, "TKInsFee", false, "TKINS_FEE");
		public final static Property IsRealName = new Property(47, String.class, "IsRealName", false, "IS_REAL_NAME");
		public final static Property TKChargeFee = new Property(48, String.class, "TKChargeFee", false, "TKCHARGE_FEE");
		public final static Property TKCount = new Property(49, int.class, "TKCount", false, "TKCOUNT");
		/**
		 * TKTotalPrice is the only floating-point property: a nullable Float in a REAL column,
		 * widened to double by bindDouble on write and narrowed back by getFloat on read.
		 */
		public final static Property TKTotalPrice = new Property(50, Float.class, "TKTotalPrice", false, "TKTOTAL_PRICE");
		public final static Property TKRefund = new Property(51, int.class, "TKRefund", false, "TKREFUND");
	};


	/**
	 * Builds the DAO from its DaoConfig alone, with no DaoSession attached.
	 */
	public TicketInfoDao(DaoConfig config) {
		super(config);
	}

	/**
	 * Constructor for a DAO that belongs to a DaoSession; both the config and the session are
	 * handed to AbstractDao.
	 */
	public TicketInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'TICKET_INFO'
		// (...), so running it against an existing table does nothing; with false an existing
		// table makes execSQL throw.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// Reads go by position rather than by name, so this column order must match the Properties
		// ordinals and the readEntity offsets. LOCAL_ID is INTEGER PRIMARY KEY AUTOINCREMENT, so a
		// row inserted with a NULL id gets a fresh row id that SQLite does not reuse after
		// deletion. Primitive-backed columns are NOT NULL and the rest accept NULL.
		db.execSQL("CREATE TABLE " + constraint + "'TICKET_INFO' (" +
				"'LOCAL_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: LocalId
				"'TKOWNER_STATION_CODE' TEXT," + // 1: TKOwnerStationCode
				"'TKOWNER_STATION_NAME' TEXT," + // 2: TKOwnerStationName
				"'TKOP_STATION' TEXT," + // 3: TKOpStation
				"'TKDATE' TEXT," + // 4: TKDate
				"'TKSCH_CODE' TEXT," + // 5: TKSchCode
				"'TKTIME' TEXT," + // 6: TKTime
				"'TKTYPE' TEXT," + // 7: TKType
				"'TKPRICE' TEXT," + // 8: TKPrice
				"'TKBALANCE_PRICE' TEXT," + // 9: TKBalancePrice
				"'TKSEAT' INTEGER NOT NULL ," + // 10: TKSeat
				"'TKDST' TEXT," + // 11: TKDst
				"'TKDST_NAME' TEXT," + // 12: TKDstName
				"'TKCHILD' INTEGER NOT NULL ," + // 13: TKChild
				"'TKPROP' INTEGER NOT NULL ," + // 14: TKProp
				"'TKBILL_CODE' TEXT," + // 15: TKBillCode
				"'TKBILL_NO' TEXT," + // 16: TKBillNo
				"'TKWAITING_ROOM' TEXT," + // 17: TKWaitingRoom
				"'TKCHECK_GATE' TEXT," + // 18: TKCheckGate
				"'TKOP_TIME' TEXT," + // 19: TKOpTime
				"'TKCUST_TEL' TEXT," + // 20: TKCustTel
				"'CUST_ID' TEXT," + // 21: CustID
				"'CUST_NAME' TEXT," + // 22: CustName
				"'CUST_CER_TYPE' TEXT," + // 23: CustCerType
				"'CUST_CER_NO' TEXT," + // 24: CustCerNo
				"'TKORDER_NO' TEXT," + // 25: TKOrderNo
				"'TKTRANS_ID' TEXT," + // 26: TKTransID
				"'TKOP_ADDRESS' TEXT," + // 27: TKOpAddress
				"'FUEL' TEXT," + // 28: Fuel
				"'TKDIST' TEXT," + // 29: TKDist
				"'TKBARCODE' TEXT," + // 30: TKBarcode
				"'TKBERTH' TEXT," + // 31: TKBerth
				"'TKOPER_CODE' TEXT," + // 32: TKOperCode
				"'TKOPER_NAME' TEXT," + // 33: TKOperName
				"'TKPRINT_MSG' TEXT," + // 34: TKPrintMsg
				"'TKNOTES' TEXT," + // 35: TKNotes
				"'TKSTATUS' INTEGER NOT NULL ," + // 36: TKStatus
				"'TKORDER_STATUS' INTEGER NOT NULL ," + // 37: TKOrderStatus
				"'TKAREA' TEXT," + // 38: TKArea
				"'IS_DELETE' INTEGER," + // 39: IsDelete
				"'UPDATE_TIME' INTEGER NOT NULL ," + // 40: UpdateTime
				"'CONTACT_NAME' TEXT," + // 41: ContactName
				"'ORDER_CREATE_TIME' INTEGER NOT NULL ," + // 42: OrderCreateTime
				"'TKINS_BILL' TEXT," + // 43: TKInsBill
				"'BACK_INS_BILL' TEXT," + // 44: BackInsBill
				"'TKINS_COM' TEXT," + // 45: TKInsCom
				"'TKINS_FEE' TEXT," + // 46: TKInsFee
				"'IS_REAL_NAME' TEXT," + // 47: IsRealName
				"'TKCHARGE_FEE' TEXT," + // 48: TKChargeFee
				"'TKCOUNT' INTEGER NOT NULL ," + // 49: TKCount
				"'TKTOTAL_PRICE' REAL," + // 50: TKTotalPrice
				"'TKREFUND' INTEGER NOT NULL );"); // 51: TKRefund
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// IF EXISTS makes dropping a missing table succeed quietly; without it a missing table
		// makes execSQL throw. All rows go with the table, so createTable must run again before
		// the DAO is used.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TICKET_INFO'";
		db.execSQL(sql);
	}

	/**
	 * Fills the statement greenDAO prepares for this table with one parameter per column in
	 * Properties order, so the bind index is always ordinal + 1; for example TKRefund, ordinal 51,
	 * goes to index 52. Nullable fields are bound only when non-null, and primitive fields are
	 * bound unconditionally.
	 */
	@Override
	protected void bindValues(SQLiteStatement stmt, TicketInfo entity) {
		// Clearing first makes every parameter skipped below go in as NULL, instead of keeping a
		// value bound for an earlier entity on the same statement.
		stmt.clearBindings();

		// A null LocalId leaves parameter 1 NULL, which on insert lets SQLite assign the
		// AUTOINCREMENT id that updateKeyAfterInsert then stores back; a set LocalId is written as
		// the key.
		Long LocalId = entity.getLocalId();
		if (LocalId != null) {
			stmt.bindLong(1, LocalId);
		}

		// String columns all follow this pattern: bind when non-null, otherwise leave the cleared
		// parameter NULL; TKOwnerStationCode, ordinal 1, goes to index 2.
		String TKOwnerStationCode = entity.getTKOwnerStationCode();
		if (TKOwnerStationCode != null) {
			stmt.bindString(2, TKOwnerStationCode);
		}

		String TKOwnerStationName = entity.getTKOwnerStationName();
		if (TKOwnerStationName != null) {
			stmt.bindString(3, TKOwnerStationName);
		}

		String TKOpStation = entity.getTKOpStation();
		if (TKOpStation != null) {
			stmt.bindString(4, TKOpStation);
		}

		String TKDate = entity.getTKDate();
		if (TKDate != null) {
			stmt.bindString(5, TKDate);
		}

		String TKSchCode = entity.getTKSchCode();
		if (TKSchCode != null) {
			stmt.bindString(6, TKSchCode);
		}

		String TKTime = entity.getTKTime();
		if (TKTime != null) {
			stmt.bindString(7, TKTime);
		}

		String TKType = entity.getTKType();
		if (TKType != null) {
			stmt.bindString(8, TKType);
		}

		String TKPrice = entity.getTKPrice();
		if (TKPrice != null) {
			stmt.bindString(9, TKPrice);
		}

		String TKBalancePrice = entity.getTKBalancePrice();
		if (TKBalancePrice != null) {
			stmt.bindString(10, TKBalancePrice);
		}
		// TKSeat is an int and is bound without a null check, matching its NOT NULL column; the
		// same holds for TKChild, TKProp, TKStatus, TKOrderStatus, UpdateTime, OrderCreateTime,
		// TKCount and TKRefund below.
		stmt.bindLong(11, entity.getTKSeat());

		String TKDst = entity.getTKDst();
		if (TKDst != null) {
			stmt.bindString(12, TKDst);
		}

		String TKDstName = entity.getTKDstName();
		if (TKDstName != null) {
			stmt.bindString(13, TKDstName);
		}
		stmt.bindLong(14, entity.getTKChild());
		stmt.bindLong(15, entity.getTKProp());

		String TKBillCode = entity.getTKBillCode();
		if (TKBillCode != null) {
			stmt.bindString(16, TKBillCode);
		}

		String TKBillNo = entity.getTKBillNo();
		if (TKBillNo != null) {
			stmt.bindString(17, TKBillNo);
		}

		String TKWaitingRoom = entity.getTKWaitingRoom();
		if (TKWaitingRoom != null) {
			stmt.bindString(18, TKWaitingRoom);
		}

		String TKCheckGate = entity.getTKCheckGate();
		if (TKCheckGate != null) {
			stmt.bindString(19, TKCheckGate);
		}

		String TKOpTime = entity.getTKOpTime();
		if (TKOpTime != null) {
			stmt.bindString(20, TKOpTime);
		}

		String TKCustTel = entity.getTKCustTel();
		if (TKCustTel != null) {
			stmt.bindString(21, TKCustTel);
		}

		String CustID = entity.getCustID();
		if (CustID != null) {
			stmt.bindString(22, CustID);
		}

		String CustName = entity.getCustName();
		if (CustName != null) {
			stmt.bindString(23, CustName);
		}

		String CustCerType = entity.getCustCerType();
		if (CustCerType != null) {
			stmt.bindString(24, CustCerType);
		}

		String CustCerNo = entity.getCustCerNo();
		if (CustCerNo != null) {
			stmt.bindString(25, CustCerNo);
		}

		String TKOrderNo = entity.getTKOrderNo();
		if (TKOrderNo != null) {
			stmt.bindString(26, TKOrderNo);
		}

		String TKTransID = entity.getTKTransID();
		if (TKTransID != null) {
			stmt.bindString(27, TKTransID);
		}

		String TKOpAddress = entity.getTKOpAddress();
		if (TKOpAddress != null) {
			stmt.bindString(28, TKOpAddress);
		}

		String Fuel = entity.getFuel();
		if (Fuel != null) {
			stmt.bindString(29, Fuel);
		}

		String TKDist = entity.getTKDist();
		if (TKDist != null) {
			stmt.bindString(30, TKDist);
		}

		String TKBarcode = entity.getTKBarcode();
		if (TKBarcode != null) {
			stmt.bindString(31, TKBarcode);
		}

		String TKBerth = entity.getTKBerth();
		if (TKBerth != null) {
			stmt.bindString(32, TKBerth);
		}

		String TKOperCode = entity.getTKOperCode();
		if (TKOperCode != null) {
			stmt.bindString(33, TKOperCode);
		}

		String TKOperName = entity.getTKOperName();
		if (TKOperName != null) {
			stmt.bindString(34, TKOperName);
		}

		String TKPrintMsg = entity.getTKPrintMsg();
		if (TKPrintMsg != null) {
			stmt.bindString(35, TKPrintMsg);
		}

		String TKNotes = entity.getTKNotes();
		if (TKNotes != null) {
			stmt.bindString(36, TKNotes);
		}
		stmt.bindLong(37, entity.getTKStatus());
		stmt.bindLong(38, entity.getTKOrderStatus());

		String TKArea = entity.getTKArea();
		if (TKArea != null) {
			stmt.bindString(39, TKArea);
		}

		Boolean IsDelete = entity.getIsDelete();
		if (IsDelete != null) {
			// Booleans are stored as 1L or 0L; readEntity turns any non-zero value back into true,
			// so a row holding 2 would also read as true.
			stmt.bindLong(40, IsDelete ? 1L: 0L);
		}
		stmt.bindLong(41, entity.getUpdateTime());

		String ContactName = entity.getContactName();
		if (ContactName != null) {
			stmt.bindString(42, ContactName);
		}
		stmt.bindLong(43, entity.getOrderCreateTime());

		String TKInsBill = entity.getTKInsBill();
		if (TKInsBill != null) {
			stmt.bindString(44, TKInsBill);
		}

		String BackInsBill = entity.getBackInsBill();
		if (BackInsBill != null) {
			stmt.bindString(45, BackInsBill);
		}

		String TKInsCom = entity.getTKInsCom();
		if (TKInsCom != null) {
			stmt.bindString(46, TKInsCom);
		}

		String TKInsFee = entity.getTKInsFee();
		if (TKInsFee != null) {
			stmt.bindString(47, TKInsFee);
		}

		String IsRealName = entity.getIsRealName();
		if (IsRealName != null) {
			stmt.bindString(48, IsRealName);
		}

		String TKChargeFee = entity.getTKChargeFee();
		if (TKChargeFee != null) {
			stmt.bindString(49, TKChargeFee);
		}
		stmt.bindLong(50, entity.getTKCount());

		// The Float is widened to double for bindDouble; a null total leaves parameter 51 NULL,
		// which readEntity maps back to null.
		Float TKTotalPrice = entity.getTKTotalPrice();
		if (TKTotalPrice != null) {
			stmt.bindDouble(51, TKTotalPrice);
		}
		// Parameter 52 is the last of the 52 columns and corresponds to ordinal 51 in Properties.
		stmt.bindLong(52, entity.getTKRefund());
	}

	/**
	 * Reads the primary key from the first column of this entity's block in the cursor; offset
	 * lets that block start later in the row, so with offset 5 the key comes from column 5. A NULL
	 * there returns null rather than a number.
	 */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/**
	 * Builds a new TicketInfo from 52 consecutive cursor columns starting at offset; with offset
	 * 0, TKSeat comes from column 10 and TKRefund from column 51. Nullable columns are checked
	 * with isNull first so they come back as null, while primitive columns are read directly and
	 * rely on their NOT NULL constraint.
	 */
	@Override
	public TicketInfo readEntity(Cursor cursor, int offset) {
		// Arguments are passed positionally, so their order must match the parameter order of the
		// TicketInfo constructor as well as the column order.
		TicketInfo entity = new TicketInfo(
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LocalId
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TKOwnerStationCode
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TKOwnerStationName
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TKOpStation
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TKDate
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TKSchCode
			cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TKTime
			cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TKType
			cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TKPrice
			cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TKBalancePrice
			cursor.getInt(offset + 10), // TKSeat
			cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // TKDst
			cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // TKDstName
			cursor.getInt(offset + 13), // TKChild
			cursor.getInt(offset + 14), // TKProp
			cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TKBillCode
			cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TKBillNo
			cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // TKWaitingRoom
			cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // TKCheckGate
			cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // TKOpTime
			cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // TKCustTel
			cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // CustID
			cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // CustName
			cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // CustCerType
			cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CustCerNo
			cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // TKOrderNo
			cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // TKTransID
			cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // TKOpAddress
			cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // Fuel
			cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // TKDist
			cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // TKBarcode
			cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // TKBerth
			cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // TKOperCode
			cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // TKOperName
			cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // TKPrintMsg
			cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // TKNotes
			cursor.getInt(offset + 36), // TKStatus
			cursor.getInt(offset + 37), // TKOrderStatus
			cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // TKArea
			cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0, // IsDelete
			cursor.getLong(offset + 40), // UpdateTime
			cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // ContactName
			cursor.getLong(offset + 42), // OrderCreateTime
			cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // TKInsBill
			cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // BackInsBill
			cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // TKInsCom
			cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // TKInsFee
			cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // IsRealName
			cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // TKChargeFee
			cursor.getInt(offset + 49), // TKCount
			cursor.isNull(offset + 50) ? null : cursor.getFloat(offset + 50), // TKTotalPrice
			cursor.getInt(offset + 51) // TKRefund
		);
		// The entity returned here is a new object each call; readKey and getKey give its LocalId
		// without rebuilding it.
		return entity;
	}

	/**
	 * Refills an existing entity in place from the same column layout, the path greenDAO takes for
	 * operations such as refresh, so callers keep their object reference.
	 */
	@Override
	public void readEntity(Cursor cursor, TicketInfo entity, int offset) {
		// Every field is overwritten, LocalId included, so any change made to the entity since it
		// was last saved is lost when it is refilled.
		entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setTKOwnerStationCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setTKOwnerStationName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setTKOpStation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setTKDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setTKSchCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setTKTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setTKType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setTKPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setTKBalancePrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setTKSeat(cursor.getInt(offset + 10));
		entity.setTKDst(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setTKDstName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setTKChild(cursor.getInt(offset + 13));
		entity.setTKProp(cursor.getInt(offset + 14));
		entity.setTKBillCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
		entity.setTKBillNo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
		entity.setTKWaitingRoom(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
		entity.setTKCheckGate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
		entity.setTKOpTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
		entity.setTKCustTel(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		entity.setCustID(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
		entity.setCustName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
		entity.setCustCerType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
		entity.setCustCerNo(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
		entity.setTKOrderNo(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
		entity.setTKTransID(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
		entity.setTKOpAddress(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
		entity.setFuel(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
		entity.setTKDist(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
		entity.setTKBarcode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
		entity.setTKBerth(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
		entity.setTKOperCode(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
		entity.setTKOperName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
		entity.setTKPrintMsg(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
		entity.setTKNotes(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
		entity.setTKStatus(cursor.getInt(offset + 36));
		entity.setTKOrderStatus(cursor.getInt(offset + 37));
		entity.setTKArea(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
		// getShort(...) != 0 rebuilds the Boolean from the stored 0 or 1; a NULL column gives
		// null, matching the case bindValues skipped.
		entity.setIsDelete(cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0);
		entity.setUpdateTime(cursor.getLong(offset + 40));
		entity.setContactName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
		entity.setOrderCreateTime(cursor.getLong(offset + 42));
		entity.setTKInsBill(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
		entity.setBackInsBill(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
		entity.setTKInsCom(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
		entity.setTKInsFee(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
		entity.setIsRealName(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
		entity.setTKChargeFee(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
		entity.setTKCount(cursor.getInt(offset + 49));
		// getFloat narrows the REAL value back to float, the precision the entity held before
		// bindDouble widened it.
		entity.setTKTotalPrice(cursor.isNull(offset + 50) ? null : cursor.getFloat(offset + 50));
		entity.setTKRefund(cursor.getInt(offset + 51));
	}

	/**
	 * Called after an insert with the row id SQLite returned; storing it in LocalId lets later
	 * updates and deletes on the same object find its row, and the returned value is the key
	 * greenDAO then uses for the entity.
	 */
	@Override
	protected Long updateKeyAfterInsert(TicketInfo entity, long rowId) {
		entity.setLocalId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(TicketInfo entity) {
		// Gives null both for a null entity and for one whose LocalId was never set, such as an
		// entity before its first insert.
		if(entity != null) {
			return entity.getLocalId();
		} else {
			return null;
		}
	}

	/**
	 * Returning true marks TicketInfo as mutable to greenDAO; the refilling readEntity and
	 * updateKeyAfterInsert both work through its setters.
	 */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
