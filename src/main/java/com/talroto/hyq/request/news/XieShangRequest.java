package com.talroto.hyq.request.news;

import java.util.List;

/**
 * Shared by negotiating a discount and stopping a service: the amount asked back, the reason
 * and the proof files.
 */
public class XieShangRequest {
    private int parkId;
    private int orderId;
    private String reason;
    private float refundAmount;
    private List<String> evidenceMaterial;

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setEvidenceMaterial(List<String> evidenceMaterial) {
        this.evidenceMaterial = evidenceMaterial;
    }
}
