/*
 * Callbacks for a PreOrderEntry list, a noMoreLoadingView signal, and opening one entry's detail.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.PreOrderEntry;

import java.util.List;

public interface PreShenheView extends BaseView {
    void setDataAdapter(List<PreOrderEntry> mData);

    void noMoreLoadingView();

    void toDetailView(PreOrderEntry entry);
}
