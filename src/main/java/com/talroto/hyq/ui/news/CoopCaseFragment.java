/*
 * Loads the cooperation case list for the user id passed in the fragment arguments and shows it in
 * a horizontal list. The presenter does the loading and reports back through the view interface.
 * The same code-to-page mapping as the policy list switches a multi-state layout between loading,
 * content and error pages. Each error page's retry area refreshes through the presenter.
 */
package com.talroto.hyq.ui.news;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.CoopCaseAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentCoopCaseBinding;
import com.talroto.hyq.presenter.news.CoopCasePresenter;
import com.talroto.hyq.resposne.news.CoopCaseListResponse;
import com.talroto.hyq.view.news.CoopCaseView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/*
 * 合作案例 Fragment
 * */

public class CoopCaseFragment extends BaseFragment<CoopCaseView, CoopCasePresenter> implements CoopCaseView, XRecyclerView.LoadingListener {

    private FragmentCoopCaseBinding mBinding;
    private CoopCaseAdapter mAdapter;
    /**
     * Created in initPresenter and used by initView, the retry taps and the refresh callbacks.
     */
    private CoopCasePresenter mPresenter;
    private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coop_case;
    }

    @Override
    protected CoopCasePresenter initPresenter() {
        mPresenter = new CoopCasePresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentCoopCaseBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        // getInt returns 0 when "userId" is missing, so the request then goes out for 0;
        // getArguments() itself must not be null here.
        int userId = getArguments().getInt("userId");
        // Glide is bound to this fragment and the request manager is handed to the adapter for
        // loading images.
        requestManager = Glide.with(this);
        // Must run after initBinding, since it reads views from mBinding.
        initClick();
        // The list scrolls horizontally; the layout manager is set directly with setLayoutManager.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.policyRecyclerview.setLayoutManager(llm);
        mPresenter.CoopCaseList(userId);
    }

    //获取Progressbar
    @Override
    public void showLoadingProgressBar(boolean flag, String msg) {
        // Ignores both arguments and shows page 3, the loading page.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String msg) {
        // Code-to-page map: 700 to 4, 404 to 5, 500 to 1 and 300 to 2. Any other code keeps the
        // current page, and msg is not used.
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
    }

    @Override
    public void setAdapter(List<CoopCaseListResponse> listResponses) {
        // The first call builds the adapter from listResponses and attaches it. Later calls only
        // call notifyDataSetChanged on that adapter and do not use their argument.
        if (mAdapter == null) {
            mAdapter = new CoopCaseAdapter(getActivity(), listResponses, requestManager);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noMoreLoadingView() {
    }

    @Override
    public void onRefresh() {
        // Pull and load-more callbacks are forwarded to the presenter unchanged.
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoad();
    }


    /**
     * Binds the retry area of pages 4, 5, 1 and 2, the pages showNoView selects for 700, 404, 500
     * and 300. Each tap shows the loading page and then refreshes through the presenter.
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

}
