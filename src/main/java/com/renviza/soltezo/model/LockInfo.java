package com.renviza.soltezo.model;

//订单表
public class LockInfo {
	public int Id;
	
	public String OrderNo; // 订单号
	public String NDSchCode; // 车次代码
	public String NDSchDate; // 发车日期
	public String NDDstName;
	public String NDSchTime;// 发车时间
	public String NDOpTime; // 有效期时间
	public int NDSeat; // 座号
	public String comName; // 保险公司
	/**
	 * The price is text here, unlike the float prices in SchStationInfo.
	 */
	public String NDPrice; // 票价
	public int NDChild;
	public String insBillList;
	public String insBillFee;
	public String NDTKTransID; // 子票ID
	public int NDTicketCount;
	public int NDTicketType; // 1=服务费,0=售票失败， 只有1允许锁定
	}
