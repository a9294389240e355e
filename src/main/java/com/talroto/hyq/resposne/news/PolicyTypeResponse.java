/*
 * Returns policy type entries and policy entries together as two lists. The type entries use a
 * class from the ui.news package, while the policy entries come from model.news, so changes to
 * either class affect this response.
 */
package com.talroto.hyq.resposne.news;

import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.ui.news.PolicyTypeEntry;

import java.util.List;

public class PolicyTypeResponse {
    private List<PolicyTypeEntry> policyTypeList;
    private List<PolicyEntry> policyList;

    public List<PolicyTypeEntry> getPolicyTypeList() {
        return policyTypeList;
    }

    public void setPolicyTypeList(List<PolicyTypeEntry> policyTypeList) {
        this.policyTypeList = policyTypeList;
    }

    public List<PolicyEntry> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<PolicyEntry> policyList) {
        this.policyList = policyList;
    }
}
