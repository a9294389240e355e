/*
 * Marker interface with no methods beyond those of BaseView.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;

public interface MyFuwujuanView extends BaseView {
}
