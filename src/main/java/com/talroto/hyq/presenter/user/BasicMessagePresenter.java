/*
 * Loads and saves the "basicInfo" section of an enterprise's details and uploads images or PDFs
 * whose URLs go back to the view. The detail calls treat response code 1 as success. Any other
 * code, and failures reaching onFailure, go to view.fail with the message. The upload calls report
 * only a successful result that carries data. Every callback re-issues its own request with the
 * same arguments on a 401.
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
import com.talroto.hyq.view.user.BasicMessageView;

import java.io.File;
import java.util.List;

public class BasicMessagePresenter extends BasePresenter<BasicMessageView> {
    private Context context;
    private  BasicMessageView view;

    public BasicMessagePresenter(Context context,BasicMessageView view) {
        this.context = context;
        this.view = view;
    }



    /**
     * The section name "basicInfo" selects which part of the company's record comes back.
     * CompanyMessagePresenter asks for "projectInfo" through the same API method.
     */
    public void getEnterpriseDetail(int companyId){

        NetWorkUserApi.getEnterpriseDetail(companyId, "basicInfo",new BaseCallBackResponse<BaseResultResponse<EnterpriseDetailResponse>>(context,false) {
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
     * The key is not uploaded; it returns unchanged in uploadSuccess so the view can tell which
     * field the URL fills. A response without data leaves the view unnotified. Failures here go to
     * the base callback, since onFailure is not overridden.
     */
    public void uploadPdfFile(final File avatarFile, final String key) {
        NetWorkFileApi.uploadPdfFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                if (urlResultResponse.getData() != null) {
                    view.uploadSuccess(urlResultResponse.getData().getUrl(), key);
                }
            }

            @Override
            public void error401() {
                uploadPdfFile(avatarFile, key);
            }
        });
    }
    /**
     * Same as uploadPdfFile but through NetWorkFileApi.uploadFile. Both use the same target path
     * constant and report to the same view callback.
     */
    public void uploadImage(final File avatarFile, final String key) {
        NetWorkFileApi.uploadFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                if (urlResultResponse.getData() != null) {
                    view.uploadSuccess(urlResultResponse.getData().getUrl(), key);
                }
            }

            @Override
            public void error401() {
                uploadImage(avatarFile, key);
            }
        });
    }

    /**
     * The list is sent whole as the section's content, with isCommit always set to 2 and the
     * section fixed to "basicInfo". Code 1 passes the returned CommonResponse to saveSuccess.
     */
    public void saveEnterpriseDetail(List<EnterpriseDetailEntry> data , int companyId){
        SaveEnterpriseDetailRequest request = new SaveEnterpriseDetailRequest();
        request.setData(data);
        request.setIsCommit(2);
        NetWorkUserApi.saveEnterpriseDetail(request, companyId, "basicInfo", new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if(response.getCode()==1){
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
                // The retry rebuilds the request from the same list reference, so changes the
                // caller makes to that list before the retry are sent too.
                saveEnterpriseDetail(data, companyId);
            }
        });
    }

}
