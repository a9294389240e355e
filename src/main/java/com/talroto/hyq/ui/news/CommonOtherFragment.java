/*
 * Lists the policy entries of one category with refresh and load-more, and opens a tapped entry in
 * WebViewActivity. The category object and an int type come from the fragment arguments "newType"
 * and "type", so both must be set before the view is built. initView passes the category id and
 * the type to getList. The state panels, retry buttons and error-code mapping follow the same
 * numbering as the order list. Item taps go to the presenter, and toDetailView builds a detail URL
 * only when type is 2 or 3; any other type does nothing.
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
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.databinding.FragmentCommonPolicyBinding;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.presenter.news.CommonOtherPresenter;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.CommonOtherView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CommonOtherFragment extends BaseFragment<CommonOtherView,CommonOtherPresenter> implements CommonOtherView, XRecyclerView.LoadingListener, PolicyAdapter.OnItemClickListener{
    private CommonOtherPresenter mPresenter;
    private FragmentCommonPolicyBinding mBinding;
    /**
     * Built on the first setDataAdapter call and reused after that.
     */
    private PolicyAdapter mAdapter;
    private RequestManager requestManager;
    /**
     * Read from the "newType" argument; its id selects which entries getList loads.
     */
    private PolicyTypeEntry newTypeResponse;
    /**
     * Sent to getList and also used in toDetailView to choose the detail URL.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_policy;
    }
    @Override
    protected CommonOtherPresenter initPresenter() {
        mPresenter = new CommonOtherPresenter(getActivity(),this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentCommonPolicyBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        initClick();
        // The Glide manager is scoped to this fragment and shared with the adapter.
        requestManager = Glide.with(this);
        mBinding.policyRecyclerview.setLinearLayoutManager(getActivity(), true, true, this);
        // Adds a 1dp divider in color #E4E4E4 between rows, with the dp value converted to pixels
        // for the device.
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 1, CommonUtils.dp2px(getActivity(), 1.0F), Color.parseColor("#E4E4E4")));
        // getArguments() must be non-null and hold an entry of this type under "newType", or the
        // cast or the getId call below fails.
        newTypeResponse = (PolicyTypeEntry) getArguments().get("newType");
        // getInt returns 0 when "type" is missing, and toDetailView then opens nothing.
        type = getArguments().getInt("type");
        // Loads the first page of the chosen category.
        mPresenter.getList(newTypeResponse.getId(), type);
    }

    // Retry buttons on the network, 404, server and no-content state views
    private void initClick() {
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each retry shows the loading panel, then reloads through onRrefresh.
                        showLoadingProgressBar(false, "");
                        mPresenter.onRrefresh();
                    }
                });
        mBinding.multiply.getView(5).findViewById(R.id.ll_404)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingProgressBar(false, "");
                        mPresenter.onRrefresh();
                    }
                });
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingProgressBar(false, "");
                        mPresenter.onRrefresh();
                    }
                });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingProgressBar(false, "");
                        mPresenter.onRrefresh();
                    }
                });

    }

    @Override
    public void showLoadingProgressBar(boolean isLoading, String message) {
        // The arguments are ignored; panel 3 is always the loading view.
        mBinding.multiply.setViewState(3);
    }

    // Maps the error code to the matching state view
    @Override
    public void showNoView(int type, String message) {
        // Codes not listed here leave the current panel as it is. For example, 300 shows panel 2
        // and 500 shows panel 1.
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
    public void setDataAdapter(List<PolicyEntry> mlists) {
        // Later calls only notify, so the presenter must fill the same list instance it passed the
        // first time.
        if (mAdapter == null) {
            mAdapter = new PolicyAdapter(getActivity(), mlists, requestManager, this);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toDetailView(PolicyEntry entry) {
        // The raw query, for example id 7 with parkId 3 giving "id=7&type=2&parkId=3", goes
        // through CommonUtils.encodeURIComponent and is sent as the single value of "old". The
        // park id comes from DTApplication.parkId at the time of the tap.
        if (type == 2) {
            startActivity(new Intent(getActivity(),WebViewActivity.class)
                    .putExtra("url", "http://h5.policy.example/"+"policy-news-services-detail?old="+CommonUtils.encodeURIComponent("id="+entry.getId()+"&type="+2+"&parkId="+DTApplication.parkId)));
        }else if (type == 3) {
            startActivity(new Intent(getActivity(),WebViewActivity.class)
                    .putExtra("url", "http://h5.policy.example/"+"policy-news-services-detail?old="+CommonUtils.encodeURIComponent("id="+entry.getId()+"&type="+3+"&parkId="+DTApplication.parkId)));
        }

    }

    @Override
    public void noMoreLoadingView() {
        // Stops load-more once the presenter reports the last page.
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        // The host activity is passed instead of the context the adapter supplied.
        mPresenter.onItemClick(getActivity(),itemView,pos);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the retry buttons both use onRrefresh.
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        // Scrolling to the end asks the presenter for the next page.
        mPresenter.onLoad();
    }
}
