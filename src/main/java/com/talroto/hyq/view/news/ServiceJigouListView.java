/*
 * Callbacks for a paged ServiceIntroListResponse list, the same item type as ServiceIntroView, but
 * without the user-info callback.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;

import java.util.List;

public interface ServiceJigouListView extends BaseView {

    void setAdapter(List<ServiceIntroListResponse> teamIntroListResponses);

    void noMoreLoadingView();
}
