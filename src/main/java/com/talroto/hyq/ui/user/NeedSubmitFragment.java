/*
 * An entry screen whose llFuwuquan row is shown or hidden by two chained server answers, with
 * click handlers that route each entry through a login check. getParkIsHasChuangxinquan runs on
 * first view, on each refreshIndexFragment broadcast, and whenever the fragment is shown again.
 * Its answer either hides the row, shows it for a logged-out user, or, for a logged-in user, asks
 * getChuangxinquan, whose balance makes the final decision. Each click opens LoginActivity while
 * the user is logged out.
 */
package com.talroto.hyq.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentNeedSubmitBinding;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.presenter.user.NeedSubmitPresenter;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.user.NeedSubmitView;

public class NeedSubmitFragment extends BaseFragment<NeedSubmitView, NeedSubmitPresenter> implements NeedSubmitView {

    private NeedSubmitPresenter mPresenter;

    /**
     * Plain factory; no arguments are set on the fragment.
     */
    public static NeedSubmitFragment getInstance() {
        NeedSubmitFragment instance = new NeedSubmitFragment();
        return instance;
    }

    private FragmentNeedSubmitBinding mBinding;
    /**
     * Registered on the host activity in initView and removed from it in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_need_submit;
    }

    @Override
    protected NeedSubmitPresenter initPresenter() {
        mPresenter = new NeedSubmitPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentNeedSubmitBinding) binding;
    }

    @Override
    protected void initView(View rootView) {

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("refreshIndexFragment")) {
                    mPresenter.getParkIsHasChuangxinquan();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("refreshIndexFragment");
        // Registered on the activity, not on the fragment, so it has to be unregistered from the
        // same activity, which onDestroy does.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        
        mPresenter.getParkIsHasChuangxinquan();

        mBinding.tvShenqingjilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged in opens MyOrderActivity, otherwise LoginActivity.
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        mBinding.llJinzixun.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // The three TiWenActivity entries differ only by sign: 3 here, 2 for
                    // llFuwuquan and 1 for llXianjinfuwu.
                    startActivity(new Intent(getActivity(), TiWenActivity.class).putExtra("sign", 3));
                }
            }
        });
        mBinding.llYushenhe.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), YuShenQingActivity.class));
                }
            }
        });
        mBinding.llFuwuquan.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TiWenActivity.class).putExtra("sign", 2));
                }
            }
        });
        mBinding.llXianjinfuwu.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TiWenActivity.class).putExtra("sign", 1));
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only when initView never ran, in which case nothing was registered.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }
    @Override
    public void showLoadingProgressBar(boolean flag, String msg) {

    }

    @Override
    public void showNoView(int flag, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void chuangxinquanInfoSuccess(ChuangxinquanInfo chuangxinquanInfo) {
        // A null or zero balance hides the row. For example, a balance of 0 hides it and 12.5
        // shows it; the test compares floatValue against 0.
        if(chuangxinquanInfo.getBalance() == null || chuangxinquanInfo.getBalance().floatValue() == 0){
            mBinding.llFuwuquan.setVisibility(View.GONE);
        }else{
            mBinding.llFuwuquan.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void HasChuangxinquanInfoSuccess(HasChuangxinquanInfo data) {

        // Only flag 1 can show the row. When logged in, the row waits for the balance answer; when
        // logged out, it shows at once. Any other flag hides it.
        if(data.getInnovationVouchersPark() == 1){
            if(CommonUtils.isLogin()){
                mPresenter.getChuangxinquan();
            }else{
                mBinding.llFuwuquan.setVisibility(View.VISIBLE);
            }
        }else{
            mBinding.llFuwuquan.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Re-queries each time the fragment becomes visible again, so the row follows login
        // changes made while it was hidden.
        if(!hidden){
            mPresenter.getParkIsHasChuangxinquan();
        }
    }
}
