/*
 * Runs the change-account flow. getVerifyCode asks for a code and starts the view's countdown with
 * the returned verify id, checkVerifyCode checks the code the user typed, and changeAccount sends
 * the new account. Each call re-sends its own request on a 401, and a code of 1 means the request
 * succeeded.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.ValidatorEntry;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.ForgetPasswordRequest;
import com.talroto.hyq.request.user.ModifyAccountRequest;
import com.talroto.hyq.request.user.VerifyCodeRequest;
import com.talroto.hyq.view.user.ModifyAccountView;

public class ModifyAccountPresenter extends BasePresenter<ModifyAccountView> {
    private Context context;
    private ModifyAccountView view;

    public ModifyAccountPresenter(Context context, ModifyAccountView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The request and isEmailModel are passed to the API unchanged; this class does not read them.
     */
    public void getVerifyCode(ForgetPasswordRequest request, int isEmailModel) {
        NetWorkUserApi.getVerifyCode(new BaseCallBackResponse<BaseResultResponse<ValidatorEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<ValidatorEntry> resultListResponse) {
                super.onSuccess(resultListResponse);
                if (resultListResponse.getCode() == 1) {
                    // Assumes the data is present when the code is 1; its verify id is what the
                    // view uses for the later check.
                    view.TimeStartView(resultListResponse.getData().getVerifyId());

                } else {
                    view.getCodeFail(resultListResponse.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // Network failures and server-side refusals both reach getCodeFail, so the view
                // shows them the same way.
                view.getCodeFail(msg);
            }

            @Override
            public void error401() {
                getVerifyCode(request, isEmailModel);
            }
        }, request, isEmailModel);
    }


    public void checkVerifyCode(VerifyCodeRequest request) {

        NetWorkUserApi.checkVerifyCode(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                if (resultListResponse.getCode() == 1) {
                    view.checkSuccess();

                } else {
                    view.checkFail(resultListResponse.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // This override does not call super, and it reports through getCodeFail rather
                // than checkFail, which the success path uses for a rejected code.
                view.getCodeFail(msg);
            }

            @Override
            public void error401() {
                checkVerifyCode(request);
            }
        }, request);


    }


    public void changeAccount(ModifyAccountRequest verifyRequest) {

        NetWorkUserApi.changeAccount(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                if (resultListResponse.getCode() == 1) {
                    view.modifySuccess();
                } else {
                    // A rejected change goes through checkFail, the same callback that
                    // checkVerifyCode uses for a rejected code.
                    view.checkFail(resultListResponse.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // As in checkVerifyCode, the base failure handling is skipped and the message goes
                // to getCodeFail.
                view.getCodeFail(msg);
            }

            @Override
            public void error401() {
                changeAccount(verifyRequest);
            }
        }, verifyRequest);


    }


}
