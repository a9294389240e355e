/*
 * Read-only view of one policy consultation order, exposed only through getters. It holds the
 * policy's name and thumbnail, the consultation and commit times, and the question's product,
 * text, images and contact. It also holds the handling time and opinion and a manager phone. state
 * takes the two codes listed on its field.
 */
package com.talroto.hyq.resposne.user;

import java.util.List;

/**
 * One consultation order; handlingTime and handlingOpinions are filled once it is answered.
 */
public class ZixunOrderEntry {
    private int policyConsultationId;
    /**
     * 0 待处理, 1 已完成.
     */
    private int state;
    private String policyName;
    private String policyThumbnail;
    private long consultationTime;
    private long commitTime;
    private String productName;
    private String content;
    /**
     * Returned as stored, not copied.
     */
    private List<String> images;
    private String contactPerson;
    private String contactPhone;
    /**
     * long, so before the order is answered this reads 0 rather than null. Formatting 0 as a date
     * shows the start of the epoch, so test state or 0 first.
     */
    private long handlingTime;
    private String handlingOpinions;
    private String consumerManagerPhone;

    public int getPolicyConsultationId() {
        return policyConsultationId;
    }

    public int getState() {
        return state;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getPolicyThumbnail() {
        return policyThumbnail;
    }

    public long getConsultationTime() {
        return consultationTime;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public long getHandlingTime() {
        return handlingTime;
    }

    public String getHandlingOpinions() {
        return handlingOpinions;
    }

    public String getConsumerManagerPhone() {
        return consumerManagerPhone;
    }
}
