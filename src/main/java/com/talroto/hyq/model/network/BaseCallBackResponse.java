package com.talroto.hyq.model.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.user.HtmlBackUserModel;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.LoginRequest;
import com.talroto.hyq.utils.SharedPreferencesUtils;

/**
 * Callback of one request, handed to NetworkCommonMethod.enqueue. Presenters override onSuccess,
 * onFailure and error401.
 * <p>
 * showDialog true shows a "上传中..." dialog from construction until the request ends.
 * <p>
 * A reply other than 200 goes to onFailure with its code and message. A 401 means the access token
 * has expired: the session is renewed with the stored refresh token and, once the new tokens are
 * stored, error401 is called so the request can be sent again. When the renewal is refused the
 * stored login is cleared and error401 is not called. A request that got no reply (no network,
 * time-out) goes to onFailure with code 700.
 */
public class BaseCallBackResponse<T> {
    /**
     * 请求没有得到响应（无网络、超时）
     */
    public static final int CODE_NO_NET = 700;
    private static final int CODE_UNAUTHORIZED = 401;

    private Context context;
    private ProgressDialog dialog;

    public BaseCallBackResponse(Context context, boolean showDialog) {
        this.context = context;
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("上传中...");
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public void onSuccess(T response) {
        dismissDialog();
    }

    public void onError(ErrorResponse errorResponse, String msg) {
        dismissDialog();
        onFailure(errorResponse, msg);
        if (errorResponse.getCode() == CODE_UNAUTHORIZED) {
            renewLogin();
        }
    }

    public void onException(Throwable throwable) {
        dismissDialog();
        String msg = "网络不给力，请刷新重试";
        onFailure(new ErrorResponse(CODE_NO_NET, msg), msg);
    }

    /**
     * 请求失败
     */
    public void onFailure(ErrorResponse errorResponse, String msg) {

    }

    /**
     * 登录凭证已更新，可以重新发起请求
     */
    public void error401() {

    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the screen that showed it is gone already
            }
        }
        dialog = null;
    }

    /**
     * Asks for new tokens with grant type refresh_token; the request interceptor sends the refresh
     * token with it. Nothing is asked when no refresh token is stored (not logged in).
     */
    private void renewLogin() {
        if (TextUtils.isEmpty(SharedPreferencesUtils.getRefreshToken())) {
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setParkId(SharedPreferencesUtils.getParkId());
        request.setGrant_type("refresh_token");
        NetWorkUserApi.login(request, new BaseCallBackResponse<BaseResultResponse<HtmlBackUserModel>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<HtmlBackUserModel> response) {
                super.onSuccess(response);
                if (response != null && response.getCode() == 1 && response.getData() != null
                        && !TextUtils.isEmpty(response.getData().getAccess_token())) {
                    SharedPreferencesUtils.putLoginToken(response.getData().getAccess_token());
                    SharedPreferencesUtils.putRefreshToken(response.getData().getRefresh_token());
                    BaseCallBackResponse.this.error401();
                } else {
                    SharedPreferencesUtils.clearLoginInfo();
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse, String msg) {
                // the refresh token is refused too: the login is over
                SharedPreferencesUtils.clearLoginInfo();
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }
}
