package com.talroto.hyq.resposne.user;

/**
 * One voucher spending record. A positive amount was added to the wallet, any other amount
 * was spent.
 */
public class ConsumeListResponse {
    private long applyTime;
    private String orderNo;
    private String message;
    private String serviceName;
    private String mechanismName;
    private float innovationVouchersPay;

    public long getApplyTime() {
        return applyTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMessage() {
        return message;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public float getInnovationVouchersPay() {
        return innovationVouchersPay;
    }
}
