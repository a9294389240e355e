/*
 * Shows a paged list of consultation orders and opens the detail screen for one of them. initView
 * asks the presenter for the first page straight away. Pull-to-refresh, load-more and every retry
 * button go back to the presenter. The presenter reports through the view callbacks to fill the
 * list, switch the multi-state container to a loading, error or empty page, mark the end of paging
 * or open a detail. Item taps are not handled here but are passed to the presenter with their
 * position.
 */
package com.talroto.hyq.ui.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.MyOrderAdapter;
import com.talroto.hyq.adapter.user.ZixunOrderAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentZixunOrderBinding;
import com.talroto.hyq.presenter.news.ZixunOrderPresenter;
import com.talroto.hyq.resposne.user.ZixunOrderEntry;
import com.talroto.hyq.ui.news.ZixunOrderDetailActivity;
import com.talroto.hyq.view.news.ZixunOrderView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Takes the view, item click and loading listener roles itself, so the presenter, the adapter and
 * the list all call back into this fragment.
 */
public class ZixunOrderFragment extends BaseFragment<ZixunOrderView, ZixunOrderPresenter> implements ZixunOrderView, MyOrderAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    private FragmentZixunOrderBinding mBinding;
    private ZixunOrderPresenter mPresenter;
    private ZixunOrderAdapter mAdapter;
    private RequestManager requestManager;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zixun_order;
    }

    @Override
    protected ZixunOrderPresenter initPresenter() {
        mPresenter = new ZixunOrderPresenter(getActivity(),this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentZixunOrderBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        initClick();
        // Glide is bound to the fragment, so image loads in the rows follow the fragment's
        // lifecycle.
        requestManager = Glide.with(this);
        mBinding.recyclerview.setLinearLayoutManager(getActivity(), true, true,this);
        // The first load starts only after initClick, so the retry buttons are already wired
        // before any error page can show.
        mPresenter.getList();
    }

    /**
     * Retry buttons show the loading page and then call onRrefresh, the same call pull-to-refresh
     * uses, rather than getList.
     */
    private void initClick(){
        // state views: 4 = net error, 5 = 404, 1 = server error, 2 = empty
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error)
                .setOnClickListener(new View.OnClickListener() {
                    //重新加载被点击调用的接口
                    @Override
                    public void onClick(View view) {
                        showLoadingProgressBar(false, "");
                        mPresenter.onRrefresh();
                    }
                });
        mBinding.multiply.getView(5).findViewById(R.id.ll_404)
                .setOnClickListener(new View.OnClickListener() {
                    //重新加载被点击调用的接口
                    @Override
                    public void onClick(View view) {
                        showLoadingProgressBar(false, "");
                        mPresenter.onRrefresh();
                    }
                });
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry)
                .setOnClickListener(new View.OnClickListener() {
                    //重新加载被点击调用的接口
                    @Override
                    public void onClick(View view) {
                        showLoadingProgressBar(false, "");
                        mPresenter.onRrefresh();
                    }
                });
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error)
                .setOnClickListener(new View.OnClickListener() {
                    //重新加载被点击调用的接口
                    @Override
                    public void onClick(View view) {
                        showLoadingProgressBar(false, "");
                        mPresenter.onRrefresh();
                    }
                });
    }

    @Override
    public void showNoView(int code, String msg) {
        // Any code other than 404, 300, 700 or 500 leaves the container in whatever state it was
        // in.
        switch (code) {
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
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
    public void showLoadingProgressBar(boolean showBg, String msg) {
        // State 3 is the loading page; the background flag and the message are not used.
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
    public void setDataAdapter(List<ZixunOrderEntry> mLists) {
        // The adapter is built once, with the first list, and later calls only refresh it. The
        // presenter must therefore change that same list for later pages and refreshes to appear.
        if(mAdapter == null){
            mAdapter = new ZixunOrderAdapter(getActivity(),mLists,requestManager,this);
            mBinding.recyclerview.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noMoreLoadingView() {
        // Called when paging ends; setNoMore(true) marks the list as having no further pages.
        mBinding.recyclerview.setNoMore(true);
    }


    @Override
    public void toDetailView(ZixunOrderEntry orderEntry) {
        // Only the consultation id goes to the detail screen, under the key orderId; no other
        // order fields are passed with it.
        startActivity(new Intent(getActivity() , ZixunOrderDetailActivity.class)
                .putExtra("orderId",orderEntry.getPolicyConsultationId()));
    }

    @Override
    public void onItemClick(Context mContext, View view, int position) {
        // The adapter's context, view and position go to the presenter unchanged, so the presenter
        // decides what the tap does.
        mPresenter.onItemClick(mContext,view,position);
    }
}
