/*
 * A single callback that reports the result of an evaluation submit as a BaseResultResponse
 * wrapping CommonResponse.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.base.CommonResponse;

public interface ServiceEvalDetailView extends BaseView {

    void evalSubmitSuccess(BaseResultResponse<CommonResponse> teamIntroListResponses);
}
