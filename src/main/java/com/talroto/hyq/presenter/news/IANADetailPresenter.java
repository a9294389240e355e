/*
 * Fetches the detail of one order and cancels an order with a reason, reporting both results to
 * IANADetailView. getdetail shows a loading bar, then either gives the order data to the view or
 * shows an error view: 300 with the server message when the code is not 1, or 500 with a network
 * message when the call fails. In both methods error401 repeats the call with the same arguments.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.news.CancleFenpeiOrderRequest;
import com.talroto.hyq.resposne.news.IANAEntry;
import com.talroto.hyq.view.news.IANADetailView;

public class IANADetailPresenter extends BasePresenter<IANADetailView> {

	private IANADetailView view;
	private Context context;
	private int orderId;
    private String reason;

	public IANADetailPresenter(Context context, IANADetailView iDetailView) {
		this.context = context;
		this.view = iDetailView;
	}

	public void getdetail(final int orderId) {
		this.orderId = orderId;
		view.showLoadingProgressBar(false, "");
		NetWorkIndexApi.getIANAOrderDetail(orderId, new BaseCallBackResponse<BaseResultResponse<IANAEntry>>(context, false) {
			@Override
			public void onSuccess(BaseResultResponse<IANAEntry> resultListResponse) {
				super.onSuccess(resultListResponse);
				if(resultListResponse.getCode()==1){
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
				// orderId here is the captured parameter, which hides the field, so the retry uses
				// the id this call was made with.
				getdetail(orderId);
			}
		});
	}

	public void cancleMyOrder(final int orderId,final String reason) {
		this.orderId = orderId;
		this.reason = reason;
		CancleFenpeiOrderRequest cancleFenpeiOrderRequest = new CancleFenpeiOrderRequest();
		cancleFenpeiOrderRequest.setOrderId(orderId);
		cancleFenpeiOrderRequest.setReason(reason);
		NetWorkIndexApi.cancleFenpeiOrder(cancleFenpeiOrderRequest, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context, false) {
			@Override
			public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
				super.onSuccess(resultListResponse);
				// The view gets the whole response whatever its code and must read the code
				// itself.
				view.cancleSuccess(resultListResponse);
			}

			@Override
			public void onFailure(ErrorResponse errorModel, String msg) {
				super.onFailure(errorModel, msg);
			}

			@Override
			public void error401() {
				cancleMyOrder(orderId,reason);
			}
		});
	}
}
