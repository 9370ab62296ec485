/*
 * Holds one record of schedule-at-station data as plain fields, each with a getter and setter and
 * no other logic; nothing is validated, parsed or derived. An instance is filled either through
 * the full constructor, whose parameters follow the field order below, or field by field after the
 * empty or key-only constructor. Date, time, code and status values all stay as text exactly as
 * supplied.
 */
package com.soltezo.greendao;

/**
 * Mutable and without equals or hashCode, so two instances holding identical values are still
 * different objects to sets and map keys.
 */
public class SchStationInfo {

    /**
     * A Long, so it can be null while no key has been assigned.
     */
    private Long LocalId;
    private String SchLocalCode;
    private String SchDate;
    private String SchLineName;
    private String SchStationCode;
    private String SchStationName;
    private String SchTime;
    private String SchWaitingRoom;
    private String SchCheckGate;
    private String SchType;
    private String SchMode;
    private String SchDstNode;
    private String SchDstNodeName;
    /**
     * Primitive int, so it defaults to 0 and a 0 from getSchSeatCount cannot be told apart from a
     * value never supplied.
     */
    private int SchSeatCount;
    /**
     * Nullable Float; null means no price was given.
     */
    private Float SchPrice;
    private Float SchDiscPrice;
    private Float SchStdPrice;
    private String SchBusType;
    /**
     * Like SchSeatCount, an unset ticket count reads as 0, not null.
     */
    private int SchTicketCount;
    /**
     * Also a primitive int defaulting to 0.
     */
    private int SchChild;
    private String SchStat;
    private String SchNodeCode;
    private String SchNodeName;

    /**
     * Leaves every reference field null and every int field 0.
     */
    public SchStationInfo() {
    }

    /**
     * Sets only the key; every other field is left as with the empty constructor.
     */
    public SchStationInfo(Long LocalId) {
        this.LocalId = LocalId;
    }

    /**
     * Arguments are stored as given, with no copying or checks. Since many String parameters sit
     * next to each other, swapping two of them still compiles, so callers must keep to the field
     * order.
     */
    public SchStationInfo(Long LocalId, String SchLocalCode, String SchDate, String SchLineName, String SchStationCode, String SchStationName, String SchTime, String SchWaitingRoom, String SchCheckGate, String SchType, String SchMode, String SchDstNode, String SchDstNodeName, int SchSeatCount, Float SchPrice, Float SchDiscPrice, Float SchStdPrice, String SchBusType, int SchTicketCount, int SchChild, String SchStat, String SchNodeCode, String SchNodeName) {
        this.LocalId = LocalId;
        this.SchLocalCode = SchLocalCode;
        this.SchDate = SchDate;
        this.SchLineName = SchLineName;
        this.SchStationCode = SchStationCode;
        this.SchStationName = SchStationName;
        this.SchTime = SchTime;
        this.SchWaitingRoom = SchWaitingRoom;
        this.SchCheckGate = SchCheckGate;
        this.SchType = SchType;
        this.SchMode = SchMode;
        this.SchDstNode = SchDstNode;
        this.SchDstNodeName = SchDstNodeName;
        this.SchSeatCount = SchSeatCount;
        this.SchPrice = SchPrice;
        this.SchDiscPrice = SchDiscPrice;
        this.SchStdPrice = SchStdPrice;
        this.SchBusType = SchBusType;
        this.SchTicketCount = SchTicketCount;
        this.SchChild = SchChild;
        this.SchStat = SchStat;
        this.SchNodeCode = SchNodeCode;
        this.SchNodeName = SchNodeName;
    }

    public Long getLocalId() {
        return LocalId;
    }

    /**
     * Like every setter here, overwrites without checks and accepts null for reference types.
     */
    public void setLocalId(Long LocalId) {
        this.LocalId = LocalId;
    }

    public String getSchLocalCode() {
        return SchLocalCode;
    }

    public void setSchLocalCode(String SchLocalCode) {
        this.SchLocalCode = SchLocalCode;
    }

