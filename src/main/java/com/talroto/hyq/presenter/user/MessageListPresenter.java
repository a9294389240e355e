/*
 * Drives a paged message list screen: getMessageList fetches one page at the current page number
 * and appends it to an accumulated list that the view shows, onLoad advances the page, and
 * onRrefresh resets it to the first page. The page counter, the end-of-data flag and the list are
 * shared by all these paths, so refresh must reset them before fetching again. Item actions
 * (delete, mark one read, mark all read) call the server and report the result code to the view.
 * removeItem, modifyAllDataState and readItem change the local list and then ask the given adapter
 * to redraw.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.adapter.user.MessageListAdapter;
import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.MessageEntry;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.MessageListRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.user.MessageListView;

import java.util.ArrayList;
import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListView> {
    private Context context;
    private MessageListView view;
    /**
     * Holds every page loaded since the last refresh, in arrival order; item clicks, removals and
     * read-state changes index into it by adapter position.
     */
    private List<MessageEntry> mLists;
    /**
     * Set once a page comes back shorter than 10 items, and cleared only by onRrefresh; while set,
     * onLoad stops requesting.
     */
    private boolean isEnd;

    private int page = 1;
    private int pageSize = 10;

    public MessageListPresenter(Context pcontext, MessageListView pview) {
        context = pcontext;
        view = pview;
        isEnd = false;
        mLists = new ArrayList<>();

    }

    @Override
    public void onItemClick(Context context, View view, int position) {
        super.onItemClick(context, view, position);
        // The position is used directly as an index into mLists, so it must match the order the
        // adapter shows.
        this.view.toDetailView(mLists.get(position), position);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (isEnd) {
            view.noMoreLoadingView();
        } else {
            // The page is advanced before the request; if the request fails, onFailure steps it
            // back so the same page is asked for again.
            page++;
            getMessageList();
        }
    }

    public void getMessageList() {

        MessageListRequest request = new MessageListRequest(page, pageSize);
        NetWorkNewsApi.getMessageList(request, new BaseCallBackResponse<BaseResultListResponse<MessageEntry>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultListResponse<MessageEntry> resultListResponse) {
                super.onSuccess(resultListResponse);

                // A code of 1 means success; any other code shows the server message in the empty
                // view, and the loaded list is kept.
                if (resultListResponse.getCode() == 1) {
                    if (resultListResponse.getData() != null) {
                        mLists.addAll(resultListResponse.getData());
                        // The view gets the same accumulated list each time, so it sees every page
                        // so far and not just the newest one.
                        view.setDataAdapter(mLists);
                        view.showContentView();
                    }
                    // Checked after the append, so the empty view shows only when no page has
                    // produced any items at all.
                    if (mLists.size() == 0) {
                        view.showNoView(300, "\u6682\u65e0\u6570\u636e");
                    }
                    // A page with fewer than 10 items is treated as the last one. For example, if
                    // page 3 returns 7 items, isEnd becomes true and the next onLoad calls
                    // noMoreLoadingView instead of fetching page 4. The size >= 0 part always
                    // holds, so only the < 10 test decides.
                    if (resultListResponse.getData() != null && resultListResponse.getData().size() >= 0 && resultListResponse.getData().size() < 10) {
                        isEnd = true;
                    }
                } else {
                    view.showNoView(300, resultListResponse.getMsg());
                }
                // Runs on both the success and error-code paths, so the refresh or load indicator
                // is always stopped.
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // Undoes the increment from onLoad but never goes below 1. For example, page 3
                // fails and page goes back to 2, so the next onLoad asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                view.ResetView();
                view.showNoView(-1, "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5");
            }

        });

    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRrefresh() {
        super.onRrefresh();
        if (page != 1) {
            page = 1;
        }
        isEnd = false;
        // When no network is reported, the old items are kept rather than cleared, so the screen
        // still has data while the request fails.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        // The view is handed the list before the fetch, so a cleared list shows as empty until the
        // first page arrives.
        view.setDataAdapter(mLists);
        getMessageList();
    }


    public void deleteItem(int id, int position) {
        NetWorkUserApi.deleteItem(id, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                // Only the result code and position are passed on; the local list is not changed
                // here, and removeItem does that step.
                view.deleteItem(resultListResponse.getCode(), position);
            }

        });
    }

    public void removeItem(int position, MessageListAdapter mAdapter) {
        // With no adapter nothing is removed, so the list and what is on screen cannot drift
        // apart.
        if (mAdapter != null) {
            mLists.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void readAll() {
        NetWorkUserApi.readAll(new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                view.readAll(resultListResponse.getCode());
            }

        });
    }

    /**
     * Marks every loaded item with state 1 locally, with no server call.
     */
    public void modifyAllDataState(MessageListAdapter adapter) {
        if (adapter != null) {
            for (int i = 0; i < mLists.size(); i++) {
                mLists.get(i).setState(1);
            }
            adapter.notifyDataSetChanged();
        }

    }

    public void readItem(int id, int position, MessageListAdapter mAdapter) {
        NetWorkUserApi.readItem(id, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,
                false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                if (resultListResponse != null && resultListResponse.getCode() == 1) {
                    // The position is resolved when the response arrives, against the list as it
                    // is at that moment.
                    mLists.get(position).setState(1);
                    mAdapter.notifyDataSetChanged();
                }
            }

        });
    }
}
