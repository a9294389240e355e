package com.talroto.hyq.request.user;

/**
 * Checks an SMS code against the id that came back when it was sent.
 */
public class VerifyCodeRequest {
    private String verifyAccount;
    private String verifyCode;
    private String verifyId;

    public void setVerifyAccount(String verifyAccount) {
        this.verifyAccount = verifyAccount;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
