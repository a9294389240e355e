/*
 * Callbacks for a MessageEntry list, a noMoreLoadingView signal, and item actions identified by
 * list position.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.MessageEntry;

import java.util.List;

public interface MessageListView extends BaseView {
    void setDataAdapter(List<MessageEntry> messageEntries);

    void noMoreLoadingView();

    void toDetailView(MessageEntry entry, int position);

    void readAll(int position);

    /**
     * Carries both the list position and an id for the item.
     */
    void deleteItem(int position, int id);
}
