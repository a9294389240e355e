/*
 * Callbacks for showing a GiveOutListResponse list and a no-argument noMoreLoadingView signal, the
 * same shape as ConsumeView.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.user.GiveOutListResponse;

import java.util.List;

public interface GiveOutView extends BaseView {
    void setAdapter(List<GiveOutListResponse> arrays);

    void noMoreLoadingView();
}
