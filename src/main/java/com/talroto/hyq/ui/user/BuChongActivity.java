/*
 * Form that collects a company name, a contact person and a contact phone, checks them, and asks
 * BuChongPresenter to create an enterprise from them. The presenter answers through checkSuccess,
 * which closes the screen, or through checkFail, which shows its message.
 */
package com.talroto.hyq.ui.user;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityBuchongBinding;
import com.talroto.hyq.presenter.user.BuChongPresenter;
import com.talroto.hyq.request.user.EnterpriseRequest;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.BuChongView;

public class BuChongActivity extends BaseActivity<BuChongView, BuChongPresenter> implements BuChongView {

    private ActivityBuchongBinding mBinding;

    private BuChongPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_buchong;
    }

    @Override
    protected BuChongPresenter initPresenter() {
        mPresenter = new BuChongPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        mBinding = (ActivityBuchongBinding) dataBinding;
    }

    @Override
    protected void initView() {
        mBinding.tvSubmit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // All three inputs are trimmed first, so a field holding only spaces counts as
                // empty.
                String companyName = mBinding.etCompanyName.getText().toString().trim();
                String name = mBinding.etName.getText().toString().trim();
                String phone = mBinding.etPhone.getText().toString().trim();
                // Checks run in order and return at the first failure, so each tap shows at most
                // one toast.
                if (TextUtils.isEmpty(companyName)) {
                    ToastTextUtil.ToastTextShort(BuChongActivity.this, "请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastTextUtil.ToastTextShort(BuChongActivity.this, "请填写企业联系人");
                    return;
                }
                // Only the length is checked: the phone must be exactly 11 characters after
                // trimming, e.g. 10 or 12 characters are rejected.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastTextUtil.ToastTextShort(BuChongActivity.this, "请填写企业联系联系方式");
                    return;
                }
                // Reached only when every check passes, and the request carries the trimmed
                // values.
                EnterpriseRequest request = new EnterpriseRequest();
                request.setCompanyName(companyName);
                request.setContactPerson(name);
                request.setContactPhone(phone);
                mPresenter.createEnterprise(request);
            }
        });
    }


    @Override
    public void showLoadingProgressBar(boolean show, String msg) {

    }

    @Override
    public void showNoView(int res_id, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void checkSuccess() {
        // Closes the form without setting a result code.
        finish();
    }

    @Override
    public void checkFail(String msg) {
        // The form stays open with its input so the user can correct it and resubmit.
        ToastTextUtil.ToastTextShort(this, msg);
    }


}
