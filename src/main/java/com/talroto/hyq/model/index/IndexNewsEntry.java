/*
 * A hot-news item used for both the news list and the detail page: its id, title, thumbnail,
 * introduction, share path, read count and time, all exposed through getters only.
 */
package com.talroto.hyq.model.index;

//<!--热点资讯 (列表和详情)-->
public class IndexNewsEntry {
    private int id;
    private String title;
    private String thumbnail;
    private String introduce;
    private String sharePath;
    /**
     * Number of reads; with no setter, nothing in the app's code changes it on this object.
     */
    private int readnumber;
    /**
     * Milliseconds; 0 when unset.
     */
    private long time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSharePath() {
        return sharePath;
    }

    public int getReadnumber() {
        return readnumber;
    }

    public long getTime() {
        return time;
    }
}
