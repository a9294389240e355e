/*
 * Uploads a chosen file and returns its server URL to the view together with the caller's id. The
 * two entry points differ only in the upload call, uploadFile or uploadPdfFile, and both target
 * CommonUrl.AVATAR_PATH. On a 401 each re-issues itself with the same file and id.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.view.user.AddRencaiView;

import java.io.File;

public class AddRencaiPresenter extends BasePresenter<AddRencaiView> {
    private Context context;
    private AddRencaiView view;

    public AddRencaiPresenter(Context context, AddRencaiView view) {
        this.context = context;
        this.view = view;
    }
    /**
     * The id is never uploaded; it is echoed back in uploadSuccess so the view can match the URL
     * to the item that asked for it. A response with null data leaves the view unnotified.
     */
    public void uploadPdf(final File avatarFile, final String id) {
        NetWorkFileApi.uploadFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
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
     * Same flow as uploadPdf but through NetWorkFileApi.uploadPdfFile, reporting to the same view
     * callback.
     */
    public void uploadPdfFile(final File avatarFile, final String id) {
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
                uploadPdfFile(avatarFile, id);
            }
        });
    }
}
