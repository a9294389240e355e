/*
 * Runs the sign-up screen, where the user picks a park, enters a phone number, requests an SMS
 * code, types the code and a password twice, and accepts the agreement. Registering takes two
 * steps: the register tap only asks the presenter to verify the code, and the checkSuccess
 * callback then builds and sends the real register request. The presenter answers through the
 * RegisterView callbacks. TimeStartView stores verifyId and starts a 60-second resend countdown,
 * and registerSuccess saves tokens, park details and ids before moving on. The parkId and verifyId
 * fields carry state between the clicks and these callbacks.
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
import android.widget.CompoundButton;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityRegisterBinding;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.Extra;
import com.talroto.hyq.model.user.HtmlBackUserModel;
import com.talroto.hyq.model.user.ParkEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.user.RegisterPresenter;
import com.talroto.hyq.request.user.CodeRequest;
import com.talroto.hyq.request.user.RegisterRequest;
import com.talroto.hyq.request.user.VerifyCodeRequest;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.RegisterView;
import com.talroto.hyq.widget.dialog.SelectParkDialog;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter> implements RegisterView {

    /**
     * Assigned in initBinding and read by every listener and callback, so all view work depends on
     * initBinding having run before initView.
     */
    private ActivityRegisterBinding mBinding;

    /**
     * Kept in its own field, beside the copy handed to the base class, so the listeners can call
     * RegisterPresenter's own methods directly.
     */
    private RegisterPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        mPresenter = new RegisterPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityRegisterBinding) binding;
    }

    /**
     * A new dialog is built on every tap of the park row. It is kept in a field because the submit
     * listener is created inside the constructor call and could not refer to a local variable that
     * is still being assigned.
     */
    private SelectParkDialog dialog;

    /**
     * Zero means no park is chosen, and the send-code handler refuses to go on while it is zero.
     * It is set by the preselect loop in getUserParkSuccess or by the dialog's submit callback.
     */
    private int parkId;

    @Override
    protected void initView() {

        // The park row gets its click listener only inside getUserParkSuccess, so tapping it
        // before the list arrives does nothing.
        mPresenter.getRegisterParkList();

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        mBinding.tvLogin.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            }
        });

        mBinding.tvSendCode.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // The park is checked before the phone because the code request carries parkId.
                if (parkId == 0) {
                    ToastTextUtil.ToastTextShort(RegisterActivity.this, "请选择园区");
                    return;
                }

                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastTextUtil.ToastTextShort(RegisterActivity.this, "电话号码不能空");
                } else {
                    // Only the length is tested, on the trimmed text. For example, "13800000000"
                    // (11 characters) sends a request, while a 10-character entry shows the format
                    // toast. Letters are not rejected here.
                    if (phone.length() == 11) {
                        CodeRequest request = new CodeRequest();
                        request.setAccount(mBinding.etPhone.getText().toString().trim());
                        request.setParkId(parkId);
                        // The same user type 9 is sent again in checkSuccess, so the two requests
                        // must be kept in step.
                        request.setUserType(9);
                        mPresenter.getCode(request);
                    } else {
                        ToastTextUtil.ToastTextShort(RegisterActivity.this, "请输入正确的手机号码");
                    }
                }
            }
        });

        mBinding.tvRegister.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The checks run in order: phone of exactly 11 characters, code of exactly 6,
                // password of at least 6, a matching confirmation, then the agreement box. The
                // first failure shows its toast and stops.
                String phone = mBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastTextUtil.ToastTextShort(RegisterActivity.this, "请输入正确的手机号码");
                } else {
                    String code = mBinding.etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code) || code.length() != 6) {
                        ToastTextUtil.ToastTextShort(RegisterActivity.this, "请输入正确的验证码");
                    } else {
                        String password = mBinding.etPassword.getText().toString().trim();
                        // The length is measured after trim. For example, "  ab12c " becomes
                        // "ab12c", which has 5 characters, so it is rejected.
                        if (TextUtils.isEmpty(password) || password.length() < 6) {
                            ToastTextUtil.ToastTextShort(RegisterActivity.this, "密码格式不正确");
                        } else {
                            String passwordAgain = mBinding.etPasswordAgain.getText().toString().trim();
                            if (TextUtils.isEmpty(passwordAgain) || !password.equals(passwordAgain)) {
                                ToastTextUtil.ToastTextShort(RegisterActivity.this, "两次密码不一致,请重新输入");
                            } else {
                                if (!mBinding.cb.isChecked()) {
                                    ToastTextUtil.ToastTextShort(RegisterActivity.this, "请选择用户协议");
                                } else {
                                    VerifyCodeRequest request = new VerifyCodeRequest();
                                    request.setVerifyAccount(mBinding.etPhone.getText().toString().trim());
                                    request.setVerifyCode(code);
                                    // This is whatever TimeStartView last stored. It stays null
                                    // until a code has been sent successfully, and each new code
                                    // request replaces it.
                                    request.setVerifyId(verifyId);
                                    // Only verifies the code. The account is created later, in
                                    // checkSuccess, once the presenter reports that verification
                                    // passed.
                                    mPresenter.checkVerifyCode(request);
                                }
                            }
                        }
                    }
                }
            }
        });

        // isShow starts false, so the first tap takes the else branch and shows the password as
        // plain text with the open-eye icon. The next tap masks it again.
        mBinding.ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());
                    isShow = false;
                    mBinding.ivShow.setImageResource(R.mipmap.icon_biyan);
                } else {
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    mBinding.etPassword.setSelection(mBinding.etPassword.getText().toString().length());
                    mBinding.ivShow.setImageResource(R.mipmap.icon_zhengyan);
                    isShow = true;
                }
            }
        });

        // Uses its own flag, isShowAgain, so the confirmation field can be revealed or masked
        // separately from the first password field.
        mBinding.ivShowRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAgain) {
                    mBinding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    mBinding.etPasswordAgain.setSelection(mBinding.etPasswordAgain.getText().toString().length());
                    isShowAgain = false;
                    mBinding.ivShowRepeat.setImageResource(R.mipmap.icon_biyan);
                } else {
                    mBinding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    mBinding.etPasswordAgain.setSelection(mBinding.etPasswordAgain.getText().toString().length());
                    mBinding.ivShowRepeat.setImageResource(R.mipmap.icon_zhengyan);
                    isShowAgain = true;
                }
            }
        });

        // Only swaps the checkbox background image. The register handler reads cb.isChecked()
        // itself.
        mBinding.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.cb.setBackgroundResource(R.mipmap.icon_register_select);
                } else {
                    mBinding.cb.setBackgroundResource(R.mipmap.icon_register_unselect);
                }
            }
        });

        mBinding.tvRegisterXieyi.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(RegisterActivity.this, WebViewActivity.class)
                        .putExtra("url", "https://files.example/private.html")
                        .putExtra("title", "用户协议"));
            }
        });
    }

    /**
     * Reveal state of etPassword, flipped only by the ivShow listener.
     */
    private boolean isShow;

    private boolean isShowAgain;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void showLoadingProgressBar(boolean flag, String msg) {

    }

    @Override
    public void showNoView(int type, String str) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    private String verifyId;

    /**
     * The presenter calls this once a code request succeeds. The countdown starts only then, so
     * after a failed request (getCodeFail) the button stays enabled.
     */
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
        // The fields are read again here instead of being passed from the click handler. The
        // register request therefore carries whatever the fields hold when the verification result
        // arrives.
        String phone = mBinding.etPhone.getText().toString().trim();
        String code = mBinding.etCode.getText().toString().trim();
        String password = mBinding.etPassword.getText().toString().trim();
        String passwordAgain = mBinding.etPasswordAgain.getText().toString().trim();

        RegisterRequest request = new RegisterRequest();
        request.setUsername(phone);
        request.setParkId(parkId);
        request.setVerifyCode(code);
        request.setVerifyId(verifyId);
        request.setPassword(password);
        // The same user type 9 was used for the code request.
        request.setUserType(9);
        request.setConfirmPwd(passwordAgain);
        mPresenter.register(request);
    }

    @Override
    public void checkFail(String msg) {
        ToastTextUtil.ToastTextShort(this, msg);
    }

    @Override
    public void registerSuccess(HtmlBackUserModel model) {
        UserInfo userInfo = model.getUser();
        Extra extra = model.getExtra();
        // Park location details are saved only when both extra and its park entry are present. The
        // tokens below are saved in every case.
        if (extra != null) {
            ParkEntry entry = extra.getPark();
            if (entry != null) {
                SharedPreferencesUtils.putProvince(entry.getProvince());
                SharedPreferencesUtils.putCity(entry.getCity());
                SharedPreferencesUtils.putArea(entry.getArea());
                SharedPreferencesUtils.putParkName(entry.getName());
            }
        }
        SharedPreferencesUtils.putLoginToken(model.getAccess_token());
        SharedPreferencesUtils.putRefreshToken(model.getRefresh_token());

        //设置别名和标签
        DTApplication.setJPushAliasAndTags(DTApplication.getContext(), userInfo.getUserNo(), "test", 2);

        // The park id and user id are always stored. restartActivity is broadcast only when the
        // stored park differs from the account's park.
        if (SharedPreferencesUtils.getParkId() != userInfo.getParkId()) {
            SharedPreferencesUtils.putParkId(userInfo.getParkId());
            SharedPreferencesUtils.putUserId(userInfo.getUserId());
            sendBroadcast(new Intent("restartActivity"));
        } else {
            SharedPreferencesUtils.putParkId(userInfo.getParkId());
            SharedPreferencesUtils.putUserId(userInfo.getUserId());
        }

        // Sent after the park and user ids are stored, so any receiver of this broadcast sees the
        // new values.
        sendBroadcast(new Intent("finish"));

        startActivity(new Intent(this, BuChongActivity.class));
        // Finishing after starting BuChongActivity takes the registration screen off the back
        // stack.
        finish();
    }

    /**
     * The list is captured as final so the row's click listener can use it each time the dialog
     * opens.
     */
    @Override
    public void getUserParkSuccess(final List<OptionFirstEntry> data) {
        mBinding.llSelectPark.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog = new SelectParkDialog(RegisterActivity.this,
                        R.style.Theme_Light_NoTitle_Dialog, new SelectParkDialog.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClick(OptionFirstEntry selectEntry) {
                        // Picking a park updates both the id that later requests send and the
                        // label shown on the row.
                        parkId = selectEntry.getId();
                        String cityName = selectEntry.getName();
                        mBinding.tvCityName.setText(cityName);
                        dialog.dismiss();
                    }
                });
                // The dialog is shown before setData runs, and setData then receives the full list
                // together with the entry for the current parkId.
                dialog.show();
                // Each time the dialog opens, the label and the dialog's selection are set to the
                // entry matching the current parkId. setData runs only when some entry matches.
                for (OptionFirstEntry selectEntry : data) {
                    if (selectEntry.getId() == parkId) {
                        parkId = selectEntry.getId();
                        String cityName = selectEntry.getName();
                        mBinding.tvCityName.setText(cityName);
                        dialog.setData(data, selectEntry);
                    }
                }
            }
        });

        // Preselects the park whose id equals DTApplication.parkId. If no entry matches, parkId
        // keeps its previous value, which is 0 on first load, so sending a code stays blocked
        // until the user picks a park.
        for (OptionFirstEntry selectEntry : data) {
            if (selectEntry.getId() == DTApplication.parkId) {
                parkId = selectEntry.getId();
                String cityName = selectEntry.getName();
                mBinding.tvCityName.setText(cityName);
            }
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks. The label shows the remaining whole seconds by
     * integer division, so a tick at 59,400 ms reads "(59)".
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on every tick keeps it from being tapped again while the
            // countdown runs.
            mBinding.tvSendCode.setEnabled(false);
            mBinding.tvSendCode.setText(Html.fromHtml("重新发送" + "(" + millisUntilFinished / 1000 + ")"));
        }

        @Override
        public void onFinish() {
            timer.cancel();
            // When the countdown ends, the button is enabled again and its text goes back to the
            // default "发送验证码" label.
            mBinding.tvSendCode.setEnabled(true);
            mBinding.tvSendCode.setText("发送验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching mBinding after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

}
