/*
 * Loads a paged list of PolicyEntry items filtered by a policy type id and a type for
 * CommonOtherView. getList must run first: it stores policyTypeId and type so onLoad and
 * onRrefresh can repeat the query for the next page or for page 1. Each successful page is
 * appended to mLists and shown. A page of fewer than ten items sets isEnd so onLoad stops, and a
 * failed or rejected page steps page back by one so it is asked for again.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.CommonOtherView;

import java.util.ArrayList;
import java.util.List;

public class CommonOtherPresenter extends BasePresenter<CommonOtherView> {
	private CommonOtherView view;
	private Context context;
	private boolean isEnd = false;
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Grows with each onLoad and is cleared only by onRrefresh while the network is up;
	 * onItemClick reads positions from it.
	 */
	private final List<PolicyEntry> mLists;
	private int policyTypeId;
	private int type;
	public CommonOtherPresenter(Context context, CommonOtherView dimandViewListener) {
		this.context = context;
		this.view = dimandViewListener;
		mLists = new ArrayList<>();
	}

	public void getList(final int policyTypeId,final int type) {
		this.policyTypeId = policyTypeId;
		this.type=type;
		PolicyListRequest policyListRequest = new PolicyListRequest();
		policyListRequest.setPage(page);
		policyListRequest.setPageSize(pageSize);
		policyListRequest.setParkId(DTApplication.parkId);
		policyListRequest.setTypeId(policyTypeId);
		policyListRequest.setType(type);
		NetWorkNewsApi.getOtherList(policyListRequest, new BaseCallBackResponse<BaseResultListResponse<PolicyEntry>>(context, false) {
			@Override
			public void onSuccess(BaseResultListResponse<PolicyEntry> newsListResponse) {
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
					// For example, a page of 7 items sets isEnd, while a full page of 10 leaves it
					// false.
					if (newsListResponse.getData() != null && newsListResponse.getData().size() >= 0 && newsListResponse.getData().size() < 10) {
						isEnd = true;
					}
				} else {
					// Undoes the increment made by onLoad, never going below 1.
					if (page > 1) {
						page--;
					}
					view.showNoView(300, newsListResponse.getMsg());
				}
				view.ResetView();
			}

			@Override
			public void onFailure(ErrorResponse errorModel, String msg) {
				super.onFailure(errorModel, msg);
				if (page > 1) {
					page--;
				}
				view.ResetView();
				view.showNoView(-1, "网络不给力，请刷新重试");
			}
		});
	}

	@Override
	public void onItemClick(Context context, View itemView, int pos) {
		super.onItemClick(context, itemView, pos);
		view.toDetailView(mLists.get(pos));
	}

	@Override
	public void onLoad() {
		super.onLoad();
		if (isEnd) {
			view.noMoreLoadingView();
		} else {
			page++;
			getList(policyTypeId,type);
		}
	}

	@Override
	public void onRrefresh() {
		super.onRrefresh();
		if (page != 1) {
			page = 1;
		}
		isEnd = false;
		// Without a network the current items stay on screen instead of being wiped.
		if (CommonUtils.isNetworkAvailable(context)) {
			mLists.clear();
		}
		view.setDataAdapter(mLists);
		getList(policyTypeId,type);
	}
}
