/*
 * Read-only evaluation row with getters only: the company's logo and name, the score, the text and
 * an update time, which reads 0 when absent.
 */
package com.talroto.hyq.resposne.news;

/**
 * One evaluation of an institution by a company.
 */
public class ServiceEvalListResponse {
    private String logo;
    private String companyName;
    private long updatetime;
    /**
     * float, so a fractional score such as 4.5 is kept as it is.
     */
    private float score;
    private String content;

    public String getLogo() {
        return logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public float getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }
}
