package com.talroto.hyq.resposne.main;

import java.util.List;

/**
 * The newest app version. versionCode is dotted, as "1.2.3"; the screens join its digits into one
 * number to compare it with the installed one.
 */
public class VersionModel {
    private String versionCode;
    private String downLoadUrl;
    /**
     * 1 marks a forced update; the screens pass any other value on as 0.
     */
    private int forceUpdate;
    /**
     * The change log, one line an entry.
     */
    private List<String> updateInfo;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public List<String> getUpdateInfo() {
        return updateInfo;
    }
}
