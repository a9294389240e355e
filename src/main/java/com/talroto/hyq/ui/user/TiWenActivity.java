/*
 * Hosts a single TiWenFragment: initView reads the int extra "sign", which is 0 if absent, passes
 * it to the fragment through its arguments bundle, and places the fragment in the framelayout
 * container. The presenter is created in initPresenter, and the view callbacks are empty.
 */
package com.talroto.hyq.ui.user;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.databinding.ActivityTiwenBinding;
import com.talroto.hyq.presenter.user.TiWenActivityPresenter;
import com.talroto.hyq.view.user.TiWenActivityView;

/**
 * 个人提问activity
 */
public class TiWenActivity extends BaseActivity<TiWenActivityView, TiWenActivityPresenter> implements TiWenActivityView {

    private ActivityTiwenBinding mBinding;
    private TiWenActivityPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiwen;
    }

    @Override
    protected TiWenActivityPresenter initPresenter() {
        mPresenter = new TiWenActivityPresenter(TiWenActivity.this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityTiwenBinding) binding;
    }

    @Override
    protected void initView() {
        int sign = getIntent().getIntExtra("sign",0);
        TiWenFragment tiWenFragment = TiWenFragment.getInstance();
        Bundle bundle = new Bundle();
        // The value is forwarded unchanged under the same "sign" key.
        bundle.putInt("sign",sign);
        tiWenFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        fragmentTransaction.replace(R.id.framelayout, tiWenFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showLoadingProgressBar(boolean show, String content) {

    }

    @Override
    public void showNoView(int which, String text) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

}
