/*
 * One callback delivering a YuanGongEntry list to the view.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

import java.util.List;

public interface YuanGongSearchView extends BaseView {
    void setDataAdapter(List<YuanGongEntry> data);
}
