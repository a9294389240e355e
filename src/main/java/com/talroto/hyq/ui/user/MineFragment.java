/*
 * Drives a profile screen whose content depends on login state. onResume and onHiddenChanged check
 * CommonUtils.isLogin(), reset or adjust the layout, and ask MinePresenter for the menu, user info
 * and voucher data. The presenter answers through the MineView callbacks (success, loginState,
 * HasChuangxinquanInfoSuccess, chuangxinquanInfoSuccess), which fill mBinding and refresh
 * managerPhone. The code relies on initBinding and initPresenter having set mBinding and
 * mPresenter before initView or any callback runs. A "refreshMineUI" broadcast on the host
 * activity triggers mPresenter.login() until onDestroy unregisters the receiver.
 */
package com.talroto.hyq.ui.user;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.talroto.hyq.R;
import com.talroto.hyq.adapter.user.MineMenuAdapter;
import com.talroto.hyq.base.BaseFragment;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.FragmentMineBinding;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.user.MinePresenter;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.user.ParkAutoMenuResponse;
import com.talroto.hyq.transform.GlideCircleTransform;
import com.talroto.hyq.ui.main.SelectCityActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.MineView;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.talroto.hyq.widget.dialog.DailPhoneDialog;

/**
 * Acts as both the fragment and its own MineView, so the presenter built in initPresenter calls
 * back into this instance.
 */
public class MineFragment extends BaseFragment<MineView, MinePresenter> implements MineView {
    private FragmentMineBinding mBinding;
    private MineMenuAdapter adapter;
    /**
     * Kept as the concrete MinePresenter so listeners and callbacks can call login, getUserInfo,
     * getChuangxinquan and the other presenter requests directly.
     */
    private MinePresenter mPresenter;
    private BroadcastReceiver broadcastReceiver;
    private RequestManager requestManager;
    /**
     * Created lazily on the first tap of llLianxiQifu and reused on every later tap.
     */
    private DailPhoneDialog dialog;
    /**
     * Starts empty, so the dial button only shows a toast until loginState supplies a number. A
     * later loginState with null data leaves the last number in place.
     */
    private String managerPhone = "";

    /**
     * Returns a new instance with no arguments bundle. All data is fetched later through the
     * presenter.
     */
    public static MineFragment getInstance() {
        MineFragment mineFragment = new MineFragment();
        return mineFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter initPresenter() {
        // The presenter receives the activity as context and this fragment as the view it reports
        // to.
        mPresenter = new MinePresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentMineBinding) binding;
    }

