/*
 * Callbacks for a detail screen: the loaded PolicyDetailEntry, and the current UserInfo once it
 * has been fetched.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.PolicyDetailEntry;
import com.talroto.hyq.model.user.UserInfo;

public interface PolicyDetailView extends BaseView{

    void success(PolicyDetailEntry masters);

    void getUserInfoSuccess(UserInfo userInfo);
}
