package com.soltezo.greendao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity NoticeInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NoticeInfoDao$Properties {
    /**
     * The first number is the column position. bindValues binds it at n + 1 and readEntity reads
     * it at offset + n, so reordering here without changing the CREATE TABLE and both methods
     * misreads columns. Only LocalId is flagged as primary key.
     */
    public final static Property LocalId = new Property(0, Long.class, "LocalId", true, "LOCAL_ID");
    public final static Property ServerId = new Property(1, int.class, "ServerId", false, "SERVER_ID");
    public final static Property Title = new Property(2, String.class, "Title", false, "TITLE");
    public final static Property Contents = new Property(3, String.class, "Contents", false, "CONTENTS");
    public final static Property UpdateTime = new Property(4, long.class, "UpdateTime", false, "UPDATE_TIME");
    public final static Property CreateTime = new Property(5, long.class, "CreateTime", false, "CREATE_TIME");
    public final static Property IsDelete = new Property(6, Boolean.class, "IsDelete", false, "IS_DELETE");
    public final static Property Type = new Property(7, int.class, "Type", false, "TYPE");
    public final static Property ReadType = new Property(8, int.class, "ReadType", false, "READ_TYPE");
}
