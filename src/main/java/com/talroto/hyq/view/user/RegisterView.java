/*
 * Callbacks for a park option list, check and code outcomes, a timing start string, and a finished
 * registration carrying an HtmlBackUserModel.
 */
package com.talroto.hyq.view.user;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.HtmlBackUserModel;

import java.util.List;

public interface RegisterView extends BaseView {
    /**
     * Unlike LoginView, this park list holds OptionFirstEntry items rather than
     * UserBelongParkEntry.
     */
    void getUserParkSuccess(List<OptionFirstEntry> userBelongParkEntries);

    void checkSuccess();

    void checkFail(String message);

    void registerSuccess(HtmlBackUserModel model);

    void TimeStartView(String start);

    void getCodeFail(String message);
}
