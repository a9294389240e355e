/*
 * Runs the phone-and-password login screen. Once the phone field holds 11 characters, it asks the
 * presenter for the parks that phone belongs to. The result decides the park to log in with: one
 * park is chosen automatically, and several parks show a picker row. A tap on login checks the
 * fields, saves phone and password to shared preferences and calls the presenter with the chosen
 * park id. Success broadcasts a refresh and closes the screen; a "finish" broadcast from elsewhere
 * also closes it.
 */
package com.talroto.hyq.ui.user;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.qqtheme.framework.picker.OptionPicker;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityLoginBinding;
import com.talroto.hyq.presenter.user.LoginPresenter;
import com.talroto.hyq.resposne.user.UserBelongParkEntry;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.LoginView;
import com.talroto.hyq.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the LoginView the presenter reports back to, and keeps the park state that the login
 * click reads.
 */
public class LoginActivity extends BaseActivity<LoginView,LoginPresenter> implements LoginView{
    private ActivityLoginBinding mBinding;
    /**
     * Kept so the click and text handlers can call login and getUserBelongPark; it is the same
     * instance handed to the base class.
     */
    private LoginPresenter mPresenter;
    /**
     * True while the password is shown as plain text; starts false and flips on each tap of
     * ivShow.
     */
    private boolean isShow=false;
    /**
     * Registered in initView and unregistered in onDestroy, so the screen only reacts to
     * broadcasts while it exists.
     */
    private BroadcastReceiver receiver;

    private OptionPicker singlePicker;
    //选择的园区名称
    private String parkName;

    // 园区列表
    private List<String> parkData=new ArrayList<>();

    /**
     * The park the login uses. It stays null until a lookup returns exactly one park or the user
     * picks one, and each new lookup result resets it.
     */
    private UserBelongParkEntry entry;

    /**
     * Holds the latest "no park registered" dialog; a new one is built on every failed attempt.
     */
    private CommonDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        mPresenter=new LoginPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding= (ActivityLoginBinding) binding;
    }

    @Override
    protected void initView() {
        // Lets another screen close this one by sending an Intent with the action "finish".
        receiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction().equals("finish")){
                    LoginActivity.this.finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        registerReceiver(receiver, filter);
        mBinding.tvRegister.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
            }
        });
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvLogin.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                String phone=mBinding.etPhone.getText().toString().trim();
                // The phone must be exactly 11 characters after trimming; this check does not test
                // for digits.
                if (!TextUtils.isEmpty(phone)&&phone.length()==11){
                    String password=mBinding.etPassword.getText().toString().trim();
                    // The password needs at least 6 characters after trimming, so "12345" is
                    // rejected.
                    if (!TextUtils.isEmpty(password)&&password.length()>=6){
                        // parkData is empty when no lookup has run yet, or when the lookup found
                        // no park. Either way, a dialog appears instead of a login request.
                        if(parkData.size()==0){
                            dialog = new CommonDialog(LoginActivity.this, R.style.Theme_Light_NoTitle_Dialog, "您还未注册园区", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            dialog.show();
                            return;
                        } else {
                            // Several parks are known here, but entry stays null until the user
                            // picks one in the picker.
                            if(entry==null) {
                                ToastTextUtil.ToastTextShort(LoginActivity.this,"请选择园区");
                            } else {
                                // Phone and password go to shared preferences before the request,
                                // since login itself only receives the park id.
                                SharedPreferencesUtils.putUserPhone(phone);
                                SharedPreferencesUtils.putUserPassword(password);
                                mPresenter.login(entry.getParkId());
                            }
                        }
                    }else {
                        ToastTextUtil.ToastTextShort(LoginActivity.this,"密码格式不正确");
                    }
                }else {
                    ToastTextUtil.ToastTextShort(LoginActivity.this,"请输入正确的手机号码");
                }

            }
        });
        mBinding.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShow){
                    //隐藏密码
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());//光标定在最后面
                    isShow=false;
                    mBinding.ivShow.setImageResource(R.mipmap.icon_biyan);
                }else {
                    //显示密码
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());//光标定在最后面
                    mBinding.ivShow.setImageResource(R.mipmap.icon_zhengyan);
                    isShow=true;
                }
            }
        });
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The lookup runs on every edit that leaves exactly 11 characters. Untrimmed
                // spaces count, and an edit that removes one digit and adds another fires it
                // again.
                if(editable.toString().length()==11){
                    mPresenter.getUserBelongPark(editable.toString());
                }
            }
        });
        mBinding.tvForgetPassword.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(LoginActivity.this,ForgetPasswordActivity.class));
            }
        });
        mBinding.tvYinsizhengce.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Opens the privacy agreement page in WebViewActivity, passing the page address
                // and screen title as extras.
                startActivity(new Intent(LoginActivity.this,WebViewActivity.class)
                .putExtra("url","https://docs.example/yinsixieyi1.html").putExtra("title","隐私协议"));
            }
        });
        mBinding.tvYonghuxieyi.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(LoginActivity.this,WebViewActivity.class)
                        .putExtra("url","https://docs.example/yonghuxieyi1.html").putExtra("title","用户协议"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running without initView having registered the receiver.
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    /**
     * Loading and empty states are not shown on this screen, so these view callbacks do nothing.
     */
    @Override
    public void showLoadingProgressBar(boolean flag, String message) {

    }

    @Override
    public void showNoView(int type, String message) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void success() {
        // Tells listeners of "refreshIndexFragment" to reload, then leaves the login screen.
        sendBroadcast(new Intent("refreshIndexFragment"));
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastTextUtil.ToastTextShort(this,msg);
    }

    @Override
    public void getUserParkSuccess(List<UserBelongParkEntry> data) {
        // Clears the park list, the choice, the shown name and the picker row first, so a park
        // chosen for an earlier number cannot be used with the new one.
        parkData.clear();
        entry = null;
        parkName = null;
        mBinding.tvPark.setText(null);
        mBinding.llPark.setVisibility(View.GONE);
        // With two or more parks, the names are copied in data order and the row is shown; the
        // picker is only built when the row is tapped.
        if(data.size()>1) {
            parkData.clear();
            for (UserBelongParkEntry entry: data) {
                parkData.add(entry.getParkName());
            }
            mBinding.llPark.setVisibility(View.VISIBLE);
            mBinding.llPark.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    singlePicker = new OptionPicker(LoginActivity.this,parkData);
                    singlePicker.setCycleDisable(true);
                    singlePicker.setLineVisible(false);
                    singlePicker.setShadowVisible(false);
                    // Reopening the picker preselects the previous choice by name.
                    if (!TextUtils.isEmpty(parkName)){
                        singlePicker.setSelectedItem(parkName);
                    }
                    singlePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            parkName=item;
                            mBinding.tvPark.setText(item);
                            // The index is valid for data because parkData was filled from data in
                            // the same order.
                            entry =  data.get(index);
                        }
                    });
                    singlePicker.show();
                }
            });
        } else if(data.size()==1){
            parkData.clear();
            for (UserBelongParkEntry entry: data) {
                parkData.add(entry.getParkName());
            }
            mBinding.llPark.setVisibility(View.GONE);
            entry = data.get(0);
        }
    }

    @Override
    public void loginFailed(String msg) {
        // Shows the presenter's failure text as a short toast; the screen stays open for another
        // attempt.
        ToastTextUtil.ToastTextShort(this, msg);
    }
}
