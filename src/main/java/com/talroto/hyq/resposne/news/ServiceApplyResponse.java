package com.talroto.hyq.resposne.news;

/**
 * The order that an application or purchase created, and the institution user it went to.
 */
public class ServiceApplyResponse {
    private int orderId;
    private int mechanismUserId;

    public int getOrderId() {
        return orderId;
    }

    public int getMechanismUserId() {
        return mechanismUserId;
    }
}
