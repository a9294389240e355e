/*
 * Presenter contract: attach and detach a view on the UI thread, plus refresh, load and item-click
 * hooks.
 */
package com.talroto.hyq.base;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

public interface IBasePresenter<V extends BaseView> {

    /**
     * 绑定视图层
     */
    @UiThread
    void attachView(V view);

    void onRrefresh();

    void onLoad();

    void onItemClick(Context context, View itemView, int pos);


    /**
     * 释放视图层
     */
    @UiThread
    void detachView();
}
