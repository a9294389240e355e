/*
 * Write-only set of three strings, each null until its setter runs. Nothing here checks that the
 * contact phone looks like a number.
 */
package com.talroto.hyq.request.user;

/**
 * The enterprise details asked for right after registering.
 */
public class EnterpriseRequest {
    private String companyName;
    private String contactPerson;
    private String contactPhone;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
