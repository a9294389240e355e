/*
 * Shows a paged list of ConsumeListResponse records that ConsumePresenter loads, and supports
 * pull-to-refresh and load-more. A multi-state container (mBinding.multiply) swaps between the
 * list and several error layouts. initView attaches retry handlers to those layouts, sets up the
 * list and asks the presenter for the first page. From then on the presenter drives the screen
 * through the ConsumeView callbacks here. initView needs mPresenter and mBinding already assigned
 * by initPresenter and initBinding.
 */
package com.talroto.hyq.ui.user;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.ConsumeAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentComsumeBinding;
import com.talroto.hyq.presenter.user.ConsumePresenter;
import com.talroto.hyq.resposne.user.ConsumeListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.user.ConsumeView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 消费明细
 */
public class ConsumeFragment extends BaseFragment<ConsumeView, ConsumePresenter> implements ConsumeView, XRecyclerView.LoadingListener {

    private FragmentComsumeBinding mBinding;
    private ConsumePresenter mPresenter;
    private ConsumeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comsume;
    }

    @Override
    protected ConsumePresenter initPresenter() {
        mPresenter = new ConsumePresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentComsumeBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        initClick();
        // Passes this fragment as the XRecyclerView.LoadingListener so that list gestures reach
        // onRefresh and onLoadMore.
        mBinding.policyRecyclerview.setLinearLayoutManager(getActivity(), true, false, this);
        // Adds a 10dp divider in #f7f7f7 between items; the dp value is converted to pixels for
        // the current screen.
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 1, CommonUtils.dp2px(getActivity(), 10.0F), Color.parseColor("#f7f7f7")));
        mPresenter.getConsumeList();
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // Ignores both arguments and always switches the container to state 3, which the retry
        // handlers below also use before reloading.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void setAdapter(List<ConsumeListResponse> data) {
        // Only the first call builds the adapter from data. Later calls ignore their argument and
        // only notify, so new rows appear only if the presenter changes the same list object.
        if (mAdapter == null) {
            mAdapter = new ConsumeAdapter(getActivity(), data);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoView(int type, String message) {
        // Maps result codes to container states: 300 gives 2 (the no-content layout), 404 gives 5,
        // 500 gives 1 (server error) and 700 gives 4 (no network). Any other code leaves the
        // current state unchanged.
        switch (type) {
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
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
    public void noMoreLoadingView() {
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoad();
    }
    

    /**
     * Gives each of the four error layouts the same retry action: switch to state 3, then refresh
     * from the presenter. getView must already return these layouts by the time initView runs.
     */
    private void initClick() {
        // 无网络布局点击事件
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        // 404点击事件
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        // 服务器异常点击事件
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        // 无内容点击事件
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
    }

}
