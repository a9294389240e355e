/*
 * Runs paged keyword searches for policy entries in the stored park, collecting the pages in
 * mLists. A call with isLoadMore false starts a new search by resetting the page, end flag and
 * list, then sends the request. onLoad reuses the saved keyword with isLoadMore true after raising
 * the page, and an item click uses its position in mLists to open the detail view.
 */
package com.talroto.hyq.presenter.main;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.main.SearchRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.main.SearchsView;

import java.util.ArrayList;
import java.util.List;

public class SearchsPresenter extends BasePresenter<SearchsView> {

    private SearchsView view;
    private Context context;

    private int page = 1;
    /**
     * Page size sent to the server, while the end check below compares against a literal 10.
     */
    private int pagesize = 10;

    /**
     * Last keyword searched, kept so onLoad can repeat the same query for the next page.
     */
    private String keyword;
    private List<PolicyEntry> mLists = new ArrayList<>();
    private boolean isEnd = false;

    public SearchsPresenter(Context context, SearchsView view) {
        this.context = context;
        this.view = view;
    }


    public void getSearchList(String keyword, final boolean isLoadMore) {

        // A new search starts from page 1 with isEnd false, and the view gets the list straight
        // away.
        if (!isLoadMore) {
            if (page != 1) {
                page = 1;
            }
            isEnd = false;
            // When offline the old results stay in the list and on screen, because the request
            // that follows will fail.
            if (CommonUtils.isNetworkAvailable(context)) {
                mLists.clear();
            }

            view.setDataAdapter(mLists);
        }

        this.keyword = keyword;
        SearchRequest request = new SearchRequest();
        request.setParkId(SharedPreferencesUtils.getParkId());
        request.setPage(page);
        request.setPageSize(pagesize);
        request.setKeyword(keyword);

        NetWorkNewsApi.getSearchList(request, new BaseCallBackResponse<BaseResultListResponse<PolicyEntry>>(context, false) {

            @Override
            public void onSuccess(BaseResultListResponse<PolicyEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                if (newsListResponse.getCode() == 1) {
                    if (newsListResponse.getData() != null) {
                        mLists.addAll(newsListResponse.getData());
                        view.setDataAdapter(mLists);
                        view.showContentView();
                    }

                    // Uses the total collected so far, so the empty view appears only when no page
                    // has produced anything.
                    if (mLists.size() == 0) {
                        view.showNoView(300, "暂无数据");
                    }


                    //返回不足一页时，没有更多数据
                    if (newsListResponse.getData() != null && newsListResponse.getData().size() >= 0
                            && newsListResponse.getData().size() < 10) {
                        isEnd = true;
                    }

                } else {
                    // Only a load-more step is undone; for example, onLoad moves from page 2 to 3,
                    // the request fails, page returns to 2, and the next onLoad asks for 3 again.
                    if (isLoadMore && page > 1) {
                        page--;
                    }
                    view.showNoView(300, newsListResponse.getMsg());
                }

                view.ResetView();

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                if (isLoadMore && page > 1) {
                    page--;
                }
                view.ResetView();
                view.showNoView(-1,"网络不给力，请刷新重试");

            }
        });


    }


    @Override
    public void onLoad() {
        super.onLoad();
        if (isEnd) {
            view.noMoreLoadingView();
        } else {
            page++;
            getSearchList(keyword, true);
        }
    }


    @Override
    public void onItemClick(Context context, View v, int pos) {
        super.onItemClick(context, v, pos);

        // pos is used directly as an index into mLists, so it must match the order of the list
        // last given to setDataAdapter.
        view.toDetailView(mLists.get(pos));

    }
}
