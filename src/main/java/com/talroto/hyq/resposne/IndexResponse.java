/*
 * Groups the sections of one index payload into seven lists: banners, quick services, ads, plain
 * strings, recommend entries, hot news and orders. Each setter keeps the list reference it
 * receives, with no copying. Each getter returns null for any section that was never set, so
 * readers must check each section before iterating it.
 */
package com.talroto.hyq.resposne;

import com.talroto.hyq.model.index.BannerEntry;
import com.talroto.hyq.model.index.IndexBannerAd;
import com.talroto.hyq.model.index.IndexJigou;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.model.index.IndexOrderEntry;
import com.talroto.hyq.model.index.IndexServiceEntry;

import java.util.List;

public class IndexResponse {

//    Banner栏
    private List<BannerEntry> banner;
    // 快捷服务栏
    private List<IndexServiceEntry> serviceList;
    // 广告栏
    private List<IndexBannerAd> advertisement;

    /**
     * dynamics holds bare strings, unlike the other sections, which use dedicated entry types.
     */
    private List<String> dynamics;
    /**
     * Typed as IndexJigou entries, which is separate from the banner and service entry types
     * above.
     */
    private List<IndexJigou> recommend;


    /**
     * hotNews and order have no header notes and follow the same store-by-reference pattern as the
     * other lists.
     */
    private List<IndexNewsEntry> hotNews;
    private List<IndexOrderEntry> order;

    public List<BannerEntry> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerEntry> banner) {
        this.banner = banner;
    }

    public List<IndexServiceEntry> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<IndexServiceEntry> serviceList) {
        this.serviceList = serviceList;
    }

    public List<IndexBannerAd> getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(List<IndexBannerAd> advertisement) {
        this.advertisement = advertisement;
    }

    public List<String> getDynamics() {
        return dynamics;
    }

    public void setDynamics(List<String> dynamics) {
        this.dynamics = dynamics;
    }

    public List<IndexJigou> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<IndexJigou> recommend) {
        this.recommend = recommend;
    }

    public List<IndexNewsEntry> getHotNews() {
        return hotNews;
    }

    public void setHotNews(List<IndexNewsEntry> hotNews) {
        this.hotNews = hotNews;
    }

    public List<IndexOrderEntry> getOrder() {
        return order;
    }

    /**
     * Replaces the whole list reference. There is no way to add a single order entry through this
     * class.
     */
    public void setOrder(List<IndexOrderEntry> order) {
        this.order = order;
    }
}
