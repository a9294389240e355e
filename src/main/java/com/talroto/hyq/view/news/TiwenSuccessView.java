/*
 * Marker interface that adds nothing to BaseView.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;

public interface TiwenSuccessView extends BaseView {
}
