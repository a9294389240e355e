/*
 * Callbacks for a paged PolicyEntry result list: set the adapter data, open an entry's detail, and
 * signal that there are no more pages.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.PolicyEntry;

import java.util.List;

public interface PolicyCheckResultView extends BaseView {

    void setAdapter(List<PolicyEntry> data);

    void toDetailView(PolicyEntry entry);

    void noMoreLoadingView();
}
