/*
 * Write-only request of seven values. password and confirmPwd are kept as two separate strings,
 * and nothing here compares them. verifyId pairs with verifyCode the same way as in
 * ModifyAccountRequest, and parkId and userType read 0 unless set.
 */
package com.talroto.hyq.request.user;

/**
 * Sets a new password for a forgotten one, proven by an SMS code.
 */
public class ModifyPasswordRequest {
    private String account;
    private int parkId;
    private String verifyCode;
    private String verifyId;
    private String password;
    private int userType;
    private String confirmPwd;

    public void setAccount(String account) {
        this.account = account;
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

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
