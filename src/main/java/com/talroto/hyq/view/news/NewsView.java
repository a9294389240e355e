/*
 * A single callback that hands the news screen its list of PolicyTypeEntry types.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.ui.news.PolicyTypeEntry;

import java.util.List;

public interface NewsView extends BaseView {

    void setPolicyTypeInfo(List<PolicyTypeEntry> policyTypeInfo);
}
