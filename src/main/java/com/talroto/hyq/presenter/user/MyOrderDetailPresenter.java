/*
 * Loads and shows one order's detail, either a regular order or a policy order, and cancels
 * orders. The id and type of the last detail request are kept so that onRrefresh can repeat that
 * request. Each call shows the loading view first, then either the content view or the empty view
 * with an error.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.user.CancleMyOrderRequest;
import com.talroto.hyq.view.user.MyOrderDetailView;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailView> {
    private Context context;

    private MyOrderDetailView view;
    /**
     * The id and type from the last detail request; both are 0 until a detail request has been
     * made.
     */
    private int id;
    private int type;


    public MyOrderDetailPresenter(Context context, MyOrderDetailView view) {
        this.context = context;
        this.view = view;


    }

    public void getOrderDetail(final int id, int type) {
        this.type = type;
        // The loading view is shown before the request so the screen does not keep stale content
        // while it waits.
        view.showLoadingProgressBar(false, "");
        this.id = id;
        NetWorkIndexApi.getOrderDetail(id, new BaseCallBackResponse<BaseResultResponse<MyOrderDetailEntry>>
                (context, false) {
            @Override
            public void onSuccess(BaseResultResponse<MyOrderDetailEntry> resultListResponse) {
                super.onSuccess(resultListResponse);

                if (resultListResponse.getCode() == 1) {
                    // The data is given to the view before showContentView, so the content is
                    // filled in when it appears.
                    view.success(resultListResponse.getData());
                    view.showContentView();
                } else {
                    view.showNoView(300, resultListResponse.getMsg());
                }

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // Network failures use status 500 with a fixed message, while server-side errors
                // use 300 with the server's message.
                view.showNoView(500, "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5");

            }

            @Override
            public void error401() {
                getOrderDetail(id, type);

            }
        });
    }


    public void cancleMyOrder(final int id, String reason) {
        CancleMyOrderRequest request = new CancleMyOrderRequest();
        request.setOrderId(id);
        request.setReason(reason);


        NetWorkIndexApi.cancleMyOrder(request, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>
                (context, false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The whole response, including its code, goes to the view, so the view decides
                // whether the cancel worked.
                view.cancleSuccess(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // A failed cancel is handled only by the base callback; the view gets no callback.
                super.onFailure(errorModel, msg);

            }

            @Override
            public void error401() {
                cancleMyOrder(id, reason);

            }
        });

    }

    /**
     * Works like getOrderDetail but calls the policy-order endpoint; its callbacks handle the
     * results in the same way.
     */
    public void getPolicyOrderDetail(int id, int type) {
        this.type = type;
        view.showLoadingProgressBar(false, "");
        this.id = id;
        NetWorkIndexApi.getPolicyOrderDetail(id, new BaseCallBackResponse<BaseResultResponse<MyOrderDetailEntry>>
                (context, false) {
            @Override
            public void onSuccess(BaseResultResponse<MyOrderDetailEntry> resultListResponse) {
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
                view.showNoView(500, "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5");

            }

            @Override
            public void error401() {
                getPolicyOrderDetail(id, type);

            }
        });
    }

    @Override
    public void onRrefresh() {

        // Type 1 picks the policy-order endpoint and any other type the regular one. For example,
        // after getPolicyOrderDetail(42, 1), a refresh calls getPolicyOrderDetail(42, 1) again.
        // Before any detail call it requests id 0 with type 0.
        if (type == 1) {
            getPolicyOrderDetail(id, type);
        } else {
            getOrderDetail(id, type);
        }
    }
}
