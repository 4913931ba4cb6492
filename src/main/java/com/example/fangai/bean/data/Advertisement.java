/*
 * Maps one advertisement record and declares the code values its fields carry: type, advertising
 * space and popup flag. The string constants are compared with the String fields type and
 * advertisingSpace, and the int constants with the Integer fields source and isPopup. The
 * accessors only store and return values, and toString prints every field.
 */
package com.example.fangai.bean.data;

public class Advertisement {
    /**
     * 1 图集 2 视频连接 3 海报
     */
    public static final String TYPE_ATLAS = "1";
    public static final String TYPE_VIDEO = "2";
    public static final String TYPE_POSTER = "3";
    /**
     * This is a plain int while the source field is an Integer. Comparing them unboxes the field,
     * which throws if getSource() returns null.
     */
    public static final int SOURCE = 2;
    /**
     * 广告位置 5 首页 6 工作台 7 我的
     */
    public static final String ADVERTISING_SPACE_INDEX = "5";
    public static final String ADVERTISING_SPACE_WORK = "6";
    public static final String ADVERTISING_SPACE_ME = "7";
    /**
     * 是否弹窗 1 是 0 否
     */
    public static final int IS_POPUP_Y = 1;
    public static final int IS_POPUP_N = 0;

    /**
     * 主键ID
     */
    private Long id;

    private Byte auditStatus;

    /**
     * 创建人
     */
    private Integer createUserId;

    private Integer updateUserId;

    /**
     * 标题
     */
    private String title;

    /**
     * 类型
     */
    private String type;

    private String content;

    /**
     * 所有文件
     */
    private String files;

    private Integer source;

    /**
     * 广告位置 5 首页 6 工作台 7 我的
     */
    private String advertisingSpace;

    /**
     * 外部链接
     */
    private String externalLinks;

    /**
     * 是否弹窗 1 是 0 否
     */
    private Integer isPopup;

    /**
     * 封面图
     */
    private String img;

    /**
     * 播放时长
     */
    private Integer playTime;

    public String getAdvertisingSpace() {
        return advertisingSpace;
    }

    public Byte getAuditStatus() {
        return auditStatus;
    }

    public String getContent() {
        return content;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public String getExternalLinks() {
        return externalLinks;
    }

    public String getFiles() {
        return files;
    }

    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Integer getIsPopup() {
        return isPopup;
    }

    public Integer getPlayTime() {
        return playTime;
    }

    public Integer getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getUpdateUserId() {
        return updateUserId;
    }

    public void setAdvertisingSpace(String advertisingSpace) {
        this.advertisingSpace = advertisingSpace;
    }

    public void setAuditStatus(Byte auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setExternalLinks(String externalLinks) {
        this.externalLinks = externalLinks;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsPopup(Integer isPopup) {
        this.isPopup = isPopup;
    }

    public void setPlayTime(Integer playTime) {
        this.playTime = playTime;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateUserId(Integer updateUserId) {
        this.updateUserId = updateUserId;
    }

    @Override
    public String toString() {
        return "Advertisement{" +
                "id=" + id +
                ", auditStatus=" + auditStatus +
                ", createUserId=" + createUserId +
                ", updateUserId=" + updateUserId +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", files='" + files + '\'' +
                ", source=" + source +
                ", advertisingSpace='" + advertisingSpace + '\'' +
                ", externalLinks='" + externalLinks + '\'' +
                ", isPopup=" + isPopup +
                ", img='" + img + '\'' +
                ", playTime=" + playTime +
                '}';
    }
}
