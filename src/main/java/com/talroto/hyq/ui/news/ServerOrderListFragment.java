/*
 * Shows a paged, pull-to-refresh list of service orders together with its loading and error
 * screens, while the presenter does the data work. initView registers a refresh broadcast
 * receiver, wires the retry taps, sets up the XRecyclerView with this fragment as its loading
 * listener, and then asks the presenter for the list. The presenter calls back into
 * showLoadingProgressBar, showNoView and showContentView to switch the multiply view's state. It
 * also calls setDataAdapter to render rows and noMoreLoadingView at the end of the data. Item taps
 * go from the adapter to the presenter, and toDetailView opens ServerOrderDetailActivity.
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
import com.talroto.hyq.adapter.user.ServerOrderAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentServerOrderListBinding;
import com.talroto.hyq.presenter.news.ServerOrderListPresenter;
import com.talroto.hyq.resposne.news.ServerOrderEntry;
import com.talroto.hyq.view.news.ServerOrderListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ServerOrderListFragment extends BaseFragment<ServerOrderListView, ServerOrderListPresenter> implements ServerOrderListView,
        ServerOrderAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    private FragmentServerOrderListBinding mBinding;
    private ServerOrderListPresenter mPresenter;
    private ServerOrderAdapter mAdapter;

    private RequestManager requestManager;

    /**
     * Lives from initView until onDestroy. It is registered on the host activity, so it must be
     * unregistered there or it outlives this fragment.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server_order_list;
    }

    @Override
    protected ServerOrderListPresenter initPresenter() {
        mPresenter = new ServerOrderListPresenter(getActivity(),this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentServerOrderListBinding)binding;
    }

    @Override
    protected void initView(View rootView) {
        //注册一个刷新广播
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any broadcast with the "refreshFuwudingdan" action makes the presenter refresh
                // the list, so other screens can trigger a reload without holding a reference to
                // this fragment.
                mPresenter.onRrefresh();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshFuwudingdan");
        getActivity().registerReceiver(broadcastReceiver,intentFilter);

        initClick();


        // Tied to this fragment's lifecycle and handed to the adapter for its image loads.
        requestManager = Glide.with(this);
        // This fragment is passed as the LoadingListener, so pull-down calls onRefresh and
        // scrolling to the end calls onLoadMore.
        mBinding.recyclerview.setLinearLayoutManager(getActivity(),true,true,this);

        mPresenter.getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the receiver.
        if(broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }

    }

    private void initClick() {
        // Each error page gets the same retry action: switch to the loading state (3), then
        // refresh. The views used here (4, 5, 1, 2) are the ones showNoView selects for codes 700,
        // 404, 500 and 300.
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
    public void showNoView(int type, String message) {
        // Maps a presenter status code to a multiply state. For example, 404 selects state 5, the
        // view whose ll_404 button retries. Codes not listed leave the current state unchanged.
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
            default:
                break;
        }
    }

    @Override
    public void showContentView() {
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // Both flag and message are ignored; every call switches to state 3.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void ResetView() {
        // Clears the XRecyclerView's refresh and load-more status.
        mBinding.recyclerview.reset();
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
    public void setDataAdapter(List<ServerOrderEntry> mLists) {
        // The first call builds the adapter from mLists. Later calls ignore their argument and
        // only notify the existing adapter.
        if(mAdapter == null) {
            mAdapter = new ServerOrderAdapter(getActivity(),mLists, requestManager,this);
            mBinding.recyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noMoreLoadingView() {
        mBinding.recyclerview.setNoMore(true);
    }

    @Override
    public void toDetailView(ServerOrderEntry orderEntry) {
        // A null thumbnail is replaced by an empty string, so the detail screen always receives a
        // "logo" extra.
        if(orderEntry.getThumbnail() != null) {
            startActivity(new Intent(getActivity(),ServerOrderDetailActivity.class)
                    .putExtra("orderId",orderEntry.getOrderId())
                    .putExtra("logo",orderEntry.getThumbnail()));
        } else {
            startActivity(new Intent(getActivity(),ServerOrderDetailActivity.class)
                    .putExtra("orderId",orderEntry.getOrderId())
                    .putExtra("logo",""));
        }
    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        // Passes the tap to the presenter; toDetailView is the callback through which the detail
        // screen gets opened.
        mPresenter.onItemClick(context,itemView,pos);
    }
}
