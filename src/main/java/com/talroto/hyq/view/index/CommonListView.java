/*
 * Callbacks for a paged PolicyEntry list: fill the adapter, open one item's detail, and signal
 * that there are no more pages.
 */
package com.talroto.hyq.view.index;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.PolicyEntry;

import java.util.List;

public interface CommonListView extends BaseView{
    void setDataAdapter(List<PolicyEntry> data);

    void toDetailView(PolicyEntry masters);

    void noMoreLoadingView();
}
