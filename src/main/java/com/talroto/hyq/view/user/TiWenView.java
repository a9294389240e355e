/*
 * Callbacks for uploads, searches, user info, service and pay-way lists, an applied id, and two
 * overloaded success results.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.SearchTypeItem;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;

import java.util.List;

public interface TiWenView extends BaseView {
    void uploadSuccess(String filePath);
    /**
     * Overloaded with the next success method; Java picks between them by argument type, here an
     * int.
     */
    void success(int backCount);

    void success(BaseResultResponse<ServiceApplyResponse> responseBaseResultResponse);

    void PayWaySuccess(List<ServiceNameType> serviceNameType);

    void serviceSuccess(List<ServiceNameType> serviceNameType);

    /**
     * The id is a boxed Integer, so an implementation may receive null.
     */
    void zixunSuccess(Integer applyId);

    void searchSuccess(List<SearchTypeItem> searchTypeItems);

    void getUserInfoSuccess(UserInfo userInfo);
}
