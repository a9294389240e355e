/*
 * Fetches the list of policy types and hands it to a PolicyListView. The view is updated only when
 * the response carries at least one type. When the callback reports error401, the same request is
 * sent again.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.ui.news.PolicyTypeEntry;
import com.talroto.hyq.view.news.PolicyListView;

public class PolicyListPresenter extends BasePresenter<PolicyListView> {

    private final Context context;

    private final PolicyListView view;

    public PolicyListPresenter(Context context, PolicyListView view) {

        this.context = context;

        this.view = view;
    }

    public void getNewsType() {
        NetWorkNewsApi.getNewsType(new BaseCallBackResponse<BaseResultListResponse<PolicyTypeEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<PolicyTypeEntry> newTypeResponse) {
                super.onSuccess(newTypeResponse);
                // A null response, null data or an empty list leaves the view untouched, so the
                // view gets no call when there are zero types.
                if (newTypeResponse != null && newTypeResponse.getData() != null && newTypeResponse.getData().size() > 0) {
                    view.setPolicyTypeInfo(newTypeResponse.getData());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Only the base handling runs; the view is not told about the failure.
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                getNewsType();
            }
        });
    }
}
