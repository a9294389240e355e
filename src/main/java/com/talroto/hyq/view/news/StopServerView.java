/*
 * Callbacks that report an uploaded file's url and name, then a XieShangSuccess result wrapping
 * CommonResponse.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;

public interface StopServerView extends BaseView{

    void uploadSuccess(String url,String name);

    void XieShangSuccess(BaseResultResponse<CommonResponse> msg);
}
