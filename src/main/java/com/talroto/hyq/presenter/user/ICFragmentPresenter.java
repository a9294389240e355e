/*
 * Loads and saves the business-information section of a company's detail record, and uploads PDF
 * files for it. Both detail calls send the section name "businessInfo" with the company id and
 * send a code of 1 to the view's success methods, anything else to fail. uploadPdf returns the
 * file URL together with the caller's key so the view can match the upload to its field.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.SaveEnterpriseDetailRequest;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;
import com.talroto.hyq.view.user.ICFragmentView;

import java.io.File;
import java.util.List;

public class ICFragmentPresenter extends BasePresenter<ICFragmentView>  {

    private Context context;
    private ICFragmentView view;

    public ICFragmentPresenter(Context context, ICFragmentView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * companyId is final so error401 can reissue the same request.
     */
    public void getEnterpriseDetail(final int companyId) {
        NetWorkUserApi.getEnterpriseDetail(companyId,"businessInfo", new BaseCallBackResponse<BaseResultResponse<EnterpriseDetailResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<EnterpriseDetailResponse> response) {
                super.onSuccess(response);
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

    public void saveEnterpriseDetail(final List<EnterpriseDetailEntry> entryList, final int companyId) {
        SaveEnterpriseDetailRequest request = new SaveEnterpriseDetailRequest();
        request.setData(entryList);
        // isCommit 2 is sent here, while ManageMessagePresenter sends 1 for the managementInfo
        // section.
        request.setIsCommit(2);
        NetWorkUserApi.saveEnterpriseDetail(request,companyId,"businessInfo", new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if (response.getCode() == 1) {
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
                // Rebuilds the request from the same list reference, so changes made to the list
                // in the meantime go out with the retry.
                saveEnterpriseDetail(entryList,companyId);
            }
        });
    }

    public void uploadPdf(File avatarFile, final String key) {
        // Uploads go to the same AVATAR_PATH target FankuiPresenter uses. With no error401 or
        // onFailure override, an expired session or transport error is left to the base callback
        // and the view is not told.
        NetWorkFileApi.uploadFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                // Both a code of 1 and non-null data are required before getUrl is called, so a
                // failed upload with null data reaches fail instead of throwing.
                if (urlResultResponse.getCode() == 1 && urlResultResponse.getData() != null) {
                    view.uploadSuccess(urlResultResponse.getData().getUrl(),key);
                } else {
                    view.fail(urlResultResponse.getMsg());
                }
            }
        });
    }
}
