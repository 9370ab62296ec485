package com.soltezo.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserInfo {

	@Id(autoincrement = true)
	private Long LocalId;
	private String ServerId;
	private String Code;
	private String Password;
	private String Name;
	private String Sex;
	private String Mobile;
	private String CerType;
	private String CerNo;
	private String EMail;
	private String Addr;
	private String QQ;
	private String Point;
	private String ValidPoint;
	private String Notes;

	@Generated(hash = 1879033511)
	public UserInfo(Long LocalId, String ServerId, String Code, String Password,
			String Name, String Sex, String Mobile, String CerType, String CerNo,
			String EMail, String Addr, String QQ, String Point, String ValidPoint,
			String Notes) {
		this.LocalId = LocalId;
		this.ServerId = ServerId;
		this.Code = Code;
		this.Password = Password;
		this.Name = Name;
		this.Sex = Sex;
		this.Mobile = Mobile;
		this.CerType = CerType;
		this.CerNo = CerNo;
		this.EMail = EMail;
		this.Addr = Addr;
		this.QQ = QQ;
		this.Point = Point;
		this.ValidPoint = ValidPoint;
		this.Notes = Notes;
	}

	@Generated(hash = 1279772520)
	public UserInfo() {
	}

	public UserInfo(Long LocalId) {
		this.LocalId = LocalId;
	}

	public String getAddr() {
		return this.Addr;
	}

	public String getCerNo() {
		return this.CerNo;
	}

	public String getCerType() {
		return this.CerType;
	}

	public String getCode() {
		return this.Code;
	}

	public String getEMail() {
		return this.EMail;
	}

	public Long getLocalId() {
		return this.LocalId;
	}

	public String getMobile() {
		return this.Mobile;
	}

	public String getName() {
		return this.Name;
	}

	public String getNotes() {
		return this.Notes;
	}

	public String getPassword() {
		return this.Password;
	}

	public String getPoint() {
		return this.Point;
	}

	public String getQQ() {
		return this.QQ;
	}

	public String getServerId() {
		return this.ServerId;
	}

	public String getSex() {
		return this.Sex;
	}

	public String getValidPoint() {
		return this.ValidPoint;
	}

	public void setAddr(String Addr) {
		this.Addr = Addr;
	}

	public void setCerNo(String CerNo) {
		this.CerNo = CerNo;
	}

	public void setCerType(String CerType) {
		this.CerType = CerType;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	public void setLocalId(Long LocalId) {
		this.LocalId = LocalId;
	}

	public void setMobile(String Mobile) {
		this.Mobile = Mobile;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setNotes(String Notes) {
		this.Notes = Notes;
	}

	public void setPassword(String Password) {
		this.Password = Password;
	}

	public void setPoint(String Point) {
		this.Point = Point;
	}

	public void setQQ(String QQ) {
		this.QQ = QQ;
	}

	public void setServerId(String ServerId) {
		this.ServerId = ServerId;
	}

	public void setSex(String Sex) {
		this.Sex = Sex;
	}

	public void setValidPoint(String ValidPoint) {
		this.ValidPoint = ValidPoint;
	}

}
