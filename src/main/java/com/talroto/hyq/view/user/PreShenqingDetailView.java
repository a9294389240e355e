/*
 * Callbacks for one loaded PreOrderEntry and a cancel result wrapped as BaseResultResponse of
 * CommonResponse, mirroring MyOrderDetailView.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.user.PreOrderEntry;

public interface PreShenqingDetailView extends BaseView {
    void success(PreOrderEntry preOrderEntry);

    void cancleSuccess(BaseResultResponse<CommonResponse> commonResponseBaseResultResponse);
}
