/*
 * A single callback that gives the main screen a VersionModel to update its view with.
 */
package com.talroto.hyq.view.main;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.main.VersionModel;

public interface MainView extends BaseView {
    void updateView(VersionModel versionModel);
}
