/*
 * Carries the full detail of one service order. This covers the parties and contact phones, money
 * amounts, the payment method, order and process state codes, review notes with times, file lists
 * and an optional evaluation. Every field has a matching getter and setter that store and return
 * values unchanged, with no validation or derived values. Primitive fields read 0 when absent,
 * while the boxed Integer fields stay null, so changing a field's type changes how a missing value
 * shows up.
 */
package com.talroto.hyq.resposne.news;

import com.talroto.hyq.model.news.OrderEvaluateDetailResult;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class members.
 * Adding or removing a field therefore makes previously serialized copies unreadable.
 */
public class ServerOrderDetailEntry implements Serializable {
    /**
     orderEvaluateDetailResult 订单评价

     orderProcessType (订单流转状态 0发送派单申请等待提供方审核 1提供方审核拒绝 2提供方接单,等待提供方提交合同信息 3提供方接单,但是提供方提交合同信息用户审核不通过 4提供方接单,等待具体处理人 5已接单,等待上传方案 6已上传方案,等待提交工作量和验收 7已提交工作量等待用户验收 8用户验收通过,等待审核 9用户验收不通过 10审核通过,等待购买人支付 11用户付款成功，等待提供方确认订单 12 提供方认可订单,等待拨款 13拨款完成待评价 14用户已评价)
     */

    private String applyReason;
    private long checkTime;
    private int companyUserId;
    /**
     * Boxed, unlike companyUserId, so an absent provider user reads as null rather than 0.
     */
    private Integer mechanismUserId;

    /**
     * Kept apart from orderProcessCheckInfo; the two notes are set and read independently.
     */
    private String orderCheckInfo;
    /**
     * Holds one of the codes 0 to 14 listed in the header. null means no code was set, which a
     * primitive could not express because 0 is itself a listed code.
     */
    private Integer orderProcessType;
    /**
     * Also boxed, so a missing value reads as null rather than 0.
     */
    private Integer orderProcessCheckState;

    private String orderProcessCheckInfo;
    private long orderProcessCheckTime;
    /**
     * A plain int flag that is not derived from orderEvaluateDetailResult. The two can disagree
     * unless the code that fills them keeps them in step.
     */
    private int isEvaluate;
    /**
     * With a non-null value here, Java serialization of this object succeeds only if
     * OrderEvaluateDetailResult is itself Serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    private OrderEvaluateDetailResult orderEvaluateDetailResult;
    private long buildTime;
    private String demandDesc;
    private String orderNo;
    /**
     * contractAmount, retreatMoney and innovationVouchersPay are independent floats. Nothing in
     * this class sums them or checks them against each other.
     */
    private float contractAmount;

    private float retreatMoney; // 退款金额
    /**
     * The file lists keep whatever reference the setter receives.
     */
    private List<String> uploadContract;
    private List<String> serviceImages;
    private String thumbnail;


    private String companyName;
    private int payWayId;
    private String payWayName;
    private String serviceName;
    private float innovationVouchersPay;

    /**
     * A plain int with no unit stated in this class.
     */
    private int servicePeriod;
    private String title;
    private String mechanismName;
    private String mechanismPhone;
    /**
     * orderState is a separate code from orderProcessType, and nothing here ties their values
     * together.
     */
    private int orderState;
    private int orderId;

    private String consumerManagerPhone;

    private String productionType; // 生成类型
    private String scopeTypeName; // 范围名称

    /**
     * These accessors sit above their field. Java lets methods use fields declared later in the
     * class, so this ordering has no effect at run time.
     */
    public List<String> getEvidenceMaterial() {
        return evidenceMaterial;
    }

    public void setEvidenceMaterial(List<String> evidenceMaterial) {
        this.evidenceMaterial = evidenceMaterial;
    }

    private List<String> evidenceMaterial; //证明材料


    public float getRetreatMoney() {
        return retreatMoney;
    }

