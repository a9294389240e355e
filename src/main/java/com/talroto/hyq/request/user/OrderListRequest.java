package com.talroto.hyq.request.user;

/**
 * One page of the user's orders in a park; state, when set, keeps only orders in those states.
 */
public class OrderListRequest {
    private int page;
    private int pageSize;
    private int parkId;
    private int[] state;

    public OrderListRequest(int page, int pageSize, int parkId) {
        this.page = page;
        this.pageSize = pageSize;
        this.parkId = parkId;
    }

    public int getParkId() {
        return parkId;
    }

    public void setState(int[] state) {
        this.state = state;
    }
}
