/*
 * Groups EnterpriseDetailEntry items into four separate lists, each with its own getter and setter
 * that hold the list reference directly. The lists are independent: nothing here moves an entry
 * between them or checks whether one entry sits in more than one list.
 */
package com.talroto.hyq.model.user;

import java.util.List;

public class EnterpriseDetail {
    /**
     * All four lists start as null. A getter returns the same instance that was set, so adding to
     * a returned list changes this object.
     */
    private List<EnterpriseDetailEntry> basicInfo;
    private List<EnterpriseDetailEntry> businessInfo;
    private List<EnterpriseDetailEntry> projectInfo;
    private List<EnterpriseDetailEntry> managementInfo;

    public List<EnterpriseDetailEntry> getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(List<EnterpriseDetailEntry> basicInfo) {
        this.basicInfo = basicInfo;
    }

    public List<EnterpriseDetailEntry> getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(List<EnterpriseDetailEntry> businessInfo) {
        this.businessInfo = businessInfo;
    }

    public List<EnterpriseDetailEntry> getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(List<EnterpriseDetailEntry> projectInfo) {
        this.projectInfo = projectInfo;
    }

    public List<EnterpriseDetailEntry> getManagementInfo() {
        return managementInfo;
    }

    public void setManagementInfo(List<EnterpriseDetailEntry> managementInfo) {
        this.managementInfo = managementInfo;
    }
}