    public String getSchDate() {
        return SchDate;
    }

    public void setSchDate(String SchDate) {
        this.SchDate = SchDate;
    }

    public String getSchLineName() {
        return SchLineName;
    }

    public void setSchLineName(String SchLineName) {
        this.SchLineName = SchLineName;
    }

    public String getSchStationCode() {
        return SchStationCode;
    }

    public void setSchStationCode(String SchStationCode) {
        this.SchStationCode = SchStationCode;
    }

    public String getSchStationName() {
        return SchStationName;
    }

    public void setSchStationName(String SchStationName) {
        this.SchStationName = SchStationName;
    }

    public String getSchTime() {
        return SchTime;
    }

    public void setSchTime(String SchTime) {
        this.SchTime = SchTime;
    }

    public String getSchWaitingRoom() {
        return SchWaitingRoom;
    }

    public void setSchWaitingRoom(String SchWaitingRoom) {
        this.SchWaitingRoom = SchWaitingRoom;
    }

    public String getSchCheckGate() {
        return SchCheckGate;
    }

    public void setSchCheckGate(String SchCheckGate) {
        this.SchCheckGate = SchCheckGate;
    }

    public String getSchType() {
        return SchType;
    }

    public void setSchType(String SchType) {
        this.SchType = SchType;
    }

    public String getSchMode() {
        return SchMode;
    }

    public void setSchMode(String SchMode) {
        this.SchMode = SchMode;
    }

    public String getSchDstNode() {
        return SchDstNode;
    }

    public void setSchDstNode(String SchDstNode) {
        this.SchDstNode = SchDstNode;
    }

    public String getSchDstNodeName() {
        return SchDstNodeName;
    }

    public void setSchDstNodeName(String SchDstNodeName) {
        this.SchDstNodeName = SchDstNodeName;
    }

    public int getSchSeatCount() {
        return SchSeatCount;
    }

    public void setSchSeatCount(int SchSeatCount) {
        this.SchSeatCount = SchSeatCount;
    }

    /**
     * May return null; assigning the result to a primitive float unboxes it and throws
     * NullPointerException when no price is set.
     */
    public Float getSchPrice() {
        return SchPrice;
    }

    public void setSchPrice(Float SchPrice) {
        this.SchPrice = SchPrice;
    }

    /**
     * Same null rule as getSchPrice.
     */
    public Float getSchDiscPrice() {
        return SchDiscPrice;
    }

    public void setSchDiscPrice(Float SchDiscPrice) {
        this.SchDiscPrice = SchDiscPrice;
    }

    /**
     * Same null rule as getSchPrice; no price field is derived from another.
     */
    public Float getSchStdPrice() {
        return SchStdPrice;
    }

    public void setSchStdPrice(Float SchStdPrice) {
        this.SchStdPrice = SchStdPrice;
    }

    public String getSchBusType() {
        return SchBusType;
    }

    public void setSchBusType(String SchBusType) {
        this.SchBusType = SchBusType;
    }

    /**
     * Returns 0 when never set.
     */
    public int getSchTicketCount() {
        return SchTicketCount;
    }

    public void setSchTicketCount(int SchTicketCount) {
        this.SchTicketCount = SchTicketCount;
    }

    public int getSchChild() {
        return SchChild;
    }

    public void setSchChild(int SchChild) {
        this.SchChild = SchChild;
    }

    public String getSchStat() {
        return SchStat;
    }

    public void setSchStat(String SchStat) {
        this.SchStat = SchStat;
    }

    public String getSchNodeCode() {
        return SchNodeCode;
    }

    public void setSchNodeCode(String SchNodeCode) {
        this.SchNodeCode = SchNodeCode;
    }

    public String getSchNodeName() {
        return SchNodeName;
    }

    /**
     * Last setter; like the others, it replaces the stored reference directly.
     */
    public void setSchNodeName(String SchNodeName) {
        this.SchNodeName = SchNodeName;
    }

}
