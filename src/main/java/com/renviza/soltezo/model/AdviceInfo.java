/*
 * Plain field holder for one feedback record, including the customer-service reply and when it was
 * sent.
 */
package com.renviza.soltezo.model;

//反馈表
public class AdviceInfo {
	public int Id;
	public String Type; // 反馈类型
	public String Content; // 反馈内容
	public String Notes;
	public String CustID;
	public String Reply; // 客服回复
	public String ReplyTime; // 客服回复时间
	public String SubmitTime;
}
