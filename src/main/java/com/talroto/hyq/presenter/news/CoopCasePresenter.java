/*
 * Pages through cooperation cases for one user id, ten per request, and shows the growing list in
 * CoopCaseView. CoopCaseList stores userId so onRrefresh and onLoad can send it again for page 1
 * or for the next page. A page of fewer than ten items sets isEnd, and a failed or rejected page
 * steps page back so it is asked for again.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.CoopCaseRequest;
import com.talroto.hyq.resposne.news.CoopCaseListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.CoopCaseView;

import java.util.ArrayList;
import java.util.List;

public class CoopCasePresenter extends BasePresenter<CoopCaseView> {

	private CoopCaseView view;
	private Context context;
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Stays 0 until CoopCaseList is first called, so a refresh or load before that queries user 0.
	 */
	private int userId;
	private boolean isEnd = false;
	private List<CoopCaseListResponse> mLists = new ArrayList<>();


	public CoopCasePresenter(Context context, CoopCaseView newsView) {
		this.context = context;
		this.view = newsView;
	}

	public void CoopCaseList(final int userId) {
		CoopCaseRequest coopCaseRequest = new CoopCaseRequest();
		coopCaseRequest.setPage(page);
		coopCaseRequest.setPagesize(pageSize);
		coopCaseRequest.setUserId(userId);
		this.userId = userId;
		NetWorkUserApi.getCoopCaseList(coopCaseRequest, new BaseCallBackResponse<BaseResultListResponse<CoopCaseListResponse>>(context, false) {
			@Override
			public void onSuccess(BaseResultListResponse<CoopCaseListResponse> response) {
				super.onSuccess(response);
				if (response.getCode() == 1) {
					if (response.getData() != null) {
						mLists.addAll(response.getData());
						view.setAdapter(mLists);
						view.showContentView();
					}
					if (mLists.size() == 0) {
						view.showNoView(300, "暂无数据");
					}
					// A short page marks the end: with 4 items returned, isEnd becomes true and
					// the next onLoad shows the no-more view.
					if (response.getData() != null && response.getData().size() >= 0 && response.getData().size() < 10) {
						isEnd = true;
					}
				} else {
					if (page > 1) {
						page--;
					}
					view.showNoView(300, response.getMsg());
				}
				view.ResetView();
			}

			@Override
			public void onFailure(ErrorResponse errorModel, String msg) {
				// A 401 keeps page as it is, because error401 sends the same request again.
				if (errorModel.getCode() != 401 && page > 1) {
					page--;
				}
				view.ResetView();
				view.showNoView(-1, "网络不给力，请刷新重试");
			}

			@Override
			public void error401() {
				CoopCaseList(userId);
			}
		});

	}


	@Override
	public void onRrefresh() {
		if (page != 1) {
			page = 1;
		}
		isEnd = false;
		// When offline the cached cases stay visible.
		if (CommonUtils.isNetworkAvailable(context)) {
			mLists.clear();
		}
		view.setAdapter(mLists);
		CoopCaseList(userId);
	}

	@Override
	public void onLoad() {
		if (isEnd) {
			view.noMoreLoadingView();
		} else {
			page++;
			CoopCaseList(userId);
		}
	}

}
