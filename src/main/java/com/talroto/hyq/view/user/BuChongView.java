/*
 * Declares a check outcome pair: success carries no data, failure carries a message.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;

public interface BuChongView extends BaseView {
    void checkSuccess();

    void checkFail(String msg);
}
