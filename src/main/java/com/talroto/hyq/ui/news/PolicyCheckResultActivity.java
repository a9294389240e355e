/*
 * Shows a list of policies already picked by an earlier screen, handed over in the launching
 * Intent as the "array" and "condition" extras. initView wires the back, order and retry clicks,
 * builds the list view, then passes both lists to the presenter. The presenter drives the screen
 * back through the view callbacks: setAdapter fills the list, the show* methods switch the
 * multi-state layout, and noMoreLoadingView and ResetView end paging. Pull-to-refresh, load-more
 * and item clicks go straight to the presenter, which can answer with toDetailView.
 */
package com.talroto.hyq.ui.news;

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
import com.talroto.hyq.databinding.ActivityPolicyCheckResultBinding;
import com.talroto.hyq.model.news.PolicyConditionEntry;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.presenter.news.PolicyCheckResultPresenter;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.PolicyCheckResultView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/*
政策筛选结果ui类
*/
public class PolicyCheckResultActivity extends BaseActivity<PolicyCheckResultView, PolicyCheckResultPresenter>
        implements PolicyCheckResultView, XRecyclerView.LoadingListener, PolicyAdapter.OnItemClickListener {
    /**
     * Created on the first setAdapter call and reused after that.
     */
    private PolicyAdapter mAdapter;
    /**
     * Same object that initPresenter returns to BaseActivity, kept here for direct calls.
     */
    private PolicyCheckResultPresenter mPresenter;
    private ActivityPolicyCheckResultBinding mBinding;
    private RequestManager requestManager; //Glide对象
    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_check_result;
    }

    @Override
    protected PolicyCheckResultPresenter initPresenter() {
        mPresenter = new PolicyCheckResultPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityPolicyCheckResultBinding) binding;
    }

    @Override
    protected void initView() {
        // 点击返回
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        // 点击订单
        mBinding.ivOrder.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Users who are not logged in are sent to LoginActivity instead of the order list.
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(PolicyCheckResultActivity.this,MyOrderActivity.class));
                } else {
                    startActivity(new Intent(PolicyCheckResultActivity.this,LoginActivity.class));
                }
            }
        });

        // 初始化点击事件
        initClick();

        // Assigned before mPresenter.setAdapter below, because setAdapter passes it into the
        // PolicyAdapter it builds.
        requestManager = Glide.with(this);
        // 初始化精准匹配条件的列表
        mBinding.policyRecyclerview.setLinearLayoutManager(this,true,true,this);
        // The divider is 1 dp thick, converted to pixels for this screen's density.
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(this, 1,CommonUtils.dp2px(this,1.0F), Color.parseColor("#E4E4E4")));

        Intent intent = getIntent();
        // These are unchecked casts; an absent extra gives null, which goes to the presenter as
        // is.
        List<PolicyEntry> data = (List<PolicyEntry>) intent.getSerializableExtra("array");
        List<PolicyConditionEntry> policyConditions = (List<PolicyConditionEntry>) intent.getSerializableExtra("condition");
        mPresenter.setAdapter(data,policyConditions);
    }

    @Override
    public void showNoView(int status, String string) {
        // Each known status picks the layout page whose retry view initClick wires: 700 gives
        // state 4 (ll_net_error), 500 gives 1 (ll_server_entry), 404 gives 5 (ll_404) and 300
        // gives 2 (ll_content_error). Any other status leaves the current state as it is, and the
        // message string is never shown.
        switch (status){
            case 300: // 暂无内容。
                mBinding.multiply.setViewState(2);
                break;
            case 700: // 网络连接错误
                mBinding.multiply.setViewState(4);
                break;
            case 500: //服务器内部错误
                mBinding.multiply.setViewState(1);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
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


    // 初始化各种事件
    private void initClick(){
        // All four error pages share one retry action: switch to loading state 3, then ask the
        // presenter to reload.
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
    public void showLoadingProgressBar(boolean mutex, String string) {
        // Both arguments are ignored; loading is just state 3 of the multi-state layout.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void onRefresh() {
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoad();
    }

    @Override
    public void setAdapter(List<PolicyEntry> data) {
        // On later calls the data argument is not used, because the adapter keeps the list it was
        // built with. A refresh therefore only shows changes made to that same list.
        if (mAdapter == null) {
            mAdapter = new PolicyAdapter(this,data,requestManager,this);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toDetailView(PolicyEntry policyEntry) {
        // The id is sent as a String. Type 1 makes PolicyDetailActivity title the page "政策详情" and
        // show its original-file section.
        startActivity(new Intent(this,PolicyDetailActivity.class).putExtra("id",""+policyEntry.getPolicyId()).putExtra("type",1));
    }

    @Override
    public void noMoreLoadingView() {
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        // This activity is passed on to the presenter, not the context given here.
        mPresenter.onItemClick(this,itemView,pos);
    }
}
