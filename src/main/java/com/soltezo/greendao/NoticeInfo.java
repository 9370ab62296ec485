/*
 * Holds one notice as a plain mutable object with a local key, a server id, title and body text,
 * two timestamps, a deletion flag and two int classifiers. Its fields are those of HelpInfo plus
 * Type and ReadType. The accessors neither validate nor convert anything.
 */
package com.soltezo.greendao;

/*
 *  公告
 */
public class NoticeInfo {

    /**
     * Long so that null can stand for an object that has no local row key yet.
     */
    private Long LocalId;
    /** 服务端ID */
    private int ServerId;
    /** 标题 */
    private String Title;
    /** 内容 */
    private String Contents;
    /** 最后修改时间 */
    private long UpdateTime;
    /** 创建时间 */
    private long CreateTime;
    /** 是否已删除 */
    private Boolean IsDelete;
    /** 广告或普通公告 */
    private int Type;
    /**
     * An int with no defined range here; it is 0 under the no-argument constructor.
     */
    private int ReadType;

    /**
     * ServerId, both timestamps, Type and ReadType start at 0, and the other fields start null.
     */
    public NoticeInfo() {
    }

    public NoticeInfo(Long LocalId) {
        this.LocalId = LocalId;
    }

    /**
     * Arguments are positional; Type and ReadType are neighbouring ints, so passing them in
     * swapped order still compiles.
     */
    public NoticeInfo(Long LocalId, int ServerId, String Title, String Contents, long UpdateTime, long CreateTime, Boolean IsDelete, int Type, int ReadType) {
        this.LocalId = LocalId;
        this.ServerId = ServerId;
        this.Title = Title;
        this.Contents = Contents;
        this.UpdateTime = UpdateTime;
        this.CreateTime = CreateTime;
        this.IsDelete = IsDelete;
        this.Type = Type;
        this.ReadType = ReadType;
    }

    /** 内容 */
    public String getContents() {
        return this.Contents;
    }

    /** 创建时间 */
    public long getCreateTime() {
        return this.CreateTime;
    }

    /** 是否已删除 */
    public Boolean getIsDelete() {
        // Can be null when the flag was never set, so unboxing the result in a condition would
        // throw NullPointerException.
        return this.IsDelete;
    }

    public Long getLocalId() {
        return this.LocalId;
    }

    public int getReadType() {
        return this.ReadType;
    }

    /** 服务端ID */
    public int getServerId() {
        return this.ServerId;
    }

    /** 标题 */
    public String getTitle() {
        return this.Title;
    }

    /** 广告或普通公告 */
    public int getType() {
        return this.Type;
    }

    /** 最后修改时间 */
    public long getUpdateTime() {
        return this.UpdateTime;
    }

    /** 内容 */
    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    /** 创建时间 */
    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    /** 是否已删除 */
    public void setIsDelete(Boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    public void setLocalId(Long LocalId) {
        this.LocalId = LocalId;
    }

    public void setReadType(int ReadType) {
        this.ReadType = ReadType;
    }

    /** 服务端ID */
    public void setServerId(int ServerId) {
        this.ServerId = ServerId;
    }

    /** 标题 */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /** 广告或普通公告 */
    public void setType(int Type) {
        this.Type = Type;
    }

    /** 最后修改时间 */
    public void setUpdateTime(long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

}
