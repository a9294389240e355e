/*
 * Fetches one message by id from the news service and shows it. Errors go to the view except those
 * with code 401, which error401 handles by fetching again with the same id.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.MessageEntry;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.view.user.MessageDetailView;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView> {

    private Context context;
    private MessageDetailView view;

    public MessageDetailPresenter(Context context, MessageDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void getMessageDetail(final int id) {
        NetWorkNewsApi.getMessageDetail(id, new BaseCallBackResponse<BaseResultResponse<MessageEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<MessageEntry> response) {
                super.onSuccess(response);
                // There is no code check, so any successful transport response, even one with null
                // data, reaches success.
                view.success(response.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // Skipping 401 keeps the view from showing an error for a request that error401
                // reissues; errorModel is dereferenced here, so it must be non-null.
                if (errorModel.getCode() != 401) {
                    view.fail(msg);
                }
            }

            @Override
            public void error401() {
                getMessageDetail(id);
            }
        });
    }
}
