/*
 * Presenter that holds only its context and TiwenSuccessView and makes no requests of its own.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.view.news.TiwenSuccessView;

public class TiwenSuccessPresenter extends BasePresenter<TiwenSuccessView> {

    private Context context;
    private TiwenSuccessView view;

    public TiwenSuccessPresenter(Context context,TiwenSuccessView view){
        this.context=context;
        this.view=view;
    }

}
