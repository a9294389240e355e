/*
 * A single callback that delivers one loaded ZixunOrderEntry to the detail screen.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.user.ZixunOrderEntry;

public interface ZixunOrderDetailView extends BaseView{

    void success(ZixunOrderEntry indexNews);
}
