/*
 * Sends a password change and reports the result to the view: modifySuccess for code 1 and
 * checkFail with the server message otherwise. A 401 makes it send the same request again.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.ModifySetPasswordRequest;
import com.talroto.hyq.view.user.ModifyPasswordView;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView> {
    private Context context;
    private ModifyPasswordView view;

    public ModifyPasswordPresenter(Context context, ModifyPasswordView view) {
        this.context = context;
        this.view = view;
    }

    public void modifySetPassword(ModifySetPasswordRequest request) {
        NetWorkUserApi.modifySetPassword(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                if (resultListResponse.getCode() == 1) {
                    view.modifySuccess();
                } else {
                    view.checkFail(resultListResponse.getMsg());
                }

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Super is not called here. A 401 failure is not shown, because error401 retries
                // it; every other failure message goes to checkFail.
                if (errorModel.getCode() != 401) {
                    view.checkFail(msg);
                }
            }

            @Override
            public void error401() {
                modifySetPassword(request);
            }
        }, request);

    }
}
