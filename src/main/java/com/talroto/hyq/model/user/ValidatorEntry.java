/*
 * Holds only the verifyId from an SMS send result; it is null if absent.
 */
package com.talroto.hyq.model.user;

//<!--短信验证码 发送结果-->
public class ValidatorEntry {
    private String verifyId;

    public String getVerifyId() {
        return verifyId;
    }
}
