/*
 * Callbacks for a loaded EnterpriseAppDetailResponse, a submit result as CommonResponse, a failure
 * message, and two kinds of upload result.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.user.EnterpriseAppDetailResponse;

public interface CompanyDataView extends BaseView {

    void submintSuccess(CommonResponse response);

    void getDetailSuccess(EnterpriseAppDetailResponse response);

    void fail(String msg);

    void uploadSuccess(String fileName, String filePath);

    /**
     * Unlike uploadSuccess, this reports only a path and no file name.
     */
    void uploadPdfSuccess(String filePath);
}
