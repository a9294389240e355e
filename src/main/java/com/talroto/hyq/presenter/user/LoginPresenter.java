/*
 * Signs a user into a chosen park and persists the session, and looks up which parks an account
 * belongs to. login sends a password-grant request with user type 9, and on a code of 1 stores
 * location ids, the user profile as JSON, both tokens and the park id before telling the view.
 * Other code reads these back through SharedPreferencesUtils; FankuiPresenter, for example, takes
 * its park id from there.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.google.gson.Gson;
import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.Extra;
import com.talroto.hyq.model.user.HtmlBackUserModel;
import com.talroto.hyq.model.user.ParkEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.LoginRequest;
import com.talroto.hyq.request.user.UserBelongParkRequest;
import com.talroto.hyq.resposne.user.UserBelongParkEntry;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.user.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {

    private Context context;
    private LoginView view;

    public LoginPresenter(Context context, LoginView loginView) {
        this.context = context;
        this.view = loginView;
    }

    
    /**
     * Three outcomes reach the view: loginFailed with the server message for a non-1 code, failed
     * for transport errors, and success after storage. A null response, or code 1 with null data,
     * produces no callback, and with no error401 override a login is never retried here.
     */
    public void login(final int parkId) {
        LoginRequest request = new LoginRequest();
        request.setParkId(parkId);
        request.setGrant_type("password");
        request.setUserType(9);
        NetWorkUserApi.login(request, new BaseCallBackResponse<BaseResultResponse<HtmlBackUserModel>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<HtmlBackUserModel> response) {
                super.onSuccess(response);
                if (response != null) {
                    if (response.getCode() != 1) {
                        view.loginFailed(response.getMsg());
                    } else {
                        if (response.getData() != null) {
                            HtmlBackUserModel model = response.getData();
                            Extra extra = model.getExtra();
                            //取出省区id
                            if (extra != null) {
                                // Location ids are saved only when both extra and its park are
                                // present; otherwise values from an earlier login stay in
                                // preferences.
                                ParkEntry entry = extra.getPark();
                                if (entry != null) {
                                    SharedPreferencesUtils.putProvince(entry.getProvince());
                                    SharedPreferencesUtils.putCity(entry.getCity());
                                    SharedPreferencesUtils.putArea(entry.getArea());
                                }
                            }
                            UserInfo loginUserInfo = model.getUser();
                            // The user is stored as a Gson JSON string, so readers must
                            // deserialize it back as UserInfo.
                            SharedPreferencesUtils.putLoginUserInfo(new Gson().toJson(loginUserInfo));
                            SharedPreferencesUtils.putLoginToken(model.getAccess_token());
                            SharedPreferencesUtils.putRefreshToken(model.getRefresh_token());
                            // The park id goes into both the static DTApplication field and
                            // preferences so either source sees the new park; view.success comes
                            // last so everything is stored before the view reacts.
                            DTApplication.parkId = parkId;
                            SharedPreferencesUtils.putParkId(parkId);
                            view.success();
                        }
                    }
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.failed(msg);
            }
        });
    }

    public void getUserBelongPark(String userName) {
        UserBelongParkRequest request = new UserBelongParkRequest();
        request.setUsername(userName);
        request.setUserType(9);
        NetWorkUserApi.getUserBelongPark(request, new BaseCallBackResponse<BaseResultListResponse<UserBelongParkEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<UserBelongParkEntry> response) {
                super.onSuccess(response);
                // Data is passed on without a code check and failures are ignored, the same as the
                // lookup in ForgetPasswordPresenter.
                view.getUserParkSuccess(response.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {

            }
        });
    }
}
