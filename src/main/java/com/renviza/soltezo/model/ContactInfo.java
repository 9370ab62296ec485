package com.renviza.soltezo.model;

//联系人表
public class ContactInfo {
	public String ServerId;
	public String Name;
	public String CerType;// 证件类型
	public String CerNo;// 证件编号
	public String Mobile;
	public String CustID;
	public String Addr; // 联系人地址
	public String Notes; // 备注
	public int Type;// 类型。0=常用联系人，1=学生
	/**
	 * Defaults to 0 copies until it is set.
	 */
	public int InsCount;// 保险份数

}
