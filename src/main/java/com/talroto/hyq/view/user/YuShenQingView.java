/*
 * Callbacks for SearchTypeItem results, an apply result wrapped in BaseResultResponse, upload
 * progress, and UserInfo.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.SearchTypeItem;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;

import java.util.List;

public interface YuShenQingView extends BaseView {
    void searchSuccess(List<SearchTypeItem> searchTypeItems);

    void success(BaseResultResponse<ServiceApplyResponse> responseBaseResultResponse);

    /**
     * Adds a float percent to the path, unlike the path-only upload callback in TiWenView.
     */
    void uploadSuccess(String filePath, float percent);

    void getUserInfoSuccess(UserInfo userInfo);
}
