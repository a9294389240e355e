package com.talroto.hyq.request.news;

import java.util.List;

/**
 * A consultation without an application. Either policyId names a known item, or policyName
 * carries the words the user typed when nothing was chosen.
 */
public class OnlyZixunRequest {
    private int parkId;
    private String content;
    private List<String> images;
    private String contactPerson;
    private String contactPhone;
    private int policyId;
    private String policyName;
    private int type;

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
