/*
 * Callbacks for a ServiceAndjinRongEntry detail screen: the loaded entry and, separately, the
 * current UserInfo once it is fetched.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.ServiceAndjinRongEntry;
import com.talroto.hyq.model.user.UserInfo;

public interface ServiceAndJinrongDetailView extends BaseView{

    void success(ServiceAndjinRongEntry indexNews);

    void getUserInfoSuccess(UserInfo userInfo);
}
