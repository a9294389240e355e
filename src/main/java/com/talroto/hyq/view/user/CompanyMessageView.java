/*
 * Callbacks for a loaded EnterpriseDetailResponse, a save result as CommonResponse, and a failure
 * message; it has no upload callback.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;

public interface CompanyMessageView extends BaseView {
    void getDetailSuccess(EnterpriseDetailResponse response);

    void saveSuccess(CommonResponse response);

    void fail(String msg);
}
