/*
 * Loads the more-services data in a single unpaged request and hands it to the view's success
 * method. The data is passed even if it is null. A failure does nothing beyond the base callback's
 * handling, so the view gets no error callback here. A 401 re-issues the same request.
 */
package com.talroto.hyq.presenter.index;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.resposne.index.MoreListResponse;
import com.talroto.hyq.view.index.MoreListView;

public class MoreListPresenter extends BasePresenter<MoreListView> {

    private Context context;
    private MoreListView view;

    public MoreListPresenter(Context context, MoreListView view) {
        this.context = context;
        this.view = view;
    }

    public void getMoreServiceList() {
        NetWorkIndexApi.getMoreServiceList(new BaseCallBackResponse<BaseResultResponse<MoreListResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<MoreListResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                view.success(resultListResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                // Repeats the identical request; no state is kept between attempts.
                getMoreServiceList();
            }
        });
    }
}
