/*
 * Callbacks for a loaded EnterpriseDetailResponse, a save result as CommonResponse, a failure
 * message, and an uploaded file's name and path.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;

public interface BasicMessageView extends BaseView {
    void getDetailSuccess(EnterpriseDetailResponse response);

    void saveSuccess(CommonResponse response);

    void fail(String msg);

    void uploadSuccess(String fileName, String filePath);
}
