/*
 * Callbacks for a paged IndexNewsEntry list: pass items to the adapter and signal that loading has
 * no more pages.
 */
package com.talroto.hyq.view.index;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.index.IndexNewsEntry;

import java.util.List;

public interface MoreZixunView extends BaseView{

    void setDataAdapter(List<IndexNewsEntry> informs);

    void noMoreLoadingView();
}
