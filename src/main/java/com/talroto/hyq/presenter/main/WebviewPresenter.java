/*
 * Holds the context and view for the web page screen; it declares a WebViewClient field but gives
 * it no value and adds no methods.
 */
package com.talroto.hyq.presenter.main;

import android.content.Context;
import android.webkit.WebViewClient;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.view.main.WebviewView;

public class WebviewPresenter extends BasePresenter<WebviewView> {

    private WebviewView view;
    private Context context;


    private WebViewClient webViewClient;

    public WebviewPresenter(Context context, WebviewView view) {
        this.context = context;
        this.view = view;
    }

}
