package com.talroto.hyq.model.index;

//<!--更多服务 分类-->
public class MoreListEntry {
    /**
     * Read as a field by MoreListActivity.
     */
    public int id;
    private String name;
    private String thumbnail;

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
