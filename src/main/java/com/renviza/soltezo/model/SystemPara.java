package com.renviza.soltezo.model;

//系统参数表
public class SystemPara {
	/**
	 * Plain ints. Nothing here checks CustOnly against Limit.
	 */
	public int Limit; // 总共订票数量限制
	public int CustOnly; // 每个顾客订票数量限制
	public int PreDay;
}
