/*
 * Shows a paged list of IndexNewsEntry items with pull-to-refresh and load-more, inside a
 * multi-state container whose index picks the content, error, empty or loading view. initView
 * wires the retry buttons, the list and the back button, then asks the presenter for the first
 * page. The presenter responds through the MoreZixunView callbacks. Every retry, refresh and
 * load-more call goes back to the presenter, which owns the list data.
 */
package com.talroto.hyq.ui.index;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.index.ZixunAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityMoreZixunBinding;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.presenter.index.MoreZixunPresenter;
import com.talroto.hyq.ui.news.ZixunDetailActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.index.MoreZixunView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 更多资讯
 */

public class MoreZixunActivity extends BaseActivity<MoreZixunView, MoreZixunPresenter> implements MoreZixunView, XRecyclerView.LoadingListener {
    private ActivityMoreZixunBinding mBinding;
    private MoreZixunPresenter mPresenter;
    private ZixunAdapter mAdapter;
    private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_zixun;
    }

    @Override
    protected MoreZixunPresenter initPresenter() {
        mPresenter = new MoreZixunPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityMoreZixunBinding) binding;
    }

    @Override
    protected void initView() {
        initClick();
        // Assigned before getNewList, so it exists when setDataAdapter first builds the adapter.
        requestManager = Glide.with(this);
        // Registers this activity as the loading listener, so pulling down calls onRefresh and
        // scrolling to the end calls onLoadMore.
        mBinding.policyRecyclerview.setLinearLayoutManager(this, true, true, MoreZixunActivity.this);
        // Adds a 1dp divider in #E4E4E4 between rows, converted to pixels for the screen density.
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(this, 1, CommonUtils.dp2px(this,1f), Color.parseColor("#E4E4E4")));
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mPresenter.getNewList();
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // Ignores its arguments and always shows state 3, the loading view.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        // Codes map to states: 700 goes to 4, 404 to 5, 300 to 2 and 500 to 1, matching the retry
        // buttons wired in initClick. Any other code keeps the current view.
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
        // Marks the list as exhausted, so reaching the end stops calling onLoadMore.
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void setDataAdapter(List<IndexNewsEntry> mLists) {
        if (mAdapter == null) {
            mAdapter = new ZixunAdapter(this, mLists, requestManager);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new ZixunAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, IndexNewsEntry entry) {

                    // The id is sent as a String by concatenating it with "", so id 42 becomes
                    // "42"; the detail screen has to read it as a string extra.
                    startActivity(new Intent(MoreZixunActivity.this, ZixunDetailActivity.class)
                    .putExtra("id",entry.getId()+""));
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

    /**
     * Each state view's retry button switches to the loading state and asks the presenter to
     * refresh: 4 for network error, 5 for 404, 1 for server error and 2 for empty.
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

}
