/*
 * Callbacks for a paged ServiceEvalListResponse list: set the adapter data and signal that no more
 * pages follow.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.news.ServiceEvalListResponse;

import java.util.List;

public interface ServiceEvalView extends BaseView {

    void setAdapter(List<ServiceEvalListResponse> teamIntroListResponses);

    void noMoreLoadingView();
}
