/*
 * One callback delivering a HasChuangxinquanInfo result to the view.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;

public interface MyOrderView extends BaseView {
    void HasChuangxinquanInfoSuccess(HasChuangxinquanInfo hasChuangxinquanInfo);
}
