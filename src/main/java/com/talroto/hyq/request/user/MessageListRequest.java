/*
 * Fixes a page number and page size at construction, with no way in this class to read or change
 * them.
 */
package com.talroto.hyq.request.user;

public class MessageListRequest {
    /**
     * page : 1
     * pagesize : 10
     */


    private int page;
    private int pagesize;

    public MessageListRequest(int page, int pagesize) {
        this.page = page;
        this.pagesize = pagesize;
    }

}
