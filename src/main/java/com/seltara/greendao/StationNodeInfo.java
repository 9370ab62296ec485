/*
 * Holds the data of one STATION_NODE_INFO row. StationNodeInfoDao builds and reads it through
 * these constructors and accessors, and its fields follow the table's column order.
 */
package com.seltara.greendao;

/**
 * Entity mapped to table "STATION_NODE_INFO".
 */
public class StationNodeInfo {

    /**
     * Null until the row is inserted; the DAO then sets it to the new row id and uses it as the
     * entity's key.
     */
    private Long LocalId;
    private String NDStation;
    private String NDCode;
    private String NDName;
    /** Not-null value. */
    private long UpdateTime;

    public StationNodeInfo() {
    }

    public StationNodeInfo(Long LocalId) {
        this.LocalId = LocalId;
    }

    /**
     * Argument order matches the column order that readEntity reads at cursor offsets 0 to 4, so
     * the two must change together.
     */
    public StationNodeInfo(Long LocalId, String NDStation, String NDCode, String NDName, long UpdateTime) {
        this.LocalId = LocalId;
        this.NDStation = NDStation;
        this.NDCode = NDCode;
        this.NDName = NDName;
        this.UpdateTime = UpdateTime;
    }

    public Long getLocalId() {
        return LocalId;
    }

    public void setLocalId(Long LocalId) {
        this.LocalId = LocalId;
    }

    public String getNDStation() {
        return NDStation;
    }

    public void setNDStation(String NDStation) {
        this.NDStation = NDStation;
    }

    public String getNDCode() {
        return NDCode;
    }

    public void setNDCode(String NDCode) {
        this.NDCode = NDCode;
    }

    public String getNDName() {
        return NDName;
    }

    public void setNDName(String NDName) {
        this.NDName = NDName;
    }

    /** Not-null value. */
    public long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

}
