/*
 * Builds an AddYuanGongRequest from form values plus the stored park id, sends it, and reports to
 * the view based on the response code. Code 1 means success and any other code passes the server
 * message to failed. A 401 re-runs the whole method, rebuilding the request from the same
 * arguments.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.AddYuanGongRequest;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.user.AddYuanGongView;

public class AddYuanGongPresenter extends BasePresenter<AddYuanGongView>{
    private Context context;
    private AddYuanGongView view;

    public AddYuanGongPresenter(Context context, AddYuanGongView view) {
        this.context = context;
        this.view = view;
    }

    public void addYuanGong(final String userName,final int sex,final String age,final String job,final String contactPhone,final Integer id){
        AddYuanGongRequest request = new AddYuanGongRequest();
        request.setParkId(SharedPreferencesUtils.getParkId());
        // With a null id no id is set on the request; any non-null value is unboxed and copied in.
        if(id != null)
            request.setId(id);
        request.setUserName(userName);
        request.setSex(sex);
        // age must parse as a decimal int. "25" becomes 25, but "abc" throws NumberFormatException
        // here, before any request is sent.
        request.setAge(Integer.parseInt(age));
        request.setJob(job);
        request.setContactPhone(contactPhone);
        NetWorkUserApi.addYuanGong(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if(response.getCode() == 1){
                    view.success();
                } else {
                    view.failed(response.getMsg());
                }
            }
            @Override
            public void error401() {
                addYuanGong(userName,sex,age,job,contactPhone,id);
            }
        },request);
    }

}
