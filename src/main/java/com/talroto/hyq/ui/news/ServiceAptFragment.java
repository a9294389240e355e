/*
 * Shows the page that ServiceDetailActivity puts in its third tab: a horizontal list for one
 * provider, whose user id arrives in the arguments under "id". initView reads that id, wires the
 * retry areas and the layout manager, then asks the presenter for the list. The presenter answers
 * through the ServiceAptView callbacks, which switch the multiply state view between numbered
 * states and fill the adapter. Each error state's retry area switches back to state 3 and asks the
 * presenter to refresh.
 */
package com.talroto.hyq.ui.news;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.news.ServiceAptAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentServiceAptBinding;
import com.talroto.hyq.presenter.news.ServiceAptPresenter;
import com.talroto.hyq.resposne.news.ServiceAptListResponse;
import com.talroto.hyq.view.news.ServiceAptView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ServiceAptFragment extends BaseFragment<ServiceAptView, ServiceAptPresenter> implements ServiceAptView, XRecyclerView.LoadingListener{

    /**
     * Same instance that initPresenter returns to BaseFragment; kept here so initView and the
     * click handlers can call it directly.
     */
    private ServiceAptPresenter mPresenter;
    private FragmentServiceAptBinding mBinding;
    /**
     * Glide manager tied to this fragment. It is created in initView and handed to the adapter
     * when the adapter is first built, so setAdapter relies on initView having run first.
     */
    private RequestManager requestManager;
    /**
     * Stays null until the first setAdapter call creates it.
     */
    private ServiceAptAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_apt;
    }

    @Override
    protected ServiceAptPresenter initPresenter() {
        mPresenter = new ServiceAptPresenter(getActivity(),this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        mBinding = (FragmentServiceAptBinding) viewDataBinding;
    }

    @Override
    protected void initView(View currentView) {

        // getArguments() must be non-null here. A missing "id" key reads as 0, and 0 is still sent
        // to the presenter.
        int id = getArguments().getInt("id");
        requestManager = Glide.with(this);
        // initClick reads views from mBinding, so it relies on initBinding having already set it.
        initClick();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Horizontal orientation, so the items scroll sideways.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.policyRecyclerview.setLayoutManager(llm);

        // The request starts only after the layout manager is set, so the adapter that setAdapter
        // attaches lands on a configured list.
        mPresenter.ServiceAptList(id);
    }

    @Override
    public void showLoadingProgressBar(boolean isRefresh, String type) {
        // Both arguments are ignored; any call simply shows state 3.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int noViewCode, String msg) {
        // Maps the presenter's code to a view state: 300→2, 404→5, 500→1, 700→4. Any other code
        // leaves the current state as it is, and msg is not shown.
        switch (noViewCode) {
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
    public void ResetView() {

    }

    @Override
    public void setAdapter(List<ServiceAptListResponse> items) {
        // The first call builds the adapter from items and attaches it. Later calls do not pass
        // items on; they only tell the existing adapter to redraw.
        if (mAdapter == null) {
            mAdapter = new ServiceAptAdapter(getActivity(), items, requestManager);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 几个view的点击事件
     */
    private void initClick() {
        // Each of the four handlers below belongs to one error state that showNoView can set (4,
        // 5, 1, 2). All four do the same thing: switch to state 3, then re-request through the
        // presenter.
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
    public void onRefresh() {
        // Pull-to-refresh from XRecyclerView goes to the same presenter refresh as the retry
        // areas.
        mPresenter.onRrefresh();
    }

    @Override
    public void onLoadMore() {
    }
}
