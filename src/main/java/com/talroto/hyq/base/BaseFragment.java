package com.talroto.hyq.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every fragment: inflates the layout through data binding, hands the binding to the
 * fragment, attaches the presenter and lets the fragment build itself. The root view is kept, so
 * a fragment that a pager detaches and attaches again is not built a second time. The presenter
 * is detached when the fragment is destroyed.
 *
 * @param <V> the view interface the fragment implements
 * @param <P> the presenter driving that view
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {

    protected P mPresenter;
    private View mRootView;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mRootView = binding.getRoot();
        // The presenter comes first: a fragment may start loading from initBinding.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initBinding(binding);
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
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
    protected abstract void initView(View rootView);
}
