/*
 * Callbacks for a ServerOrderDetailEntry screen: the loaded detail plus cancleSuccess and
 * sureNextSuccess, each receiving a BaseResultResponse that wraps CommonResponse.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.resposne.news.ServerOrderDetailEntry;

public interface ServerOrderDetailView extends BaseView{

    void success(ServerOrderDetailEntry indexNews);

    void cancleSuccess(BaseResultResponse<CommonResponse> entry);

    void sureNextSuccess(BaseResultResponse<CommonResponse> entry);
}
