/*
 * Pages through service orders for the current park and keeps them in one growing list shown by a
 * ServerOrderListView. onRrefresh resets the page to 1 and clears the list before calling getList.
 * onLoad advances the page unless isEnd is set, and getList appends each returned page. A page
 * shorter than 10 rows sets isEnd, and a failed request steps the page back except on 401.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.user.OrderListRequest;
import com.talroto.hyq.resposne.news.ServerOrderEntry;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.ServerOrderListView;

import java.util.ArrayList;
import java.util.List;

public class ServerOrderListPresenter extends BasePresenter<ServerOrderListView> {

    private Context context;
    private ServerOrderListView view;
    private int page = 1;
    private int pageSize = 10;
    private boolean isEnd = false;
    /**
     * Shared with the adapter and with onItemClick, whose position indexes into it.
     */
    private List<ServerOrderEntry> mLists = new ArrayList<>();

    public ServerOrderListPresenter(Context context, ServerOrderListView view) {
        this.context = context;
        this.view = view;

    }

    public void getList() {
        view.showLoadingProgressBar(false, "");
        // The park id is read from DTApplication.parkId each time a request is built, so a change
        // there applies from the next page on.
        OrderListRequest request = new OrderListRequest(page, pageSize, DTApplication.parkId);
        NetWorkNewsApi.getServerOrderList(request, new BaseCallBackResponse<BaseResultListResponse<ServerOrderEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<ServerOrderEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                if (newsListResponse.getCode() == 1) {
                    if (newsListResponse.getData() != null) {
                        mLists.addAll(newsListResponse.getData());
                        view.setDataAdapter(mLists);
                        view.showContentView();

                    }
                    if (mLists.size() == 0)
                        view.showNoView(300, "暂无数据");

                    if (newsListResponse.getData() != null) {
                        // pageSize is 10, so 7 rows on page 2 mark the end, and the next onLoad
                        // only shows the no-more view.
                        if (newsListResponse.getData().size() >= 0 && newsListResponse.getData().size() < 10) {
                            isEnd = true;
                        }
                    }
                } else {
                    view.showNoView(300, newsListResponse.getMsg());
                }
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // A 401 is retried by error401 with the current page, so the page is kept. Other
                // failures undo the increment from onLoad; for example, page 3 goes back to 2.
                if (errorModel.getCode() != 401 && page > 1) {
                    page--;
                }
                view.ResetView();
                // Shown after the reset even when rows are already listed.
                view.showNoView(-1, "网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                getList();
            }
        });
    }

    @Override
    public void onRrefresh() {
        super.onRrefresh();
        if (page != 1) {
            page = 1;
        }
        isEnd = false;
        // Offline, the existing rows are kept and handed back to the view, while getList still
        // runs.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        view.setDataAdapter(mLists);
        getList();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (isEnd) {
            view.noMoreLoadingView();
        } else {
            page++;
            getList();
        }
    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        super.onItemClick(context, itemView, pos);
        // pos must be a valid index into mLists; otherwise get throws IndexOutOfBoundsException.
        view.toDetailView(mLists.get(pos));
    }
}
