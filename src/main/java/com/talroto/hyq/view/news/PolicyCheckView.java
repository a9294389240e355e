/*
 * Callbacks for a check form: the CheckFieldEntry fields first, then a result count, the matching
 * PolicyEntry items and an OpenIds string.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.CheckFieldEntry;
import com.talroto.hyq.model.news.PolicyEntry;

import java.util.List;

public interface PolicyCheckView extends BaseView {

    void success(List<CheckFieldEntry> Data);

    void applySuccess(int count, List<PolicyEntry> data,String OpenIds);
}
