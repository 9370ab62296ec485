/*
 * Plain field holder pairing an id with a station district name.
 */
package com.renviza.soltezo.model;

public class CityInfo {

	public int Id;
	public String STDistrict;// 站点地点

}
