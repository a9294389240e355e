package com.talroto.hyq.request.user;

/**
 * Cancels an order. A cash order is named by orderId and reason, a pre-application by id and
 * cancelReason.
 */
public class CancleMyOrderRequest {
    private int orderId;
    private String reason;
    private int id;
    private String cancelReason;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
