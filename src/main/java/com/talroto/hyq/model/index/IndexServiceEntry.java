package com.talroto.hyq.model.index;

//<!--首页 快捷服务菜单-->
public class IndexServiceEntry {
    /**
     * 0 更多服务, 1 政策法规, other types open the common list for itemId.
     */
    private int type;
    private int itemId;
    private String name;
    private String thumbnail;

    public int getType() {
        return type;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
