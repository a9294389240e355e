/*
 * Submits an enterprise-creation request built by the caller and tells the view whether the server
 * accepted it.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.EnterpriseRequest;
import com.talroto.hyq.view.user.BuChongView;

public class BuChongPresenter extends BasePresenter<BuChongView> {
    private Context context;
    private BuChongView view;

    public BuChongPresenter(Context context, BuChongView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The request object is sent as given. Response code 1 calls checkSuccess, and any other code
     * passes the server message to checkFail. A 401 resends the same request instance. Failed
     * calls are left to the base callback, since onFailure is not overridden.
     */
    public void createEnterprise(final EnterpriseRequest request){
        NetWorkUserApi.createEnterprise(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> response) {
                super.onSuccess(response);
                if(response.getCode() == 1){
                    view.checkSuccess();
                } else {
                    view.checkFail(response.getMsg());
                }
            }

            @Override
            public void error401() {
                createEnterprise(request);
            }
        },request);
    }

}
