package com.talroto.hyq.request.user;

/**
 * Asks for an SMS code for the account; the kind of code goes in the address.
 */
public class ForgetPasswordRequest {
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
