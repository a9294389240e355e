/*
 * Submits a review for a service or finance order: four star ratings and a text, plus the park id
 * from DTApplication. submit copies its arguments into fields and builds an EvalSubmitRequest from
 * them. On success the whole response, code included, goes to evalSubmitSuccess, so the view
 * decides how to react. A 401 makes the callback call submit again with the same values.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.news.EvalSubmitRequest;
import com.talroto.hyq.view.news.ServiceEvalDetailView;

/**
 * 服务牵手、金融服务--待评论  评论提交
 */

public class ServiceEvalDetailPresenter extends BasePresenter<ServiceEvalDetailView> {

    private final Context context;
    private final ServiceEvalDetailView view;

    /**
     * Last submitted values, overwritten on every submit call.
     */
    private int orderId;
    private int starFee;
    private int starEffect;
    private int starLevel;
    private int starIntegrity;
    private String content;

    public ServiceEvalDetailPresenter(Context context, ServiceEvalDetailView view) {
        this.context = context;
        this.view = view;
    }


    public void submit(int orderId, int starFee, int starEffect, int starLevel, int starIntegrity, String content) {

        this.orderId = orderId;
        this.starFee = starFee;
        this.starEffect = starEffect;
        this.starLevel = starLevel;
        this.starIntegrity = starIntegrity;
        this.content = content;

        EvalSubmitRequest request = new EvalSubmitRequest();
        request.setOrderId(orderId);
        // parkId is read from the static DTApplication field at call time, so it reflects
        // whichever park is current when submit runs.
        request.setParkId(DTApplication.parkId);
        request.setEvaluateContent(content);
        request.setStarEffect(starEffect);
        request.setStarFee(starFee);
        request.setStarIntegrity(starIntegrity);
        request.setStarLevel(starLevel);

        NetWorkIndexApi.evalSubmit(request, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context, false) {

            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);

                // The full response is passed on without checking its code, so a reply with a code
                // other than 1 also reaches evalSubmitSuccess.
                view.evalSubmitSuccess(resultListResponse);

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);

            }

            @Override
            public void error401() {
                // The retry uses the captured arguments and builds a fresh request, which reads
                // parkId again.
                submit(orderId, starFee, starEffect, starLevel, starIntegrity, content);
            }
        });
    }
}
