/*
 * Plain entity for one station record: nine fields with getters and setters and no logic, which
 * StationInfoDao fills from cursor rows and binds back into statements on insert and update.
 */
package com.soltezo.greendao;

/**
 * Entity mapped to table "STATION_INFO".
 */
public class StationInfo {

    /**
     * Null until the row is inserted or loaded; StationInfoDao then stores the generated id here.
     */
    private Long LocalId;
    private String STCode;
    private String STName;
    private String STFullName;
    private String STDistrict;
    private String STIns;
    private String STETicket;
    private String STRealNameSale;
    /**
     * A primitive long defaulting to 0, matching its NOT NULL column, while the String fields may
     * be null.
     */
    private long STOperTime;

    public StationInfo() {
    }

    public StationInfo(Long LocalId) {
        this.LocalId = LocalId;
    }

    /**
     * Arguments follow the table's column order, the same order StationInfoDao's readEntity passes
     * cursor values in.
     */
    public StationInfo(Long LocalId, String STCode, String STName, String STFullName, String STDistrict, String STIns, String STETicket, String STRealNameSale, long STOperTime) {
        this.LocalId = LocalId;
        this.STCode = STCode;
        this.STName = STName;
        this.STFullName = STFullName;
        this.STDistrict = STDistrict;
        this.STIns = STIns;
        this.STETicket = STETicket;
        this.STRealNameSale = STRealNameSale;
        this.STOperTime = STOperTime;
    }

    public Long getLocalId() {
        return LocalId;
    }

    public void setLocalId(Long LocalId) {
        this.LocalId = LocalId;
    }

    public String getSTCode() {
        return STCode;
    }

    public void setSTCode(String STCode) {
        this.STCode = STCode;
    }

    public String getSTName() {
        return STName;
    }

    public void setSTName(String STName) {
        this.STName = STName;
    }

    public String getSTFullName() {
        return STFullName;
    }

    public void setSTFullName(String STFullName) {
        this.STFullName = STFullName;
    }

    public String getSTDistrict() {
        return STDistrict;
    }

    public void setSTDistrict(String STDistrict) {
        this.STDistrict = STDistrict;
    }

    public String getSTIns() {
        return STIns;
    }

    public void setSTIns(String STIns) {
        this.STIns = STIns;
    }

    public String getSTETicket() {
        return STETicket;
    }

    public void setSTETicket(String STETicket) {
        this.STETicket = STETicket;
    }

    public String getSTRealNameSale() {
        return STRealNameSale;
    }

    public void setSTRealNameSale(String STRealNameSale) {
        this.STRealNameSale = STRealNameSale;
    }

    public long getSTOperTime() {
        return STOperTime;
    }

    /**
     * Stores the value as given; no range or clock check is made.
     */
    public void setSTOperTime(long STOperTime) {
        this.STOperTime = STOperTime;
    }

}
