/*
 * Callbacks for a UserBelongParkEntry list, a timing start string, paired check outcomes, a code
 * failure and a modify success; failures carry a message, successes carry nothing.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.user.UserBelongParkEntry;

import java.util.List;

public interface ForgetPasswordView extends BaseView {
    void TimeStartView(String start);

    void getUserParkSuccess(List<UserBelongParkEntry> userBelongParkEntries);

    void checkSuccess();

    void checkFail(String message);

    void modifySuccess();

    void getCodeFail(String message);
}
