package com.talroto.hyq.model.user;

/**
 * Login / register reply (also handed over by the H5 pages): the OAuth2 tokens, the user and
 * the park in extra.
 */
public class HtmlBackUserModel {
    private String access_token;
    private String refresh_token;
    private UserInfo user;
    private Extra extra;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public UserInfo getUser() {
        return user;
    }

    public Extra getExtra() {
        return extra;
    }
}
