/*
 * Callbacks for login state with UserInfo, two Chuangxinquan info results, a ParkAutoMenuResponse
 * menu, and a failure message.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.user.ParkAutoMenuResponse;

public interface MineView extends BaseView {
    void loginState(int loginState, UserInfo userInfo);
    void HasChuangxinquanInfoSuccess(HasChuangxinquanInfo hasChuangxinquanInfo);
    /**
     * Takes ChuangxinquanInfo from the request package, while HasChuangxinquanInfo comes from the
     * model package.
     */
    void chuangxinquanInfoSuccess(ChuangxinquanInfo chuangxinquanInfo);
    void fail(String msg);

    void success(ParkAutoMenuResponse menuResponse);
}
