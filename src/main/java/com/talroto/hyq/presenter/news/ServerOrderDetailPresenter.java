/*
 * Loads one service order for a ServerOrderDetailView and sends the order's cancel and sureNext
 * actions. getdetail shows a loading indicator, hands the entry to the view on code 1, and
 * switches to the no-data state for any other code or on failure. cancleMyOrder and sureNext pass
 * the whole response to the view whatever its code, and leave failures to the base callback. Each
 * method repeats its own call with the same arguments when the callback reports error401.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.news.CancleServerOrderRequest;
import com.talroto.hyq.resposne.news.ServerOrderDetailEntry;
import com.talroto.hyq.view.news.ServerOrderDetailView;

public class ServerOrderDetailPresenter extends BasePresenter<ServerOrderDetailView> {

    private Context context;
    private ServerOrderDetailView view;
    private int orderId;
    private String info;

    public ServerOrderDetailPresenter(Context context, ServerOrderDetailView view) {
        this.context = context;
        this.view = view;

    }

    public void getdetail(int orderId) {
        this.orderId = orderId;
        view.showLoadingProgressBar(false, "");
        // Code 1 means success. Any other code shows the server's message with code 300, while a
        // failed request shows a fixed message with code 500.
        NetWorkIndexApi.getServerOrderDetail(orderId, new BaseCallBackResponse<BaseResultResponse<ServerOrderDetailEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<ServerOrderDetailEntry> resultListResponse) {
                super.onSuccess(resultListResponse);
                if (resultListResponse.getCode() == 1) {
                    view.success(resultListResponse.getData());
                    view.showContentView();
                } else {
                    view.showNoView(300, resultListResponse.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                view.showNoView(500, "网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                getdetail(orderId);
            }
        });
    }

    public void cancleMyOrder(int orderId, String info) {
        this.orderId = orderId;
        this.info = info;
        // The cancel reason in info is sent together with the order id in one request.
        CancleServerOrderRequest request = new CancleServerOrderRequest();
        request.setOrderId(orderId);
        request.setInfo(info);
        NetWorkIndexApi.cancleServerOrder(request, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The view receives the raw response and has to check its code itself.
                view.cancleSuccess(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);

            }

            @Override
            public void error401() {
                cancleMyOrder(orderId, info);
            }
        });
    }

    public void sureNext(int id) {
        // Takes the id directly, with no request object and no loading indicator.
        NetWorkIndexApi.sureNext(id, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                view.sureNextSuccess(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);

            }

            @Override
            public void error401() {
                sureNext(id);
            }
        });
    }


}
