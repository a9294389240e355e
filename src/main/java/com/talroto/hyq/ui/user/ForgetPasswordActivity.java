/*
 * Drives the password-reset screen. Each edit to the phone field asks the presenter for that
 * account's parks, the send button requests an SMS code and starts a 60-second countdown, and the
 * submit button checks the form before asking the presenter to verify the code. The presenter
 * answers through the view callbacks: TimeStartView stores the returned verifyId, checkSuccess
 * builds the password change from the current fields, the chosen park and that verifyId, and
 * modifySuccess closes the screen. The fields entry, verifyId and parkName are shared between the
 * click handlers and these callbacks, and verifyId is set only by TimeStartView.
 */
package com.talroto.hyq.ui.user;

import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.qqtheme.framework.picker.OptionPicker;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityForgetPasswordBinding;
import com.talroto.hyq.presenter.user.ForgetPasswordPresenter;
import com.talroto.hyq.request.user.ForgetPasswordRequest;
import com.talroto.hyq.request.user.ModifyPasswordRequest;
import com.talroto.hyq.request.user.VerifyCodeRequest;
import com.talroto.hyq.resposne.user.UserBelongParkEntry;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.ForgetPasswordView;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordView, ForgetPasswordPresenter> implements ForgetPasswordView {

    private ActivityForgetPasswordBinding mBinding;
    private ForgetPasswordPresenter mPresenter;
    /**
     * Whether the first password field shows plain text; false until the first tap on ivShow, and
     * each tap flips it together with the icon.
     */
    private boolean isShow;
    /**
     * Same flag as isShow, but for the confirmation field and ivShowRepeat.
     */
    private boolean isShowAgain;
    /**
     * Name last picked in the park picker, used to preselect that row when the picker is opened
     * again.
     */
    private String parkName;
    private OptionPicker singlePicker;
    //获取验证码到的唯一标识码
    private String verifyId;
    /**
     * Park the password is reset for; null until getUserParkSuccess resolves one or the user picks
     * one, and the submit handler will not proceed while it is null.
     */
    private UserBelongParkEntry entry;

    /**
     * 获取验证码倒计时
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.tvSendCode.setEnabled(false);
            mBinding.tvSendCode.setText(Html.fromHtml("重新发送(" + millisUntilFinished / 1000 + ")"));
        }

        @Override
        public void onFinish() {
            timer.cancel();
            mBinding.tvSendCode.setEnabled(true);
            mBinding.tvSendCode.setText("发送验证码");
        }
    };
    /**
     * Park names for the picker, rebuilt in the same order as the list given to
     * getUserParkSuccess, so a picked index maps straight back to data.get(index).
     */
    private List<String> parkData=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ForgetPasswordPresenter initPresenter() {
        // Kept in a field because the click handlers and callbacks below call the presenter
        // directly.
        mPresenter = new ForgetPasswordPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityForgetPasswordBinding) binding;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvSendCode.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A code is requested only when the trimmed phone is non-empty and exactly 11
                // characters long; an empty field and a wrong length each get their own toast.
                String phone = mBinding.etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (phone.length() == 11) {
                        ForgetPasswordRequest request = new ForgetPasswordRequest();
                        request.setAccount(mBinding.etPhone.getText().toString().trim());
                        request.setParkId(DTApplication.parkId);
                        request.setUserType(9);
                        mPresenter.getVerifyCode(request, 2);
                    } else {
                        ToastTextUtil.ToastTextShort(ForgetPasswordActivity.this, "请输入正确的手机号码");
                    }
                } else {
                    ToastTextUtil.ToastTextShort(ForgetPasswordActivity.this, "电话号码不能空");
                }
            }
        });

        mBinding.tvRegister.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Checks run in order: phone of 11 characters, code of 6 characters, password of
                // at least 6, matching confirmation, then a chosen park. The first failing check
                // shows its toast and stops. Passing them only sends the code for checking; the
                // password itself is sent later from checkSuccess.
                String phone = mBinding.etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    String code = mBinding.etCode.getText().toString().trim();
                    if (!TextUtils.isEmpty(code) && code.length() == 6) {
                        String password = mBinding.etPassword.getText().toString().trim();
                        if (!TextUtils.isEmpty(password) && password.length() >= 6) {
                            String passwordAgain = mBinding.etPasswordAgain.getText().toString().trim();
                            if (!TextUtils.isEmpty(passwordAgain) && password.equals(passwordAgain)) {
                                if (entry==null){
                                    ToastTextUtil.ToastTextShort(ForgetPasswordActivity.this, "请选择园区");
                                }else {
                                    VerifyCodeRequest request = new VerifyCodeRequest();
                                    request.setVerifyAccount(mBinding.etPhone.getText().toString().trim());
                                    request.setVerifyCode(code);
                                    request.setVerifyId(verifyId);
                                    mPresenter.checkVerifyCode(request);
                                }
                            } else {
                                ToastTextUtil.ToastTextShort(ForgetPasswordActivity.this, "两次密码不一致,请重新输入");
                            }
                        } else {
                            ToastTextUtil.ToastTextShort(ForgetPasswordActivity.this, "密码格式不正确");
                        }
                    } else {
                        ToastTextUtil.ToastTextShort(ForgetPasswordActivity.this, "请输入正确的验证码");
                    }
                } else {
                    ToastTextUtil.ToastTextShort(ForgetPasswordActivity.this, "请输入正确的手机号码");
                }
            }
        });

        mBinding.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    // After the display mode changes, the cursor is put back after the last
                    // character of the text.
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());
                    isShow = false;
                    mBinding.ivShow.setImageResource(R.mipmap.icon_biyan);
                } else {
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());
                    mBinding.ivShow.setImageResource(R.mipmap.icon_zhengyan);
                    isShow = true;
                }
            }
        });

        mBinding.ivShowRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAgain) {
                    mBinding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPasswordAgain.setSelection(mBinding.etPasswordAgain.getText().toString().length());
                    isShowAgain = false;
                    mBinding.ivShowRepeat.setImageResource(R.mipmap.icon_biyan);
                } else {
                    mBinding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPasswordAgain.setSelection(mBinding.etPasswordAgain.getText().toString().length());
                    mBinding.ivShowRepeat.setImageResource(R.mipmap.icon_zhengyan);
                    isShowAgain = true;
                }
            }
        });



        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including partial numbers, so the park list is looked up
                // again each time and getUserParkSuccess re-resolves entry against the new result.
                mPresenter.getUserBelongPark(s.toString());
            }
        });

    }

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
    public void TimeStartView(String verifyId) {
        this.verifyId = verifyId;
        timer.start();
    }

    @Override
    public void getCodeFail(String msg) {
        ToastTextUtil.ToastTextShort(this, msg);
    }

    @Override
    public void checkSuccess() {
        // Reads the fields again, so the request carries what the form holds when the check
        // returns, together with the park from entry and the stored verifyId.
        String phone = mBinding.etPhone.getText().toString().trim();
        String code = mBinding.etCode.getText().toString().trim();
        String password = mBinding.etPassword.getText().toString().trim();
        String passwordAgain = mBinding.etPasswordAgain.getText().toString().trim();
        ModifyPasswordRequest request=new ModifyPasswordRequest();
        request.setAccount(phone);
        request.setParkId(entry.getParkId());
        request.setVerifyCode(code);
        request.setVerifyId(verifyId);
        request.setPassword(password);
        request.setUserType(9);
        request.setConfirmPwd(passwordAgain);
        mPresenter.changePassword(request);

    }

    @Override
    public void checkFail(String msg) {
        ToastTextUtil.ToastTextShort(this, msg);
    }

    @Override
    public void modifySuccess() {
        ToastTextUtil.ToastTextShort(this, "修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to mBinding after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void getUserParkSuccess(final List<UserBelongParkEntry> data) {
        // With several parks, the picker row is shown and the user must choose one. With exactly
        // one, it is chosen silently. An earlier choice stays only when the new list holds that
        // park, so an empty list, or another number's parks, leave entry null.
        UserBelongParkEntry chosen=entry;
        // Cleared first, so entry ends up non-null only through the id match below, the
        // single-park case or a later pick.
        entry=null;
        for (UserBelongParkEntry park:data){
            // Parks are matched by id; e.g. an earlier choice with id 5 survives only if the new
            // list has a park with id 5, and the new list's object then replaces the old one.
            if (chosen!=null&&park.getParkId()==chosen.getParkId()){
                entry=park;
            }
        }
        if (entry==null){
            // Clears the shown park name whenever no earlier choice survived.
            mBinding.tvPark.setText(null);
        }
        if (data.size()>1){
            // Cleared before refilling so names from an earlier result do not shift the indexes.
            parkData.clear();
            for (UserBelongParkEntry entry:data){
                parkData.add(entry.getParkName());
            }
            mBinding.llPark.setVisibility(View.VISIBLE);
            // A new listener is set on each result, so a later pick indexes the most recent list
            // delivered.
            mBinding.llPark.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    singlePicker = new OptionPicker(ForgetPasswordActivity.this, parkData);
                    singlePicker.setCycleDisable(true);
                    singlePicker.setLineVisible(false);
                    singlePicker.setShadowVisible(false);
                    // Preselects the previous pick only when a name has been picked before;
                    // otherwise the picker opens at its default row.
                    if (!TextUtils.isEmpty(parkName)){
                        singlePicker.setSelectedItem(parkName);
                    }
                    singlePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            parkName=item;
                            mBinding.tvPark.setText(item);
                            // Sets the park from the same index as the picked name, relying on
                            // parkData and data sharing one order.
                            entry=data.get(index);
                        }
                    });
                    singlePicker.show();
                }
            });
        }else if (data.size()==1){
            // Visibility of llPark and the tvPark text are not changed on this path.
            entry=data.get(0);
        }
    }
}
