/*
 * Two callbacks: a check failure message or a modification success.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;

public interface ModifyPasswordView extends BaseView {
    void checkFail(String message);

    void modifySuccess();
}
