package com.soltezo.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class TicketInfo {


	@Id(autoincrement = true)
	private Long LocalId;
	private String TKOwnerStationCode;
	private String TKOwnerStationName;
	private String TKOpStation;
	private String TKDate;
	private String TKSchCode;
	private String TKTime;
	private String TKType;
	private String TKPrice;
	private String TKBalancePrice;
	private int TKSeat;
	private String TKDst;
	private String TKDstName;
	private int TKChild;
	private int TKProp;
	private String TKBillCode;
	private String TKBillNo;
	private String TKWaitingRoom;
	@Property(nameInDb = "TKCheckgate")
	private String TKCheckGate;
	private String TKOpTime;
	private String TKCustTel;
	@Property(nameInDb = "CustID")
	private String CustID;
	@Property(nameInDb = "CustName")
	private String CustName;
	@Property(nameInDb = "CustCerType")
	private String CustCerType;
	@Property(nameInDb = "CustCerNo")
	private String CustCerNo;
	private String TKOrderNo;
	private String TKTransID;
	private String TKOpAddress;
	@Property(nameInDb = "Fuel")
	private String Fuel;
	private String TKDist;
	private String TKBarcode;
	private String TKBerth;
	private String TKOperCode;
	private String TKOperName;
	private String TKPrintMsg;
	private String TKNotes;
	private int TKStatus;
	private int TKOrderStatus;
	private String TKArea;
	private Boolean IsDelete;
	private long UpdateTime;
	private String ContactName;
	private long OrderCreateTime;
	private String TKInsBill;
	private String BackInsBill;
	private String TKInsCom;
	private String TKInsFee;
	@Property(nameInDb = "IsRealName")
	private String IsRealName;
	private String TKChargeFee;
	private int TKCount;
	private Float TKTotalPrice;
	private int TKRefund=-1;

	@Generated(hash = 397637918)
	public TicketInfo(Long LocalId, String TKOwnerStationCode, String TKOwnerStationName,
			String TKOpStation, String TKDate, String TKSchCode, String TKTime,
			String TKType, String TKPrice, String TKBalancePrice, int TKSeat,
			String TKDst, String TKDstName, int TKChild, int TKProp,
			String TKBillCode, String TKBillNo, String TKWaitingRoom,
			String TKCheckGate, String TKOpTime, String TKCustTel, String CustID,
			String CustName, String CustCerType, String CustCerNo, String TKOrderNo,
			String TKTransID, String TKOpAddress, String Fuel, String TKDist,
			String TKBarcode, String TKBerth, String TKOperCode, String TKOperName,
			String TKPrintMsg, String TKNotes, int TKStatus, int TKOrderStatus,
			String TKArea, Boolean IsDelete, long UpdateTime, String ContactName,
			long OrderCreateTime, String TKInsBill, String BackInsBill,
			String TKInsCom, String TKInsFee, String IsRealName, String TKChargeFee,
			int TKCount, Float TKTotalPrice, int TKRefund) {
		this.LocalId = LocalId;
		this.TKOwnerStationCode = TKOwnerStationCode;
		this.TKOwnerStationName = TKOwnerStationName;
		this.TKOpStation = TKOpStation;
		this.TKDate = TKDate;
		this.TKSchCode = TKSchCode;
		this.TKTime = TKTime;
		this.TKType = TKType;
		this.TKPrice = TKPrice;
		this.TKBalancePrice = TKBalancePrice;
		this.TKSeat = TKSeat;
		this.TKDst = TKDst;
		this.TKDstName = TKDstName;
		this.TKChild = TKChild;
		this.TKProp = TKProp;
		this.TKBillCode = TKBillCode;
		this.TKBillNo = TKBillNo;
		this.TKWaitingRoom = TKWaitingRoom;
		this.TKCheckGate = TKCheckGate;
		this.TKOpTime = TKOpTime;
		this.TKCustTel = TKCustTel;
		this.CustID = CustID;
		this.CustName = CustName;
		this.CustCerType = CustCerType;
		this.CustCerNo = CustCerNo;
		this.TKOrderNo = TKOrderNo;
		this.TKTransID = TKTransID;
		this.TKOpAddress = TKOpAddress;
		this.Fuel = Fuel;
		this.TKDist = TKDist;
		this.TKBarcode = TKBarcode;
		this.TKBerth = TKBerth;
		this.TKOperCode = TKOperCode;
		this.TKOperName = TKOperName;
		this.TKPrintMsg = TKPrintMsg;
		this.TKNotes = TKNotes;
		this.TKStatus = TKStatus;
		this.TKOrderStatus = TKOrderStatus;
		this.TKArea = TKArea;
		this.IsDelete = IsDelete;
		this.UpdateTime = UpdateTime;
		this.ContactName = ContactName;
		this.OrderCreateTime = OrderCreateTime;
		this.TKInsBill = TKInsBill;
		this.BackInsBill = BackInsBill;
		this.TKInsCom = TKInsCom;
		this.TKInsFee = TKInsFee;
		this.IsRealName = IsRealName;
		this.TKChargeFee = TKChargeFee;
		this.TKCount = TKCount;
		this.TKTotalPrice = TKTotalPrice;
		this.TKRefund = TKRefund;
	}

	@Generated(hash = 522881758)
	public TicketInfo() {
	}

	public TicketInfo(Long LocalId) {
		this.LocalId = LocalId;
	}

	public String getBackInsBill() {
		return this.BackInsBill;
	}

	public String getContactName() {
		return this.ContactName;
	}

	public String getCustCerNo() {
		return this.CustCerNo;
	}

	public String getCustCerType() {
		return this.CustCerType;
	}

	public String getCustID() {
		return this.CustID;
	}

	public String getCustName() {
		return this.CustName;
	}

	public String getFuel() {
		return this.Fuel;
	}

	public Boolean getIsDelete() {
		return this.IsDelete;
	}

	public String getIsRealName() {
		return this.IsRealName;
	}

	public Long getLocalId() {
		return this.LocalId;
	}

	public long getOrderCreateTime() {
		return this.OrderCreateTime;
	}

	public String getTKArea() {
		return this.TKArea;
	}

	public String getTKBalancePrice() {
		return this.TKBalancePrice;
	}

	public String getTKBarcode() {
		return this.TKBarcode;
	}

	public String getTKBerth() {
		return this.TKBerth;
	}

	public String getTKBillCode() {
		return this.TKBillCode;
	}

	public String getTKBillNo() {
		return this.TKBillNo;
	}

	public String getTKChargeFee() {
		return this.TKChargeFee;
	}

	public String getTKCheckGate() {
		return this.TKCheckGate;
	}

	public int getTKChild() {
		return this.TKChild;
	}

	public int getTKCount() {
		return this.TKCount;
	}

	public String getTKCustTel() {
		return this.TKCustTel;
	}

	public String getTKDate() {
		return this.TKDate;
	}

	public String getTKDist() {
		return this.TKDist;
	}

	public String getTKDst() {
		return this.TKDst;
	}

	public String getTKDstName() {
		return this.TKDstName;
	}

	public String getTKInsBill() {
		return this.TKInsBill;
	}

	public String getTKInsCom() {
		return this.TKInsCom;
	}

	public String getTKInsFee() {
		return this.TKInsFee;
	}

	public String getTKNotes() {
		return this.TKNotes;
	}

	public String getTKOpAddress() {
		return this.TKOpAddress;
	}

	public String getTKOpStation() {
		return this.TKOpStation;
	}

	public String getTKOpTime() {
		return this.TKOpTime;
	}

	public String getTKOperCode() {
		return this.TKOperCode;
	}

	public String getTKOperName() {
		return this.TKOperName;
	}

	public String getTKOrderNo() {
		return this.TKOrderNo;
	}

	public int getTKOrderStatus() {
		return this.TKOrderStatus;
	}

	public String getTKOwnerStationCode() {
		return this.TKOwnerStationCode;
	}

	public String getTKOwnerStationName() {
		return this.TKOwnerStationName;
	}

	public String getTKPrice() {
		return this.TKPrice;
	}

	public String getTKPrintMsg() {
		return this.TKPrintMsg;
	}

	public int getTKProp() {
		return this.TKProp;
	}

	public int getTKRefund() {
		return this.TKRefund;
	}

	public String getTKSchCode() {
		return this.TKSchCode;
	}

	public int getTKSeat() {
		return this.TKSeat;
	}

	public int getTKStatus() {
		return this.TKStatus;
	}

	public String getTKTime() {
		return this.TKTime;
	}

	public Float getTKTotalPrice() {
		return this.TKTotalPrice;
	}

	public String getTKTransID() {
		return this.TKTransID;
	}

	public String getTKType() {
		return this.TKType;
	}

	public String getTKWaitingRoom() {
		return this.TKWaitingRoom;
	}

	public long getUpdateTime() {
		return this.UpdateTime;
	}

	public void setBackInsBill(String BackInsBill) {
		this.BackInsBill = BackInsBill;
	}

	public void setContactName(String ContactName) {
		this.ContactName = ContactName;
	}

	public void setCustCerNo(String CustCerNo) {
		this.CustCerNo = CustCerNo;
	}

	public void setCustCerType(String CustCerType) {
		this.CustCerType = CustCerType;
	}

	public void setCustID(String CustID) {
		this.CustID = CustID;
	}

	public void setCustName(String CustName) {
		this.CustName = CustName;
	}

	public void setFuel(String Fuel) {
		this.Fuel = Fuel;
	}

	public void setIsDelete(Boolean IsDelete) {
		this.IsDelete = IsDelete;
	}

	public void setIsRealName(String IsRealName) {
		this.IsRealName = IsRealName;
	}

	public void setLocalId(Long LocalId) {
		this.LocalId = LocalId;
	}

	public void setOrderCreateTime(long OrderCreateTime) {
		this.OrderCreateTime = OrderCreateTime;
	}

	public void setTKArea(String TKArea) {
		this.TKArea = TKArea;
	}

	public void setTKBalancePrice(String TKBalancePrice) {
		this.TKBalancePrice = TKBalancePrice;
	}

	public void setTKBarcode(String TKBarcode) {
		this.TKBarcode = TKBarcode;
	}

	public void setTKBerth(String TKBerth) {
		this.TKBerth = TKBerth;
	}

	public void setTKBillCode(String TKBillCode) {
		this.TKBillCode = TKBillCode;
	}

	public void setTKBillNo(String TKBillNo) {
		this.TKBillNo = TKBillNo;
	}

	public void setTKChargeFee(String TKChargeFee) {
		this.TKChargeFee = TKChargeFee;
	}

	public void setTKCheckGate(String TKCheckGate) {
		this.TKCheckGate = TKCheckGate;
	}

	public void setTKChild(int TKChild) {
		this.TKChild = TKChild;
	}

	public void setTKCount(int TKCount) {
		this.TKCount = TKCount;
	}

	public void setTKCustTel(String TKCustTel) {
		this.TKCustTel = TKCustTel;
	}

	public void setTKDate(String TKDate) {
		this.TKDate = TKDate;
	}

	public void setTKDist(String TKDist) {
		this.TKDist = TKDist;
	}

	public void setTKDst(String TKDst) {
		this.TKDst = TKDst;
	}

	public void setTKDstName(String TKDstName) {
		this.TKDstName = TKDstName;
	}

	public void setTKInsBill(String TKInsBill) {
		this.TKInsBill = TKInsBill;
	}

	public void setTKInsCom(String TKInsCom) {
		this.TKInsCom = TKInsCom;
	}

	public void setTKInsFee(String TKInsFee) {
		this.TKInsFee = TKInsFee;
	}

	public void setTKNotes(String TKNotes) {
		this.TKNotes = TKNotes;
	}

	public void setTKOpAddress(String TKOpAddress) {
		this.TKOpAddress = TKOpAddress;
	}

	public void setTKOpStation(String TKOpStation) {
		this.TKOpStation = TKOpStation;
	}

	public void setTKOpTime(String TKOpTime) {
		this.TKOpTime = TKOpTime;
	}

	public void setTKOperCode(String TKOperCode) {
		this.TKOperCode = TKOperCode;
	}

	public void setTKOperName(String TKOperName) {
		this.TKOperName = TKOperName;
	}

	public void setTKOrderNo(String TKOrderNo) {
		this.TKOrderNo = TKOrderNo;
	}

	public void setTKOrderStatus(int TKOrderStatus) {
		this.TKOrderStatus = TKOrderStatus;
	}

	public void setTKOwnerStationCode(String TKOwnerStationCode) {
		this.TKOwnerStationCode = TKOwnerStationCode;
	}

	public void setTKOwnerStationName(String TKOwnerStationName) {
		this.TKOwnerStationName = TKOwnerStationName;
	}

	public void setTKPrice(String TKPrice) {
		this.TKPrice = TKPrice;
	}

	public void setTKPrintMsg(String TKPrintMsg) {
		this.TKPrintMsg = TKPrintMsg;
	}

	public void setTKProp(int TKProp) {
		this.TKProp = TKProp;
	}

	public void setTKRefund(int TKRefund) {
		this.TKRefund = TKRefund;
	}

	public void setTKSchCode(String TKSchCode) {
		this.TKSchCode = TKSchCode;
	}

	public void setTKSeat(int TKSeat) {
		this.TKSeat = TKSeat;
	}

	public void setTKStatus(int TKStatus) {
		this.TKStatus = TKStatus;
	}

	public void setTKTime(String TKTime) {
		this.TKTime = TKTime;
	}

	public void setTKTotalPrice(Float TKTotalPrice) {
		this.TKTotalPrice = TKTotalPrice;
	}

	public void setTKTransID(String TKTransID) {
		this.TKTransID = TKTransID;
	}

	public void setTKType(String TKType) {
		this.TKType = TKType;
	}

	public void setTKWaitingRoom(String TKWaitingRoom) {
		this.TKWaitingRoom = TKWaitingRoom;
	}

	public void setUpdateTime(long UpdateTime) {
		this.UpdateTime = UpdateTime;
	}

}
