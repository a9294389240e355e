/*
 * Shows one pre-application's detail and cancels it with a reason. getPreApplyDetail drives the
 * loading, content and no-data states from the response code. cancleMyOrder hands the raw response
 * to the view to judge. Both re-issue their own request from error401 with the same arguments.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.PreOrderEntry;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.user.CancleMyOrderRequest;
import com.talroto.hyq.view.user.PreShenqingDetailView;

public class PreShenqingDetailPresenter extends BasePresenter<PreShenqingDetailView> {
    private Context context;
    private PreShenqingDetailView view;
    /**
     * This holds the id most recently passed to getPreApplyDetail.
     */
    private int orderId;

    public PreShenqingDetailPresenter(Context context, PreShenqingDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The id is final so the callback can capture it for the error401 retry.
     */
    public void getPreApplyDetail(final int id) {
        this.orderId=id;
        view.showLoadingProgressBar(false, "");
        NetWorkIndexApi.getPreApplyDetail(id,new BaseCallBackResponse<BaseResultResponse<PreOrderEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<PreOrderEntry>  resultListResponse) {
                super.onSuccess(resultListResponse);
                // Code 1 is the success case here; any other code shows the server's message in
                // the no-data view.
                if (resultListResponse.getCode() == 1) {
                    view.success(resultListResponse.getData());
                    view.showContentView();
                }else{
                    view.showNoView(300,resultListResponse.getMsg());
                }
            }
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                view.showNoView(500,"网络不给力，请刷新重试");
            }
            @Override
            public void error401() {
                getPreApplyDetail(id);
            }

        });
    }
    /**
     * The text in trim becomes the cancel reason sent with the order id.
     */
    public void cancleMyOrder(final int id, final String trim) {
        CancleMyOrderRequest request=new CancleMyOrderRequest();
        request.setId(id);
        request.setCancelReason(trim);
        NetWorkIndexApi.canclePreOrder(request,new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse>  resultListResponse) {
                super.onSuccess(resultListResponse);
                // The whole response, not just its data, reaches the view, so the view must check
                // the code itself.
                view.cancleSuccess(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // A failed cancel is not reported to the view beyond the base callback's handling.
                super.onFailure(errorModel, msg);
            }
            @Override
            public void error401() {
                cancleMyOrder(id,trim);
            }

        });
    }
}
