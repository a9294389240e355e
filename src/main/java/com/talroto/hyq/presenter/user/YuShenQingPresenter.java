/*
 * Backs a screen where the user searches services, uploads PDFs or images and sends a
 * pre-application for a policy. Each method builds a request, sends it through NetWorkUserApi,
 * NetWorkFileApi or NetWorkIndexApi and forwards the decoded data to the YuShenQingView from the
 * constructor. Both upload paths report the same pair, URL and file size, through a single view
 * callback, so the view does not learn which kind of file finished. Most callbacks repeat their
 * call on error401; policyPreSubmit leaves failures to the base callback.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;
import android.widget.Toast;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.SearchTypeItem;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.SearchServiceRequest;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.request.user.ServicePreApplyRequest;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.view.user.YuShenQingView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YuShenQingPresenter extends BasePresenter<YuShenQingView> {
    private Context context;
    private YuShenQingView view;

    public YuShenQingPresenter(Context context, YuShenQingView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Unlike the TiWenPresenter version, this search sends no declare or voucher filters, only
     * keyword, type and park id.
     */
    public void searchServiceList(Integer type, final String keyword) {
        SearchServiceRequest request = new SearchServiceRequest();
        request.setKeyword(keyword);
        request.setType(type);
        // Park id is read from the static DTApplication.parkId each time the search runs.
        request.setParkId(DTApplication.parkId);
        NetWorkUserApi.searchServiceList(request,new BaseCallBackResponse<BaseResultListResponse<SearchTypeItem>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<SearchTypeItem> newsListResponse) {
                super.onSuccess(newsListResponse);
                view.searchSuccess(newsListResponse.getData());

            }

            @Override
            public void error401() {
                // The retry reuses the type and keyword this call received, so the results match
                // the original query.
                searchServiceList(type, keyword);
            }
        });
    }


    /**
     * Sends the file through uploadPdfFile to the CommonUrl.AVATAR_PATH upload target. The
     * callback's second argument is true, as in uploadImage.
     */
    public void uploadPdf(final File avatarFile) {

        NetWorkFileApi.uploadPdfFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                // A reply without data produces no view call at all, so the view gets neither a
                // success nor an error for it.
                if (urlResultResponse.getData() != null) {
                    view.uploadSuccess(urlResultResponse.getData().getUrl(), urlResultResponse.getData().getFileSize());
                }
            }

            @Override
            public void error401() {
                uploadPdf(avatarFile);
            }
        });
    }


    public void uploadImage(final File avatarFile) {
        // Same flow as uploadPdf except for the upload helper (uploadFile), so image and PDF
        // results reach the view through the same uploadSuccess method.
        NetWorkFileApi.uploadFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                if (urlResultResponse.getData() != null) {
                    view.uploadSuccess(urlResultResponse.getData().getUrl(), urlResultResponse.getData().getFileSize());
                }
            }

            @Override
            public void error401() {
                uploadImage(avatarFile);
            }
        });
    }

    /**
     * The request carries null for isRead, state and type, so no filter values are sent.
     */
    public void getUserInfo() {
        OrderStateRecordRequest request = new OrderStateRecordRequest();
        request.setIsRead(null);
        request.setState(null);
        request.setType(null);
        NetWorkUserApi.getUserInfo(request, new BaseCallBackResponse<BaseResultResponse<UserInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<UserInfo> newsListResponse) {
                super.onSuccess(newsListResponse);
                view.getUserInfoSuccess(newsListResponse.getData());

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // super.onFailure is not called. Re-requesting after a 401 is left to error401; any
                // other failure is told to the user.
                switch (errorModel.getCode()) {
                    case 401:
                        break;
                    default:
                        // The toast uses the presenter's context and shows for every code except
                        // 401.
                        Toast.makeText(context, "网络不给力，请刷新重试", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void error401() {
                getUserInfo();
            }
        });
    }

    /**
     * Images here are URLResponse objects from earlier uploads. They are copied as they are, with
     * no "select" entry removed, because the list holds response objects rather than strings.
     */
    public void policyPreSubmit(final int tempId, String name, String desc, List<URLResponse> images) {
        final ArrayList<URLResponse> newArray = new ArrayList<>();
        newArray.addAll(images);
        ServicePreApplyRequest request = new ServicePreApplyRequest();
        request.setImages(newArray);
        request.setName(name);
        request.setDesc(desc);
        request.setParkId(DTApplication.parkId);
        // tempId is sent unchanged as the policy id, including 0.
        request.setPolicyId(tempId);
        NetWorkIndexApi.policyPreSubmit(request, new BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<ServiceApplyResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The full response, not only its data, goes to view.success.
                view.success(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }
        });

    }


}
