/*
 * Shows one message. It reads the "id" extra, asks the presenter for that message's detail, and
 * fills the title, content and time views when the presenter calls success; fail shows the error
 * text as a toast.
 */
package com.talroto.hyq.ui.user;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityMessageDetailBinding;
import com.talroto.hyq.model.user.MessageEntry;
import com.talroto.hyq.presenter.user.MessageDetailPresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.MessageDetailView;

public class MessageDetailActivity extends BaseActivity<MessageDetailView,MessageDetailPresenter> implements MessageDetailView{
    private ActivityMessageDetailBinding mBinding;
    private MessageDetailPresenter mPresenter;
    private int id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected MessageDetailPresenter initPresenter() {
        mPresenter = new MessageDetailPresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityMessageDetailBinding) binding;
    }

    @Override
    protected void initView() {
        // A missing "id" extra gives 0, and that 0 is still sent to the presenter.
        id=getIntent().getIntExtra("id",0);
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mPresenter.getMessageDetail(id);
    }

    /**
     * Loading and empty states are not drawn on this screen, so these callbacks do nothing.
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
    public void fail(String msg) {
        ToastTextUtil.ToastTextShort(this,msg);
    }

    @Override
    public void success(MessageEntry data) {
        // Any exception while filling the views, such as one from converting the time, becomes a
        // toast with the exception text instead of a crash.
        try {
            mBinding.tvTitle.setText(data.getTitle());
            mBinding.tvContent.setText(data.getContent());
            // The numeric time field is turned into display text by CommonUtils.int2Min before it
            // is shown.
            mBinding.tvTime.setText(CommonUtils.int2Min(data.getTime()));
        }catch (Exception e){
            ToastTextUtil.ToastTextShort(this,e.toString());
        }

    }
}
