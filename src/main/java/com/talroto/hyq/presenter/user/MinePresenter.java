/*
 * Loads data for the user's own page and hands each result to the view without checking its code.
 * Most requests send the same request again when their callback gets error401. getUserInfo passes
 * a caller-chosen state number through to the view, and login refreshes the session and stores the
 * new tokens and park location in shared preferences.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.Extra;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.model.user.HtmlBackUserModel;
import com.talroto.hyq.model.user.ParkEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.request.user.LoginRequest;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.resposne.user.ParkAutoMenuResponse;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.user.MineView;

public class MinePresenter extends BasePresenter<MineView> {
    private Context context;
    private MineView view;


    public MinePresenter(Context context, MineView view) {
        this.context = context;
        this.view = view;

    }

    public void getChuangxinquan() {
        NetWorkIndexApi.getChuangxinquanInfo(new BaseCallBackResponse<BaseResultResponse<ChuangxinquanInfo>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<ChuangxinquanInfo> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The data is forwarded even when it is null; the view must handle that case.
                view.chuangxinquanInfoSuccess(resultListResponse.getData());


            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // The failure goes only to the base callback; the view is not told.
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                // A 401 sends the same request again, with no retry limit in this code.
                getChuangxinquan();
            }
        });

    }


    public void getParkIsHasChuangxinquan() {
        NetWorkIndexApi.getParkIsHasChuangxinquan(new BaseCallBackResponse<BaseResultResponse<HasChuangxinquanInfo>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<HasChuangxinquanInfo> resultListResponse) {
                super.onSuccess(resultListResponse);
                view.HasChuangxinquanInfoSuccess(resultListResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                getParkIsHasChuangxinquan();
            }
        });
    }

    /**
     * 获取园区自动菜单项
     */
    public void getParkAutoMenu() {
        NetWorkUserApi.getParkAutoMenu(new BaseCallBackResponse<BaseResultResponse<ParkAutoMenuResponse>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<ParkAutoMenuResponse> resultListResponse) {
                super.onSuccess(resultListResponse);

                // Passes the park menu data straight to the view, with no code check.
                view.success(resultListResponse.getData());
            }

            @Override
            public void error401() {
                getParkAutoMenu();
            }
        });
    }


    public void getUserInfo(final int state) {
        OrderStateRecordRequest request = new OrderStateRecordRequest();
        // All three filters are sent as null, so the request carries no read, state or type
        // filter.
        request.setIsRead(null);
        request.setState(null);
        request.setType(null);
        NetWorkUserApi.getUserInfo(request, new BaseCallBackResponse<BaseResultResponse<UserInfo>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<UserInfo> resultListResponse) {
                super.onSuccess(resultListResponse);

                // The state argument is passed back unchanged, so the caller can tell which action
                // started this lookup.
                view.loginState(state, resultListResponse.getData());

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // This override does not call super. It reports every failure except 401 to the
                // view, and 401 is left to the retry in error401.
                if (errorModel.getCode() != 401) {
                    view.fail(msg);
                }
            }

            @Override
            public void error401() {
                getUserInfo(state);
            }

        });

    }


    public void login() {
        LoginRequest request = new LoginRequest();
        request.setParkId(SharedPreferencesUtils.getParkId());
        // Sends the refresh-token grant together with the stored park id.
        request.setGrant_type("refresh_token");

        NetWorkUserApi.login(request, new BaseCallBackResponse<BaseResultResponse<HtmlBackUserModel>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<HtmlBackUserModel> resultListResponse) {
                super.onSuccess(resultListResponse);
                if (resultListResponse != null && resultListResponse.getData() != null) {
                    HtmlBackUserModel userModel = resultListResponse.getData();
                    Extra extra = userModel.getExtra();
                    // Province, city and area are saved only when both extra and park are present;
                    // otherwise the values saved earlier stay.
                    if (extra != null) {
                        ParkEntry park = extra.getPark();
                        if (park != null) {
                            SharedPreferencesUtils.putProvince(park.getProvince());
                            SharedPreferencesUtils.putCity(park.getCity());
                            SharedPreferencesUtils.putArea(park.getArea());
                        }
                    }
                    // The tokens are saved whenever data is present, even if extra is missing.
                    SharedPreferencesUtils.putLoginToken(userModel.getAccess_token());
                    SharedPreferencesUtils.putRefreshToken(userModel.getRefresh_token());
                }

            }

        });

    }


}
