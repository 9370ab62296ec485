/*
 * Plain field holder for a station record, with codes, names, district and flags such as STIns all
 * held as strings.
 */
package com.renviza.soltezo.model;

//站点表
public class StationInfo {
	public int Id;
	public String STCode; // 站点代码
	public String STFullName; // 站点完整名称
	public String STName; // 站点名称简称
	public long STOperTime;// 唯一值或者Operdate，每次有更新该字段也更新
	public String STETicket;
	// 保险标记，1表示需要上送保险否则不需要，如果需要，则在售票后之后进行保险回执操作（即下单和支付结果后）
	public String STIns;
	public String STDistrict;
	public String STRealNameSale;
}
