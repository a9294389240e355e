/*
 * Stores the context and view it is given and defines no requests or other methods beyond its
 * constructor.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.view.user.CompanyStepDataView;

public class CompanyStepDataPresenter extends BasePresenter<CompanyStepDataView> {
    private Context context;
    private CompanyStepDataView view;

    public CompanyStepDataPresenter(Context context, CompanyStepDataView view) {
        this.context = context;
        this.view = view;
    }
}
