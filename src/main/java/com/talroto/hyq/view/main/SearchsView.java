/*
 * Callbacks for paged PolicyEntry search results: fill the adapter, open one entry's detail, and
 * signal the last page.
 */
package com.talroto.hyq.view.main;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.PolicyEntry;

import java.util.List;

public interface SearchsView extends BaseView {

    void setDataAdapter(List<PolicyEntry> data);

    void toDetailView(PolicyEntry entry);

    void noMoreLoadingView();
}
