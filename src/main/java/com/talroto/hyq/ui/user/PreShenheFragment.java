/*
 * Shows a paged list of PreOrderEntry records in an XRecyclerView, with PreShenhePresenter
 * fetching the data and calling back into this fragment through the PreShenheView methods.
 * initView registers a receiver for the "refreshPreShenheList" broadcast, wires retry taps on the
 * error pages of the multiply container, and starts the first getList. Pull-to-refresh and
 * load-more go to the presenter's onRrefresh and onLoad. The presenter chooses which state page is
 * shown and pushes rows through setDataAdapter. Item taps go back to the presenter, which can
 * answer with toDetailView. The receiver stays registered until onDestroy.
 */
package com.talroto.hyq.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.PreshenheAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentPreShenheBinding;
import com.talroto.hyq.model.user.PreOrderEntry;
import com.talroto.hyq.presenter.user.PreShenhePresenter;
import com.talroto.hyq.view.user.PreShenheView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class PreShenheFragment extends BaseFragment<PreShenheView, PreShenhePresenter> implements PreShenheView, XRecyclerView.LoadingListener, PreshenheAdapter.OnItemClickListener {

    /**
     * The same object initPresenter hands to the base class, kept here so the callbacks below can
     * call it directly.
     */
    private PreShenhePresenter mPresenter;

    private RequestManager requestManager;
    private PreshenheAdapter mAdapter;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_shenhe;
    }

    /**
     * Assigned in initBinding; initView and every view callback dereference it, so they depend on
     * initBinding having run first.
     */
    private FragmentPreShenheBinding mBinding;

    @Override
    protected PreShenhePresenter initPresenter() {

        mPresenter = new PreShenhePresenter(getActivity(), this);

        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentPreShenheBinding) binding;
    }

    @Override
    protected void initView(View rootView) {

        // Any sender of the "refreshPreShenheList" action makes the list reload, including
        // PreShenqingDetailActivity after a successful cancel.
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                mPresenter.onRrefresh();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshPreShenheList");
        // The receiver is registered on the host activity, not on the fragment, so onDestroy must
        // unregister it through getActivity() too.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

        initClick();

        // Created before getList so that the adapter built later in setDataAdapter can be given
        // it.
        requestManager = Glide.with(this);
        // Passes this fragment as the LoadingListener, which routes the list's refresh and
        // load-more gestures to onRefresh and onLoadMore.
        mBinding.recyclerview.setLinearLayoutManager(getActivity(), true, true, this);
        mPresenter.getList();
    }

    /**
     * Every error page gets the same retry action: switch to the loading page, state 3, then ask
     * the presenter to reload. The page indexes match what showNoView selects; for example, code
     * 700 shows state 4, whose ll_net_error is wired first here.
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

    @Override
    public void showContentView() {
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void showLoadingProgressBar(boolean isValue, String Text) {
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int errCode, String errString) {
        switch (errCode) {
            case 500:    //   服务器出错
                mBinding.multiply.setViewState(1);
                break;
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 700:   //   断网了
                mBinding.multiply.setViewState(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void ResetView() {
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
    public void setDataAdapter(List<PreOrderEntry> mLists) {
        if (mAdapter == null) {
            mAdapter = new PreshenheAdapter(getActivity(), mLists, requestManager, this);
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
    public void toDetailView(PreOrderEntry order) {
        // Only the id is passed, and the detail screen fetches the record itself. No "froWhere"
        // extra is set, so after a cancel that screen takes its broadcast branch, which reloads
        // this list.
        startActivity(new Intent(getActivity(), PreShenqingDetailActivity.class).putExtra("orderId", order.getId()));
    }

    @Override
    public void onItemClick(Context context, View mView, int position) {
        mPresenter.onItemClick(context, mView, position);
    }

    @Override
    public void onDestroy() {
        // The null check and reset stop a second pass from unregistering the receiver again, which
        // would throw IllegalArgumentException.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }
}
