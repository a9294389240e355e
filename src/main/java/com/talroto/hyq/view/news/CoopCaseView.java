/*
 * Callbacks for a paged CoopCaseListResponse list: set the adapter data and signal that no more
 * pages follow.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.news.CoopCaseListResponse;

import java.util.List;

public interface CoopCaseView extends BaseView{

    void setAdapter(List<CoopCaseListResponse> teamIntroListResponses);

    void noMoreLoadingView();
}
