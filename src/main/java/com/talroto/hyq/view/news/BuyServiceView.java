/*
 * Callbacks for buying a service: ServiceNameType payment options, the result of the apply
 * request, and ChuangxinquanInfo details.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;

import java.util.List;

public interface BuyServiceView extends BaseView{

    void PayWaySuccess(List<ServiceNameType> serviceNameTypes);
    /**
     * Receives the whole BaseResultResponse wrapper rather than the unwrapped
     * ServiceApplyResponse.
     */
    void success(BaseResultResponse<ServiceApplyResponse> detailEntryBaseResultResponse);

    void chuangxinquanInfoSuccess(ChuangxinquanInfo pbaseResultId);
}
