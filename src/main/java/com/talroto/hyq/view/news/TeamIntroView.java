/*
 * A single callback that hands a TeamIntroListResponse list to the adapter, with no end-of-paging
 * signal.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.news.TeamIntroListResponse;

import java.util.List;

public interface TeamIntroView extends BaseView {

    void setAdapter(List<TeamIntroListResponse> teamIntroListResponses);
}
