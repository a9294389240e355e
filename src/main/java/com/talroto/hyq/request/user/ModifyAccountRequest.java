/*
 * Write-only request of six values for changing the login phone. verifyId and verifyCode travel
 * together with the new account and the password. parkId and userType read 0 unless set, and
 * nothing here checks any of the values.
 */
package com.talroto.hyq.request.user;

/**
 * Moves the account to a new phone number, proven by the code sent to it.
 */
public class ModifyAccountRequest {
    private String newAccount;
    private int parkId;
    private String verifyCode;
    private String verifyId;
    private String password;
    private int userType;

    public void setNewAccount(String newAccount) {
        this.newAccount = newAccount;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
