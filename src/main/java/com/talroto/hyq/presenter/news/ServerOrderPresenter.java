/*
 * Holds a context and a ServerOrderView for the service order screen. It adds no methods of its
 * own beyond the constructor.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.view.news.ServerOrderView;

public class ServerOrderPresenter extends BasePresenter<ServerOrderView> {

    private Context context;
    private ServerOrderView view;

    public ServerOrderPresenter(Context context, ServerOrderView view) {
        this.context = context;
        this.view = view;

    }
}
