/*
 * Submits a service purchase or application and loads the pay ways and the chuangxinquan info that
 * go with it, passing each result to BuyServiceView. Each method builds its request, hands a
 * BaseCallBackResponse to a network API, and on success forwards the result to the view, while
 * error401 repeats the same call with the same arguments. getPayWay needs a ChuangxinquanInfo,
 * such as the one getChuangxinquan gives the view, because its balance decides which pay ways
 * stay.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.ServiceBuyRequest;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.view.news.BuyServiceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuyServicePresenter extends BasePresenter<BuyServiceView> {
	private BuyServiceView view;
	private Context context;
	/**
	 * Last pay-way result; getPayWay refills this same instance on each success and hands it to
	 * the view.
	 */
	private List<ServiceNameType> list = new ArrayList<>();

	public BuyServicePresenter(Context context, BuyServiceView buyServiceView) {
		this.context = context;
		this.view = buyServiceView;
	}

	/**
	 * The park comes from DTApplication.parkId, so it must be set before this call. view.success
	 * receives the whole response, so the view must check the server code itself.
	 */
	public void serviceApply(final int mechanismId, final int type, final String name, final String desc, final int serviceFromType, final int payWay) {
		ServiceBuyRequest serviceBuyRequest = new ServiceBuyRequest();
		serviceBuyRequest.setName(name);
		serviceBuyRequest.setDesc(desc);
		serviceBuyRequest.setParkId(DTApplication.parkId);
		serviceBuyRequest.setPayType(payWay);
		serviceBuyRequest.setType(type);
		serviceBuyRequest.setMechanismId(mechanismId);
		serviceBuyRequest.setServiceFromType(serviceFromType);
		NetWorkIndexApi.serviceBuyAndApply(serviceBuyRequest, new BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>>(context, false) {
			@Override
			public void onSuccess(BaseResultResponse<ServiceApplyResponse> resultListResponse) {
				super.onSuccess(resultListResponse);
				view.success(resultListResponse);
			}

			@Override
			public void onFailure(ErrorResponse errorModel, String msg) {
				super.onFailure(errorModel, msg);
			}

			@Override
			public void error401() {
				serviceApply(mechanismId, type, name, desc, serviceFromType, payWay);
			}
		});
	}

	public void getPayWay(final ChuangxinquanInfo chuangxinquanInfo) {
		NetWorkUserApi.getPayWay(new BaseCallBackResponse<BaseResultListResponse<ServiceNameType>>(context, false) {
			@Override
			public void onSuccess(BaseResultListResponse<ServiceNameType> response) {
				super.onSuccess(response);
				// Clearing first keeps a repeat call from appending onto the previous result.
				if(list!=null&&list.size()!=0){
					list.clear();
				}
				if (response.getData() != null) {
					list.addAll(response.getData());
				}
				// The null test must come first, because comparing a null boxed balance with 0
				// would unbox it and throw. chuangxinquanInfo itself must not be null.
				if (chuangxinquanInfo.getBalance() == null || chuangxinquanInfo.getBalance() == 0) {
					// without a balance, drop the pay ways marked with sign 2
					Iterator<ServiceNameType> iterator = list.iterator();
					// Removing through the iterator avoids the ConcurrentModificationException
					// that a removal inside a for-each loop would raise.
					while (iterator.hasNext()) {
						if (iterator.next().getSign() == 2) {
							iterator.remove();
						}
					}
				}
				view.PayWaySuccess(list);
			}

			@Override
			public void error401() {
				getPayWay(chuangxinquanInfo);
			}
		});
	}

	public void getChuangxinquan() {
		NetWorkIndexApi.getChuangxinquanInfo(new BaseCallBackResponse<BaseResultResponse<ChuangxinquanInfo>>(context, false) {
			@Override
			public void onSuccess(BaseResultResponse<ChuangxinquanInfo> resultListResponse) {
				super.onSuccess(resultListResponse);
				// Only the data part reaches the view, with no check of the response code.
				view.chuangxinquanInfoSuccess(resultListResponse.getData());
			}

			@Override
			public void onFailure(ErrorResponse errorModel, String msg) {
				super.onFailure(errorModel, msg);
			}

			@Override
			public void error401() {
				getChuangxinquan();
			}
		});
	}
}
