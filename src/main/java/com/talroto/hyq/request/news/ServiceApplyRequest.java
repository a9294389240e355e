/*
 * Write-only form for one application, where every field has only a setter. Unlike type, the int
 * fields parkId, policyId and payType cannot tell unset from 0, so a skipped setter leaves 0.
 */
package com.talroto.hyq.request.news;

import java.util.List;

/**
 * A policy application. type is boxed and stays null unless set; mechanismId stays 0 when no
 * institution was chosen.
 */
public class ServiceApplyRequest {
    private String name;
    private String desc;
    /**
     * setImages keeps the caller's list itself, so later edits to it show here.
     */
    private List<String> images;
    private int parkId;
    private int policyId;
    private int payType;
    private Integer type;
    private int mechanismId;

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setMechanismId(int mechanismId) {
        this.mechanismId = mechanismId;
    }
}
