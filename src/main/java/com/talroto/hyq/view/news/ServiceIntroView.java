/*
 * Callbacks for a paged ServiceIntroListResponse list, where getUserInfoSuccess pairs the fetched
 * UserInfo with one ServiceIntroListResponse item.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;

import java.util.List;

public interface ServiceIntroView extends BaseView {

    void setAdapter(List<ServiceIntroListResponse> teamIntroListResponses);

    void noMoreLoadingView();

    void getUserInfoSuccess(UserInfo userInfo, ServiceIntroListResponse kitModel);

}
