package com.talroto.hyq.request.main;

/**
 * The parks of one region. There are no setters, so the names are fixed here.
 */
public class ParkListRequest {
    private String province;
    private String city;
    private String area;

    public ParkListRequest(String province, String city, String area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }
}
