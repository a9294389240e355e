/*
 * Callbacks for showing a YuanGongEntry list and for a delete that succeeded at a given list
 * position.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

import java.util.List;

public interface YuanGongListView extends BaseView {
    void setDataAdapter(List<YuanGongEntry> data);

    void deleteSuccess(int position);
}
