/*
 * Sends one version-check request and passes the reply's data to MainView.updateView, or null when
 * the request fails in any way.
 */
package com.talroto.hyq.presenter.main;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.main.NetWorkMainApi;
import com.talroto.hyq.request.main.CheckVersionRequest;
import com.talroto.hyq.resposne.main.VersionModel;
import com.talroto.hyq.view.main.MainView;

/**
 * Version check for the main screen, made the same way as on the settings screen.
 */
public class MainPresenter extends BasePresenter<MainView> {
    private Context context;
    private MainView view;

    public MainPresenter(Context context, MainView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 检查版本
     */
    public void checkVersion() {
        CheckVersionRequest request = new CheckVersionRequest();
        // Both ids are fixed at 1 for every check.
        request.setAppId(1);
        request.setPlatForm(1);
        // false shows no progress dialog. A 401 still renews the login in the base callback, but
        // error401 is not overridden, so the check is not sent again.
        NetWorkMainApi.checkVersion(request, new BaseCallBackResponse<BaseResultResponse<VersionModel>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<VersionModel> resultResponse) {
                super.onSuccess(resultResponse);
                view.updateView(resultResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Replies other than 200, including 401, and requests with no reply (code 700) all
                // reach this method.
                super.onFailure(errorModel, msg);
                // updateView returns at once on null, so a failed check shows nothing.
                view.updateView(null);
            }
        });
    }
}
