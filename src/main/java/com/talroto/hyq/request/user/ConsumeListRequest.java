/*
 * Write-only paging request. page, pagesize and parkId all read 0 until their setters run, and
 * none of them is checked.
 */
package com.talroto.hyq.request.user;

/**
 * One page of the voucher spending records.
 */
public class ConsumeListRequest {
    private int page;
    private int pagesize;
    private int parkId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }
}
