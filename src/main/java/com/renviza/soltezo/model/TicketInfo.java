package com.renviza.soltezo.model;

//车票信息表
public class TicketInfo {

	/**
	 * These three are private with accessors, unlike the public fields below.
	 */
	private int TKCount;
	private float TKTotalPrice;
	/**
	 * -1 is the default and means neither 1 nor 2 has been set.
	 */
	private int TKRefund = -1;// 本地数据用，1是发起退票，2是模拟退票

	public int Id;
	/**
	 * The meanings of values 0 to 8 are listed in the comment below this field.
	 */
	public int TKOrderStatus;
	// 订单状态。由订单状态和订单退票状态组成：
	// 0=预订，1=已出票，2=已退票，3=退票中，4=退票失败，5=已过期退票，6=过期已出票，7=车票替换,8已取票
	public String TKOrderNo; // 总订单号
	public String TKOpAddress;// 操作IP地址
	public String TKOpStation;// 操作站点
	public String TKOpTime;// 操作时间
	public String TKOperCode;// 操作员代码
	public String TKOperName;// 操作员名字
	public String IsRealName;// 是否实名制。0=非实名制，1=实名制
	public String TKBillCode;// 所属票据（缩写）
	// 退票记录可以查询TKBillNo
	public String TKBillNo;// 所属单据号
	public String TKDate; // 票面日期，yyyyMMdd
	public String TKTime;// 票面时间
	public String TKDst;// 输入站代码
	public String TKDstName;// 目的站名称
	public String TKDist;// 目的地名字
	public String TKType;// 车票类型编号
	public String TKPrice; // 车票原价
	public String TKChargeFee;// 广告儿童票和标准儿童票的费用（分），如果为广告儿童票，该字段为手续费，如果是标准儿童票，为票款
	/**
	 * In fen, so 1250 means 12.50 yuan. TKPrice carries no unit note.
	 */
	public String TKBalancePrice;// 实际支付车票档次费用（分）
	public String TKCheckGate;// 检票口
	public String TKBerth;// 卧铺（铺位）选择配置，铺位编号，卧铺车才有
	public String Fuel; // 燃油
	public String TKInsCom; // 保险公司
	public String TKWaitingRoom;// 候车室
	public String TKInsFee; // 保险总费用
	/**
	 * Two policies give "A1;A2". ContactName uses commas instead.
	 */
	public String TKInsBill; // 保险单号用分号分隔
	public String TKCustTel;// 电话
	public String TKBarcode;// 条码
	public String TKArea; // 地区
	public String TKNotes; // 备注
	/**
	 * An int 1 or 0 here, while IsRealName uses the strings "0" and "1".
	 */
	public int TKChild;// 是否儿童票，1=是，0=不是
	public int TKSeat; // 座号
	public int TKProp;
	public String TKOwnerStationCode; // 始发站站点代码
	public String TKOwnerStationName; // 始发站站点名
	public String CustID;
	public String CustName; // 售票操作人
	public String CustCerType; // 购票人证件类型
	public String CustCerNo; // 购票人证件号
	public int TKStatus; // 是否取票
	public boolean IsDelete; // true代表删除
	// 拼接的保险公司，保险费用，保险单，操作日期，操作顺序号，用来打印
	public String TKPrintMsg;
	public long OrderCreateTime;
	public String BackInsBill; // 退票时上送的保险单号
	// 保险人名, 这个下单的时候才能获得，下单后保存此字段，退票时不需要
	// 如果用户只买了一张保险，则为该保险人名
	// 如果用户买了两张保险，则ContactName的格式为"陈某某,张三"
	// 如果用户买了三张保险，则ContactName的格式为"陈某某,张三,李四"
	public String ContactName;
	public long UpdateTime; // 发车时间加一小时
	public String TKTransID; // 透传ID，购买时saleticket成功会返回该字段
	public String TKSchCode; // 车次代码

	public int getTKCount() {
		return TKCount;
	}

	public int getTKRefund() {
		return TKRefund;
	}

	public float getTKTotalPrice() {
		return TKTotalPrice;
	}

	public void setTKCount(int tKCount) {
		TKCount = tKCount;
	}

	public void setTKRefund(int tKRefund) {
		TKRefund = tKRefund;
	}

	public void setTKTotalPrice(float tKTotalPrice) {
		TKTotalPrice = tKTotalPrice;
	}

}
