/*
 * Loads a paged list of PolicyEntry items of one policy type for the current park and shows them
 * in CommonPolicyView. getList records the type id, so onLoad (next page) and onRrefresh (page 1)
 * can query it again; results build up in mLists until a refresh clears them. A reply of fewer
 * than ten items sets isEnd, after which onLoad only shows the no-more view. A failure or any code
 * other than 1 steps page back by one.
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
import com.talroto.hyq.view.news.CommonPolicyView;

import java.util.ArrayList;
import java.util.List;

public class CommonPolicyPresenter extends BasePresenter<CommonPolicyView> {
	private CommonPolicyView view;
	private Context context;
	private boolean isEnd = false;
	private int page = 1;
	private int pageSize = 10;
	private final List<PolicyEntry> mLists;
	private int policyTypeId;
	public CommonPolicyPresenter(Context context, CommonPolicyView dimandViewListener) {
		this.context = context;
		this.view = dimandViewListener;
		mLists = new ArrayList<>();
	}

	public void getList(final int policyTypeId) {
		this.policyTypeId = policyTypeId;
		// page is read when the request is built, so onLoad must raise it before calling and
		// onRrefresh must reset it first.
		PolicyListRequest policyListRequest = new PolicyListRequest(page, pageSize, DTApplication.parkId, policyTypeId);
		NetWorkNewsApi.getPolicyList(policyListRequest, new BaseCallBackResponse<BaseResultListResponse<PolicyEntry>>(context, false) {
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
					if (newsListResponse.getData() != null && newsListResponse.getData().size() >= 0 && newsListResponse.getData().size() < 10) {
						isEnd = true;
					}
				} else {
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
		// pos must lie within mLists; the adapter is given this same list.
		view.toDetailView(mLists.get(pos));
	}

	@Override
	public void onLoad() {
		super.onLoad();
		if (isEnd) {
			view.noMoreLoadingView();
		} else {
			page++;
			getList(policyTypeId);
		}
	}

	@Override
	public void onRrefresh() {
		super.onRrefresh();
		if (page != 1) {
			page = 1;
		}
		isEnd = false;
		// When offline the old items are kept and the fetch is still made; if it fails, the
		// network message is shown.
		if (CommonUtils.isNetworkAvailable(context)) {
			mLists.clear();
		}
		view.setDataAdapter(mLists);
		getList(policyTypeId);
	}
}
