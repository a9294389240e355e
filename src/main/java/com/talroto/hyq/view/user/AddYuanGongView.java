/*
 * Declares a pair of outcome callbacks: success carries no data, failure carries a message.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;

public interface AddYuanGongView extends BaseView {
    void success();

    void failed(String msg);
}
