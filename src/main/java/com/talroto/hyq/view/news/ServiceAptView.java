/*
 * A single callback that hands a ServiceAptListResponse list to the adapter; it declares no
 * end-of-paging signal.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.news.ServiceAptListResponse;

import java.util.List;

public interface ServiceAptView extends BaseView {

    void setAdapter(List<ServiceAptListResponse> teamIntroListResponses);
}
