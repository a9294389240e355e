/*
 * Shows the details of one YuanGongEntry passed in the "entry" extra and offers three actions. The
 * user can close the screen, dial the entry's phone number, or open AddYuanGongActivity with the
 * same entry under request code 6000. When that screen answers with result 6000, this screen
 * passes 6000 on to its own caller and closes. The ConsumeView-style view callbacks are left
 * empty.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityEditYuangongBinding;
import com.talroto.hyq.presenter.user.EditYuanGongPresenter;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.EditYuanGongView;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

public class EditYuanGongActivity extends BaseActivity<EditYuanGongView, EditYuanGongPresenter> implements EditYuanGongView {

    private ActivityEditYuangongBinding mBinding;
    private EditYuanGongPresenter mPresenter;
    private YuanGongEntry yuanGongEntry;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_yuangong;
    }

    @Override
    protected EditYuanGongPresenter initPresenter() {
        mPresenter = new EditYuanGongPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityEditYuangongBinding) binding;
    }

    @Override
    protected void initView() {
        Intent i = getIntent();
        if (i != null) {
            // If the extra is missing, yuanGongEntry stays null and the text views keep their
            // layout defaults.
            yuanGongEntry = (YuanGongEntry) i.getSerializableExtra("entry");
            if (yuanGongEntry != null) {
                mBinding.tvName.setText(yuanGongEntry.getUserName());
                // Appends the unit "岁" to the numeric age, so an age of 30 displays as "30岁".
                mBinding.tvAge.setText(yuanGongEntry.getAge() + "岁");
                mBinding.tvJob.setText(yuanGongEntry.getJob());
                mBinding.tvPhone.setText(yuanGongEntry.getContactPhone());
                // Only a value of 1 shows "男"; every other value, including 0, shows "女".
                if (yuanGongEntry.getSex() == 1) {
                    mBinding.tvSex.setText("男");
                } else {
                    mBinding.tvSex.setText("女");
                }
            }
        }

        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                EditYuanGongActivity.this.finish();
            }
        });

        mBinding.tvEdit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Sends the entry even when it is null; the 6000 request code is matched again in
                // onActivityResult.
                startActivityForResult(new Intent(EditYuanGongActivity.this, AddYuanGongActivity.class).putExtra("entry", yuanGongEntry), 6000);

            }
        });

        mBinding.ivCallPhone.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in. Any exception
                // raised here, such as a null entry or no dialer app, is shown as a short toast
                // instead of crashing.
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + yuanGongEntry.getContactPhone());
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastTextUtil.ToastTextShort(EditYuanGongActivity.this, e.toString());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 6000. Any other result, including a cancel, leaves this screen open.
        if (requestCode == 6000 && resultCode == 6000) {
            setResult(6000);
            finish();
        }
    }

    /**
     * The view callbacks do nothing here, because this screen shows a fixed entry and loads
     * nothing itself.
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
}
