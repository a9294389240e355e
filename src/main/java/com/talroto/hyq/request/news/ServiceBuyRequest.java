/*
 * Write-only purchase form with nine fields, each set by its own setter. Seven of them are ints,
 * so any that is not set reads 0. Nothing here checks that serviceId, serviceTypeId or payType
 * were given.
 */
package com.talroto.hyq.request.news;

/**
 * Applies for or buys a service, paid by the way payType names.
 */
public class ServiceBuyRequest {
    private int serviceId;
    private int serviceTypeId;
    private String name;
    private String desc;
    private int parkId;
    private int payType;
    private int type;
    /**
     * Reads 0 when never set, the same as mechanismId in ServiceApplyRequest.
     */
    private int mechanismId;
    /**
     * Separate from type; both default to 0.
     */
    private int serviceFromType;

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }

    public void setServiceFromType(int serviceFromType) {
        this.serviceFromType = serviceFromType;
    }
}
