/*
 * Loads the fields for a policy eligibility check, then submits the chosen conditions to get
 * matching policies one page at a time. getPolicyCheckField shows the content view and passes the
 * fields to the view. Failures other than 401 show the error view with their code and message.
 * policyCheckApply builds a request from the caller's page, page size and conditions plus the park
 * id. It forwards the response code, data and message to the view, which decides what to show.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.CheckFieldEntry;
import com.talroto.hyq.model.news.PolicyConditionEntry;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.news.PolicyCheckApplyRequest;
import com.talroto.hyq.view.news.PolicyCheckView;

import java.util.List;

public class PolicyCheckPresenter extends BasePresenter<PolicyCheckView> {
    private Context context;
    private PolicyCheckView view;
    public PolicyCheckPresenter(Context context, PolicyCheckView view) {
        this.context = context;
        this.view = view;
    }

    public void getPolicyCheckField(){
        NetWorkIndexApi.getPolicyCheckField( new BaseCallBackResponse<BaseResultListResponse<CheckFieldEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<CheckFieldEntry> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The content view is switched on before the fields are delivered, even when the
                // data is null.
                view.showContentView();
                view.success(resultListResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // A 401 does not show the error view, because error401 below reissues the request.
                if (errorModel.getCode()!=401){
                    view.showNoView(errorModel.getCode(),msg);
                }
            }

            @Override
            public void error401() {
                // The base 401 handling runs first, then the field request is sent again.
                super.error401();
                getPolicyCheckField();
            }
        });

    }

    /**
     * The presenter keeps no paging state, so the caller must track page and pagesize itself.
     */
    public void policyCheckApply(int page,int pagesize,List<PolicyConditionEntry> policyConditions){
        PolicyCheckApplyRequest request=new PolicyCheckApplyRequest();
        request.setPage(page);
        request.setPagesize(pagesize);
        request.setPolicyConditions(policyConditions);
        request.setParkId(DTApplication.parkId);
        NetWorkIndexApi.policyCheckApply(new BaseCallBackResponse<BaseResultListResponse<PolicyEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<PolicyEntry> resultListResponse) {
                super.onSuccess(resultListResponse);


                // No code check happens here, so the view receives failures reported in the
                // response body as well as successes.
                view.applySuccess(resultListResponse.getCode(),resultListResponse.getData(),resultListResponse.getMsg());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // A network failure for the check request reaches only the base handling, and the
                // view is not told.
                super.onFailure(errorModel, msg);
            }
        },request);

    }
}
