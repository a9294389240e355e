/*
 * Shows a paged, pull-to-refresh list of policy entries for one policy type passed in the fragment
 * arguments. The presenter does the loading and calls back through the view interface. initView
 * reads the type, sets up the list and asks the presenter for the first page. The presenter then
 * switches a multi-state layout through showLoadingProgressBar, showNoView and showContentView,
 * and hands rows to setDataAdapter. Pull, load-more and retry taps go back to the presenter, and a
 * row tap is routed through the presenter before toDetailView opens the detail screen.
 */
package com.talroto.hyq.ui.news;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.PolicyAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentCommonPolicyBinding;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.presenter.news.CommonPolicyPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.CommonPolicyView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

//通用政策Fragment
public class CommonPolicyFragment extends BaseFragment<CommonPolicyView, CommonPolicyPresenter> implements CommonPolicyView, XRecyclerView.LoadingListener, PolicyAdapter.OnItemClickListener {


    /**
     * Type read from the "newType" argument; its id selects which list the presenter loads.
     */
    private PolicyTypeEntry newTypeResponse;
    private FragmentCommonPolicyBinding mBinding;
    private CommonPolicyPresenter mPresenter;
    private PolicyAdapter mAdapter;
    private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_policy;
    }

    @Override
    protected CommonPolicyPresenter initPresenter() {
        mPresenter = new CommonPolicyPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentCommonPolicyBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        initClick();
        requestManager = Glide.with(this);
        // Passes this fragment as the loading listener, so onRefresh and onLoadMore below receive
        // the list's pull and load-more gestures.
        mBinding.policyRecyclerview.setLinearLayoutManager(getActivity(), true, true, this);
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, CommonUtils.dp2px(getActivity(), 1), Color.parseColor("#E4E4E4")));
        // Expects a PolicyTypeEntry under "newType"; with no arguments, or a value of another
        // type, this line throws before any load starts.
        newTypeResponse = (PolicyTypeEntry) getArguments().get("newType");
        mPresenter.getList(newTypeResponse.getPolicyTypeId());
    }

    /**
     * Wires the retry area of each error page of the multi-state layout, using the page indices
     * chosen in showNoView; for example, index 4 is the page shown for code 700. Each retry first
     * switches to the loading page (3) and then asks the presenter to refresh.
     */
    private void initClick() {
        // 网络差 点击
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        // 404
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        // 500
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
    }


    //加载Progressbar
    @Override
    public void showLoadingProgressBar(boolean flag, String msg) {
        // Both arguments are ignored; the layout just switches to page 3, the loading page.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String msg) {
        // Maps the presenter's code to a page of the multi-state layout: 700 to 4, 404 to 5, 500
        // to 1 and 300 to 2. Any other code leaves the current page unchanged, and msg is not
        // used.
        switch (type) {
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 300:
                mBinding.multiply.setViewState(2);
                break;
        }
    }

    @Override
    public void showContentView() {
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {
        // Resets the list's refresh and load-more indicators.
        mBinding.policyRecyclerview.reset();
    }

    @Override
    public void setDataAdapter(List<PolicyEntry> mlists) {
        // The adapter is built once, from the first list given. Later calls ignore their argument
        // and only call notifyDataSetChanged on that adapter.
        if (mAdapter == null) {
            mAdapter = new PolicyAdapter(getActivity(), mlists, requestManager, this);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toDetailView(PolicyEntry policyEntry) {
        // Opens the detail screen with the policy id and type 1 as extras.
        startActivity(new Intent(getActivity(), PolicyDetailActivity.class).putExtra("id", policyEntry.getPolicyId()).putExtra("type", 1));
    }

    @Override
    public void noMoreLoadingView() {
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void onItemClick(Context context, View view, int pos) {
        // Passes the row tap to the presenter, replacing the context given by the adapter with the
        // activity.
        mPresenter.onItemClick(getActivity(), view, pos);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh and load-more gestures are forwarded to the presenter unchanged.
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoad();
    }
}
