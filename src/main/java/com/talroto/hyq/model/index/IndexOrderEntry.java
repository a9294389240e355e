/*
 * A "my orders" row on the home screen: its id, type, state with a display text, title, thumbnail
 * and time, all read-only through getters.
 */
package com.talroto.hyq.model.index;

//<!--首页 我的订单-->
public class IndexOrderEntry {
    private int id;
    /**
     * 0-3 现金/服务券等订单, 4 咨询, 5 服务券分配, 6 服务订单, 7 预审核.
     */
    private int type;
    /**
     * Numeric state code; stateDesc carries the text that is shown for it, so the code itself need
     * not be mapped to words.
     */
    private int state;
    private String stateDesc;
    private String title;
    private String thumbnail;
    /**
     * Order time, kept as a long.
     */
    private long time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getTime() {
        return time;
    }
}
