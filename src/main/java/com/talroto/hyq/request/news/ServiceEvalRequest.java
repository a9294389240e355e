package com.talroto.hyq.request.news;

/**
 * One page of the evaluations of an institution. The field keeps the spelling mechansimId.
 */
public class ServiceEvalRequest {
    private int page;
    private int pagesize;
    private int isvalid;
    private int mechansimId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public void setMechansimId(int mechansimId) {
        this.mechansimId = mechansimId;
    }
}
