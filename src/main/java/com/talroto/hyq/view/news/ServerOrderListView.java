/*
 * Callbacks for a paged ServerOrderEntry list: fill the adapter, open one order's detail, and
 * signal that no more pages exist.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.news.ServerOrderEntry;

import java.util.List;

public interface ServerOrderListView extends BaseView{

    void setDataAdapter(List<ServerOrderEntry> data);

    void toDetailView(ServerOrderEntry entry);

    void noMoreLoadingView();
}
