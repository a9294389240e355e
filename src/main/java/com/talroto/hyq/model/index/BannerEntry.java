/*
 * Home-screen header banner, holding only its thumbnail image address, with a getter and no
 * setter.
 */
package com.talroto.hyq.model.index;

//<!--首页 头部Banner-->
public class BannerEntry {
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }
}
