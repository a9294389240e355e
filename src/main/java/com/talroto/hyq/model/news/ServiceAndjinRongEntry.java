/*
 * Detail of a finance or service item: its id, title, thumbnail, synopsis, introduction and share
 * path. It also carries int flags for whether the item can be applied for and whether innovation
 * vouchers can be used, plus its deploy and end times.
 */
package com.talroto.hyq.model.news;

//<!--金融/服务 详情-->
public class ServiceAndjinRongEntry {
    private int serviceId;
    private String title;
    private String thumbnail;
    private String synopsis;
    private String introduce;
    private String sharePath;
    /**
     * 2 means consulting only; anything else allows applying.
     */
    private int isCanDeclare;
    /**
     * Innovation-voucher flag, kept as an int code like isCanDeclare.
     */
    private int isCanUseInnovationVoucher;
    /**
     * Deploy and end times as longs, both read-only.
     */
    private long deployTime;
    private long endTime;

    public int getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSharePath() {
        return sharePath;
    }

    public int getIsCanDeclare() {
        return isCanDeclare;
    }

    public int getIsCanUseInnovationVoucher() {
        return isCanUseInnovationVoucher;
    }

    public long getDeployTime() {
        return deployTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
