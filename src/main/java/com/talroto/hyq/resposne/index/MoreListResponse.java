/*
 * Holds three lists of MoreListEntry items named policy, finance and service. The fields are
 * public as well as having accessors, so code can read or replace them directly; both paths reach
 * the same reference.
 */
package com.talroto.hyq.resposne.index;

import com.talroto.hyq.model.index.MoreListEntry;

import java.util.List;

public class MoreListResponse {

    public List<MoreListEntry> policy;
    public List<MoreListEntry> finance;
    public List<MoreListEntry> service;

    public List<MoreListEntry> getPolicy() {
        return policy;
    }

    public void setPolicy(List<MoreListEntry> policy) {
        this.policy = policy;
    }

    public List<MoreListEntry> getFinance() {
        return finance;
    }

    public void setFinance(List<MoreListEntry> finance) {
        this.finance = finance;
    }

    public List<MoreListEntry> getService() {
        return service;
    }

    public void setService(List<MoreListEntry> service) {
        this.service = service;
    }
}
