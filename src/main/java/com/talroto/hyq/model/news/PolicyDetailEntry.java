/*
 * Mutable bean holding one policy item's detail data: text fields, long timestamps, int flags,
 * origin-file data and a park id. Each field has a getter and setter that read or write it
 * directly, with no checks or conversion, so whatever a caller or mapper sets comes back
 * unchanged. Primitive fields read 0 and String fields read null until set. No member reads
 * another field, so the setters can be called in any order.
 */
package com.talroto.hyq.model.news;

//<!--政策新闻详情 出参-->
public class PolicyDetailEntry {
    //出参
    private String title;
    private String synopsis;
    /**
     * Stored as a raw long like deployTime and validEndTime; no unit conversion happens here, so
     * the caller's time unit passes through unchanged.
     */
    private long realseTime;
    private String authorName;
    private String thumbnail;
    private String introduce;
    private String sharePath;
    private int policyId;
    /**
     * These flags are ints rather than booleans, and the setters store any int, so a value such as
     * 2 or -1 is kept as given; an unset flag reads 0.
     */
    private int isCanUseInnovationVoucher;
    private int isCanDeclare;
    private int isHasOriginFile;
    /**
     * The origin file name, URL and content are independent of isHasOriginFile: setting that flag
     * neither fills nor clears these three fields.
     */
    private String originFileName;
    private String originFileUrl;
    private String originFileContent;
    private long deployTime;
    private long validEndTime;
    /**
     * Reads 0 until set, so an unset park id cannot be told apart from one that was set to 0.
     */
    private int parkId;

    public int getIsCanDeclare() {
        return isCanDeclare;
    }

    public void setIsCanDeclare(int isCanDeclare) {
        this.isCanDeclare = isCanDeclare;
    }

    public int getIsCanUseInnovationVoucher() {
        return isCanUseInnovationVoucher;
    }

    public void setIsCanUseInnovationVoucher(int isCanUseInnovationVoucher) {
        this.isCanUseInnovationVoucher = isCanUseInnovationVoucher;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(long deployTime) {
        this.deployTime = deployTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public int getIsHasOriginFile() {
        return isHasOriginFile;
    }

    public void setIsHasOriginFile(int isHasOriginFile) {
        this.isHasOriginFile = isHasOriginFile;
    }

    public String getOriginFileUrl() {
        return originFileUrl;
    }

    public void setOriginFileUrl(String originFileUrl) {
        this.originFileUrl = originFileUrl;
    }

    public String getOriginFileName() {
        return originFileName;
    }

    public void setOriginFileName(String originFileName) {
        this.originFileName = originFileName;
    }

    public String getOriginFileContent() {
        return originFileContent;
    }

    public void setOriginFileContent(String originFileContent) {
        this.originFileContent = originFileContent;
    }

    public long getRealseTime() {
        return realseTime;
    }

    public void setRealseTime(long realseTime) {
        this.realseTime = realseTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }
}
