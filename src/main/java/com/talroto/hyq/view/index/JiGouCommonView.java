/*
 * Callbacks for a paged IndexJigou list: hand over the loaded items and signal that no more pages
 * exist.
 */
package com.talroto.hyq.view.index;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.index.IndexJigou;

import java.util.List;

public interface JiGouCommonView extends BaseView {

    void setDataAdapter(List<IndexJigou> data);

    void noMoreLoadingView();
}
