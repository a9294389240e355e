/*
 * Holds a platform code and an app id that can only be set; the class has no getters to read them
 * back.
 */
package com.talroto.hyq.request.main;

public class CheckVersionRequest {
    //    0 iphone,1 Andriod
    private int plateform;
    private int appId;

    public void setAppId(int appId) {
        this.appId = appId;

    }

    public void setPlatForm(int platForm) {
        this.plateform = platForm;
    }
}
