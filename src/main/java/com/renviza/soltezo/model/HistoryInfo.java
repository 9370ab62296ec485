package com.renviza.soltezo.model;

//搜索历史表
public class HistoryInfo {

	public int Id;
	/**
	 * One saved search: start station, end station and area.
	 */
	public String HisStartStation;// 出发站点
	public String HisEndStation;// 到达站点
	public String HisArea;// 地区
}
