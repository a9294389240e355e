/*
 * Screen that either creates a new YuanGongEntry record or edits one passed in the starting Intent
 * under the key "entry". It collects name, sex, age, job and phone. initView fills the fields from
 * an entry when one is present and keeps its id and sex in fields. The submit listener checks that
 * each text field is non-empty and hands the values to AddYuanGongPresenter.addYuanGong. The
 * presenter reports back through success or failed.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityAddYuangongBinding;
import com.talroto.hyq.presenter.user.AddYuanGongPresenter;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.AddYuanGongView;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

public class AddYuanGongActivity extends BaseActivity<AddYuanGongView, AddYuanGongPresenter> implements AddYuanGongView {

    private ActivityAddYuangongBinding mBinding;

    private AddYuanGongPresenter mPresenter;

    /**
     * Sex code sent to the presenter: 1 when rb1 is checked, 0 otherwise. It starts at 1, so a new
     * record whose radio buttons are never touched is submitted as 1.
     */
    private int sex = 1;

    /**
     * Stays null when adding. When editing it holds the passed entry's id, and it is forwarded
     * unchanged as the last argument of addYuanGong.
     */
    private Integer id = null;

    private YuanGongEntry yuanGongEntry;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_yuangong;
    }

    @Override
    protected AddYuanGongPresenter initPresenter() {
        mPresenter = new AddYuanGongPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        mBinding = (ActivityAddYuangongBinding) dataBinding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            yuanGongEntry = (YuanGongEntry) intent.getSerializableExtra("entry");
            if (yuanGongEntry != null) {
                id = yuanGongEntry.getId();
                mBinding.etName.setText(yuanGongEntry.getUserName());
                // Age is an int on the entry, and concatenating an empty string turns it into
                // text, e.g. 35 becomes "35".
                mBinding.etAge.setText(yuanGongEntry.getAge() + "");
                mBinding.etZhiwu.setText(yuanGongEntry.getJob());
                mBinding.etPhone.setText(yuanGongEntry.getContactPhone());
                // Any sex value other than 1 checks rb2 and sets sex to 0, so the field matches
                // the radio state before the user changes anything.
                if (yuanGongEntry.getSex() == 1) {
                    mBinding.rb1.setChecked(true);
                    mBinding.rb2.setChecked(false);
                } else {
                    mBinding.rb1.setChecked(false);
                    mBinding.rb2.setChecked(true);
                    sex = 0;
                }
            }
            // The title depends on whether an entry was actually found, not only on the Intent
            // being present.
            mBinding.tvTitle.setText(yuanGongEntry != null ? "员工编辑" : "员工添加");
        } else {
            mBinding.tvTitle.setText("员工添加");
        }
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mBinding.tvSubmit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Checks run in field order and stop at the first empty field, showing one toast
                // for it. Text is not trimmed, so a field holding only spaces passes.
                if (TextUtils.isEmpty(mBinding.etName.getText())) {
                    ToastTextUtil.ToastTextShort(AddYuanGongActivity.this, "姓名不能为空");
                } else if (TextUtils.isEmpty(mBinding.etAge.getText())) {
                    ToastTextUtil.ToastTextShort(AddYuanGongActivity.this, "年龄不能为空");
                } else if (TextUtils.isEmpty(mBinding.etZhiwu.getText())) {
                    ToastTextUtil.ToastTextShort(AddYuanGongActivity.this, "职务不能为空");
                } else if (TextUtils.isEmpty(mBinding.etPhone.getText())) {
                    ToastTextUtil.ToastTextShort(AddYuanGongActivity.this, "手机号不能为空");
                } else {
                    // Age is sent as raw text, not parsed to a number.
                    mPresenter.addYuanGong(mBinding.etName.getText().toString(), sex, mBinding.etAge.getText().toString(), mBinding.etZhiwu.getText().toString(), mBinding.etPhone.getText().toString(), id);
                }
            }
        });
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps sex in step with the checked button; any checked id other than rb1 counts
                // as 0.
                if (checkedId == R.id.rb1) {
                    mBinding.rb1.setChecked(true);
                    mBinding.rb2.setChecked(false);
                    sex = 1;
                } else {
                    mBinding.rb2.setChecked(true);
                    mBinding.rb1.setChecked(false);
                    sex = 0;
                }
            }
        });
    }

    @Override
    public void success() {
        ToastTextUtil.ToastTextShort(this, "操作成功");
        // Result code 6000 is set before finishing so that a caller that started this screen for a
        // result can detect a completed save.
        setResult(6000);
        finish();
    }

    @Override
    public void failed(String msg) {
        // On failure the screen stays open with its input so the user can correct it and resubmit.
        ToastTextUtil.ToastTextShort(this, msg);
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
}
