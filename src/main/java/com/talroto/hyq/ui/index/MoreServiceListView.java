/*
 * Empty view contract for MoreServiceListActivity that adds nothing to BaseView.
 */
package com.talroto.hyq.ui.index;

import com.talroto.hyq.base.BaseView;

public interface MoreServiceListView extends BaseView {
}
