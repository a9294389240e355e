package com.talroto.hyq.request.news;

/**
 * Looks up one finance or service item by id and type.
 */
public class ServiceRequest {
    private int type;
    private int id;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }
}
