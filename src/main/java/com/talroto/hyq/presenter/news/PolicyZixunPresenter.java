/*
 * Uploads images and submits an online consultation request for a PolicyZixunView. uploadImage
 * sends one file and passes the returned URL to the view. applyOnlyZixun strips the "select" entry
 * from the request's image list before sending it. Both methods repeat their own request when the
 * callback reports error401.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.OnlyZixunRequest;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.view.news.PolicyZixunView;

import java.io.File;
import java.util.ArrayList;

public class PolicyZixunPresenter extends BasePresenter<PolicyZixunView> {

    private Context context;
    private PolicyZixunView view;

    public PolicyZixunPresenter(Context context, PolicyZixunView view) {
        this.context = context;
        this.view = view;

    }

    public void uploadImage(File avatarFile) {
        // Files are uploaded under CommonUrl.AVATAR_PATH. The view hears nothing when the response
        // has no data.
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
                uploadImage(avatarFile);
            }
        });
    }

    public void applyOnlyZixun(OnlyZixunRequest request) {
        // Copies the images into a new list so the list taken from the request is not changed in
        // place. getImages must not return null, or addAll throws.
        ArrayList<String> newArray = new ArrayList<>();
        newArray.addAll(request.getImages());
        // remove(Object) drops only the first "select" entry, so [a.jpg, b.jpg, select] becomes
        // [a.jpg, b.jpg]. A second "select" would stay.
        newArray.remove("select");
        request.setImages(newArray);
        NetWorkUserApi.applyOnlyZixun(request, new BaseCallBackResponse<BaseResultResponse<Integer>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<Integer> response) {
                super.onSuccess(response);
                view.success(response.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                // The retry resends the request whose images were already filtered, so filtering
                // again only removes a further "select" if one is left.
                applyOnlyZixun(request);
            }
        });
    }
}
