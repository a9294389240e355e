/*
 * Only stores the context and view it is given; it adds no requests of its own.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.view.user.MyFuwujuanView;

public class MyFuwujuanPresenter extends BasePresenter<MyFuwujuanView> {
    private Context context;
    private MyFuwujuanView view;

    public MyFuwujuanPresenter(Context context, MyFuwujuanView view) {
        this.context = context;
        this.view = view;
    }

}
