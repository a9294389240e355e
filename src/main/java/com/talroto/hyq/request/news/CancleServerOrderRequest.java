package com.talroto.hyq.request.news;

/**
 * Cancels a service order; info carries the reason.
 */
public class CancleServerOrderRequest {
    private int orderId;
    private String info;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
