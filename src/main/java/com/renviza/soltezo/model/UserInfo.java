package com.renviza.soltezo.model;

//用户表
public class UserInfo {
	public int Id;
	public String ServerId;// 主键
	public String Name;
	public String Code;
	public String Mobile;

	public String Sex;
	public String Addr;
	// 证件类型：
	// ‘0’ = 其他证件，‘1’ = 居民身份证，‘2’ = 台湾通行证，
	// ‘3’ = 香港居民来往大陆通行证，‘4’ = 澳门居民来往大陆通行证，
	// ‘5’ = 军官证，‘6’ = 港澳通行证（香港），‘7’ = 护照，
	// ‘8’ = 港澳通行证（澳门），‘G’ = 台湾通行证（10位），‘B’ = 台湾通行证（8位）
	public String CerType;
	/**
	 * Read together with CerType. Those codes include letters such as G and B, which is why they
	 * are strings.
	 */
	public String CerNo;
	public String Password;
	public String EMail;
	public String QQ;
	public String Point;// 积分
	public String ValidPoint;// 可用积分
	public String Notes;

}
