/*
 * Holds one help entry as a plain mutable object whose fields line up with the HELP_INFO columns
 * that HelpInfoDao writes and reads. LocalId is the local row key and stays null until an insert
 * assigns it. The setters accept any value without checks.
 */
package com.soltezo.greendao;

/*
 *  帮助
 */
public class HelpInfo {

    /**
     * Long rather than long, so null can mean the entity has not been inserted yet; HelpInfoDao
     * then leaves the key unbound and the database picks it.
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

    /**
     * Leaves ServerId, UpdateTime and CreateTime at 0 and every other field null; HelpInfoDao
     * stores a null IsDelete as SQL NULL.
     */
    public HelpInfo() {
    }

    public HelpInfo(Long LocalId) {
        this.LocalId = LocalId;
    }

    /**
     * Arguments are positional in column order; HelpInfoDao.readEntity calls this with cursor
     * columns offset to offset+6.
     */
    public HelpInfo(Long LocalId, int ServerId, String Title, String Contents, long UpdateTime, long CreateTime, Boolean IsDelete) {
        this.LocalId = LocalId;
        this.ServerId = ServerId;
        this.Title = Title;
        this.Contents = Contents;
        this.UpdateTime = UpdateTime;
        this.CreateTime = CreateTime;
        this.IsDelete = IsDelete;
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
        return this.IsDelete;
    }

    public Long getLocalId() {
        return this.LocalId;
    }

    /** 服务端ID */
    public int getServerId() {
        return this.ServerId;
    }

    /** 标题 */
    public String getTitle() {
        return this.Title;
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

    /** 服务端ID */
    public void setServerId(int ServerId) {
        this.ServerId = ServerId;
    }

    /** 标题 */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /** 最后修改时间 */
    public void setUpdateTime(long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

}
