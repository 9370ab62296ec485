package com.renviza.soltezo.model;

// 车次信息表
public class SchStationInfo {
	public int Id;
	public String SchCheckGate;// 检票口
	public String SchWaitingRoom;// 候车室
	public String SchStationCode; // 车次所属车站
	public String SchNodeCode; // 发车点代码
	public String SchNodeName; // 发车点名称
	public String SchDstNodeName; // 目标站点名称
	public String SchDstNode;// 目标站点代码
	public String SchLocalCode; // 车次代码
	public String SchStationName; // 车次站站名
	public String SchDate; // 发车日期
	public String SchTime; // 发车时间
	/**
	 * Three prices are kept separately: SchPrice, the standard price and the discounted price.
	 */
	public float SchPrice; // 票价
	public float SchStdPrice;// 标准价格
	public float SchDiscPrice;// 折后价
	public int SchChild;
	public String SchType;// 车类型
	public String SchMode;// 班次类型
	public String SchStat;// 班次状态
	public String SchLineName;// 路线名称
	public String SchBusType;// 豪华车
	/**
	 * Seats left. SchTicketCount below is the total, and nothing here ties the two together.
	 */
	public int SchSeatCount;// 剩余余票数量
	public int SchTicketCount;// 总票数

}
