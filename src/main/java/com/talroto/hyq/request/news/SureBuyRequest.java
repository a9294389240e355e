/*
 * Write-only confirmation carrying seven values from setters, none checked here. The two amounts
 * are floats, which hold about seven significant digits, so large amounts or fractions such as 0.1
 * are stored only approximately.
 */
package com.talroto.hyq.request.news;

import java.util.List;

/**
 * Confirms a voucher purchase: the service, its period, both amounts and the contract files.
 */
public class SureBuyRequest {
    private int orderId;
    private int serviceId;
    private String serviceName;
    private int servicePeriod;
    private float contractAmount;
    private float innovationVoucherFee;
    /**
     * setContract keeps the given list of contract files as it is, so later edits to that list
     * show here.
     */
    private List<String> contract;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePeriod(int servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public void setContractAmount(float contractAmount) {
        this.contractAmount = contractAmount;
    }

    public void setInnovationVoucherFee(float innovationVoucherFee) {
        this.innovationVoucherFee = innovationVoucherFee;
    }

    public void setContract(List<String> contract) {
        this.contract = contract;
    }
}
