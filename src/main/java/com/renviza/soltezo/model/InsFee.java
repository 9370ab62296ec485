package com.renviza.soltezo.model;

// 保险费用实体类
public class InsFee {
	public String Notes;
	public int Count;// 保险份数
	public float InsFee;// 保险费
	/**
	 * Stored as given. Nothing here derives it from Count and InsFee.
	 */
	public float Amount;
	public float AccIndemnity;// 意外赔偿
	public float MedIndemnity;// 医疗赔偿
}
