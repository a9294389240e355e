package com.talroto.hyq.request.user;

/**
 * Asks which parks the account belongs to.
 */
public class UserBelongParkRequest {
    private String username;
    private int userType;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
