/*
 * Write-only paging request that also carries the chosen conditions. The setter keeps the given
 * condition list itself, so later edits made to that list are seen through this request.
 */
package com.talroto.hyq.request.news;

import com.talroto.hyq.model.news.PolicyConditionEntry;

import java.util.List;

/**
 * One page of the policies that match the chosen health-check conditions.
 */
public class PolicyCheckApplyRequest {
    private int page;
    /**
     * Spelled pagesize in lower case here, unlike pageSize in PolicyListRequest.
     */
    private int pagesize;
    private int parkId;
    private List<PolicyConditionEntry> policyConditions;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setPolicyConditions(List<PolicyConditionEntry> policyConditions) {
        this.policyConditions = policyConditions;
    }
}
