package com.talroto.hyq.resposne.news;

/**
 * One cooperation case of an institution: the partner's logo and name.
 */
public class CoopCaseListResponse {
    private String logo;
    private String name;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
