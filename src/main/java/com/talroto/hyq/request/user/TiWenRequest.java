/*
 * Write-only holder for a service need: setters store the park, name, description, type, pay type,
 * service type, optional service and image list, and nothing here reads them back.
 */
package com.talroto.hyq.request.user;

import java.util.List;

/**
 * A service need from the 需求提交 tab. serviceId stays null when no item was chosen.
 */
public class TiWenRequest {
    private int parkId;
    private String name;
    private String desc;
    /**
     * Boxed like serviceId, so it stays null until set, while the int fields fall back to 0.
     */
    private Integer type;
    private int payType;
    private int serviceTypeId;
    private Integer serviceId;
    /**
     * Kept as passed, not copied, so later changes to the caller's list show up here.
     */
    private List<String> imgList;

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
