/*
 * Pages through policy entries for a list screen, accumulating pages into one list that is handed
 * to the view. getList stores the two filters and requests the current page with a fixed size of
 * 10 and the global park id. onLoad advances the page unless the end was reached, and onRrefresh
 * resets to page 1. Because onLoad and onRrefresh reuse the stored filters, getList should be
 * called once with real values first; otherwise both filters are 0.
 */
package com.talroto.hyq.presenter.index;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.presenter.news.PolicyListRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.index.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class CommonListPresenter extends BasePresenter<CommonListView> {

    /**
     * One-based page number. It is raised before a load-more request and lowered again on error or
     * failure, so the next attempt retries the same page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Becomes true when a successful page returns fewer than 10 items, for example 7. After that
     * onLoad only shows the no-more view until a refresh clears it.
     */
    private boolean isEnd;
    private int policyTypeId;
    private int type;
    private Context context;
    private CommonListView view;
    /**
     * Holds every page loaded since the last refresh. The same instance is passed to the view each
     * time, and onItemClick indexes into it by adapter position.
     */
    private List<PolicyEntry> mLists;

    public CommonListPresenter(Context context, CommonListView view) {
        this.context = context;
        this.view = view;
        isEnd = false;
        mLists = new ArrayList<>();
    }

    @Override
    public void onItemClick(Context context, View view, int position) {
        super.onItemClick(context, view, position);
        this.view.toDetailView(mLists.get(position));
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (isEnd) {
            view.noMoreLoadingView();
        } else {
            page++;
            getList(policyTypeId, type);
        }
    }

    @Override
    public void onRrefresh() {
        super.onRrefresh();
        if (page != 1) {
            page = 1;
        }
        isEnd = false;
        // The old items are cleared only when a network is available, so an offline refresh keeps
        // what is already shown. The list is then pushed to the view before the new request is
        // made.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        this.view.setDataAdapter(mLists);
        getList(policyTypeId, type);
    }


    public void getList(int policyTypeId, int type) {
        this.policyTypeId = policyTypeId;
        this.type = type;
        PolicyListRequest request = new PolicyListRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setParkId(DTApplication.parkId);
        request.setTypeId(policyTypeId);
        request.setType(type);
        NetWorkNewsApi.getOtherList(request, new BaseCallBackResponse<BaseResultListResponse<PolicyEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<PolicyEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                // Only code 1 counts as success. Any other code rolls the page back and shows the
                // server's message.
                if (newsListResponse.getCode() == 1) {
                    if (newsListResponse.getData() != null) {
                        mLists.addAll(newsListResponse.getData());
                        view.setDataAdapter(mLists);
                        view.showContentView();
                    }
                    // Checked after appending, so "no data" appears only when the whole
                    // accumulated list is empty, not when just a later page is empty.
                    if (mLists.size() == 0) {
                        view.showNoView(300, "暂无数据");
                    }
                    if (newsListResponse.getData() != null && newsListResponse.getData().size() >= 0
                            && newsListResponse.getData().size() < 10) {
                        isEnd = true;
                    }

                } else {
                    if (page > 1) {
                        page--;
                    }
                    view.showNoView(300, newsListResponse.getMsg());
                }
                // Called on both success paths so the view can end its refresh or load-more state.
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                if (page > 1) {
                    page--;
                }
                view.ResetView();
                view.showNoView(-1, "网络不给力，请刷新重试");
            }
        });
    }
}
