package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.request.user.ChuangxinquanInfo;

/**
 * Same two callbacks as NeedSubmitView and the matching pair in MineView, without MineView's other
 * callbacks.
 */
public interface TypeAppView extends BaseView {
    void HasChuangxinquanInfoSuccess(HasChuangxinquanInfo hasChuangxinquanInfo);
    void chuangxinquanInfoSuccess(ChuangxinquanInfo chuangxinquanInfo);
}
