/*
 * Pages through the consume list for DTApplication.parkId, accumulating each page into one list
 * that the view displays. onRrefresh restarts from page 1, and onLoad asks for the next page until
 * a short page marks the end. page, isEnd and mLists are the state shared across these calls and
 * their callbacks.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.ConsumeListRequest;
import com.talroto.hyq.resposne.user.ConsumeListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.user.ConsumeView;

import java.util.ArrayList;
import java.util.List;

public class ConsumePresenter extends BasePresenter<ConsumeView>{
    private Context context;
    private ConsumeView view;
    /**
     * page is 1-based and is advanced only by onLoad. pageSize is also the threshold that decides
     * when paging is over.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isEnd;
    private List<ConsumeListResponse> mLists = new ArrayList<>();

    public ConsumePresenter(Context context, ConsumeView view) {
        this.context = context;
        this.view = view;
    }

    public void getConsumeList() {
        ConsumeListRequest request = new ConsumeListRequest();
        request.setPage(page);
        request.setPagesize(pageSize);
        request.setParkId(DTApplication.parkId);
        NetWorkUserApi.getConsumeList(request, new BaseCallBackResponse<BaseResultListResponse<ConsumeListResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<ConsumeListResponse> response) {
                super.onSuccess(response);
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        mLists.addAll(response.getData());
                        view.setAdapter(mLists);
                        view.showContentView();
                    }
                    if (mLists.size() == 0) {
                        view.showNoView(300, "暂无数据");
                    }
                    // A page shorter than pageSize ends paging. With 23 records, pages 1 and 2
                    // return 10 each and page 3 returns 3, so isEnd becomes true and the next
                    // onLoad shows the no-more view. With exactly 20 records, an empty non-null
                    // page 3 sets it instead.
                    if (response.getData() != null &&response.getData().size()>=0 && response.getData().size() < pageSize) {
                        isEnd = true;
                    }
                } else {
                    view.showNoView(300, response.getMsg());
                }
                // Runs after every successful response whatever its code, and onFailure calls it
                // too, so the view is reset on success, server error and failed request alike.
                view.ResetView();
            }
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.ResetView();
                view.showNoView(-1, "网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                getConsumeList();
            }
        });

    }

    @Override
    public void onRrefresh() {
        if (page != 1) {
            page = 1;
        }
        isEnd = false;
        // When no network is available the list is not cleared, so the items already loaded stay
        // in mLists and on screen.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        view.setAdapter(mLists);
        getConsumeList();
    }

    @Override
    public void onLoad() {
        if (isEnd) {
            view.noMoreLoadingView();
        } else {
            page++;
            getConsumeList();
        }

    }
}
