/*
 * A location result of province, city and area, filled one part at a time. The class has setters
 * only, so nothing here reads the parts back.
 */
package com.talroto.hyq.model.main;

//<!--定位结果 省市区-->
public class Location {
    private String province;
    private String city;
    private String area;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
