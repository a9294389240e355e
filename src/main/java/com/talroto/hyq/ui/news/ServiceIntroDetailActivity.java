/*
 * Shows a service introduction in a web view. initView reads the "content" string extra and passes
 * it, with the web view, to the presenter's onLoadWebUrl, which does the loading. The back button
 * closes the screen.
 */
package com.talroto.hyq.ui.news;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityServiceIntroDetailBinding;
import com.talroto.hyq.presenter.news.ServiceIntroDetailPresenter;
import com.talroto.hyq.view.news.ServiceIntroDetailView;

public class ServiceIntroDetailActivity extends BaseActivity<ServiceIntroDetailView, ServiceIntroDetailPresenter> implements ServiceIntroDetailView {
    private ServiceIntroDetailPresenter mPresenter;
    private ActivityServiceIntroDetailBinding mBinding;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_intro_detail;
    }

    @Override
    protected ServiceIntroDetailPresenter initPresenter() {
        mPresenter = new ServiceIntroDetailPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityServiceIntroDetailBinding) binding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without an intent nothing is loaded; a missing extra still reaches the presenter as
        // null.
        if(intent!=null){
            String content = intent.getStringExtra("content");
            mPresenter.onLoadWebUrl(this, mBinding.webview, content);
        }

        // OnClickEvent delivers the click to singleClick, which finishes this activity.
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

    }

    /**
     * Each view callback from here on has an empty body, so presenter reports of loading, errors
     * or content leave the screen as it is.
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
