/*
 * Holds one locked ticket order, with its trip, pricing, order identifiers and insurance data, as
 * a plain mutable object. It has no behaviour beyond constructors and accessors. Nothing in it
 * validates a value or relates one field to another. Dates, times and money amounts are kept as
 * text, while seat, ticket type and the counts are ints.
 */
package com.soltezo.greendao;

/**
 * 锁票信息
 */
public class LockInfo {

    /**
     * Long so that null can mark an object that carries no row key.
     */
    private Long LocalId;
    /** 票所属日期 */
    private String NDSchDate;
    /** 车次 */
    private String NDSchCode;
    /** 出发时间 */
    private String NDSchTime;
    /** 目的地 */
    private String NDDstName;
    /** 铺位 */
    private int NDSeat;
    /** 票种 */
    private int NDTicketType;
    /** 价格 */
    private String NDPrice;
    /** 儿童票数 */
    private int NDChild;
    /** 有效期 */
    private String NDOpTime;
    /** 订单号 */
    private String OrderNo;
    /** 锁票交易ID */
    private String NDTKTransID;
    /** 票数 */
    private int NDTicketCount;
    /** 保险费 */
    private String insBillFee;
    /** 保险公司 */
    private String comName;
    /** 保险票号 */
    private String insBillList;

    /**
     * Leaves the four int fields at 0 and every reference field, including LocalId, null.
     */
    public LockInfo() {
    }

    public LockInfo(Long LocalId) {
        this.LocalId = LocalId;
    }

    /**
     * Takes sixteen positional arguments. Several neighbouring ones share a type, such as the
     * strings around the price or the int counts, so swapping two still compiles and silently
     * stores values in the wrong fields.
     */
    public LockInfo(Long LocalId, String NDSchDate, String NDSchCode, String NDSchTime, String NDDstName, int NDSeat, int NDTicketType, String NDPrice, int NDChild, String NDOpTime, String OrderNo, String NDTKTransID, int NDTicketCount, String insBillFee, String comName, String insBillList) {
        this.LocalId = LocalId;
        this.NDSchDate = NDSchDate;
        this.NDSchCode = NDSchCode;
        this.NDSchTime = NDSchTime;
        this.NDDstName = NDDstName;
        this.NDSeat = NDSeat;
        this.NDTicketType = NDTicketType;
        this.NDPrice = NDPrice;
        this.NDChild = NDChild;
        this.NDOpTime = NDOpTime;
        this.OrderNo = OrderNo;
        this.NDTKTransID = NDTKTransID;
        this.NDTicketCount = NDTicketCount;
        this.insBillFee = insBillFee;
        this.comName = comName;
        this.insBillList = insBillList;
    }

    /** 保险公司 */
    public String getComName() {
        return this.comName;
    }

    /** 保险费 */
    public String getInsBillFee() {
        // Returns the fee as stored text; any numeric use requires the caller to parse it.
        return this.insBillFee;
    }

    /** 保险票号 */
    public String getInsBillList() {
        return this.insBillList;
    }

    public Long getLocalId() {
        return this.LocalId;
    }

    /** 儿童票数 */
    public int getNDChild() {
        // Stored separately from NDTicketCount; nothing here keeps the child count at or below the
        // ticket count.
        return this.NDChild;
    }

    /** 目的地 */
    public String getNDDstName() {
        return this.NDDstName;
    }

    /** 有效期 */
    public String getNDOpTime() {
        return this.NDOpTime;
    }

    /** 价格 */
    public String getNDPrice() {
        // Text, not a number, so callers parse it before computing totals; no parsing or
        // formatting happens here.
        return this.NDPrice;
    }

    /** 车次 */
    public String getNDSchCode() {
        return this.NDSchCode;
    }

    /** 票所属日期 */
    public String getNDSchDate() {
        return this.NDSchDate;
    }

    /** 出发时间 */
    public String getNDSchTime() {
        return this.NDSchTime;
    }

    /** 铺位 */
    public int getNDSeat() {
        // An int code whose values this class neither defines nor checks.
        return this.NDSeat;
    }

    /** 锁票交易ID */
    public String getNDTKTransID() {
        return this.NDTKTransID;
    }

    /** 票数 */
    public int getNDTicketCount() {
        return this.NDTicketCount;
    }

    /** 票种 */
    public int getNDTicketType() {
        return this.NDTicketType;
    }

    /** 订单号 */
    public String getOrderNo() {
        return this.OrderNo;
    }

    /** 保险公司 */
    public void setComName(String comName) {
        this.comName = comName;
    }

    /** 保险费 */
    public void setInsBillFee(String insBillFee) {
        this.insBillFee = insBillFee;
    }

    /** 保险票号 */
    public void setInsBillList(String insBillList) {
        this.insBillList = insBillList;
    }

    public void setLocalId(Long LocalId) {
        this.LocalId = LocalId;
    }

    /** 儿童票数 */
    public void setNDChild(int NDChild) {
        // Accepts any int, including negatives; no range is enforced.
        this.NDChild = NDChild;
    }

    /** 目的地 */
    public void setNDDstName(String NDDstName) {
        this.NDDstName = NDDstName;
    }

    /** 有效期 */
    public void setNDOpTime(String NDOpTime) {
        this.NDOpTime = NDOpTime;
    }

    /** 价格 */
    public void setNDPrice(String NDPrice) {
        this.NDPrice = NDPrice;
    }

    /** 车次 */
    public void setNDSchCode(String NDSchCode) {
        this.NDSchCode = NDSchCode;
    }

    /** 票所属日期 */
    public void setNDSchDate(String NDSchDate) {
        this.NDSchDate = NDSchDate;
    }

    /** 出发时间 */
    public void setNDSchTime(String NDSchTime) {
        this.NDSchTime = NDSchTime;
    }

    /** 铺位 */
    public void setNDSeat(int NDSeat) {
        this.NDSeat = NDSeat;
    }

    /** 锁票交易ID */
    public void setNDTKTransID(String NDTKTransID) {
        this.NDTKTransID = NDTKTransID;
    }

    /** 票数 */
    public void setNDTicketCount(int NDTicketCount) {
        // Accepts any int and leaves NDChild unchanged.
        this.NDTicketCount = NDTicketCount;
    }

    /** 票种 */
    public void setNDTicketType(int NDTicketType) {
        this.NDTicketType = NDTicketType;
    }

    /** 订单号 */
    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

}
