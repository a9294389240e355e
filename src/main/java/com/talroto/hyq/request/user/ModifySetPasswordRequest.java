package com.talroto.hyq.request.user;

/**
 * Changes the password of the user who is logged in. The field keeps the spelling comfirmPwd.
 */
public class ModifySetPasswordRequest {
    private String oldPassword;
    private String password;
    private String comfirmPwd;
    private int userId;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setComfirmPwd(String comfirmPwd) {
        this.comfirmPwd = comfirmPwd;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
