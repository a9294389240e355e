package com.talroto.hyq.request.user;

/**
 * Filters for the user information call; all three stay null when no filter is wanted.
 */
public class OrderStateRecordRequest {
    private Integer isRead;
    private Integer state;
    private Integer type;

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
