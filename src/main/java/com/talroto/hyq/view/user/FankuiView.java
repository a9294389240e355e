/*
 * Callbacks for a success carrying an int count and for an uploaded file path.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;

public interface FankuiView extends BaseView {
    void success(int backCount);

    void uploadSuccess(String filePath);
}
