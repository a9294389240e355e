/*
 * Pages through the orders of the current park ten at a time, appending each page to mLists and
 * showing it in CashOrderView. onRrefresh goes back to page 1 and reloads, onLoad asks for the
 * next page unless the last one was short, and onItemClick opens the tapped order. A page with
 * fewer than ten items sets isEnd, and a failed or rejected page sets page back to the number of
 * pages already held.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.OrderEntry;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.user.OrderListRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.CashOrderView;

import java.util.ArrayList;
import java.util.List;

public class CashOrderPresenter extends BasePresenter<CashOrderView> {
	private CashOrderView view;
	private Context context;
	private int page = 1;
	private int pageSize = 10;
	private boolean isEnd = false;
	/**
	 * Every page loaded since the last refresh; the adapter gets this same list, so pos in
	 * onItemClick indexes into it.
	 */
	private List<OrderEntry> mLists = new ArrayList<>();

	public CashOrderPresenter(Context context, CashOrderView dimandViewListener) {
		this.context = context;
		this.view = dimandViewListener;
	}

	public void getList() {
		view.showLoadingProgressBar(false, "");
		final OrderListRequest orderListRequest = new OrderListRequest(page, pageSize, DTApplication.parkId);
		NetWorkNewsApi.getOrderList(orderListRequest, new BaseCallBackResponse<BaseResultListResponse<OrderEntry>>(context, false) {
			@Override
			public void onSuccess(final BaseResultListResponse<OrderEntry> newsListResponse) {
				super.onSuccess(newsListResponse);
				if (newsListResponse.getCode() == 1) {
					if (newsListResponse.getData() != null) {
						mLists.addAll(newsListResponse.getData());
						view.setDataAdapter(mLists);
						view.showContentView();
					}
					if (mLists.size() == 0) {
						view.showNoView(300, "暂无数据");
					}
					// A page shorter than pageSize means no more data; a null data list leaves
					// isEnd as it was.
					if (newsListResponse.getData() != null && newsListResponse.getData().size() >= 0 && newsListResponse.getData().size() < 10) {
						isEnd = true;
					}
				} else {
					// Ceiling of items held over pageSize, at least 1. With 20 items held and page
					// 3 failing, (20+9)/10 gives 2, so the next onLoad asks for page 3 again.
					page = Math.max(1, (mLists.size() + pageSize - 1) / pageSize);
					view.showNoView(300, newsListResponse.getMsg());
				}
				view.ResetView();
			}


			@Override
			public void onFailure(ErrorResponse errorModel, String msg) {
				super.onFailure(errorModel, msg);
				// A 401 leaves page unchanged, so a retry through error401 requests the same page.
				if (errorModel.getCode() != 401) {
					page = Math.max(1, (mLists.size() + pageSize - 1) / pageSize);
				}
				view.ResetView();
				view.showNoView(-1, "网络不给力，请刷新重试");
			}

			@Override
			public void error401() {
				getList();
			}

		});

	}

	@Override
	public void onRrefresh() {
		super.onRrefresh();
		if (page != 1) {
			page = 1;
		}
		isEnd = false;
		// When offline the old items are kept, so the list is not blanked before the request
		// fails.
		if (CommonUtils.isNetworkAvailable(context)) {
			mLists.clear();
		}
		view.setDataAdapter(mLists);
		getList();
	}

	@Override
	public void onLoad() {
		super.onLoad();
		if (isEnd) {
			view.noMoreLoadingView();
		} else {
			page++;
			getList();
		}
	}

	@Override
	public void onItemClick(Context context, View itemView, int pos) {
		super.onItemClick(context, itemView, pos);
		view.toDetailView(mLists.get(pos));
	}
}
