package com.talroto.hyq.request.main;

/**
 * One page of the policies whose title holds the keyword.
 */
public class SearchRequest {
    private int parkId;
    private int page;
    private int pageSize;
    private String keyword;

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
