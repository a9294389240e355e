/*
 * Fetches innovation-voucher data for the need-submit screen through two independent requests and
 * hands each result to NeedSubmitView. Both methods build an anonymous BaseCallBackResponse, so
 * the base class handles the response first, then the presenter forwards the payload. Each method
 * re-issues its own request from error401, and neither depends on the other's result.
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
import com.talroto.hyq.view.user.NeedSubmitView;

public class NeedSubmitPresenter extends BasePresenter<NeedSubmitView>{
    private Context context;
    private NeedSubmitView view;
    public NeedSubmitPresenter(Context context,NeedSubmitView view){
        this.context=context;
        this.view=view;
    }
    public void getChuangxinquan(){
        NetWorkIndexApi.getChuangxinquanInfo(new BaseCallBackResponse<BaseResultResponse<ChuangxinquanInfo>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<ChuangxinquanInfo>  resultListResponse) {
                super.onSuccess(resultListResponse);
                // The response code is not checked here, so whatever getData() returns, including
                // null, goes straight to the view.
                view.chuangxinquanInfoSuccess(resultListResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Failures stop at the base callback; the view gets no failure call and keeps its
                // current state.
                super.onFailure(errorModel, msg);
            }
            @Override
            public void error401() {
                // This repeats the whole request with the same callback setup, so each 401 report
                // triggers one more fetch.
                getChuangxinquan();
            }
        });
    }
    /**
     * 查询园区是否有创新券
     */
    public void getParkIsHasChuangxinquan() {
        NetWorkIndexApi.getParkIsHasChuangxinquan(new BaseCallBackResponse<BaseResultResponse<HasChuangxinquanInfo>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<HasChuangxinquanInfo>  resultListResponse) {
                super.onSuccess(resultListResponse);
                // As with getChuangxinquan, the data is forwarded without checking the response
                // code.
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
}
