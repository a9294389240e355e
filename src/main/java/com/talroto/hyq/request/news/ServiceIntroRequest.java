package com.talroto.hyq.request.news;

/**
 * One page of the services that the institution with this user id offers.
 */
public class ServiceIntroRequest {
    private int page;
    private int pagesize;
    private int parkId;
    private int userId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
