/*
 * Plain field holder for a departure point that ties its code and name to the station it belongs
 * to; it is marked Serializable.
 */
package com.renviza.soltezo.model;

import java.io.Serializable;

//发车点表
public class StationNodeInfo implements Serializable {
	public int _id;
	public String NDCode; // 车次关联线路ID，列车班次、线路、站点关联字段
	public String NDName; // 发车点名称
	public String NDStation; // 发车点归属站点代码
	public long UpdateTime;// 唯一
}
