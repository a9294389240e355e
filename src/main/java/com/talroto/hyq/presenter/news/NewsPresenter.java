/*
 * Fetches the news types and hands them to the view only when the list is non-empty.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.ui.news.PolicyTypeEntry;
import com.talroto.hyq.view.news.NewsView;

public class NewsPresenter extends BasePresenter<NewsView> {
    private Context context;
    private NewsView view;
    public NewsPresenter(Context context, NewsView view) {
        this.context = context;
        this.view = view;
    }

    public void getNewsType(){
        NetWorkNewsApi.getNewsType(new BaseCallBackResponse<BaseResultListResponse<PolicyTypeEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<PolicyTypeEntry> newTypeResponse) {
                super.onSuccess(newTypeResponse);
                // A null response, null data or an empty list leaves the view untouched, so it
                // keeps any types it already shows.
                if (newTypeResponse!=null&&newTypeResponse.getData()!=null&&newTypeResponse.getData().size()>0){
                    view.setPolicyTypeInfo(newTypeResponse.getData());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // On failure only the base handling runs. With no error401 override here, this
                // class does not reissue the request.
                super.onFailure(errorModel, msg);
            }
        });
    }
}
