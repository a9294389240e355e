/*
 * Loads paged institution introductions for a user in the current park, and fetches the logged-in
 * user's profile to pair with a chosen list entry. ServiceIntroList sends the page, a pageSize of
 * 10, DTApplication.parkId and a user id. It appends the results to mLists and sets isEnd when a
 * page returns fewer than pageSize rows. onLoad asks for the next page unless isEnd is set;
 * onRrefresh resets page and isEnd, and clears the rows when the network check passes. getUserInfo
 * runs on its own and returns the profile together with the entry it was given.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;
import android.widget.Toast;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.ServiceIntroRequest;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.news.ServiceIntroView;

import java.util.ArrayList;
import java.util.List;

// 机构列表已获取机构介绍列表
public class ServiceIntroPresenter extends BasePresenter<ServiceIntroView> {

    private final ServiceIntroView view;
    private final Context context;

    private int page = 1;
    private int pageSize = 10;

    private List<ServiceIntroListResponse> mLists = new ArrayList<>();
    private boolean isEnd;
    /**
     * Stored so that refresh, load and the 401 retry repeat the query for the same user.
     */
    private int userId;

    public ServiceIntroPresenter(Context context, ServiceIntroView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Presenter层 获取列表数据
     */
    public void ServiceIntroList(int userId) {
        this.userId = userId;
        ServiceIntroRequest request = new ServiceIntroRequest();
        request.setPage(page);
        request.setPagesize(pageSize);
        request.setParkId(DTApplication.parkId);
        request.setUserId(SharedPreferencesUtils.getUserId());
        // This call comes after the SharedPreferencesUtils one, so the request ends up carrying
        // the userId argument.
        request.setUserId(userId);

        NetWorkUserApi.getServiceIntroList(request, new BaseCallBackResponse<BaseResultListResponse<ServiceIntroListResponse>>(context, false) {

            @Override
            public void onSuccess(BaseResultListResponse<ServiceIntroListResponse> response) {
                super.onSuccess(response);

                if (response.getCode() == 1) {
                    // With code 1, a null data field adds nothing; an empty list then shows 暂无数据
                    // with status 300, and a code other than 1 shows the server message.
                    if (response.getData() != null) {
                        mLists.addAll(response.getData());
                        view.setAdapter(mLists);
                        view.showContentView();
                    }

                    if (mLists.size() == 0) {
                        view.showNoView(300, "暂无数据");
                    }
                    if (response.getData() != null) {
                        // With pageSize 10, a page of 4 rows sets isEnd; a null data field leaves
                        // isEnd unchanged.
                        if (response.getData().size() >= 0 && response.getData().size() < pageSize) {
                            isEnd = true;
                        }
                    }
                } else {
                    view.showNoView(300, response.getMsg());
                }
                // ResetView runs after both success and failure, so the refresh or load indicator
                // always stops.
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.ResetView();
                view.showNoView(-1, "网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                ServiceIntroList(userId);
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
        // Rows are cleared only when CommonUtils.isNetworkAvailable returns true; otherwise the
        // old rows are shown again before the new fetch.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        view.setAdapter(mLists);
        ServiceIntroList(userId);
    }

    /**
     * Presenter层 加载
     */
    @Override
    public void onLoad() {
        // While isEnd is set, no request is sent; otherwise page goes up by one and the same user
        // is queried.
        if (isEnd) {
            view.noMoreLoadingView();
        } else {
            page++;
            ServiceIntroList(userId);
        }
    }

    /**
     * Presenter层  获取用户信息
     */
    public void getUserInfo(final ServiceIntroListResponse entry) {
        OrderStateRecordRequest request = new OrderStateRecordRequest();
        request.setIsRead(null);
        request.setState(null);
        request.setType(null);

        NetWorkUserApi.getUserInfo(request, new BaseCallBackResponse<BaseResultResponse<UserInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<UserInfo> response) {
                super.onSuccess(response);
                // entry is captured as final, so the profile and the list row it belongs to reach
                // the view together.
                view.getUserInfoSuccess(response.getData(), entry);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // This handler does not call super.onFailure; it shows its own toast and skips
                // code 401, which error401 handles by calling getUserInfo with the same entry.
                if (errorModel.getCode() != 401) {
                    Toast.makeText(context, "网络不给力，请刷新重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error401() {
                getUserInfo(entry);
            }
        });
    }


}
