/*
 * Loads and manages the employee list for a park for a YuanGongListView. getYuanGongList fetches
 * entries filtered by an optional user name, keeps them in the presenter's own list and hands that
 * list to the view's adapter. It then switches the view to content or to a no-data state, and
 * always calls ResetView once the reply is handled. deleteYuanGong removes one entry by id and
 * reports success by id. onRrefresh reloads the list without a name.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.user.YuanGongListRequest;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.user.YuanGongListView;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

import java.util.ArrayList;
import java.util.List;

public class YuanGongListPresenter extends BasePresenter<YuanGongListView> {
    private Context context;
    private YuanGongListView view;
    private String userName;
    /**
     * Cache handed to the adapter. It is cleared and refilled in place, so the adapter keeps the
     * same list object across reloads.
     */
    private List<YuanGongEntry> list = new ArrayList<>();
    public YuanGongListPresenter(Context context, YuanGongListView view) {
        this.context = context;
        this.view = view;
    }

    public void getYuanGongList(String userName) {
        // The loading state is shown before the request goes out. Each of the callback's paths
        // later ends it through ResetView.
        view.showLoadingProgressBar(false,"");
        this.userName = userName;
        YuanGongListRequest request = new YuanGongListRequest();
        request.setParkId(SharedPreferencesUtils.getParkId());
        request.setUserName(userName);
        NetWorkNewsApi.getYuanGongList(request, new BaseCallBackResponse<BaseResultListResponse<YuanGongEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<YuanGongEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                // Only code 1 counts as success. Any other code shows the server's message through
                // the no-data view with 300.
                if (newsListResponse.getCode() == 1) {
                    if (newsListResponse.getData() != null) {
                        list.clear();
                        list.addAll(newsListResponse.getData());
                        view.setDataAdapter(list);
                        view.showContentView();
                    }
                    // An empty list first reaches the adapter and content view, then this call
                    // switches to the no-data view. Because that happens last, the no-data view is
                    // what remains.
                    if (newsListResponse.getData() == null || newsListResponse.getData().size() == 0)
                        view.showNoView(300, "暂无数据");
                } else {
                    view.showNoView(300, newsListResponse.getMsg());

                }
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // On failure ResetView comes before showNoView with -1 and the fixed network
                // message.
                view.ResetView();
                view.showNoView(-1, "网络不给力，请刷新重试");

            }
        });
    }

    public void deleteYuanGong(final int id) {
        DeleteYuanGongRequest request = new DeleteYuanGongRequest();
        request.setId(id);
        // The reply is typed as a list of CommonResponse, but only its code and message are read.
        NetWorkNewsApi.deleteYuanGong(request, new BaseCallBackResponse<BaseResultListResponse<CommonResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<CommonResponse> response) {
                super.onSuccess(response);
                if (response.getCode() == 1) {
                    // Only the id is sent back, so the view removes the entry itself. The cached
                    // list here is not changed.
                    view.deleteSuccess(id);
                } else {
                    view.showNoView(300, response.getMsg());
                }
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                view.showNoView(-1, "网络不给力，请刷新重试");

            }


            @Override
            public void error401() {
                // The base error401 runs first, then the same id is deleted again.
                super.error401();
                deleteYuanGong(id);
            }
        });
    }


    @Override
    public void onRrefresh() {
        super.onRrefresh();
        // Reloads with a null user name, not the one last stored in the userName field.
        getYuanGongList(null);
    }
}
