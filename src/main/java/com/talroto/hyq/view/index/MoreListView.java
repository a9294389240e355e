/*
 * A single callback that delivers a loaded MoreListResponse to the implementer.
 */
package com.talroto.hyq.view.index;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.index.MoreListResponse;

public interface MoreListView extends BaseView{

    void success(MoreListResponse indexNews);

}
