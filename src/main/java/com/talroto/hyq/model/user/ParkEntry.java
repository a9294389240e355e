/*
 * Read-only park description by name, province, city and area. With no setters or constructor, any
 * field that was never filled stays null.
 */
package com.talroto.hyq.model.user;

//<!--用户所在园区-->
public class ParkEntry {
    private String name;
    private String province;
    private String city;
    private String area;

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
