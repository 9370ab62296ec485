/*
 * Data holder for one CONTACT_INFO row. ContactInfoDao builds it through the eleven-argument
 * constructor in column order, and uses the setters when a cursor row is read back into an
 * existing object.
 */
package com.soltezo.greendao;

/**
 * Entity mapped to table "CONTACT_INFO"; mirrors com.renviza.soltezo.model.ContactInfo.
 */
public class ContactInfo {

	/**
	 * Null for a contact not yet inserted; ContactInfoDao sets it from the row id after insert,
	 * and a null key lets SQLite choose one.
	 */
	private Long LocalId;
	private String ServerId;
	private String Name;
	private String CerType;
	private String CerNo;
	private String Mobile;
	private String CustID;
	private String Addr;
	private String Notes;
	/**
	 * Type and InsCount are primitive ints, so they can never be null, matching their NOT NULL
	 * INTEGER columns in CONTACT_INFO.
	 */
	private int Type;
	private int InsCount;

	/**
	 * Arguments follow column order 0 to 10, the order in which ContactInfoDao.readEntity passes
	 * them.
	 */
	public ContactInfo(Long LocalId, String ServerId, String Name, String CerType, String CerNo, String Mobile, String CustID, String Addr, String Notes, int Type, int InsCount) {
		this.LocalId = LocalId;
		this.ServerId = ServerId;
		this.Name = Name;
		this.CerType = CerType;
		this.CerNo = CerNo;
		this.Mobile = Mobile;
		this.CustID = CustID;
		this.Addr = Addr;
		this.Notes = Notes;
		this.Type = Type;
		this.InsCount = InsCount;
	}

	public Long getLocalId() {
		return LocalId;
	}

	public void setLocalId(Long LocalId) {
		this.LocalId = LocalId;
	}

	public String getServerId() {
		return ServerId;
	}

	public void setServerId(String ServerId) {
		this.ServerId = ServerId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getCerType() {
		return CerType;
	}

	public void setCerType(String CerType) {
		this.CerType = CerType;
	}

	public String getCerNo() {
		return CerNo;
	}

	public void setCerNo(String CerNo) {
		this.CerNo = CerNo;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String Mobile) {
		this.Mobile = Mobile;
	}

	public String getCustID() {
		return CustID;
	}

	public void setCustID(String CustID) {
		this.CustID = CustID;
	}

	public String getAddr() {
		return Addr;
	}

	public void setAddr(String Addr) {
		this.Addr = Addr;
	}

	public String getNotes() {
		return Notes;
	}

	public void setNotes(String Notes) {
		this.Notes = Notes;
	}

	public int getType() {
		return Type;
	}

	public void setType(int Type) {
		this.Type = Type;
	}

	public int getInsCount() {
		return InsCount;
	}

	public void setInsCount(int InsCount) {
		this.InsCount = InsCount;
	}

}
