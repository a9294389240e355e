/*
 * Shows a pull-to-refresh, load-more list of service evaluations for the id in the fragment
 * arguments. initView builds the list and asks the presenter for the first page. The presenter
 * then calls back into the view methods to switch the multi-state container between loading,
 * content and error pages, and to deliver rows through setAdapter. Refresh and load-more gestures,
 * and taps on any error page's retry area, all lead back to the presenter.
 */
package com.talroto.hyq.ui.news;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ServiceEvalAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentServiceEvalBinding;
import com.talroto.hyq.presenter.news.ServiceEvalPresenter;
import com.talroto.hyq.resposne.news.ServiceEvalListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.ServiceEvalView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ServiceEvalFragment extends BaseFragment<ServiceEvalView, ServiceEvalPresenter> implements ServiceEvalView, XRecyclerView.LoadingListener {

    /**
     * Set in initPresenter and used by initView and the click listeners, so initPresenter must
     * have run before initView.
     */
    private ServiceEvalPresenter mPresenter;
    /**
     * Set in initBinding; every view access goes through it, so initBinding must run before
     * initView and initClick.
     */
    private FragmentServiceEvalBinding mBinding;
    private RequestManager requestManager;
    private ServiceEvalAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_eval;
    }

    @Override
    protected ServiceEvalPresenter initPresenter() {
        mPresenter = new ServiceEvalPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentServiceEvalBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        // A missing "id" argument falls back to 0, which is then sent to the presenter unchanged;
        // getArguments() must be non-null here.
        int id = getArguments().getInt("id", 0);
        // Glide requests made through this manager follow the fragment's lifecycle; the adapter
        // receives it for row images.
        requestManager = Glide.with(this);
        initClick();
        mBinding.policyRecyclerview.setLinearLayoutManager(getActivity(), true, false, this);
        // Rows are separated by a 10dp divider, converted to pixels for the current screen, in
        // colour #f7f7f7.
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 1
                , CommonUtils.dp2px(getActivity(), 10), Color.parseColor("#f7f7f7")));
        mPresenter.ServiceEvalList(id);
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // 3: loading state
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        // Maps error codes to the state view's error pages
        switch (type) {
            // Example: type 404 selects state 5, the page whose ll_404 area initClick wires to
            // retry. Any type not listed leaves the current state unchanged.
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
            default:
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
    public void setAdapter(List<ServiceEvalListResponse> data) {
         // Only the first call builds the adapter around the given list. Later calls ignore their
         // argument and only notify, so new rows appear only if that first list object itself was
         // changed.
         if (mAdapter==null) {
             mAdapter = new ServiceEvalAdapter(getActivity(), data, requestManager);
             mBinding.policyRecyclerview.setAdapter(mAdapter);
         }
         else {
           mAdapter.notifyDataSetChanged();
         }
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
     * Each of the four error pages gets the same retry: show the loading state, then ask the
     * presenter to refresh. State 3, the loading page, gets no handler.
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
