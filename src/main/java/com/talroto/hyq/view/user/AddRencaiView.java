/*
 * Declares one callback that hands an uploaded file's name and path to the view.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;

public interface AddRencaiView extends BaseView {
    void uploadSuccess(String fileName, String filePath);
}
