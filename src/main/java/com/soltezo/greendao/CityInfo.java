/*
 * Plain data holder for one CITY_INFO row, a nullable Long key and a district string, which
 * CityInfoDao fills from cursors and reads from when binding statements.
 */
package com.soltezo.greendao;

/**
 * Entity mapped to table "CITY_INFO".
 */
public class CityInfo {

	private Long LocalId;
	private String STDistrict;

	public CityInfo() {
	}

	public CityInfo(Long LocalId, String STDistrict) {
		this.LocalId = LocalId;
		this.STDistrict = STDistrict;
	}

	public Long getLocalId() {
		return LocalId;
	}

	public void setLocalId(Long LocalId) {
		this.LocalId = LocalId;
	}

	public String getSTDistrict() {
		return STDistrict;
	}

	public void setSTDistrict(String STDistrict) {
		this.STDistrict = STDistrict;
	}

}
