/*
 * Shows a paged list of IANAEntry items in an XRecyclerView and switches the multi-state container
 * mBinding.multiply between content (0), loading (3) and the pages 1, 2, 4 and 5 chosen by
 * showNoView. initView does all the wiring: it registers a broadcast receiver, attaches retry
 * taps, creates the Glide RequestManager and layout manager, then asks the presenter for the first
 * page. Pull-to-refresh, load-more, retry taps and the "fefreshFenprijigou" broadcast all go to
 * the presenter, which answers through the IANAListView callbacks implemented here. The receiver
 * registered in initView is unregistered in onDestroy.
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
import com.talroto.hyq.adapter.news.IANAAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentIanaBinding;
import com.talroto.hyq.presenter.news.IANAListPresenter;
import com.talroto.hyq.resposne.news.IANAEntry;
import com.talroto.hyq.view.news.IANAListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class IANAListFragment extends BaseFragment<IANAListView, IANAListPresenter> implements
    IANAListView, XRecyclerView.LoadingListener, IANAAdapter.OnItemClickListener {

  private FragmentIanaBinding mBinding;

  /**
   * Set in initPresenter, before initView runs; every refresh, load and click path below calls
   * through it.
   */
  private IANAListPresenter mPresenter;

  private IANAAdapter mAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_iana;
  }

  @Override
  protected IANAListPresenter initPresenter() {
    mPresenter = new IANAListPresenter(getActivity(), this);
    return mPresenter;
  }

  @Override
  protected void initBinding(ViewDataBinding binding) {
    mBinding = (FragmentIanaBinding) binding;
  }

  /**
   * Created in initView before getList is called, so it is already set when setDataAdapter hands
   * it to the adapter.
   */
  private RequestManager requestManager;
  private BroadcastReceiver broadcastReceiver;

  @Override
  protected void initView(View rootView) {
    // A broadcast with the action registered below runs the same presenter refresh as
    // pull-to-refresh.
    broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        mPresenter.onRrefresh();
      }
    };
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("fefreshFenprijigou");
    // Registered on the host activity, which is why onDestroy unregisters through getActivity()
    // rather than the fragment.
    getActivity().registerReceiver(broadcastReceiver, intentFilter);
    initClick();
    requestManager = Glide.with(this);
    mBinding.recyclerview.setLinearLayoutManager(getActivity(), true, true, this);
    mPresenter.getList();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (broadcastReceiver != null) {
      getActivity().unregisterReceiver(broadcastReceiver);
    }
  }

  private void initClick() {
    // Each retry target sits inside the state page that showNoView picks for a code: page 4 for
    // 700, 5 for 404, 1 for 500, 2 for 300. Every tap switches to the loading page first, then
    // refreshes.
    mBinding.multiply.getView(4)
        .findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showLoadingProgressBar(false, "");
        mPresenter.onRrefresh();
      }
    });

    mBinding.multiply.getView(5)
        .findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showLoadingProgressBar(false, "");
        mPresenter.onRrefresh();
      }
    });

    mBinding.multiply.getView(1)
        .findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showLoadingProgressBar(false, "");
        mPresenter.onRrefresh();
      }
    });

    mBinding.multiply.getView(2)
        .findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showLoadingProgressBar(false, "");
        mPresenter.onRrefresh();
      }
    });
  }

  @Override
  public void showNoView(int type, String message) {
    // Maps the presenter's code to a state page, e.g. 404 shows page 5 and 700 shows page 4; any
    // other code leaves whatever page is showing, loading included.
    switch (type) {
      case 404:
        mBinding.multiply.setViewState(5);
        break;
      case 700://网络错误
        mBinding.multiply.setViewState(4);
        break;
      case 500:
        mBinding.multiply.setViewState(1);
        break;
      case 300:
        mBinding.multiply.setViewState(2);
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
    // Both arguments are ignored; the loading page shows no message.
    mBinding.multiply.setViewState(3);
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
  public void setDataAdapter(List<IANAEntry> mLists) {
    // The adapter is built once around the first list instance; later calls only notify it, so a
    // different list passed later is never shown and the presenter must keep changing that first
    // list.
    if (mAdapter == null) {
      mAdapter = new IANAAdapter(getActivity(), mLists, requestManager, this);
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
  public void toDetailView(IANAEntry orderEntry) {
    startActivity(new Intent(getActivity(), IANADetailActivity.class)
        .putExtra("orderId", orderEntry.getOrderId()));
  }

  @Override
  public void onItemClick(Context context, View itemView, int position) {
    // Only forwards the tap with its context, view and position; the presenter decides what
    // happens, and toDetailView opens IANADetailActivity with the entry's orderId.
    mPresenter.onItemClick(context, itemView, position);
  }

}
