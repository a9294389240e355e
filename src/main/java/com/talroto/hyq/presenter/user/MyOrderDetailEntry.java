/*
 * Holds one order's full detail as read-only values. Which name fields are filled depends on the
 * kind of order, so the others can be null. Both times are longs that read 0 when absent. A
 * missing state also reads 0, which cannot be told apart from the first listed code.
 */
package com.talroto.hyq.presenter.user;

import java.util.List;

/**
 * Detail of one policy or service application. The policy names are set for a policy order and
 * the service and product names for a service order.
 */
public class MyOrderDetailEntry {
    /**
     * 0 等待机构确认, 1 已完成, 2 服务已终止, 3 待分配服务机构, 4 已取消.
     */
    private int state;
    private String orderNo;
    private long commitTime;
    private long cancelTime;
    private String cancelReason;
    /**
     * rejectInfo and cancelReason are separate texts, and either can be null.
     */
    private String rejectInfo;
    private String policyTypeName;
    private String serviceTypeName;
    private String policyName;
    private String productName;
    private String scopeTypeName;
    private String desc;
    /**
     * A list of plain strings, unlike the URLResponse list in PreOrderEntry. The getter returns
     * this list itself, not a copy.
     */
    private List<String> imgsList;
    /**
     * An int, so an absent value reads 0 rather than null.
     */
    private int mechanismId;
    private String mechanismName;
    private String managerPhone;

    public int getState() {
        return state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getRejectInfo() {
        return rejectInfo;
    }

    public String getPolicyTypeName() {
        return policyTypeName;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getProductName() {
        return productName;
    }

    public String getScopeTypeName() {
        return scopeTypeName;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImgsList() {
        return imgsList;
    }

    public int getMechanismId() {
        return mechanismId;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }
}
