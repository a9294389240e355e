/*
 * Same callbacks as ForgetPasswordView except that it has no park list callback.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;

public interface ModifyAccountView extends BaseView {
    void TimeStartView(String start);

    void checkSuccess();

    void checkFail(String message);

    void modifySuccess();

    void getCodeFail(String message);
}
