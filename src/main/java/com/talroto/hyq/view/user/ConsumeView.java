/*
 * Callbacks for showing a list of ConsumeListResponse items and for a no-argument
 * noMoreLoadingView signal.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.user.ConsumeListResponse;

import java.util.List;

public interface ConsumeView extends BaseView {
    void setAdapter(List<ConsumeListResponse> consumeListResponses);

    void noMoreLoadingView();
}
