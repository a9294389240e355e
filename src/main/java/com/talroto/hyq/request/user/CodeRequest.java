/*
 * Write-only body of three values for asking for a code. account is a string, and parkId and
 * userType read 0 unless set.
 */
package com.talroto.hyq.request.user;

/**
 * Asks for the SMS code that registering needs.
 */
public class CodeRequest {
    private String account;
    private int parkId;
    private int userType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
