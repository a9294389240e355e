/*
 * Callbacks for the welcome screen: an AMapLocation result with a park name, a failed location
 * lookup, and moving on to the main screen.
 */
package com.talroto.hyq.view.main;

import com.amap.api.location.AMapLocation;
import com.talroto.hyq.base.BaseView;

/**
 * @Description: 欢迎界面
 */

public interface WelcomeView extends BaseView
{
    void SuccessLocationView(AMapLocation locationResultBean, String parkName);

    void FailLocationView();

    void toMainView();
}
