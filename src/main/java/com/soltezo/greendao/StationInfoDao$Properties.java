package com.soltezo.greendao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity StationInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class StationInfoDao$Properties {
    /**
     * Ordinals 0 to 8 must match the column order in createTable and the offsets used in
     * readEntity. The last string is the real column name for queries, for example STFULL_NAME for
     * STFullName.
     */
    public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
    public final static Property STCode = new Property(1, String.class, "STCode", false, "STCODE");
    public final static Property STName = new Property(2, String.class, "STName", false, "STNAME");
    public final static Property STFullName = new Property(3, String.class, "STFullName", false, "STFULL_NAME");
    public final static Property STDistrict = new Property(4, String.class, "STDistrict", false, "STDISTRICT");
    public final static Property STIns = new Property(5, String.class, "STIns", false, "STINS");
    public final static Property STETicket = new Property(6, String.class, "STETicket", false, "STETICKET");
    public final static Property STRealNameSale = new Property(7, String.class, "STRealNameSale", false, "STREAL_NAME_SALE");
    public final static Property STOperTime = new Property(8, long.class, "STOperTime", false, "STOPER_TIME");
}
