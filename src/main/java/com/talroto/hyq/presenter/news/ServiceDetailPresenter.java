/*
 * Fetches one detail record by id, either an institution or a service voucher. Both paths deliver
 * a MechanismDetailEntry to the same view.success callback. Each method takes its id as final so
 * the 401 callback can repeat the identical request. Neither success path checks the response
 * code, and the failure paths only run the base callback, so this class sets no view state on
 * error.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.MechanismDetailEntry;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.view.news.ServiceDetailView;

/**
 * 机构详情页
 */
public class ServiceDetailPresenter extends BasePresenter<ServiceDetailView> {

    private final ServiceDetailView view;
    private final Context context;

    public ServiceDetailPresenter(Context context, ServiceDetailView view) {
        this.context = context;
        this.view = view;
    }


    /**
     * Presenter层 获取机构详情
     */
    public void getDetailById(final int id) {

        NetWorkIndexApi.getDetailById(id, new BaseCallBackResponse<BaseResultResponse<MechanismDetailEntry>>(context, false) {

            @Override
            public void onSuccess(BaseResultResponse<MechanismDetailEntry> resultListResponse) {
                super.onSuccess(resultListResponse);

                // The response code is not inspected; whatever getData returns goes straight to
                // the view.
                view.success(resultListResponse.getData());

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Only the base handling runs on failure; no empty or error state is set here.
                super.onFailure(errorModel, msg);

            }

            @Override
            public void error401() {
                getDetailById(id);
            }
        });
    }



    /**
     * Presenter层 获取服务劵详情
     */
    public void getFuwujuanDetailById(final int id) {

        // Same flow as getDetailById; only the endpoint called differs.
        NetWorkIndexApi.getFuwujuanDetailById(id, new BaseCallBackResponse<BaseResultResponse<MechanismDetailEntry>>(context, false) {

            @Override
            public void onSuccess(BaseResultResponse<MechanismDetailEntry> resultListResponse) {
                super.onSuccess(resultListResponse);

                view.success(resultListResponse.getData());

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);

            }

            @Override
            public void error401() {
                getFuwujuanDetailById(id);
            }
        });
    }



}
