/*
 * Callbacks for a paged IANAEntry list: fill the adapter, open one entry's detail, and mark the
 * end of paging.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.news.IANAEntry;

import java.util.List;

public interface IANAListView extends BaseView {

    void setDataAdapter(List<IANAEntry> news);

    void toDetailView(IANAEntry entry);

    void noMoreLoadingView();
}
