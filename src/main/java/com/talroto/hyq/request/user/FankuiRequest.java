package com.talroto.hyq.request.user;

import java.util.List;

/**
 * Feedback text with a contact phone and the addresses of the uploaded photos.
 */
public class FankuiRequest {
    private int parkId;
    private String phone;
    private String content;
    private List<String> imgList;

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
