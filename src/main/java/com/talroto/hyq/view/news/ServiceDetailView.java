/*
 * A single callback that delivers a loaded MechanismDetailEntry to the detail screen.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.MechanismDetailEntry;

public interface ServiceDetailView extends BaseView {

    void success(MechanismDetailEntry entry);
}
