package com.talroto.hyq.view.main;

import com.talroto.hyq.base.BaseView;

/**
 * @Description: 界面相关操作
 */

public interface WebviewView extends BaseView {
}
