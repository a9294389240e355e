/*
 * Loads and saves the management-information section of a company's detail record, using the
 * section name "managementInfo" with the company id. It mirrors ICFragmentPresenter's detail
 * calls: a code of 1 goes to the view's success methods, other codes or transport failures go to
 * fail, and each call is reissued unchanged on error401.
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
import com.talroto.hyq.view.user.ManageMessageView;

import java.util.List;

public class ManageMessagePresenter extends BasePresenter<ManageMessageView> {

    private Context context;
    private ManageMessageView view;

    public ManageMessagePresenter(Context context, ManageMessageView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * companyId is used inside the callback without final; this compiles because it is never
     * reassigned, making it effectively final.
     */
    public void getEnterpriseDetail(int companyId) {
        NetWorkUserApi.getEnterpriseDetail(companyId, "managementInfo", new BaseCallBackResponse<BaseResultResponse<EnterpriseDetailResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<EnterpriseDetailResponse> response) {
                super.onSuccess(response);
                // A non-1 code delivers the server message instead of data, so getDetailSuccess
                // only sees successful payloads.
                if (response.getCode() == 1) {
                    view.getDetailSuccess(response.getData());
                } else {
                    view.fail(response.getMsg());
                }
            }
            // Failures and a non-1 code both reach fail.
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

    public void saveEnterpriseDetail(List<EnterpriseDetailEntry> entryList, int companyId) {
        SaveEnterpriseDetailRequest request = new SaveEnterpriseDetailRequest();
        request.setData(entryList);
        // isCommit 1 is sent for this section, where ICFragmentPresenter sends 2 for businessInfo.
        request.setIsCommit(1);
        NetWorkUserApi.saveEnterpriseDetail(request,companyId,"managementInfo", new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if (response.getCode() == 1) {
                    // The save response's data is handed to the view unchecked and may be null.
                    view.saveSuccess(response.getData());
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
                // The retry rebuilds the request from the same list and id, so it carries isCommit
                // 1 again.
                saveEnterpriseDetail(entryList,companyId);
            }
        });
    }
}
