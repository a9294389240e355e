/*
 * Shows an order list with pull-to-refresh and load-more, driven by the presenter. initView
 * registers a receiver for the "refreshCashList" broadcast that triggers a refresh, wires the
 * retry buttons and asks for the first page; onDestroy unregisters the receiver. The multiply view
 * switches panels by index: 0 content, 3 loading, and 1, 2, 4 and 5 for the error panels whose ids
 * mark server, content, network and 404 errors. showNoView maps presenter codes onto those error
 * panels. Item taps go to the presenter, and toDetailView opens MyOrderDetailActivity.
 */
package com.talroto.hyq.ui.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.MyOrderAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentCashOrderBinding;
import com.talroto.hyq.model.user.OrderEntry;
import com.talroto.hyq.presenter.news.CashOrderPresenter;
import com.talroto.hyq.ui.user.MyOrderDetailActivity;
import com.talroto.hyq.view.news.CashOrderView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CashOrderFragment extends BaseFragment<CashOrderView,CashOrderPresenter> implements CashOrderView, XRecyclerView.LoadingListener,MyOrderAdapter.OnItemClickListener{
    private CashOrderPresenter mPresenter;
    private FragmentCashOrderBinding mBinding;
    /**
     * Created once, on the first setDataAdapter call.
     */
    private MyOrderAdapter mAdapter;
    private RequestManager requestManager;
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private BroadcastReceiver broadcastReceiver;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_order;
    }

    @Override
    protected CashOrderPresenter initPresenter() {
        mPresenter = new CashOrderPresenter(getActivity(),this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentCashOrderBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        // Any broadcast with this action reloads the list, whatever extras it carries.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mPresenter.onRrefresh();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshCashList");
        // Registered on the host activity, so it has to be unregistered there as well, which
        // onDestroy does.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        initClick();
        // The Glide manager is tied to this fragment's lifecycle and passed to the adapter for
        // image loading.
        requestManager = Glide.with(this);
        // This fragment is the loading listener, so swipe and scroll gestures reach onRefresh and
        // onLoadMore.
        mBinding.recyclerview.setLinearLayoutManager(getActivity(), true, true, this);
        mPresenter.getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView ever ran.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    // Retry buttons on the network, 404, server and no-content state views
    private void initClick() {
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each retry first switches to the loading panel and then reloads from the
                        // first page through onRrefresh.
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

    // Maps the error code to the matching state view
    @Override
    public void showNoView(int type, String message) {
        // Codes not listed here leave the current panel as it is. For example, 404 shows panel 5
        // and 700 shows panel 4.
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
    public void showLoadingProgressBar(boolean isLoading, String message) {
        // Both arguments are ignored; the loading panel (state 3) is always shown.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void ResetView() {
        mBinding.recyclerview.reset();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the retry buttons both use the presenter's onRrefresh.
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
        // Scrolling to the end asks the presenter for the next page.
        mPresenter.onLoad();
    }

    @Override
    public void setDataAdapter(List<OrderEntry> mLists) {
        // The adapter keeps the list it was built with, and later calls only notify it. New data
        // shows only if the presenter changes that same list instance; a different list passed
        // later is not displayed.
        if (mAdapter == null) {
            mAdapter = new MyOrderAdapter(getActivity(), mLists, requestManager, this);
            mBinding.recyclerview.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void noMoreLoadingView() {
        // Turns off further load-more once the presenter reports the last page.
        mBinding.recyclerview.setNoMore(true);
    }

    @Override
    public void toDetailView(OrderEntry orderEntry) {
        // Passes the order's id and type, plus fromWhere 90 so the detail screen knows where it
        // was opened from.
        startActivity(new Intent(getActivity(),MyOrderDetailActivity.class)
        .putExtra("id",orderEntry.getId())
        .putExtra("type",orderEntry.getType())
        .putExtra("fromWhere", 90));
    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        // The tap is forwarded with its position so the presenter can look up the entry.
        mPresenter.onItemClick(context,itemView,pos);
    }
}
