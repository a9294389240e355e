/*
 * Sends user feedback for the current park. uploadImage pushes one picture file to the file
 * service and hands the returned URL to the view, and submit posts the phone, text and image URL
 * list. Both calls are asynchronous and report back only through the view given to the
 * constructor.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.FankuiRequest;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.user.FankuiView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FankuiPresenter extends BasePresenter<FankuiView> {

    private Context context;
    private FankuiView view;

    public FankuiPresenter(Context context, FankuiView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A response with null data is dropped silently; the code field is not checked here, only
     * whether data exists.
     */
    public void uploadImage(final File avatarFile) {

        NetWorkFileApi.uploadFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                if (urlResultResponse.getData() != null) {
                    view.uploadSuccess(urlResultResponse.getData().getUrl());
                }
            }

            @Override
            public void error401() {
                // Retries the same upload by calling this method again; the file parameter is
                // final so the callback can reuse it.
                uploadImage(avatarFile);
            }
        });
    }

    public void submit(String phone, String desc, List<String> images) {
        // Works on a copy so the caller's list keeps its entries; images must not be null or
        // addAll throws.
        ArrayList<String> newArray = new ArrayList<String>();
        newArray.addAll(images);
        // remove(Object) drops only the first element equal to "select", e.g. [url1, "select"]
        // becomes [url1]; a second "select" would stay.
        newArray.remove("select");
        FankuiRequest request = new FankuiRequest();
        // The park id comes from stored preferences, so it is whatever the last login saved.
        request.setParkId(SharedPreferencesUtils.getParkId());
        request.setPhone(phone);
        request.setContent(desc);
        request.setImgList(newArray);
        NetWorkUserApi.fankuiSubmit(request, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                // The raw response code is passed on unchecked, leaving the view to decide
                // success; with no onFailure override, errors get only the base handling.
                view.success(response.getCode());
            }
        });
    }
}
