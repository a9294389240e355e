package com.talroto.hyq.request.user;

/**
 * Token request: grant_type "password" to log in, "refresh_token" to renew the session.
 */
public class LoginRequest {
    private int parkId;
    private String grant_type;
    private int userType;

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
