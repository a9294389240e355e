/*
 * Shows a single, non-paged list of give-out records. initView sets up the retry handlers and the
 * recycler, with pull-refresh and load-more both turned off, then asks the presenter for the list.
 * The presenter answers through GiveOutView: showLoadingProgressBar, showNoView and
 * showContentView switch the pages of the multiply state view, and setAdapter fills the list. The
 * retry view on each error page shows the loading state and calls the presenter's onRrefresh.
 */
package com.talroto.hyq.ui.user;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.GiveOutAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentGiveoutBinding;
import com.talroto.hyq.model.user.GiveOutListResponse;
import com.talroto.hyq.presenter.user.GiveOutPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.user.GiveOutView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class GiveOutFragment extends BaseFragment<GiveOutView, GiveOutPresenter> implements GiveOutView, XRecyclerView.LoadingListener {

    private FragmentGiveoutBinding mBinding;
    private GiveOutPresenter mPresenter;
    /**
     * Created by the first setAdapter call with that call's list; later calls only notify it, so
     * updates reach the screen through the list object it was first given.
     */
    private GiveOutAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giveout;
    }

    @Override
    protected GiveOutPresenter initPresenter() {
        mPresenter = new GiveOutPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentGiveoutBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        initClick();
        mBinding.policyRecyclerview.setLinearLayoutManager(getActivity(), true, false, this);
        // Divider height is 10 dp converted to pixels by CommonUtils.dp2px, drawn in a light grey.
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 1, CommonUtils.dp2px(getActivity(),10), Color.parseColor("#f7f7f7")));
        // Both are turned off, and the onRefresh and onLoadMore below are empty in any case.
        mBinding.policyRecyclerview.setPullRefreshEnabled(false);
        mBinding.policyRecyclerview.setLoadingMoreEnabled(false);
        mPresenter.getGiveOutList();
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // 3: loading state
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void setAdapter(List<GiveOutListResponse> data) {
        // The first call builds and attaches the adapter; later calls only redraw the existing
        // one.
        if (mAdapter == null) {
            mAdapter = new GiveOutAdapter(getActivity(), data);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoView(int type, String message) {
        // Maps presenter codes to state pages: 700 to 4, 500 to 1, 300 to 2, 404 to 5. Any other
        // code leaves the current state as it is. initClick attaches a retry to each of these four
        // pages.
        switch (type) {
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
        }

    }

    @Override
    public void showContentView() {
        // State 0 is the one not set by showNoView or showLoadingProgressBar, and it is set only
        // here.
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

    }

    @Override
    public void onLoadMore() {

    }


    /**
     * Runs first in initView. It finds each error page's retry view by id and attaches the same
     * action: show the loading state, then ask the presenter to reload.
     */
    private void initClick() {
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });

    }
}
