/*
 * Write-only holder for a policy pre-application: the caller sets the name, description,
 * attachments and the park and policy ids, and nothing here reads them back.
 */
package com.talroto.hyq.request.user;

import com.talroto.hyq.resposne.main.URLResponse;

import java.util.List;

/**
 * A policy pre-application; each attachment goes with its address and size.
 */
public class ServicePreApplyRequest {
    private String name;
    private String desc;
    /**
     * Each entry pairs an uploaded file's url with its size. The list is kept as passed, not
     * copied.
     */
    private List<URLResponse> images;
    private int parkId;
    private int policyId;

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImages(List<URLResponse> images) {
        this.images = images;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }
}
