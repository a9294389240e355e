/*
 * Backs the settings screen with two requests, a version check and fetching share content, each
 * forwarding its payload to SettingView. On failure the version check passes null to the view,
 * while the share request leaves the view untouched.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.main.NetWorkMainApi;
import com.talroto.hyq.request.main.CheckVersionRequest;
import com.talroto.hyq.resposne.main.VersionModel;
import com.talroto.hyq.view.user.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {
    private Context context;
    private SettingView view;
    public SettingPresenter(Context context,SettingView view){
        this.context=context;
        this.view=view;
    }
    /**
     * 检查版本
     */
    public void checkVersion(){
        CheckVersionRequest request=new CheckVersionRequest();
        // The app id and platform are both sent as 1.
        request.setAppId(1);
        request.setPlatForm(1);
        NetWorkMainApi.checkVersion(request,new BaseCallBackResponse<BaseResultResponse<VersionModel>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<VersionModel> resultResponse) {
                super.onSuccess(resultResponse);
                // The data is forwarded without checking the response code.
                view.updateView(resultResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // A null here is the only failure signal, so updateView must accept null.
                view.updateView(null);
            }
        });
    }
    public void getShareContent(){
        NetWorkMainApi.getShareContent( new BaseCallBackResponse<BaseResultResponse<MineShareContent>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<MineShareContent> response) {
                super.onSuccess(response);
                view.shareContentSuccess(response.getData());

            }
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // A failed share fetch gets only the base callback's handling; shareContentSuccess
                // is not called.
                super.onFailure(errorModel, msg);
            }
        });
    }
}
