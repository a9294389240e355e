/*
 * Callbacks for a paged ZixunOrderEntry list: fill the adapter, open an entry's detail, and signal
 * that there are no more pages.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.user.ZixunOrderEntry;

import java.util.List;

public interface ZixunOrderView extends BaseView{

    void setDataAdapter(List<ZixunOrderEntry> data);

    void toDetailView(ZixunOrderEntry entry);

    void noMoreLoadingView();
}
