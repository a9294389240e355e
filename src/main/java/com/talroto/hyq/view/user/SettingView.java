/*
 * Callbacks for a VersionModel used to update the view and for loaded MineShareContent.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.presenter.user.MineShareContent;
import com.talroto.hyq.resposne.main.VersionModel;

public interface SettingView extends BaseView {
    void updateView(VersionModel versionModel);

    void shareContentSuccess(MineShareContent content);
}
