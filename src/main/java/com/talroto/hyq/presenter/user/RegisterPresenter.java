/*
 * Runs the registration flow against the user API. It requests a verification code, checks the
 * code, submits the registration and loads the parks a user can register under. Each call reports
 * through RegisterView, and checkFail is reused as the failure sink for verification, registration
 * and park loading. No method here overrides error401, so a 401 gets no retry from this presenter.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.HtmlBackUserModel;
import com.talroto.hyq.model.user.ValidatorEntry;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.CodeRequest;
import com.talroto.hyq.request.user.RegisterRequest;
import com.talroto.hyq.request.user.VerifyCodeRequest;
import com.talroto.hyq.view.user.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private Context context;
    private RegisterView view;
    public RegisterPresenter(Context context,RegisterView view){
        this.context=context;
        this.view=view;
    }

    public void getCode(CodeRequest request){
       NetWorkUserApi.getCode(new BaseCallBackResponse<BaseResultResponse<ValidatorEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<ValidatorEntry> response) {
                super.onSuccess(response);
                if(response.getCode()==1){
                    // The verifyId from the response data is passed on, so the view can send it
                    // with the later check or registration.
                    view.TimeStartView(response.getData().getVerifyId());
                }else{
                    view.getCodeFail(response.getMsg());
                }
            }
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // Transport failures and a non-1 response code both end in getCodeFail, so the
                // view has one failure path.
                view.getCodeFail(msg);
            }
        },request);
    }
    public void checkVerifyCode(VerifyCodeRequest request){
        // There is no onFailure override, so a network failure here never reaches checkFail.
        NetWorkUserApi.checkVerifyCode(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if(response.getCode()==1){
                    view.checkSuccess();
                }else{
                    view.checkFail(response.getMsg());
                }
            }
        },request);
    }
    public void register(RegisterRequest request){
        NetWorkUserApi.register(new BaseCallBackResponse<BaseResultResponse<HtmlBackUserModel>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<HtmlBackUserModel> response) {
                super.onSuccess(response);
                if(response.getCode()==1){
                    view.registerSuccess(response.getData());
                }else{
                    // A rejected registration reuses checkFail, so the view cannot tell it apart
                    // from a failed code check.
                    view.checkFail(response.getMsg());
                }
            }
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                view.checkFail(msg);
            }
        },request);
    }

    public void getRegisterParkList() {
        NetWorkUserApi.getRegisterParkList(new BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<OptionFirstEntry> response) {
                super.onSuccess(response);
                // The park list is forwarded without checking the response code.
                view.getUserParkSuccess(response.getData());
            }
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // A failed park load also goes to checkFail, with the transport message.
                view.checkFail(msg);
            }
        });
    }
}
