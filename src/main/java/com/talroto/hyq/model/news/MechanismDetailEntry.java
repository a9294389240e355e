/*
 * Detail of a service institution: its name, logo, brief, contact address and phone, counts of
 * orders and services, score and price images. There are only getters, so the values stay as they
 * were when the object was filled.
 */
package com.talroto.hyq.model.news;

import java.util.ArrayList;

//<!--服务机构详情-->
public class MechanismDetailEntry {
    /**
     * The institution's user id; the tabs load their lists with it.
     */
    private int userId;
    private String mechanismName;
    private String logo;
    private String brief;
    private String contactAddr;
    private String contactPhone;
    private int orderCount;
    private int serviceCount;
    /**
     * Score is a float so that fractional ratings are kept.
     */
    private float score;
    /**
     * ArrayList, as it goes into an Intent with putStringArrayListExtra.
     */
    private ArrayList<String> priceImgs;

    public int getUserId() {
        return userId;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public String getLogo() {
        return logo;
    }

    public String getBrief() {
        return brief;
    }

    public String getContactAddr() {
        return contactAddr;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public float getScore() {
        return score;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes the list changes this
     * entry's images too.
     */
    public ArrayList<String> getPriceImgs() {
        return priceImgs;
    }
}
