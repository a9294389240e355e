/*
 * Loads the paged reviews of one institution, ten per page, into a list that the view displays.
 * ServiceEvalList sends the current page and appends the results to mLists. onLoad advances page
 * unless isEnd is set, and onRrefresh resets page and isEnd before fetching again. A page shorter
 * than pageSize sets the end flag: with 23 reviews, pages of 10, 10 and 3 arrive, and the third
 * sets isEnd. Every request carries isvalid 1.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.ServiceEvalRequest;
import com.talroto.hyq.resposne.news.ServiceEvalListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.ServiceEvalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class ServiceEvalPresenter extends BasePresenter<ServiceEvalView> {

    private final ServiceEvalView view;
    private final Context context;

    /**
     * Pages are counted from 1; onLoad increments page before each further fetch.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Holds the rows of every page fetched since the last cleared refresh.
     */
    private List<ServiceEvalListResponse> mLists = new ArrayList<>();


    /**
     * Set once a short page arrives; only onRrefresh clears it.
     */
    private boolean isEnd;

    /**
     * Remembered so that refresh, load and the 401 retry query the same institution.
     */
    private int mechansimId;

    public ServiceEvalPresenter(Context context, ServiceEvalView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Presenter层 获取列表数据
     */
    public void ServiceEvalList(int mechansimId) {
        this.mechansimId = mechansimId;
        ServiceEvalRequest request = new ServiceEvalRequest();
        request.setPage(page);
        request.setPagesize(pageSize);
        request.setIsvalid(1);
        request.setMechansimId(mechansimId);

        NetWorkUserApi.getServiceEvalList(request, new BaseCallBackResponse<BaseResultListResponse<ServiceEvalListResponse>>(context, false) {

            @Override
            public void onSuccess(BaseResultListResponse<ServiceEvalListResponse> response) {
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
                    // A page shorter than pageSize marks the end. Three rows with pageSize 10 set
                    // isEnd; ten rows leave it false and allow one more load, which may return
                    // zero rows and then set it.
                    if (response.getData() != null) {
                        if (response.getData().size() >= 0 && response.getData().size() < pageSize) {
                            isEnd = true;
                        }
                    }
                } else {
                    view.showNoView(300, response.getMsg());
                }
                // ResetView runs in both outcomes, so the pull or load indicator stops.
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.ResetView();
                view.showNoView(-1, "网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                ServiceEvalList(mechansimId);
            }
        });
    }

    /**
     * Presenter层 刷新
     */
    @Override
    public void onRrefresh() {
        if (page != 1) {
            page = 1;
        }
        isEnd = false;
        // Old rows are dropped only when CommonUtils.isNetworkAvailable returns true; otherwise
        // the previous rows stay in the adapter while the request goes out.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        view.setAdapter(mLists);
        ServiceEvalList(mechansimId);
    }

    /**
     * Presenter层 加载
     */
    @Override
    public void onLoad() {
        // While isEnd is set, no request is sent and the view shows its no-more state instead.
        if (isEnd) {
            view.noMoreLoadingView();
        } else {
            page++;
            ServiceEvalList(mechansimId);
        }
    }
}
