package com.talroto.hyq.resposne.user;

/**
 * One park that an account belongs to.
 */
public class UserBelongParkEntry {
    private int parkId;
    private String parkName;

    public int getParkId() {
        return parkId;
    }

    public String getParkName() {
        return parkName;
    }
}