    public void setRetreatMoney(float retreatMoney) {
        this.retreatMoney = retreatMoney;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPayWayId() {
        return payWayId;
    }

    public void setPayWayId(int payWayId) {
        this.payWayId = payWayId;
    }

    public float getInnovationVouchersPay() {
        return innovationVouchersPay;
    }

    public void setInnovationVouchersPay(float innovationVouchersPay) {
        this.innovationVouchersPay = innovationVouchersPay;
    }

    public float getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(float contractAmount) {
        this.contractAmount = contractAmount;
    }

    public int getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(int servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public String getDemandDesc() {
        return demandDesc;
    }

    public void setDemandDesc(String demandDesc) {
        this.demandDesc = demandDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(long buildTime) {
        this.buildTime = buildTime;
    }

    public String getScopeTypeName() {
        return scopeTypeName;
    }

    public void setScopeTypeName(String scopeTypeName) {
        this.scopeTypeName = scopeTypeName;
    }

    public String getProductionType() {
        return productionType;
    }

    public void setProductionType(String productionType) {
        this.productionType = productionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConsumerManagerPhone() {
        return consumerManagerPhone;
    }

    public void setConsumerManagerPhone(String consumerManagerPhone) {
        this.consumerManagerPhone = consumerManagerPhone;
    }


    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }


    public String getMechanismName() {
        return mechanismName;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public int getCompanyUserId() {
        return companyUserId;
    }

    public void setCompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
    }


    public String getMechanismPhone() {
        return mechanismPhone;
    }

    public void setMechanismPhone(String mechanismPhone) {
        this.mechanismPhone = mechanismPhone;
    }


    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }


    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }



    public List<String> getUploadContract() {
        return uploadContract;
    }

    public void setUploadContract(List<String> uploadContract) {
        this.uploadContract = uploadContract;
    }

    /**
     * Returns the boxed id. Unboxing it to an int while it is null throws NullPointerException.
     */
    public Integer getMechanismUserId() {
        return mechanismUserId;
    }

    public void setMechanismUserId(Integer mechanismUserId) {
        this.mechanismUserId = mechanismUserId;
    }

    public String getOrderCheckInfo() {
        return orderCheckInfo;
    }

    public void setOrderCheckInfo(String orderCheckInfo) {
        this.orderCheckInfo = orderCheckInfo;
    }

    /**
     * Comparing this with an int literal using == unboxes it and throws NullPointerException when
     * no code was set, so test for null first.
     */
    public Integer getOrderProcessType() {
        return orderProcessType;
    }

    public void setOrderProcessType(Integer orderProcessType) {
        this.orderProcessType = orderProcessType;
    }

    /**
     * The same unboxing rule applies: check for null before treating the result as an int.
     */
    public Integer getOrderProcessCheckState() {
        return orderProcessCheckState;
    }

    public void setOrderProcessCheckState(Integer orderProcessCheckState) {
        this.orderProcessCheckState = orderProcessCheckState;
    }

    public String getOrderProcessCheckInfo() {
        return orderProcessCheckInfo;
    }

    public void setOrderProcessCheckInfo(String orderProcessCheckInfo) {
        this.orderProcessCheckInfo = orderProcessCheckInfo;
    }

    public long getOrderProcessCheckTime() {
        return orderProcessCheckTime;
    }

    public void setOrderProcessCheckTime(long orderProcessCheckTime) {
        this.orderProcessCheckTime = orderProcessCheckTime;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    /**
     * Returns null when no evaluation object has been set.
     */
    public OrderEvaluateDetailResult getOrderEvaluateDetailResult() {
        return orderEvaluateDetailResult;
    }

    public void setOrderEvaluateDetailResult(OrderEvaluateDetailResult orderEvaluateDetailResult) {
        this.orderEvaluateDetailResult = orderEvaluateDetailResult;
    }

    public List<String> getServiceImages() {
        return serviceImages;
    }

    public void setServiceImages(List<String> serviceImages) {
        this.serviceImages = serviceImages;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
