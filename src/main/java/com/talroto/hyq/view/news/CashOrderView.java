/*
 * Callbacks for a paged OrderEntry list: fill the adapter, open one order's detail, and signal
 * that there are no more pages.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.OrderEntry;

import java.util.List;

public interface CashOrderView extends BaseView{

    void setDataAdapter(List<OrderEntry> newsIntegralList);

    void toDetailView(OrderEntry entry);

    void noMoreLoadingView();
}
