package com.talroto.hyq.resposne.main;

/**
 * Where an uploaded file is kept. The pre-application sends these back as its attachments, with
 * the size shown in MB.
 */
public class URLResponse {
    private String url;
    private float fileSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getFileSize() {
        return fileSize;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }
}
