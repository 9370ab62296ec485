package com.renviza.soltezo.model;

//退票手续费率表
public class BackRateInfo {
	public String NDSchDate;// 发车日期
	public String NDSchCode; // 车次编号
	public int Id;
	public float NDRate; // 手续费费率
	public float NDFare; // 退票费用
	public String NDTransID; // 透传字段
	/**
	 * Kept as a String even though it holds a seat count.
	 */
	public String NDSeat; //剩余座位最小值
}
