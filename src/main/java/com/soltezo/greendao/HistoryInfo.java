/*
 * Holds one history entry as a mutable object matching the HISTORY_INFO columns that
 * HistoryInfoDao reads and writes, with a local key and three nullable strings.
 */
package com.soltezo.greendao;

public class HistoryInfo {

    /**
     * Null until an insert assigns the row id through HistoryInfoDao.updateKeyAfterInsert.
     */
    private Long LocalId;
    /** 区域 */
    private String HisArea;
    /** 开始站 */
    private String HisStartStation;
    /** 结束站 */
    private String HisEndStation;

    public HistoryInfo() {
    }

    public HistoryInfo(Long LocalId) {
        this.LocalId = LocalId;
    }

    /**
     * Arguments are positional in column order, and any of the three strings may be null because
     * every non-key column allows NULL.
     */
    public HistoryInfo(Long LocalId, String HisArea, String HisStartStation, String HisEndStation) {
        this.LocalId = LocalId;
        this.HisArea = HisArea;
        this.HisStartStation = HisStartStation;
        this.HisEndStation = HisEndStation;
    }

    /** 区域 */
    public String getHisArea() {
        return this.HisArea;
    }

    /** 结束站 */
    public String getHisEndStation() {
        return this.HisEndStation;
    }

    /** 开始站 */
    public String getHisStartStation() {
        return this.HisStartStation;
    }

    public Long getLocalId() {
        return this.LocalId;
    }

    /** 区域 */
    public void setHisArea(String HisArea) {
        this.HisArea = HisArea;
    }

    /** 结束站 */
    public void setHisEndStation(String HisEndStation) {
        this.HisEndStation = HisEndStation;
    }

    /** 开始站 */
    public void setHisStartStation(String HisStartStation) {
        this.HisStartStation = HisStartStation;
    }

    public void setLocalId(Long LocalId) {
        this.LocalId = LocalId;
    }

}
