/*
 * Holds one entry of the user's order list as read-only values. Every field is private and has
 * only a getter, with no setter or constructor, so only something that writes the fields directly
 * can fill it. Numbers that were never filled read 0 and strings read null.
 */
package com.talroto.hyq.model.user;

//<!--我的订单 现金/服务券订单-->
public class OrderEntry {
    private int id;
    private int type;
    private int state;
    private String orderNo;
    private String name;
    private String icon;
    private String mechanismName;
    private long applyTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public long getApplyTime() {
        return applyTime;
    }
}
