/*
 * Lets the signed-in user move the account to a new phone number. It sends a verification code to
 * the entered number, runs a 60-second resend countdown, checks the code, and then submits the new
 * number together with a password. Taps go from the click handlers to the presenter, and its
 * answers come back through the view callbacks here. TimeStartView must run before the final
 * submit, because it stores the verifyId that both the code check and the account change send.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityModifyAccountBinding;
import com.talroto.hyq.presenter.user.ModifyAccountPresenter;
import com.talroto.hyq.request.user.ForgetPasswordRequest;
import com.talroto.hyq.request.user.ModifyAccountRequest;
import com.talroto.hyq.request.user.VerifyCodeRequest;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.ModifyAccountView;

public class ModifyAccountActivity extends BaseActivity<ModifyAccountView,ModifyAccountPresenter>implements ModifyAccountView{

    private ActivityModifyAccountBinding mBinding;
    private ModifyAccountPresenter mPresenter;
    /**
     * Each tick shows whole seconds left, so 59999 ms left displays 59. The send button stays
     * disabled until onFinish enables it again so another code can be requested.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        //                共60秒，每秒刷新一次
        public void onTick(long millisUntilFinished) {
            mBinding.tvSendCode.setEnabled(false);
            mBinding.tvSendCode.setText(Html.fromHtml("重新发送(" + millisUntilFinished / 1000 + ")"));
        }

        public void onFinish() {
            timer.cancel();
            mBinding.tvSendCode.setEnabled(true);
            mBinding.tvSendCode.setText("发送验证码");
        }
    };
    /**
     * Holds the id passed to TimeStartView with the sent code and is null until then. Both
     * checkVerifyCode and changeAccount send it.
     */
    private String verifyId;
    /**
     * True while the password shows as plain text. It starts false, which matches the masked
     * field.
     */
    private boolean isShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_account;
    }

    @Override
    protected ModifyAccountPresenter initPresenter() {
        // Kept in a field as well as returned, so the click handlers and checkSuccess can call the
        // presenter directly.
        mPresenter = new ModifyAccountPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityModifyAccountBinding) binding;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        // Shows the stored current phone number; the new number is typed into etPhone.
        mBinding.tvPhone.setText(SharedPreferencesUtils.getUserPhone());
        mBinding.tvSendCode.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // A number is accepted only if it is non-empty after trimming and exactly 11
                // characters long. For example, a 10-digit entry gets the wrong-number toast and
                // an empty one gets the cannot-be-empty toast.
                String phone = mBinding.etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)){
                    if (phone.length() == 11){
                        ForgetPasswordRequest request = new ForgetPasswordRequest();
                        request.setAccount(mBinding.etPhone.getText().toString().trim());
                        request.setParkId(DTApplication.parkId);
                        request.setUserType(9);
                        // Does not start the countdown itself; the timer starts only when
                        // TimeStartView is called with the code's id.
                        mPresenter.getVerifyCode(request,3);

                    }
                    else {
                        ToastTextUtil.ToastTextShort(ModifyAccountActivity.this,"请输入正确的手机号码");
                    }
                }else {
                    ToastTextUtil.ToastTextShort(ModifyAccountActivity.this,"电话号码不能空");
                }

            }
        });

        mBinding.tvRegister.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // Checks run in order and stop at the first failure: an 11-character phone, then a
                // 6-character code, then a password of at least 6 characters.
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11){
                    ToastTextUtil.ToastTextShort(ModifyAccountActivity.this,"请输入正确的手机号码");
                    return;
                }
                String code = mBinding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code) || code.length() != 6){
                    ToastTextUtil.ToastTextShort(ModifyAccountActivity.this,"请输入正确的验证码");
                    return;
                }
                String password = mBinding.etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password) || password.length() < 6){
                    ToastTextUtil.ToastTextShort(ModifyAccountActivity.this,"密码格式不正确");
                    return;
                }


                VerifyCodeRequest request = new VerifyCodeRequest();
                request.setVerifyAccount(mBinding.etPhone.getText().toString().trim());
                request.setVerifyCode(code);
                request.setVerifyId(verifyId);
                // Only verifies the code here. The account change itself is sent from checkSuccess
                // once the check passes.
                mPresenter.checkVerifyCode(request);
            }
        });
        
        mBinding.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setSelection puts the cursor back at the end of the text after the
                // transformation is switched. The icon and flag then change together so they stay
                // in step.
                if (isShow){
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());
                    isShow = false;
                    mBinding.ivShow.setImageResource(R.mipmap.icon_biyan);
                }
                else {
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());
                    mBinding.ivShow.setImageResource(R.mipmap.icon_zhengyan);
                    isShow = true;
                }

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
    public void TimeStartView(String verifyId) {
        // Stores the id before starting the countdown, so later requests carry the id of the most
        // recently sent code.
        this.verifyId = verifyId;
        timer.start();

    }

    @Override
    public void getCodeFail(String msg) {
        ToastTextUtil.ToastTextShort(ModifyAccountActivity.this,msg);
    }

    @Override
    public void checkSuccess() {
        // Reads the fields again at callback time instead of reusing the values checked on click,
        // so the request carries whatever the inputs hold now.
        String phone = mBinding.etPhone.getText().toString().trim();
        String code = mBinding.etCode.getText().toString().trim();
        String password = mBinding.etPassword.getText().toString().trim();

        ModifyAccountRequest request = new ModifyAccountRequest();
        request.setNewAccount(phone);
        request.setParkId(DTApplication.parkId);
        request.setVerifyCode(code);
        request.setVerifyId(verifyId);
        request.setPassword(password);
        request.setUserType(9);
        mPresenter.changeAccount(request);
    }

    @Override
    public void checkFail(String msg) {
        ToastTextUtil.ToastTextShort(ModifyAccountActivity.this,msg);
    }

    @Override
    public void ResetView() {

    }

    @Override
    public void modifySuccess() {
        // The caller gets result code 3000. Login data is cleared before the login screen opens,
        // and finish removes this screen.
        setResult(3000);
        SharedPreferencesUtils.clearLoginInfo();
        ModifyAccountActivity.this.startActivity(new Intent(ModifyAccountActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish no longer touch views after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
