/*
 * Paging and filter values for a list call, written only through setters or constructors. The
 * four-argument constructor leaves type at 0, so setType is needed when type matters, and the
 * empty constructor leaves all five fields at 0.
 */
package com.talroto.hyq.presenter.news;

/**
 * One page of the policies, or of the finance and service items, of one type.
 */
public class PolicyListRequest {
    /**
     * Nothing here checks page or pageSize, so 0 or negative values pass through unchanged.
     */
    private int page;
    private int pageSize;
    private int parkId;
    private int typeId;
    private int type;

    public PolicyListRequest() {
    }

    public PolicyListRequest(int page, int pageSize, int parkId, int typeId) {
        this.page = page;
        this.pageSize = pageSize;
        this.parkId = parkId;
        this.typeId = typeId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
