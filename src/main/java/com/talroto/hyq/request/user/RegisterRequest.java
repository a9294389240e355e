package com.talroto.hyq.request.user;

/**
 * Registers an account in a park, proven by the SMS code. The park list call also sends an
 * empty one.
 */
public class RegisterRequest {
    private String username;
    private int parkId;
    private String verifyCode;
    private String verifyId;
    private String password;
    private int userType;
    private String confirmPwd;

    public void setUsername(String username) {
        this.username = username;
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
