/*
 * Read-only view of one innovation-voucher allocation order, with getters only. It carries the
 * order's times and cancellation, the demand text and images, the chosen service and institution,
 * the two contract file lists and a manager phone. The boxed Integer and Float fields can be null,
 * while the int and long fields fall back to 0 when a value is missing.
 */
package com.talroto.hyq.resposne.news;

import java.util.List;

/**
 * One innovation-voucher allocation order. The boxed values and the names stay null while the
 * order has no service or institution yet, and the detail screen hides their rows.
 */
public class IANAEntry {
    private int orderId;
    private String orderNo;
    /**
     * 8 waiting for an institution, 9 order to be completed, 4 cancelled, 0 waiting for the
     * institution to confirm.
     */
    private int state;
    /**
     * These three times are long, so an unset time reads as 0, not null, and must be checked
     * before it is formatted as a date.
     */
    private long createtime;
    private long buildTime;
    private long cancelTime;
    private String cancelReason;
    private String title;
    private String thumbnail;
    private String scopeTypeName;
    private String productionType;
    private String demandDesc;
    private List<String> demandImages;
    /**
     * The getters return these boxed values as they are, so a caller that assigns one to an int or
     * float while it is null gets a NullPointerException. Check for null first.
     */
    private Integer serviceId;
    private String serviceName;
    private Integer servicePeriod;
    /**
     * Float, not float, so "no amount yet" is null rather than 0. Test for null before any
     * arithmetic.
     */
    private Float contractAmount;
    private Float innovationVouchersFee;
    private Integer mechanismUserId;
    private String mechanismName;
    /**
     * Both contract lists are returned as stored, not copied, so a caller that changes one changes
     * this entry.
     */
    private List<String> uploadContract;
    private List<String> contract;
    private String consumerManagerPhone;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getBuildTime() {
        return buildTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getScopeTypeName() {
        return scopeTypeName;
    }

    public String getProductionType() {
        return productionType;
    }

    public String getDemandDesc() {
        return demandDesc;
    }

    public List<String> getDemandImages() {
        return demandImages;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getServicePeriod() {
        return servicePeriod;
    }

    public Float getContractAmount() {
        return contractAmount;
    }

    public Float getInnovationVouchersFee() {
        return innovationVouchersFee;
    }

    public Integer getMechanismUserId() {
        return mechanismUserId;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public List<String> getUploadContract() {
        return uploadContract;
    }

    public List<String> getContract() {
        return contract;
    }

    public String getConsumerManagerPhone() {
        return consumerManagerPhone;
    }
}
