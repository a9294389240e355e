/*
 * Lists service introductions for the userId in the fragment arguments, with pull-to-refresh,
 * load-more, and the same multi-state loading and error pages as the evaluation list. Tapping a
 * row sends a logged-out user to the login screen; otherwise it asks the presenter for user info
 * along with the tapped entry. getUserInfoSuccess then checks the account state. State 1 opens
 * BuyServiceActivity for that entry, while null or any other value shows a dialog saying the user
 * has no application qualification yet and must complete company details and wait for review.
 */
package com.talroto.hyq.ui.news;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.ServiceIntroAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.databinding.FragmentServiceIntroBinding;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.news.ServiceIntroPresenter;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.ServiceIntroView;
import com.talroto.hyq.widget.RecycleViewDivider;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ServiceIntroFragment extends BaseFragment<ServiceIntroView, ServiceIntroPresenter> implements ServiceIntroView, XRecyclerView.LoadingListener, ServiceIntroAdapter.OnItemClickListener {

    private ServiceIntroPresenter mPresenter;
    private FragmentServiceIntroBinding mBinding;
    private RequestManager requestManager;
    private ServiceIntroAdapter mAdapter;
    /**
     * Read in initView from the "isFromIndex" argument, 0 if absent, and only passed on to the
     * adapter constructor.
     */
    private int isFromIndex;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_intro;
    }

    @Override
    protected ServiceIntroPresenter initPresenter() {
        mPresenter = new ServiceIntroPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentServiceIntroBinding) binding;
    }

    @Override
    protected void initView(View rootView) {
        requestManager = Glide.with(this);
        // Bundle.getInt without a default yields 0 for a missing key, so an absent userId requests
        // the list for 0.
        int userId =getArguments().getInt("userId");
        isFromIndex =getArguments().getInt("isFromIndex");
        // Must run after initBinding has set mBinding, because it looks up views inside the state
        // container.
        initClick();
        mBinding.policyRecyclerview.setLinearLayoutManager(getActivity(), true, false, this);
        mBinding.policyRecyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 1
                , CommonUtils.dp2px(getActivity(), 10), Color.parseColor("#f7f7f7")));
        mPresenter.ServiceIntroList(userId);
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // 3: loading state
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        // Maps error codes to the state view's error pages
        switch (type) {
            // Example: type 700 selects state 4, the page whose ll_net_error area initClick wires
            // to retry. Unknown types leave the state as it is.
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
        mBinding.policyRecyclerview.reset();
    }

    @Override
    public void setAdapter(List<ServiceIntroListResponse> data) {
        // The adapter is built once, with this fragment as its item click listener. Later calls
        // only notify, so the list passed in then is not used.
        if (mAdapter==null) {
            mAdapter = new ServiceIntroAdapter(getActivity(), data, requestManager, this,isFromIndex);
            mBinding.policyRecyclerview.setAdapter(mAdapter);
        }
        else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noMoreLoadingView() {
        mBinding.policyRecyclerview.setNoMore(true);
    }

    @Override
    public void getUserInfoSuccess(UserInfo data, ServiceIntroListResponse entry) {

        // Null is checked first, so the comparison with 1 below never unboxes a null state.
        if (data.getState()==null ) {
            new CommonDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only a confirm press dismisses; otherwise the listener does nothing.
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).show();
        }else {
            if (data.getState()==1 ) {
                // Buying is allowed only for state 1. The tapped entry's userId goes as
                // mechanismId, its id as serviceId and its service name as name, with type 0 and
                // serviceFromType 1.
                getActivity().startActivity(new Intent(getActivity(), BuyServiceActivity.class).putExtra("type", 0).putExtra("serviceFromType",1).
                        putExtra("mechanismId",entry.getUserId()).putExtra("serviceId",entry.getId()).putExtra("name",entry.getServiceName()));
            }
            else {
                // Any state other than 1 shows the same dialog as the null case.
                new CommonDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, "您当前暂无申请资质，请先完善企业资料并等待审核", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }
                }).show();
            }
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
     * All four error pages share one retry: switch to the loading state, then ask the presenter to
     * refresh.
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
    public void onItemClick(ServiceIntroListResponse entry) {
        // Login is checked before any request, so the presenter is asked for user info only when
        // the user is logged in.
        if (!CommonUtils.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
            mPresenter.getUserInfo(entry);
        }
    }
}
