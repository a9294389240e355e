/*
 * Pages through organization entries for a list screen, using the same accumulate-and-append
 * scheme as the policy list presenter but with no filters. getList requests the current page with
 * a fixed size of 10 and the global park id, appends the results, and passes the whole list to the
 * view. onLoad moves to the next page unless the end was reached, and onRrefresh resets to page 1
 * and reloads.
 */
package com.talroto.hyq.presenter.index;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.index.IndexJigou;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.index.JiGouRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.index.JiGouCommonView;

import java.util.ArrayList;
import java.util.List;

public class JiGouCommonPresenter extends BasePresenter<JiGouCommonView> {

    /**
     * One-based page number. It is incremented before a load-more request and restored on failure
     * so that page is asked for again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set when a successful page holds fewer than 10 items; a page of exactly 10 keeps loading
     * enabled.
     */
    private boolean isEnd;
    private Context context;
    private JiGouCommonView view;
    /**
     * The final list is the one instance the view's adapter receives on every update, so clearing
     * or appending here changes what the view holds.
     */
    private final List<IndexJigou> mLists;

    public JiGouCommonPresenter(Context context, JiGouCommonView view) {
        this.context = context;
        this.view = view;
        isEnd = false;
        mLists = new ArrayList<>();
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
    public void onRrefresh() {
        super.onRrefresh();
        if (page != 1) {
            page = 1;
        }
        isEnd = false;
        // Items are cleared only when online, so an offline refresh leaves the current entries
        // visible while the request fails.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        view.setDataAdapter(mLists);
        getList();
    }


    public void getList() {
        JiGouRequest request = new JiGouRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setParkId(DTApplication.parkId);
        NetWorkNewsApi.getJigouList(request, new BaseCallBackResponse<BaseResultListResponse<IndexJigou>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<IndexJigou> newsListResponse) {
                super.onSuccess(newsListResponse);
                // Codes other than 1 undo the page increment and show the server message instead
                // of appending anything.
                if (newsListResponse.getCode() == 1) {
                    if (newsListResponse.getData() != null) {
                        mLists.addAll(newsListResponse.getData());
                        view.setDataAdapter(mLists);
                        view.showContentView();
                    }
                    if (mLists.size() == 0) {
                        view.showNoView(300, "暂无数据");
                    }
                    // A null data field leaves the end flag unchanged, so loading can continue.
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
