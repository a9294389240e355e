/*
 * Read-only team member row with getters only: avatar, name, job and a short brief, each a String
 * left null when not filled.
 */
package com.talroto.hyq.resposne.news;

/**
 * One member of an institution's team.
 */
public class TeamIntroListResponse {
    private String avatar;
    private String name;
    private String job;
    private String brief;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }

    public String getBrief() {
        return brief;
    }
}
