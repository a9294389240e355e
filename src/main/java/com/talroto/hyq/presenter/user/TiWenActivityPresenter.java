/*
 * Holds the context and view for the TiWen activity screen; it issues no requests and adds no
 * behaviour beyond BasePresenter.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.view.user.TiWenActivityView;

public class TiWenActivityPresenter extends BasePresenter<TiWenActivityView> {
    private Context context;
    private TiWenActivityView view;
    public TiWenActivityPresenter(Context context,TiWenActivityView view){
        this.context=context;
        this.view=view;
    }
}
