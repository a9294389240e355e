/*
 * Callbacks for a loaded MyOrderDetailEntry and for a cancel result, which arrives wrapped as
 * BaseResultResponse of CommonResponse.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.presenter.user.MyOrderDetailEntry;

public interface MyOrderDetailView extends BaseView {
    void success(MyOrderDetailEntry myOrdersResponse);

    void cancleSuccess(BaseResultResponse<CommonResponse> response);
}
