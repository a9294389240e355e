package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.view.user.MyOrderView;

/**
 * Asks the server whether the park has a particular info item and passes the answer to the view. A
 * 401 makes it send the request again, and other failures go only to the base callback.
 */
public class MyOrderPresenter extends BasePresenter<MyOrderView> {
    private Context context;
    private MyOrderView view;

    public MyOrderPresenter(Context context, MyOrderView view) {
        this.context = context;
        this.view = view;
    }


    public void getParkIsHasChuangxinquan() {
        NetWorkIndexApi.getParkIsHasChuangxinquan(new BaseCallBackResponse<BaseResultResponse<HasChuangxinquanInfo>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<HasChuangxinquanInfo> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The data is passed on without checking the code or null, so the view must cope
                // with a missing value.
                view.HasChuangxinquanInfoSuccess(resultListResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Only the base callback handles this; the view is not told, so it keeps whatever
                // it showed before.
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                // Re-sends the same request on a 401, with no retry limit here.
                getParkIsHasChuangxinquan();
            }
        });
    }
}
