/*
 * Callbacks for an IANAEntry detail screen: the loaded entry, and a cancleSuccess callback that
 * receives a BaseResultResponse wrapping CommonResponse.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.resposne.news.IANAEntry;

public interface IANADetailView extends BaseView {
    void success(IANAEntry entry);

    void cancleSuccess(BaseResultResponse<CommonResponse> entry);
}
