/*
 * Read-only row of the service order list, with getters only. state holds one of the eight codes
 * listed on its field, and the other fields give the number, apply time, service, institution and
 * thumbnail.
 */
package com.talroto.hyq.resposne.news;

/**
 * One row of the service order list.
 */
public class ServerOrderEntry {
    private int orderId;
    private String orderNo;
    /**
     * 0 待审核, 1 服务中, 2 审核驳回, 3 订单完成, 4 取消订单, 5 订单终止, 6 待确认, 7 确认驳回.
     */
    private int state;
    /**
     * long, so a missing apply time reads as 0 rather than null.
     */
    private long applyTime;
    private String serviceName;
    private String mechanismName;
    private String thumbnail;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
