/*
 * Runs a user-name search over the park's employees for a YuanGongSearchView. getYuanGongList
 * sends the park id and name, gives the reply's list straight to the view's adapter, and then
 * shows content or a no-data state. ResetView is always called once a reply or failure has been
 * handled. Unlike YuanGongListPresenter, this presenter keeps no copy of the results, and error401
 * repeats the search.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.user.YuanGongListRequest;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.user.YuanGongSearchView;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

public class YuanGongSearchPresenter extends BasePresenter<YuanGongSearchView> {
    private Context context;
    private YuanGongSearchView view;
    private String userName;
    public YuanGongSearchPresenter(Context context, YuanGongSearchView view) {
        this.context = context;
        this.view = view;
    }

    public void getYuanGongList(final String userName) {
        this.userName = userName;
        YuanGongListRequest request = new YuanGongListRequest();
        request.setParkId(SharedPreferencesUtils.getParkId());
        // Park id is read from SharedPreferencesUtils for each search.
        request.setUserName(userName);
        NetWorkNewsApi.getYuanGongList(request, new BaseCallBackResponse<BaseResultListResponse<YuanGongEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<YuanGongEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                if (newsListResponse.getCode() == 1) {
                    if (newsListResponse.getData() != null) {
                        // The reply's own list goes to the adapter without copying, so each search
                        // hands over a new list object.
                        view.setDataAdapter(newsListResponse.getData());
                        view.showContentView();
                    }
                    // For an empty result the no-data view is shown after the content view, so the
                    // no-data state is what stays.
                    if (newsListResponse.getData() == null || newsListResponse.getData().size() == 0)
                        view.showNoView(300,"暂无数据");
                } else {
                    view.showNoView(300,newsListResponse.getMsg());

                }
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                view.ResetView();
                view.showNoView(-1,"网络不给力，请刷新重试");

            }
            @Override
            public void error401() {
                super.error401();
                // userName here is the final parameter, which shadows the field. The retry
                // therefore uses the name from this call, even if a newer search has since changed
                // the field.
                getYuanGongList(userName);
            }
        });
    }
}
