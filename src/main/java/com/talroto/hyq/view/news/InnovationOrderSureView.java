/*
 * Callbacks for confirming an order: an uploaded file's url and name, a wrapped CommonResponse
 * result, payment options, and ChuangxinquanInfo.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.request.user.ChuangxinquanInfo;

import java.util.List;

public interface InnovationOrderSureView extends BaseView {
    void uploadSuccess(String url, String name);

    void success(BaseResultResponse<CommonResponse> msg);

    void PayWaySuccess(List<ServiceNameType> serviceNameTypes);

    /**
     * Unlike BuyServiceView, here ChuangxinquanInfo arrives still inside its BaseResultResponse
     * wrapper, so the implementer unwraps it itself.
     */
    void chuangxinquanInfoSuccess(BaseResultResponse<ChuangxinquanInfo> pbaseRequestId);

}
