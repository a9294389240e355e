/*
 * Stores the context and view it is given and defines no methods or requests beyond its
 * constructor.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.view.user.EditYuanGongView;

public class EditYuanGongPresenter extends BasePresenter<EditYuanGongView> {
    private Context context;
    private EditYuanGongView view;

    public EditYuanGongPresenter(Context context, EditYuanGongView view) {
        this.context = context;
        this.view = view;
    }
}
