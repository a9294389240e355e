/*
 * Loads and saves the "projectInfo" section of an enterprise's details for the view. It mirrors
 * the detail half of BasicMessagePresenter, calling the same NetWorkUserApi methods with a
 * different section name. Code 1 goes to the success callback, while other codes and failures go
 * to view.fail, and a 401 repeats the call.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.SaveEnterpriseDetailRequest;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;
import com.talroto.hyq.view.user.CompanyMessageView;

import java.util.List;

public class CompanyMessagePresenter extends BasePresenter<CompanyMessageView> {
    private Context context;
    private  CompanyMessageView view;

    public CompanyMessagePresenter(Context context, CompanyMessageView view) {
        this.context = context;
        this.view = view;
    }


    /**
     * companyId picks the enterprise and "projectInfo" picks the part of its record. The data
     * object is handed to getDetailSuccess as received.
     */
    public void getEnterpriseDetail(int companyId) {
        NetWorkUserApi.getEnterpriseDetail(companyId, "projectInfo",new BaseCallBackResponse<BaseResultResponse<EnterpriseDetailResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<EnterpriseDetailResponse> response) {
                super.onSuccess(response);

                if(response.getCode() == 1){
                    view.getDetailSuccess(response.getData());
                } else {
                    view.fail(response.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.fail(msg);
            }

            @Override
            public void error401() {
                getEnterpriseDetail(companyId);
            }
        });
    }

    /**
     * A new request is built on every call, including the 401 retry. It carries the given list and
     * an isCommit value that is always 2.
     */
    public void saveEnterpriseDetail(List<EnterpriseDetailEntry> data , int companyId){
        SaveEnterpriseDetailRequest request = new SaveEnterpriseDetailRequest();
        request.setData(data);
        request.setIsCommit(2);
        NetWorkUserApi.saveEnterpriseDetail(request,companyId ,"projectInfo", new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if(response.getCode()==1){
                    view.saveSuccess(response.getData());
                } else {
                    view.fail(response.getMsg());
                }
            }

            // Routes failed calls to view.fail with the callback's message, the same view method
            // used for a rejected save.
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.fail(msg);
            }

            @Override
            public void error401() {
                saveEnterpriseDetail(data, companyId);
            }
        });
    }

}
