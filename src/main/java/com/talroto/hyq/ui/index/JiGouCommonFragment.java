/*
 * Shows a list of IndexJigou entries with pull-to-refresh and load-more, inside a multi-state
 * container whose state index picks the content, error, empty or loading view. initView wires the
 * retry buttons, builds the Glide RequestManager and the list, then asks the presenter for the
 * first page. The presenter answers through the JiGouCommonView callbacks below. Refresh and
 * load-more gestures and every retry button go back to the presenter, which owns the list data.
 */
package com.talroto.hyq.ui.index;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.index.FuwuAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentJigouCommonBinding;
import com.talroto.hyq.model.index.IndexJigou;
import com.talroto.hyq.presenter.index.JiGouCommonPresenter;
import com.talroto.hyq.ui.news.ServiceDetailActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.index.JiGouCommonView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class JiGouCommonFragment extends BaseFragment<JiGouCommonView, JiGouCommonPresenter> implements JiGouCommonView, XRecyclerView.LoadingListener {
    private FragmentJigouCommonBinding mBinding;
    private JiGouCommonPresenter mPresenter;
    private FuwuAdapter mAdapter;
    /**
     * Created in initView before the first request, so it is set by the time setDataAdapter builds
     * the adapter.
     */
    private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jigou_common;
    }

    @Override
    protected JiGouCommonPresenter initPresenter() {
        mPresenter = new JiGouCommonPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentJigouCommonBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        initClick();
        requestManager = Glide.with(this);
        // Registers this fragment as the XRecyclerView loading listener, so pulling down calls
        // onRefresh and reaching the end calls onLoadMore.
        mBinding.policyRecyclerview.setLinearLayoutManager(getActivity(), true, true, JiGouCommonFragment.this);
        // Draws a 1dp divider in colour #E4E4E4 between rows; dp2px converts it to pixels for the
        // current screen density.
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 1, CommonUtils.dp2px(getActivity(),1f), Color.parseColor("#E4E4E4")));
        // Runs last, so the listeners, RequestManager and layout manager are ready when results
        // come back.
        mPresenter.getList();
    }

    /**
     * Each retry button sits in one container state view: 4 for network error, 5 for 404, 1 for
     * server error and 2 for empty. A tap switches to the loading state and asks the presenter to
     * refresh.
     */
    private void initClick() {
        //网络出错
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        //404
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });


        //服务器异常
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });

        //空视图
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // Ignores flag and message and always switches to state 3, the loading view.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        // Maps a type code to a state view: 700 goes to 4 (network error), 404 to 5, 300 to 2
        // (empty) and 500 to 1 (server error). Any other code leaves the current view showing.
        switch (type) {
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 300:
                mBinding.multiply.setViewState(2);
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
    public void noMoreLoadingView() {
        // Marks the list as exhausted, so scrolling to the end no longer triggers onLoadMore.
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void setDataAdapter(List<IndexJigou> mLists) {
        if (mAdapter == null) {
            mAdapter = new FuwuAdapter(getActivity(), mLists, requestManager);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new FuwuAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, IndexJigou entry) {
                    // Opens the detail screen with the tapped entry's id and with isFromIndex set
                    // to 1.
                    startActivity(new Intent(getActivity(), ServiceDetailActivity.class)
                    .putExtra("id",entry.getId())
                    .putExtra("isFromIndex",1));
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoad();
    }

}