    /**
     * Binds Glide to this fragment's lifecycle, registers the refresh receiver and wires the click
     * listeners. Most listeners fall back to LoginActivity when CommonUtils.isLogin() is false.
     */
    @Override
    protected void initView(View rootView) {
        requestManager = Glide.with(this);
        // The receiver is registered on the activity rather than the fragment, so it keeps firing
        // until onDestroy unregisters it.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mPresenter.login();
            }
        };
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("refreshMineUI"));

        // Only acts when logged out. A logged-in tap on the avatar does nothing.
        mBinding.accountMineMainAvatarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // Placeholder listener. loginState replaces it with the company-data routing when state is
        // 1, and reinstalls a login-only listener otherwise.
        mBinding.mineCompanyZiliao.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        mBinding.mineCustomerManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), FankuiActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // Logged in: a confirmed dialog clears the stored login info and opens LoginActivity,
        // while an unconfirmed close does nothing here. Logged out: opens SelectCityActivity with
        // the stored city, province and area as extras.
        mBinding.mineQiehuanYuanqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isLogin()) {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, "确定切换园区？", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                SharedPreferencesUtils.clearLoginInfo();
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    });
                    commonDialog.show();
                } else {
                    startActivity(new Intent(getActivity(), SelectCityActivity.class).putExtra("city", SharedPreferencesUtils.getCity()).putExtra("province", SharedPreferencesUtils.getProvince()).putExtra("area", SharedPreferencesUtils.getArea()));

                }
            }
        });

        mBinding.mineMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), MessageListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // Settings opens whatever the login state.
        mBinding.mineMainSetIv.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        mBinding.mineOrder.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // The submit listener reads managerPhone when clicked, not when it was built. The else
        // branch rewrites the content text, so a number from a later loginState is both shown and
        // dialled.
        mBinding.llLianxiQifu.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (dialog == null) {
                    dialog = new DailPhoneDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog);
                    dialog.show();
                    dialog.content.setText(managerPhone);
                    dialog.submitTxt.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            // An empty number gives a toast. Otherwise ACTION_DIAL with "tel:" +
                            // managerPhone opens the dialer prefilled without placing the call,
                            // and the dialog is then dismissed.
                            if (managerPhone.equals("")) {
                                ToastTextUtil.ToastTextShort(getActivity(), "获取管理员号码失败");
                            } else {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + managerPhone);
                                intent.setData(data);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    dialog.content.setText(managerPhone);
                    dialog.show();
                }
            }
        });
        mBinding.llYuangongGuanli.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), YuanGongListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

    }

    /**
     * These state hooks from MineView are no-ops. This screen draws no loading, empty or reset
     * states.
     */
    @Override
    public void showLoadingProgressBar(boolean flag, String tipString) {

    }

    @Override
    public void showNoView(int type, String contentStr) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    /**
     * Builds a new adapter from getMyApplyMenu() on every reply. onResume requests the menu on
     * each resume.
     */
    @Override
    public void success(ParkAutoMenuResponse data) {
        adapter = new MineMenuAdapter(getActivity(), requestManager, data.getMyApplyMenu());
        mBinding.gridviewMineMenu.setAdapter(adapter);
    }

    /**
     * managerPhone updates whenever data is non-null, even if state is not 1. Only state 1 with
     * non-null data renders the logged-in layout. Any other combination, such as state 2 or null
     * data, clears the stored login info and shows the logged-out layout.
     */
    @Override
    public void loginState(int state, UserInfo data) {
        if (data != null) {
            managerPhone = data.getManagerPhone();
        }
        if (state == 1 && data != null) {
            // Routes by the data captured in this call. A null state opens CompanyDataActivity and
            // state 0 shows the review dialog. Otherwise settleState decides: 0 opens
            // CompanyDataActivity, 1 or 2 opens CompanyStepDataActivity, and any other value does
            // nothing. For example, state 1 with settleState 1 opens the step screen. The null
            // check comes first because getState() is unboxed in the comparisons.
            mBinding.mineCompanyZiliao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getState() == null) {
                        startActivity(new Intent(getActivity(), CompanyDataActivity.class));
                    } else if (data.getState() != null && data.getState() == 0) {
                        CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.Theme_Light_NoTitle_Dialog, "企业资料审核中，请勿修改。", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        commonDialog.show();
                    } else if (data.getState() != null && data.getSettleState() == 0) {
                        startActivity(new Intent(getActivity(), CompanyDataActivity.class));
                    } else if (data.getState() != null && data.getSettleState() == 1) {
                        startActivity(new Intent(getActivity(), CompanyStepDataActivity.class));
                    } else if (data.getState() != null && data.getSettleState() == 2) {
                        if (data.getSettleState() == 2) {
                            startActivity(new Intent(getActivity(), CompanyStepDataActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), CompanyDataActivity.class));
                        }
                    }
                }
            });
            // Passes clearDate and balance from this same UserInfo snapshot as extras.
            mBinding.mineFuwujuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.isLogin()) {
                        startActivity(new Intent(getActivity(), MyFuwujuanActivity.class).
                                putExtra("clearDate",data.getClearDate()).putExtra("balance",data.getBalance()));
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
            });

            mBinding.tvJindu.setVisibility(View.VISIBLE);
            // The percentage is shown as given, e.g. 60 becomes "60%".
            mBinding.tvJindu.setText(data.getCompanyDataPercent() + "%");
            // A null company name shows the fallback text. An empty name is set as empty here, and
            // the later isEmpty check leaves it that way.
            if (data.getCompanyName() == null) {
                mBinding.accountMineMainUsername.setVisibility(View.VISIBLE);
                mBinding.accountMineMainUsername.setText("暂未填写");
            } else {
                mBinding.accountMineMainUsername.setVisibility(View.VISIBLE);
                mBinding.accountMineMainUsername.setText(data.getCompanyName());
            }
            if (data.getParkName() == null) {
                mBinding.accountMineMainCompanyname.setVisibility(View.INVISIBLE);
            } else {
                mBinding.accountMineMainCompanyname.setVisibility(View.VISIBLE);
                mBinding.accountMineMainCompanyname.setText(data.getParkName());

            }

            // A count of 0 hides the badge. Any other count is shown as text, e.g. 3 becomes "3".
            if (data.getMessageNum() == 0) {
                mBinding.tvUnreadNumber.setVisibility(View.GONE);
            } else {
                mBinding.tvUnreadNumber.setVisibility(View.VISIBLE);
                mBinding.tvUnreadNumber.setText(data.getMessageNum() + "");
            }
            if (data.getOrderNum() == 0) {
                mBinding.tvOrderUnreadNumber.setVisibility(View.GONE);
            } else {
                mBinding.tvOrderUnreadNumber.setVisibility(View.VISIBLE);
                mBinding.tvOrderUnreadNumber.setText(data.getOrderNum() + "");
            }

            // A null state hides the badge. States 0, 1 and 2 each set their own text and
            // background. Any other value leaves the badge as it was before this call.
            if (data.getState() == null) {
                mBinding.tvState.setVisibility(View.GONE);
            } else {
                if (data.getState() == 0) {
                    mBinding.tvState.setVisibility(View.VISIBLE);
                    mBinding.tvState.setText("待审核");
                    mBinding.tvState.setBackgroundResource(R.drawable.shape_daishenhe);
                } else if (data.getState() == 1) {
                    mBinding.tvState.setVisibility(View.VISIBLE);
                    mBinding.tvState.setText("已入驻");
                    mBinding.tvState.setBackgroundResource(R.drawable.shape_yiruzhu);
                } else if (data.getState() == 2) {
                    mBinding.tvState.setVisibility(View.VISIBLE);
                    mBinding.tvState.setText("已驳回");
                    mBinding.tvState.setBackgroundResource(R.drawable.shape_yibohui);
                }
            }
            // Persists the received UserInfo as JSON through SharedPreferencesUtils.
            SharedPreferencesUtils.putUserInfo(new Gson().toJson(data));
            // Loads the avatar URL with a circular transform and shows the default avatar as
            // placeholder while it loads.
            requestManager.load(data.getAvatar()).placeholder(R.mipmap.common_avatar).transform(new GlideCircleTransform(getActivity())).into(mBinding.accountMineMainAvatar);
            if (!TextUtils.isEmpty(data.getCompanyName())) {
                mBinding.accountMineMainUsername.setText(data.getCompanyName());
            }
            if (!TextUtils.isEmpty(data.getParkName())) {
                mBinding.accountMineMainCompanyname.setText(data.getParkName());
            }
            mBinding.llLogin.setVisibility(View.VISIBLE);
            mBinding.tvUnlogin.setVisibility(View.GONE);
            // tvClear is shown only when CommonUtils.isClear accepts the user's clearDate.
            if (CommonUtils.isClear(data.getClearDate())) {
                mBinding.tvClear.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvClear.setVisibility(View.GONE);
            }
        } else {
            // Logged-out layout. It mirrors most of showUnLoginState but leaves ivEdit,
            // mineFuwujuan and mineQiehuanYuanqu untouched.
            SharedPreferencesUtils.clearLoginInfo();
            mBinding.tvUnlogin.setVisibility(View.VISIBLE);
            mBinding.llLogin.setVisibility(View.GONE);
            mBinding.accountMineMainUsername.setVisibility(View.INVISIBLE);
            mBinding.accountMineMainCompanyname.setVisibility(View.INVISIBLE);
            mBinding.tvState.setVisibility(View.GONE);
            mBinding.tvJindu.setVisibility(View.GONE);
            mBinding.tvOrderUnreadNumber.setVisibility(View.GONE);
            mBinding.tvUnreadNumber.setVisibility(View.GONE);
            requestManager.load(R.mipmap.common_avatar).placeholder(R.mipmap.common_avatar).transform(new GlideCircleTransform(getActivity())).into(mBinding.accountMineMainAvatar);
            mBinding.mineCompanyZiliao.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    if (!CommonUtils.isLogin()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
            });
        }
    }

    @Override
    public void fail(String msg) {

    }

    /**
     * Second step of a two-request chain. Only a value of 1 triggers getChuangxinquan, whose reply
     * lands in chuangxinquanInfoSuccess. Any other value hides mineFuwujuan.
     */
    @Override
    public void HasChuangxinquanInfoSuccess(HasChuangxinquanInfo data) {
        if (data.getInnovationVouchersPark() == 1) {
            mPresenter.getChuangxinquan();
        } else {
            mBinding.mineFuwujuan.setVisibility(View.GONE);
        }
    }

    @Override
    public void chuangxinquanInfoSuccess(ChuangxinquanInfo chuangxinquanInfo) {
        // Hides the entry when allSend is null or clearDate is already past the current epoch
        // milliseconds. Otherwise it shows the balance with the "元" suffix, e.g. 200 becomes
        // "200元".
        if (chuangxinquanInfo.getAllSend() == null || chuangxinquanInfo.getClearDate() < System.currentTimeMillis()) {
            mBinding.mineFuwujuan.setVisibility(View.GONE);
        } else {
            mBinding.mineFuwujuan.setVisibility(View.VISIBLE);
            mBinding.tvFuwujuanNumber.setText(chuangxinquanInfo.getBalance() + "元");
        }
    }

    /**
     * Hiding and showing the fragment does not call onResume, so this repeats the login-dependent
     * refresh when the fragment becomes visible again. Unlike onResume, it does not reload the
     * menu.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (CommonUtils.isLogin()) {
                mBinding.mineQiehuanYuanqu.setVisibility(View.GONE);
                // Logged in: requests user info with argument 1 and starts the voucher chain.
                // mineQiehuanYuanqu stays hidden in this state.
                mPresenter.getUserInfo(1);
                mPresenter.getParkIsHasChuangxinquan();
            } else {
                showUnLoginState();
                // Logged out: the layout is reset first, then user info is requested with argument
                // 2.
                mPresenter.getUserInfo(2);
            }
        }
    }

    /**
     * Puts the screen into its logged-out look before any server reply arrives. It also hides
     * ivEdit and mineFuwujuan, shows mineQiehuanYuanqu, resets the avatar and reinstalls the
     * login-only company-data listener.
     */
    private void showUnLoginState() {
        SharedPreferencesUtils.clearLoginInfo();
        mBinding.tvUnlogin.setVisibility(View.VISIBLE);
        mBinding.ivEdit.setVisibility(View.GONE);
        mBinding.accountMineMainUsername.setVisibility(View.INVISIBLE);
        mBinding.accountMineMainCompanyname.setVisibility(View.INVISIBLE);
        mBinding.tvState.setVisibility(View.GONE);
        mBinding.mineQiehuanYuanqu.setVisibility(View.VISIBLE);
        mBinding.mineFuwujuan.setVisibility(View.GONE);

        SharedPreferencesUtils.clearLoginInfo();
        mBinding.tvUnlogin.setVisibility(View.VISIBLE);
        mBinding.llLogin.setVisibility(View.GONE);
        mBinding.accountMineMainUsername.setVisibility(View.INVISIBLE);
        mBinding.accountMineMainCompanyname.setVisibility(View.INVISIBLE);
        mBinding.tvState.setVisibility(View.GONE);
        mBinding.tvJindu.setVisibility(View.GONE);
        mBinding.tvOrderUnreadNumber.setVisibility(View.GONE);
        mBinding.tvUnreadNumber.setVisibility(View.GONE);
        requestManager.load(R.mipmap.common_avatar).placeholder(R.mipmap.common_avatar).transform(new GlideCircleTransform(getActivity())).into(mBinding.accountMineMainAvatar);
        mBinding.mineCompanyZiliao.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (!CommonUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
    }


    /**
     * Every resume reloads the menu, then runs the same login-dependent refresh as
     * onHiddenChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getParkAutoMenu();
        if (CommonUtils.isLogin()) {
            mBinding.mineQiehuanYuanqu.setVisibility(View.GONE);
            mPresenter.getUserInfo(1);
            mPresenter.getParkIsHasChuangxinquan();
        } else {
            showUnLoginState();
            mPresenter.getUserInfo(2);
        }
    }

    /**
     * The receiver was registered on the activity, so it is unregistered there. The null check
     * covers the case where initView never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }
}
