/*
 * Plain field holder for an announcement, with long timestamps, a delete flag and a read marker
 * kept only on the device.
 */
package com.renviza.soltezo.model;

//公告表
public class NoticeInfo {
	public int Id;
	public int ServerId;
	public String Title;
	public int Type;
	public String Contents;
	public long CreateTime;
	public long UpdateTime;
	public boolean IsDelete;
	//后台没有，只是本地加此字段
	public int ReadType;// 当前用户已读此公告表示1，默认是0
}
