/*
 * Same callbacks as CompanyMessageView: an EnterpriseDetailResponse load, a CommonResponse save
 * result and a failure message.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;

public interface ManageMessageView extends BaseView {
    void getDetailSuccess(EnterpriseDetailResponse response);

    void saveSuccess(CommonResponse response);

    void fail(String msg);
}
