/*
 * Callbacks delivering one MessageEntry on success or a message string on failure.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.MessageEntry;

public interface MessageDetailView extends BaseView {
    void success(MessageEntry entry);

    void fail(String msg);
}
