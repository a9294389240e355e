/*
 * Changes the signed-in user's password. The submit handler checks the old password, the new one
 * and its repeat locally, then sends them through the presenter with the stored user id. Three
 * show/hide buttons each switch one password field between masked and plain text, and each uses
 * its own flag. The presenter reports back through modifySuccess, which logs the user out to the
 * login screen, or through checkFail, which shows its message.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityModifyPasswordBinding;
import com.talroto.hyq.presenter.user.ModifyPasswordPresenter;
import com.talroto.hyq.request.user.ModifySetPasswordRequest;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.ModifyPasswordView;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordView,ModifyPasswordPresenter>implements ModifyPasswordView{


    private ActivityModifyPasswordBinding mBinding;
    private ModifyPasswordPresenter mPresenter;
    /**
     * Each flag is true while its field shows plain text: isOldShow for etOldPassword, isShow for
     * etPassword and isShowAgain for etPasswordAgain. All three start false, which matches a
     * masked field.
     */
    private boolean isOldShow;
    private boolean isShow;
    private boolean isShowAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected ModifyPasswordPresenter initPresenter() {
        // Kept in a field as well as returned, so the submit handler can call the presenter.
        mPresenter = new ModifyPasswordPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityModifyPasswordBinding) binding;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvRegister.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // Checks stop at the first failure. Each value is trimmed first, so surrounding
                // spaces neither count toward the 6-character minimum nor reach the request; for
                // example, "12345" is rejected with the old-password toast.
                String etOldPassword = mBinding.etOldPassword.getText().toString().trim();
                if (TextUtils.isEmpty(etOldPassword) || etOldPassword.length() < 6){
                    ToastTextUtil.ToastTextShort(ModifyPasswordActivity.this,"旧密码格式不正确");
                    return;
                }
                // The new password also needs at least 6 characters. Nothing here checks that it
                // differs from the old one.
                String password = mBinding.etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password) || password.length() < 6){
                    ToastTextUtil.ToastTextShort(ModifyPasswordActivity.this,"新密码格式不正确");
                    return;
                }

                String passwordAgain = mBinding.etPasswordAgain.getText().toString().trim();
                // The repeat must be non-empty and exactly equal to the new password. For example,
                // "abc123" and "abc124" show the mismatch toast and nothing is sent.
                if (TextUtils.isEmpty(passwordAgain) || !password.equals(passwordAgain)){
                    ToastTextUtil.ToastTextShort(ModifyPasswordActivity.this,"两次密码不一致,请重新输入");
                    return;
                }

                // Both the new password and its confirmation are sent, even though they were just
                // checked to be equal.
                ModifySetPasswordRequest request = new ModifySetPasswordRequest();
                request.setOldPassword(etOldPassword);
                request.setPassword(password);
                request.setComfirmPwd(passwordAgain);
                // The user id comes from stored login data, not from any field on this screen.
                request.setUserId(SharedPreferencesUtils.getUserId());
                mPresenter.modifySetPassword(request);

            }
        });
        mBinding.ivOldShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isOldShow){
                    // Masks the text again. setSelection keeps the cursor at the end of the text
                    // after the switch.
                    mBinding.etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etOldPassword.setSelection(mBinding.etOldPassword.getText().toString().length());
                    isOldShow = false;
                    mBinding.ivOldShow.setImageResource(R.mipmap.icon_biyan);
                }
                else {
                    // Shows plain text; the icon and the flag change together so they always
                    // match.
                    mBinding.etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etOldPassword.setSelection(mBinding.etOldPassword.getText().toString().length());
                    mBinding.ivOldShow.setImageResource(R.mipmap.icon_zhengyan);
                    isOldShow = true;
                }

            }
        });

        mBinding.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same toggle as above, applied to the new-password field and driven by
                // isShow.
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

        mBinding.ivShowRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same toggle, applied to the repeat field and driven by isShowAgain.
                if (isShowAgain){
                    mBinding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPasswordAgain.setSelection(mBinding.etPasswordAgain.getText().toString().length());
                    isShowAgain = false;
                    mBinding.ivShowRepeat.setImageResource(R.mipmap.icon_biyan);
                }
                else {
                    mBinding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPasswordAgain.setSelection(mBinding.etPasswordAgain.getText().toString().length());
                    mBinding.ivShowRepeat.setImageResource(R.mipmap.icon_zhengyan);
                    isShowAgain = true;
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
    public void ResetView() {

    }

    @Override
    public void modifySuccess() {
        // The caller receives result code 3000, and login data is cleared before the login screen
        // opens. This screen then finishes, so it does not remain beneath the login screen.
        setResult(3000);
        SharedPreferencesUtils.clearLoginInfo();
        ModifyPasswordActivity.this.startActivity(new Intent(ModifyPasswordActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void checkFail(String msg) {
        // Shows the presenter's failure message and leaves the entered fields as they are.
        ToastTextUtil.ToastTextShort(ModifyPasswordActivity.this,msg);
    }
}
