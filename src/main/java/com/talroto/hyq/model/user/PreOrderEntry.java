/*
 * Carries one pre-review order for both the list and the detail screen, read-only through getters.
 * Text fields that were never filled stay null, and the two times are longs that read 0 when
 * absent.
 */
package com.talroto.hyq.model.user;

import com.talroto.hyq.resposne.main.URLResponse;

import java.util.List;

//<!--预审核订单 (列表和详情)-->
public class PreOrderEntry {
    private int id;
    private String orderNo;
    /**
     * 0 to 3.
     */
    private int state;
    private String serviceName;
    private String thumbnail;
    private String policyName;
    private String policyTypeName;
    private String scopeTypeName;
    private String description;
    private String ideaDesc;
    private String managerPhone;
    private String cancelReason;
    private long commitTime;
    /**
     * Like commitTime, this long reads 0 when the incoming data leaves it out.
     */
    private long cancelTime;
    /**
     * getImgsList hands out this same list, not a copy, so a caller that edits it changes this
     * entry. It is null unless it was filled.
     */
    private List<URLResponse> imgsList;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getPolicyTypeName() {
        return policyTypeName;
    }

    public String getScopeTypeName() {
        return scopeTypeName;
    }

    public String getDescription() {
        return description;
    }

    public String getIdeaDesc() {
        return ideaDesc;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public List<URLResponse> getImgsList() {
        return imgsList;
    }
}
