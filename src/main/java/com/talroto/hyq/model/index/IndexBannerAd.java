package com.talroto.hyq.model.index;

//<!--首页 广告栏-->
public class IndexBannerAd {
    private String thumbnail;
    /**
     * 0 opens url in a browser, 1 a policy detail, anything else a service detail; for 1 and the
     * rest url carries the item id.
     */
    private int type;
    private String url;

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
