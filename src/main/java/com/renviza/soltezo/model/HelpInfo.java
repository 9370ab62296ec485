/*
 * Plain holder for a help article, with long timestamps and a delete flag.
 */
package com.renviza.soltezo.model;

//帮助表
public class HelpInfo {

	public int Id;
	public int ServerId;
	public String Title;
	public long CreateTime;
	public long UpdateTime;
	public String Contents;
	public boolean IsDelete;

}
