/*
 * Callbacks for a UserBelongParkEntry list and login outcomes; failed takes a message while
 * loginFailed takes an error code string.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.user.UserBelongParkEntry;

import java.util.List;

public interface LoginView extends BaseView {
    void getUserParkSuccess(List<UserBelongParkEntry> userBelongParkEntries);

    void success();
    void failed(String msg);

    void loginFailed(String errorCode);
}
