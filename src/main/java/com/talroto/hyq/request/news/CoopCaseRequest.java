package com.talroto.hyq.request.news;

/**
 * One page of the cooperation cases of the institution whose user id is given.
 */
public class CoopCaseRequest {
    private int page;
    private int pagesize;
    private int userId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
