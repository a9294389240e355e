package com.talroto.hyq.resposne.index;

/**
 * One picture of the home carousel; an itemId of 0 means it opens nothing.
 */
public class IndexLoopResponse {
    private int itemId;
    private int type;
    private String picture;
    private String title;

    public int getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }
}
