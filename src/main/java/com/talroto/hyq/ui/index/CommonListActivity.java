/*
 * Shows a paged list of policy entries whose title, service type id and list type come from the
 * launching intent. Data is loaded through the presenter, which is also asked to refresh or page
 * whenever the list requests it. The presenter drives the screen back through the view callbacks:
 * it picks a state on the multi-state container, hands over the list for the adapter, and handles
 * item taps. Each error page has a retry area that switches back to loading and refreshes.
 */
package com.talroto.hyq.ui.index;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.PolicyAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityCommonListBinding;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.presenter.index.CommonListPresenter;
import com.talroto.hyq.ui.news.PolicyDetailActivity;
import com.talroto.hyq.ui.news.ServiceAndJinrongDetailActivity;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.index.CommonListView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CommonListActivity extends BaseActivity<CommonListView, CommonListPresenter> implements CommonListView, XRecyclerView.LoadingListener, PolicyAdapter.OnItemClickListener {


    private CommonListPresenter mPresenter;
    private ActivityCommonListBinding mBinding;
    private PolicyAdapter mAdapter;
    private RequestManager requestManager;
    /**
     * List type from the "type" extra, defaulting to 0. It is sent to the presenter and decides
     * which detail screen toDetailView opens.
     */
    private int type;
    /**
     * Service type id from the "id" extra, defaulting to 0. It is used for the list request and is
     * forwarded only to the service detail screen.
     */
    private int serviceTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected CommonListPresenter initPresenter() {
        mPresenter = new CommonListPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityCommonListBinding) viewDataBinding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        serviceTypeId = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        requestManager = Glide.with(this);
        mBinding.policyRecyclerview.setLinearLayoutManager(this, true, true, this);
        // orientation 1: vertical divider list
        mBinding.policyRecyclerview.addItemDecoration(
                new RecycleViewDivider(this, 1, CommonUtils.dp2px(this, 1), Color.parseColor("#E4E4E4")));
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvTitle.setText(title);
        // The first load starts as soon as the view is set up, before the retry handlers below are
        // attached. Its results come back through setDataAdapter and the state callbacks.
        mPresenter.getList(serviceTypeId, type);

        mBinding.tvShenqingjilu.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Signed-in users go to their order list, and everyone else goes to the login
                // screen instead.
                if(CommonUtils.isLogin()) {
                    startActivity(new Intent(CommonListActivity.this, MyOrderActivity.class));
                }else{
                    startActivity(new Intent(CommonListActivity.this, LoginActivity.class));
                }
            }
        });
        initClick();
    }


    /**
     * 加载中页面
     *
     * @param isLoading 是否拥有初始化页面
     * @param string    加载中的
     */
    @Override
    public void showLoadingProgressBar(boolean isLoading, String string) {
        // Both arguments are ignored: every call switches the container to state 3, which the
        // retry handlers use as the loading state.
        mBinding.multiply.setViewState(3);
    }

    /**
     * 页面显示状态
     */
    @Override
    public void showNoView(int flag, String message) {
        // Maps a status flag to a container state, so that 404, for example, shows state 5.
        // Unknown flags leave the current state unchanged, and the message is never used.
        switch (flag) {
            case 300://内容有误
                mBinding.multiply.setViewState(2);
                break;
            case 404://未找到页面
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
    public void noMoreLoadingView() {
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void toDetailView(PolicyEntry policyEntry) {
        // Only type 1 opens the policy screen. Any other value, including the default 0, opens the
        // service detail screen, which also receives serviceTypeId. The entry id is sent as a
        // string, so id 12 becomes "12".
        if (type == 1) {//政策详情
            startActivity(new Intent(this, PolicyDetailActivity.class).putExtra("id", policyEntry.getId() + "").putExtra("type", type));
        } else {//服务详情
            startActivity(new Intent(this, ServiceAndJinrongDetailActivity.class).putExtra("id", policyEntry.getId() + "")
                    .putExtra("serviceTypeId", serviceTypeId).putExtra("type", type));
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

    private void initClick() {
        // Container views 4, 5, 1 and 2 are the error pages that showNoView selects for flags 700,
        // 404, 500 and 300. Each retry area shows the loading state and then refreshes the list
        // from the start.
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

    @Override
    public void setDataAdapter(List<PolicyEntry> mlists) {
        // The adapter is built once, from the first list. Later calls ignore mlists and only
        // notify the adapter, so new rows appear only if they were added to that first list
        // object.
        if (mAdapter == null) {
            mAdapter = new PolicyAdapter(this, mlists, requestManager, this);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    //item click接口回调
    @Override
    public void onItemClick(final Context context, View view, int position) {
        // Passes this activity rather than the given context, and leaves it to the presenter to
        // decide what the tap does.
        mPresenter.onItemClick(this, view, position);
    }
}
