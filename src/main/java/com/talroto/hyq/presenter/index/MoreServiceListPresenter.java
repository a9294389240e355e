/*
 * Only stores the context and view it is given and issues no requests, adding nothing beyond what
 * BasePresenter provides.
 */
package com.talroto.hyq.presenter.index;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.ui.index.MoreServiceListView;

public class MoreServiceListPresenter extends BasePresenter<MoreServiceListView> {

    private Context context;
    private MoreServiceListView view;

    public MoreServiceListPresenter(Context context, MoreServiceListView view) {
        this.context = context;
        this.view = view;
    }
}
