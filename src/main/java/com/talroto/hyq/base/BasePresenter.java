/*
 * Base presenter that holds its view through a WeakReference, so an attached presenter does not
 * keep the view alive. Callers attach on the UI thread, check isViewAttached or null-check getView
 * before each use, and detach when done. The refresh, load and item-click hooks do nothing here;
 * subclasses override them as needed.
 */
package com.talroto.hyq.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.View;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> implements IBasePresenter<V> {
    public static final int NO_NET = -1;//没有网络
    public static final int NO_DATA = 0;//没有数据

    private WeakReference<V> mView;

    @Override
    @UiThread
    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }


    @Nullable
    @UiThread
    public V getView() {
        // Returns null both before attachView and after the view has been collected or detached.
        return mView == null ? null : mView.get();
    }

    public boolean isViewAttached() {
        return mView != null && mView.get() != null;
    }


    @Override
    @UiThread
    public void detachView() {
        // Clearing the reference and then nulling the field makes detachView safe to call twice or
        // before any attach.
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void onRrefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {

    }

}
