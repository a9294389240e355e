/*
 * Drives the home screen through two independent requests. getUserInfo posts an
 * OrderStateRecordRequest with every filter left null and reports a login state to the view based
 * on whether user data came back. getIndex fills four state-filter lists with fixed values, shows
 * a progress bar, and on success hands the banner and the full index data to the view. When the
 * callback reports a 401, getIndex simply issues itself again.
 */
package com.talroto.hyq.presenter.index;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.index.IndexShowRequest;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.resposne.IndexResponse;
import com.talroto.hyq.view.index.IndexView;

import java.util.ArrayList;
import java.util.List;

public class IndexPresenter extends BasePresenter<IndexView> {

    private Context context;
    private IndexView view;

    /**
     * The four lists are kept as fields and reused by every getIndex call, which is why each one
     * is cleared before it is filled.
     */
    private List<Integer> consultationState = new ArrayList<>();
    private List<Integer> innovationVoucherState = new ArrayList<>();
    private List<Integer> cashOrderState = new ArrayList<>();
    private List<Integer> hbsInnovationVoucherState = new ArrayList<>();


    public IndexPresenter(Context context, IndexView view) {
        this.context = context;
        this.view = view;
    }

    public void getUserInfo() {
        OrderStateRecordRequest request = new OrderStateRecordRequest();
        // All three filters are sent as null, so the request carries no state, type or read
        // filter.
        request.setIsRead(null);
        request.setState(null);
        request.setType(null);
        NetWorkUserApi.getUserInfo(request, new BaseCallBackResponse<BaseResultResponse<UserInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<UserInfo> userInfoBaseResultResponse) {
                super.onSuccess(userInfoBaseResultResponse);
                // State 2 is reported with null data and state 1 with the user object, so the view
                // infers login status only from whether data is present.
                if (userInfoBaseResultResponse.getData() == null) {
                    view.loginState(2, userInfoBaseResultResponse.getData());
                } else {
                    view.loginState(1, userInfoBaseResultResponse.getData());
                }
            }

        });
    }

    public void getIndex() {
        IndexShowRequest request = new IndexShowRequest();
        // Clearing first keeps repeated calls from growing the lists; without it a second call
        // would send [0, 0] instead of [0].
        consultationState.clear();
        consultationState.add(0);
        request.setConsultationState(consultationState);

        cashOrderState.clear();
        cashOrderState.add(0);
        cashOrderState.add(3);
        request.setCashOrderState(cashOrderState);
        innovationVoucherState.clear();
        innovationVoucherState.add(0);
        innovationVoucherState.add(1);
        innovationVoucherState.add(6);
        request.setInnovationVoucherState(innovationVoucherState);
        hbsInnovationVoucherState.clear();
        hbsInnovationVoucherState.add(8);
        hbsInnovationVoucherState.add(9);
        request.setHbsInnovationVoucherState(hbsInnovationVoucherState);
        view.showLoadingProgressBar(false, "");
        NetWorkIndexApi.getIndex(request, new BaseCallBackResponse<BaseResultResponse<IndexResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<IndexResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The content view is shown even when data is null; in that case only the banner
                // and content updates are skipped.
                view.showContentView();
                if (resultListResponse.getData() != null) {
                    view.showImage(resultListResponse.getData().getBanner());
                    view.showIndexContent(resultListResponse.getData());
                }
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // The view receives the error code from the failure model together with the
                // message, rather than a fixed code.
                view.showNoView(errorModel.getCode(), msg);
            }

            @Override
            public void error401() {
                // Re-runs the whole request, including rebuilding the state lists and showing the
                // progress bar again.
                getIndex();
            }
        });
    }
}
