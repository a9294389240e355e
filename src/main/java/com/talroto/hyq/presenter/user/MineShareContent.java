/*
 * Plain data holder for share content: a title, a description, a download page URL, an email and a
 * QR code URL. Its getters and setters store and return the values as given, with no checks or
 * defaults.
 */
package com.talroto.hyq.presenter.user;

public class MineShareContent {
    /**
     * Spelled shart_title, like its getter and setter, so any code that reads or writes it by name
     * must use the same spelling.
     */
    private String shart_title;
    private String shart_desc;
    private String downloadPageUrl;
    private String email;
    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDownloadPageUrl() {
        return downloadPageUrl;
    }

    public void setDownloadPageUrl(String downloadPageUrl) {
        this.downloadPageUrl = downloadPageUrl;
    }

    public String getShart_title() {
        return shart_title;
    }

    public void setShart_title(String shart_title) {
        this.shart_title = shart_title;
    }

    public String getShart_desc() {
        return shart_desc;
    }

    public void setShart_desc(String shart_desc) {
        this.shart_desc = shart_desc;
    }
}
