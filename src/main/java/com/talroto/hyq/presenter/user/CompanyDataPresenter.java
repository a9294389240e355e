/*
 * Loads the enterprise's app detail, uploads PDFs and images for it, and submits the edited
 * entries back. The detail and submit calls treat response code 1 as success. Other codes, and
 * failures seen by onFailure, go to view.fail with the message. Uploads notify the view only when
 * data comes back. Each callback repeats its own call with the same arguments on a 401. Unlike the
 * section-based presenters, neither the load nor the submit passes a company id or section name.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.EnterpriseAppDetailResponse;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.view.user.CompanyDataView;

import java.io.File;
import java.util.List;

public class CompanyDataPresenter extends BasePresenter<CompanyDataView> {
    private Context context;
    private CompanyDataView view;

    public CompanyDataPresenter(Context context, CompanyDataView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Takes no arguments, so no company id or section is sent from this side.
     */
    public void getEnterpriseAppDetail() {
        NetWorkUserApi.getEnterpriseAppDetail(new BaseCallBackResponse<BaseResultResponse<EnterpriseAppDetailResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<EnterpriseAppDetailResponse> response) {
                super.onSuccess(response);

                if (response.getCode() == 1) {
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
                getEnterpriseAppDetail();
            }
        });
    }

    /**
     * Uses the PDF upload call. The id comes back unchanged in uploadSuccess, the same view
     * callback uploadImage uses, so the id is the only thing that tells the two results apart.
     */
    public void uploadPdf(final File avatarFile, final String id) {
        NetWorkFileApi.uploadPdfFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                if (urlResultResponse.getData() != null) {
                    view.uploadSuccess(urlResultResponse.getData().getUrl(), id);
                }
            }

            @Override
            public void error401() {
                uploadPdf(avatarFile, id);
            }
        });
    }

    /**
     * The entries list goes straight to the API without a wrapping request object. Code 1 hands
     * the CommonResponse to submintSuccess.
     */
    public void submitEnterpriseAppDetail(List<EnterpriseDetailEntry> data) {
        NetWorkUserApi.submitEnterpriseAppDetail(data, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if (response.getCode() == 1) {

                    view.submintSuccess(response.getData());
                } else {
                    view.fail(response.getMsg());
                }
            }

            // A non-1 code and a failed call both end in view.fail, giving the view a single error
            // path for submit.
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.fail(msg);
            }

            @Override
            public void error401() {
                submitEnterpriseAppDetail(data);
            }
        });

    }

    /**
     * Plain-file counterpart of uploadPdf, sharing its upload path and view callback. A response
     * with null data produces no call to the view.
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


}
