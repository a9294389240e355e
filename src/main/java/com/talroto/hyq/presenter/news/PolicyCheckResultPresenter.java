/*
 * Pages through the policies that match a list of policy conditions and feeds them to a list view.
 * A caller seeds the first page with setAdapter, which also stores the conditions. onRrefresh and
 * onLoad then reuse those conditions to call policyCheckApply, which appends each returned page to
 * the shared mLists. The page counter and the isEnd flag persist between calls: a short page sets
 * isEnd, and a failed load steps the page back.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.PolicyConditionEntry;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.news.PolicyCheckApplyRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.PolicyCheckResultView;

import java.util.ArrayList;
import java.util.List;

public class PolicyCheckResultPresenter extends BasePresenter<PolicyCheckResultView> {

    private Context context;
    private int page = 1;
    private int pagesize = 10;
    private boolean isEnd;
    /**
     * The view gets this same list instance on every update, so the adapter always sees the
     * accumulated rows. It is emptied only in onRrefresh, and only when the network is available.
     */
    private final List<PolicyEntry> mLists;
    private PolicyCheckResultView view;
    private List<PolicyConditionEntry> policyConditions;

    public PolicyCheckResultPresenter(Context context, PolicyCheckResultView view) {
        this.view = view;
        mLists = new ArrayList<>();
        this.context = context;
    }

    public void setAdapter(List<PolicyEntry> data, List<PolicyConditionEntry> policyConditions){
        page = 1;
        pagesize = 10;
        this.policyConditions = policyConditions;
        // Appends to any rows already held instead of replacing them.
        mLists.addAll(data);
        view.setAdapter(mLists);
        if(mLists.size() == 0)
            view.showNoView(300,"暂无数据");

        // Fewer than 10 rows means the seed is the only page. For example, 6 rows set isEnd, so
        // the next onLoad shows the no-more view instead of requesting page 2. An empty seed
        // leaves isEnd false.
        if(mLists.size() > 0 && mLists.size() < 10){
            isEnd = true;
        }
        view.ResetView();

    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        view.toDetailView(mLists.get(pos));
    }

    @Override
    public void onRrefresh() {
        if(page != 1){
            page = 1;
        }
        isEnd = false;
        // When offline, the old rows stay on screen, and the request below is still sent.
        if(CommonUtils.isNetworkAvailable(context)){
            mLists.clear();
        }
        view.setAdapter(mLists);
        policyCheckApply(policyConditions);
    }

    @Override
    public void onLoad() {
        if(isEnd){
            view.noMoreLoadingView();
        }else {
            // The page is advanced before the request so that it asks for the next page; the
            // callbacks undo this when the request fails.
            page++;
            policyCheckApply(policyConditions);
        }
    }

    public void policyCheckApply(List<PolicyConditionEntry> policyConditions){

        PolicyCheckApplyRequest request = new PolicyCheckApplyRequest();
        request.setPage(page);
        request.setPagesize(pagesize);
        request.setPolicyConditions(policyConditions);
        request.setParkId(DTApplication.parkId);
        NetWorkIndexApi.policyCheckApply(new BaseCallBackResponse<BaseResultListResponse<PolicyEntry>>(context,
                false) {

            @Override
            public void onSuccess(BaseResultListResponse<PolicyEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                if(newsListResponse.getCode() == 1) {
                    if (newsListResponse.getData() != null) {
                        mLists.addAll(newsListResponse.getData());
                        view.setAdapter(mLists);
                        view.showContentView();

                    }
                    if(mLists.size() == 0)
                        view.showNoView(300,"暂无数据");

                    if(newsListResponse.getData() != null) {
                        // A page shorter than the page size of 10 ends paging. For example, 4 rows
                        // returned for page 3 set isEnd.
                        if (newsListResponse.getData().size() >= 0 && newsListResponse.getData().size() < 10) {
                            isEnd = true;
                        }
                    }
                }else {
                    // Steps back the page that onLoad advanced. A failed page 2 leaves page at 1,
                    // so the next onLoad asks for page 2 again.
                    if(page > 1){
                        page--;
                    }
                    view.showNoView(300,newsListResponse.getMsg());
                }
                // Reached whatever the response code, as onFailure does too, so the view is reset
                // after every completed request.
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                if(page > 1){
                    page--;
                }
                view.ResetView();
            }
        },request);
    }
}
