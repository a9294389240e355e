/*
 * Fetches the station time slots for one item and passes the accumulated list to the view.
 * ServiceAptList stores itemId so that onRrefresh and the 401 callback repeat the same call. Each
 * successful response is appended to mLists, which only grows in this class, and the whole list
 * goes to setAdapter. ResetView runs after both success and failure, so the refresh indicator
 * stops either way.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.resposne.news.ServiceAptListResponse;
import com.talroto.hyq.view.news.ServiceAptView;

import java.util.ArrayList;
import java.util.List;

/**
 * 驻点时间列表
 */
public class ServiceAptPresenter extends BasePresenter<ServiceAptView> {

    private final ServiceAptView view;
    private final Context context;

    /**
     * The same list instance goes to the view on every success, so the adapter sees every row
     * appended so far.
     */
    private List<ServiceAptListResponse> mLists = new ArrayList<>();
    private int itemId;

    public ServiceAptPresenter(Context context, ServiceAptView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Presenter层 获取列表数据
     */
    public void ServiceAptList(int itemId) {
        this.itemId = itemId;

        NetWorkUserApi.ServiceAptList(itemId, new BaseCallBackResponse<BaseResultListResponse<ServiceAptListResponse>>(context, false) {

            @Override
            public void onSuccess(BaseResultListResponse<ServiceAptListResponse> response) {
                super.onSuccess(response);

                // With code 1, a null data field leaves the list as it was; if the list is still
                // empty, the view shows 暂无数据 with status 300. A code other than 1 shows the server
                // message instead.
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        mLists.addAll(response.getData());
                        view.setAdapter(mLists);
                        view.showContentView();
                    }

                    if (mLists.size() == 0) {
                        view.showNoView(300, "暂无数据");
                    }
                } else {
                    view.showNoView(300, response.getMsg());
                }
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.ResetView();
                view.showNoView(-1, "网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                ServiceAptList(itemId);
            }
        });
    }


    /**
     * Presenter层 刷新
     */
    @Override
    public void onRrefresh() {
        ServiceAptList(itemId);
    }
}
