/*
 * Response holder pairing a company id with a CheckInfo object and a list of EnterpriseDetailEntry
 * items. Each setter stores the given reference as is and each getter returns it, so later changes
 * to that list show through this object.
 */
package com.talroto.hyq.model.user;

import java.util.List;

public class EnterpriseAppDetailResponse {
    private int companyId;
    private CheckInfo checkinfo;
    /**
     * Null until set, so callers get null rather than an empty list.
     */
    private List<EnterpriseDetailEntry> enterpriseDetail;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public CheckInfo getCheckinfo() {
        return checkinfo;
    }

    public void setCheckinfo(CheckInfo checkinfo) {
        this.checkinfo = checkinfo;
    }

    public List<EnterpriseDetailEntry> getEnterpriseDetail() {
        return enterpriseDetail;
    }

    public void setEnterpriseDetail(List<EnterpriseDetailEntry> enterpriseDetail) {
        this.enterpriseDetail = enterpriseDetail;
    }
}
