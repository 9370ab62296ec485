package com.renviza.soltezo.model;

//后台没有，本地表订单号
public class OrderNoInfo {

	/**
	 * Pairs an order number with its pass-through TransID in the local table.
	 */
	public String OrderNo; // 订单号
	public String TransID; // 透传ID
}
