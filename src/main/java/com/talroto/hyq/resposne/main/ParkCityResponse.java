package com.talroto.hyq.resposne.main;

/**
 * One park of the chosen region.
 */
public class ParkCityResponse {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
