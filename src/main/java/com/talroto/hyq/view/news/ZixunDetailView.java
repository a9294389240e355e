/*
 * A single callback that delivers one loaded IndexNewsEntry to the implementer.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.index.IndexNewsEntry;

public interface ZixunDetailView extends BaseView {

    void success(IndexNewsEntry indexNews);
}
