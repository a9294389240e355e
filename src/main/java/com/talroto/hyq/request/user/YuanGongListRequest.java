package com.talroto.hyq.request.user;

/**
 * The employees of the park. The list screen sends a null userName; the search screen sends the
 * name typed.
 */
public class YuanGongListRequest {
    private int parkId;
    private String userName;

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
