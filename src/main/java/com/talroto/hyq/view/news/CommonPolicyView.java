/*
 * Callbacks for a paged PolicyEntry list with the same three methods as CommonOtherView: fill,
 * open detail, and end of pages.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.PolicyEntry;

import java.util.List;

public interface CommonPolicyView extends BaseView{

    void setDataAdapter(List<PolicyEntry> data);

    void toDetailView(PolicyEntry masters);

    void noMoreLoadingView();
}
