/*
 * Describes one service listing: its id, owner user id, name, images, period, fee, description, an
 * introduction document and a state code, each behind a plain getter and setter. It implements
 * Serializable, and every field is a primitive or a String, so instances serialize without relying
 * on other classes being serializable.
 */
package com.talroto.hyq.resposne.news;

import java.io.Serializable;

public class ServiceIntroListResponse implements Serializable {

    private int id;
    private String serviceName;
    private int userId;
    /**
     * serviceImages is a single String here, while ServerOrderDetailEntry holds its serviceImages
     * as a List<String>, so code moving data between the two must convert it.
     */
    private String serviceImages;
    private int servicePeriod;
    /**
     * serviceFee is a whole-number int, unlike the float money fields in ServerOrderDetailEntry,
     * so it cannot hold fractional amounts.
     */
    private int serviceFee;
    private String serviceDecription;
    private String introductionDoc;
    /**
     * state reads 0 until set.
     */
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getServiceImages() {
        return serviceImages;
    }

    public void setServiceImages(String serviceImages) {
        this.serviceImages = serviceImages;
    }

    public int getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(int servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceDecription() {
        return serviceDecription;
    }

    public void setServiceDecription(String serviceDecription) {
        this.serviceDecription = serviceDecription;
    }

    public String getIntroductionDoc() {
        return introductionDoc;
    }

    public void setIntroductionDoc(String introductionDoc) {
        this.introductionDoc = introductionDoc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
