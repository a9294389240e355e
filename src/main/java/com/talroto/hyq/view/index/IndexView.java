/*
 * Callbacks for the index screen: the whole IndexResponse content, BannerEntry banner images, and
 * a login state as a bare int paired with its UserInfo.
 */
package com.talroto.hyq.view.index;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.index.BannerEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.resposne.IndexResponse;

import java.util.List;

public interface IndexView extends BaseView{

    void showIndexContent(IndexResponse indexContent);

    void loginState(int state, UserInfo userInfo);

    void showImage(List<BannerEntry> indexDatas);
}
