/*
 * Pairs a carousel list of IndexLoopResponse items with a list of ServiceContent entries. Each
 * setter keeps the given list reference, and each getter returns null until set.
 */
package com.talroto.hyq.resposne.index;

import com.talroto.hyq.model.index.ServiceContent;

import java.util.List;

public class IndexContentResponse {
    private List<IndexLoopResponse> carousel;
    private List<ServiceContent> service;

    public List<IndexLoopResponse> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<IndexLoopResponse> carousel) {
        this.carousel = carousel;
    }

    public List<ServiceContent> getService() {
        return service;
    }

    public void setService(List<ServiceContent> service) {
        this.service = service;
    }
}
