/*
 * Fetches the types for a given category and passes them to the view only when at least one comes
 * back. It reissues the request with the same type when error401 is called.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.ui.news.PolicyTypeEntry;
import com.talroto.hyq.view.news.OtherListView;

public class OtherListPresenter extends BasePresenter<OtherListView> {
    private Context context;
    private OtherListView view;
    public OtherListPresenter(Context context, OtherListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * type is final so that the anonymous callback can reuse it in error401.
     */
    public void getNewsType(final int type){

        NetWorkNewsApi.getAllType(new BaseCallBackResponse<BaseResultListResponse<PolicyTypeEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<PolicyTypeEntry> newTypeResponse) {
                super.onSuccess(newTypeResponse);
                // Nothing reaches the view for a null or empty result, so the view keeps its
                // previous types.
                if (newTypeResponse!=null&&newTypeResponse.getData()!=null&&newTypeResponse.getData().size()>0){
                    view.setPolicyTypeInfo(newTypeResponse.getData());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                getNewsType(type);
            }
        }, type );
    }
}
