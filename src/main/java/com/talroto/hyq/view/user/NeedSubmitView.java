/*
 * Callbacks for a HasChuangxinquanInfo result and a ChuangxinquanInfo result; TypeAppView declares
 * the same pair.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.request.user.ChuangxinquanInfo;

public interface NeedSubmitView extends BaseView {

    void HasChuangxinquanInfoSuccess(HasChuangxinquanInfo hasChuangxinquanInfo);
    void chuangxinquanInfoSuccess(ChuangxinquanInfo chuangxinquanInfo);
}
