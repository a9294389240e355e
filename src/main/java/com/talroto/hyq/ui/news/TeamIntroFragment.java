/*
 * Shows a list of team entries for the userId in the fragment arguments, loaded by
 * TeamIntroPresenter inside a multi-state container (mBinding.multiply) whose numbered states
 * switch between the list and other views. initView wires the retry taps, sets up the
 * XRecyclerView with this fragment as its loading listener and starts the first load. The
 * presenter then calls showLoadingProgressBar, showNoView, showContentView, setAdapter and
 * ResetView. Pull-to-refresh and every retry view call onRrefresh on the presenter; load-more does
 * nothing.
 */
package com.talroto.hyq.ui.news;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.TeamIntroAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentTeamIntroBinding;
import com.talroto.hyq.presenter.news.TeamIntroPresenter;
import com.talroto.hyq.resposne.news.TeamIntroListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.TeamIntroView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class TeamIntroFragment extends BaseFragment<TeamIntroView,TeamIntroPresenter> implements TeamIntroView,XRecyclerView.LoadingListener{
    private FragmentTeamIntroBinding mBinding;
    private TeamIntroPresenter mPresenter;
    private int userId;
    private RequestManager requestManager;
    private TeamIntroAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_intro;
    }

    @Override
    protected TeamIntroPresenter initPresenter() {
        mPresenter = new TeamIntroPresenter(getActivity(),this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentTeamIntroBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        // getArguments() must be non-null here; a missing userId key yields 0.
        userId = getArguments().getInt("userId");
        requestManager = Glide.with(this);
        // Retry listeners are attached before the first load, so an error view that load shows can
        // already be tapped.
        initClick();
        // Passing this makes onRefresh and onLoadMore the list's pull-to-refresh and load-more
        // callbacks.
        mBinding.policyRecyclerview.setLinearLayoutManager(getActivity(), true, false, this);
        // Separates rows with a 10dp divider drawn in #f7f7f7.
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, CommonUtils.dp2px(getActivity(), 10), Color.parseColor("#f7f7f7")));
        //启动
        mPresenter.TeamIntroList(userId);
    }
    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // Ignores both arguments and switches the container to state 3, which the retry handlers
        // also use before reloading.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        // Maps the presenter's type codes to container states: 300 to 2, 700 to 4, 404 to 5, 500
        // to 1; any other type leaves the current state unchanged.
        switch (type){
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
        }
    }

    @Override
    public void showContentView() {
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {
        mBinding.policyRecyclerview.reset();
    }

    @Override
    public void setAdapter(List<TeamIntroListResponse> data) {
        // The adapter is built once from the first data list; later calls ignore their data
        // argument and only call notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new TeamIntroAdapter(getActivity(),data,requestManager);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
    private void initClick(){
        // The views in states 4, 5, 1 and 2 each get the same retry: switch to state 3, then ask
        // the presenter to reload.
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false,"");
                mPresenter.onRrefresh();
            }
        });

    }
    @Override
    public void onRefresh() {
        mPresenter.onRrefresh();
    }

    /**
     * Left empty, so only refresh and retry reload the list.
     */
    @Override
    public void onLoadMore() {

    }
}
