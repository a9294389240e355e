/*
 * Serializable location record with six numeric ids, from building and room up to province and
 * area, plus four address strings. The ids and the strings are not linked: setting an id changes
 * no string, and no address is assembled from the parts.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;

//<!--楼宇地址-->
public class FloorAddressEntry implements Serializable{
    /**
     * All ids are ints that read 0 until set, so 0 cannot be told apart from an id that was never
     * set.
     */
    private int buildId;
    private int floorId;
    private int roomId;
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * These four strings are independent, each null until set.
     */
    private String detailedAddr;
    private String address;
    private String baseAddr;
    private String settleAddr;

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBaseAddr() {
        return baseAddr;
    }

    public void setBaseAddr(String baseAddr) {
        this.baseAddr = baseAddr;
    }

    public int getBuildId() {
        return buildId;
    }

    public void setBuildId(int buildId) {
        this.buildId = buildId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }

    public void setDetailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getSettleAddr() {
        return settleAddr;
    }

    public void setSettleAddr(String settleAddr) {
        this.settleAddr = settleAddr;
    }
}
