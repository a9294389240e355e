package com.talroto.hyq.request.index;

/**
 * One page of the news of a park.
 */
public class ZixunRequest {
    private int page;
    private int pageSize;
    private int parkId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }
}
