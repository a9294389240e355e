package com.talroto.hyq.request.news;

/**
 * Cancels a voucher-allocation order with the reason the user typed.
 */
public class CancleFenpeiOrderRequest {
    private int orderId;
    private String reason;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
