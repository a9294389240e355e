/*
 * Makes two independent lookups for a TypeAppView: the user's innovation-voucher info and whether
 * the current park has vouchers. Each method sends a parameterless request through NetWorkIndexApi
 * and passes the reply's data unchanged to the matching view callback. Failures go to the base
 * callback handling, and error401 repeats the same request. No state is kept between calls beyond
 * the context and view set in the constructor.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.view.user.TypeAppView;

public class TypeAppPresenter extends BasePresenter<TypeAppView> {
    private Context context;
    private TypeAppView view;

    public TypeAppPresenter(Context context, TypeAppView view) {
        this.context = context;
        this.view = view;
    }

    public void getChuangxinquan() {
        NetWorkIndexApi.getChuangxinquanInfo(new BaseCallBackResponse<BaseResultResponse<ChuangxinquanInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<ChuangxinquanInfo> resultListResponse) {
                super.onSuccess(resultListResponse);
                // Passes getData() as is; a reply without data reaches the view as null.
                view.chuangxinquanInfoSuccess(resultListResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                // Each error401 callback issues one more identical request.
                getChuangxinquan();
            }
        });
    }


    public void getParkIsHasChuangxinquan() {
        NetWorkIndexApi.getParkIsHasChuangxinquan(new BaseCallBackResponse<BaseResultResponse<HasChuangxinquanInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<HasChuangxinquanInfo> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The view method name starts with a capital letter and must match the TypeAppView
                // declaration exactly.
                view.HasChuangxinquanInfoSuccess(resultListResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                // Repeats the park check with no arguments, so it needs no captured state.
                getParkIsHasChuangxinquan();
            }
        });
    }
}
