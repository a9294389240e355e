package com.talroto.hyq.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen: sets the layout through data binding, hands the binding to the screen,
 * attaches the presenter to the screen, then lets the screen build itself. The presenter is
 * detached when the screen is destroyed.
 *
 * @param <V> the view interface the screen implements
 * @param <P> the presenter driving that view
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        initBinding(binding);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 创建本页面的presenter
     */
    protected abstract P initPresenter();

    /**
     * 取得布局绑定对象
     */
    protected abstract void initBinding(ViewDataBinding binding);

    /**
     * 初始化页面
     */
    protected abstract void initView();
}
