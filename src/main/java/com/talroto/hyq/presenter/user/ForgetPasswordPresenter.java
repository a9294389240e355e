/*
 * Drives password recovery against the user service: request a verification code, check the code
 * the user entered, then send the new password, plus a lookup of the parks an account belongs to.
 * Each call builds an anonymous callback that maps a response code of 1 to a view success method
 * and any other code to a failure method carrying the server message. Three flows retry on
 * error401 by reissuing the identical request object.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.ValidatorEntry;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.ForgetPasswordRequest;
import com.talroto.hyq.request.user.ModifyPasswordRequest;
import com.talroto.hyq.request.user.UserBelongParkRequest;
import com.talroto.hyq.resposne.user.UserBelongParkEntry;
import com.talroto.hyq.request.user.VerifyCodeRequest;
import com.talroto.hyq.view.user.ForgetPasswordView;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    private Context context;
    private ForgetPasswordView view;

    public ForgetPasswordPresenter(Context context, ForgetPasswordView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * type is forwarded unchanged; on code 1 the data is used without a null check, since
     * getVerifyId is called on it directly.
     */
    public void getVerifyCode(final ForgetPasswordRequest request, final int type) {
        NetWorkUserApi.getVerifyCode(new BaseCallBackResponse<BaseResultResponse<ValidatorEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<ValidatorEntry> response) {
                super.onSuccess(response);
                if (response.getCode() == 1) {
                    view.TimeStartView(response.getData().getVerifyId());
                } else {
                    view.getCodeFail(response.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // Transport failures and a non-1 code both end in getCodeFail, after the base
                // class runs its own failure handling.
                view.getCodeFail(msg);
            }

            @Override
            public void error401() {
                getVerifyCode(request,type);
            }
        }, request,type);
    }

    public void checkVerifyCode(final VerifyCodeRequest request) {
        // There is no onFailure override here, so transport errors reach only the base handler and
        // the view is not told.
        NetWorkUserApi.checkVerifyCode(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if (response.getCode() == 1) {
                    view.checkSuccess();
                } else {
                    view.checkFail(response.getMsg());
                }
            }

            @Override
            public void error401() {
                checkVerifyCode(request);
            }
        }, request);
    }

    public void changePassword(final ModifyPasswordRequest request) {
        NetWorkUserApi.changePassword(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if (response.getCode() == 1) {
                    view.modifySuccess();
                } else {
                    view.checkFail(response.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Unlike getVerifyCode this skips super.onFailure, and it reuses checkFail, so by
                // method alone the view cannot tell a wrong code from a failed password change.
                view.checkFail(msg);
            }

            @Override
            public void error401() {
                changePassword(request);
            }
        }, request);
    }

    public void getUserBelongPark(String userName) {
        UserBelongParkRequest request = new UserBelongParkRequest();
        request.setUsername(userName);
        // User type 9 matches the value LoginPresenter sends for the same lookup.
        request.setUserType(9);
        NetWorkUserApi.getUserBelongPark(request, new BaseCallBackResponse<BaseResultListResponse<UserBelongParkEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<UserBelongParkEntry> response) {
                super.onSuccess(response);
                // The list is passed on without checking the response code, and the empty
                // onFailure below means the view gets no callback on error.
                view.getUserParkSuccess(response.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {

            }
        });
    }
}
