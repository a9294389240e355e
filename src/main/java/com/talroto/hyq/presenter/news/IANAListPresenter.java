/*
 * Loads a paged list of entries for a view and keeps every loaded page in one list. getList
 * requests the current page for the park, appends the returned entries, and pushes the whole list
 * to the view. onRrefresh sets the page back to 1 and clears the end flag before it loads. onLoad
 * moves to the next page unless a short page has already marked the end. When a load fails, the
 * page number is stepped back so that the next onLoad asks for the same page again.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.user.OrderListRequest;
import com.talroto.hyq.resposne.news.IANAEntry;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.IANAListView;

import java.util.ArrayList;
import java.util.List;

public class IANAListPresenter extends BasePresenter<IANAListView> {
    private Context context;
    private IANAListView view;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set once a page comes back with fewer than 10 entries, and cleared only by onRrefresh, so
     * onLoad stops asking for more pages.
     */
    private boolean isEnd = false;
    /**
     * Collects every page in order, and the same instance is handed to the view each time.
     * onItemClick indexes into it, so it must stay in step with what the adapter shows.
     */
    private List<IANAEntry> mLists =new ArrayList<>();

    public IANAListPresenter(Context context, IANAListView view) {
        this.context = context;
        this.view = view;
    }


    public void getList(){
        view.showLoadingProgressBar(false,"");
        // Only entries with states 8, 4 and 9 are requested; the page number comes from the field
        // that onLoad and onRrefresh move, and that a failed load moves back.
        OrderListRequest request=new OrderListRequest(page,pageSize, DTApplication.parkId);

        int []state={8,4,9};
        request.setState(state);
        NetWorkNewsApi.getIANAList(request, new BaseCallBackResponse<BaseResultListResponse<IANAEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<IANAEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                if (newsListResponse.getCode() == 1) {

                    if (newsListResponse.getData() != null) {

                        // Entries are appended, not replaced, so page 2 follows page 1 and the
                        // list only shrinks through onRrefresh.
                        mLists.addAll(newsListResponse.getData());
                        view.setDataAdapter(mLists);
                        view.showContentView();
                    }
                    if (mLists.size() == 0) {
                        view.showNoView(300, "暂无数据");
                    }
                    // The limit of 10 is fixed here rather than read from pageSize. For example, a
                    // page of 7 entries sets isEnd, and the next onLoad then shows the no-more
                    // view.
                    if (newsListResponse.getData()!= null&&newsListResponse.getData().size()>=0 && newsListResponse.getData().size() < 10) {
                        isEnd = true;

                    }
                } else {
                    // Undoes the increment that onLoad made, so the failed page is asked for
                    // again. Page 1 is never taken below 1.
                    if (page > 1) {
                        page = page - 1;
                    }
                    view.showNoView(300, newsListResponse.getMsg());
                }

                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // A 401 keeps the page unchanged because error401 reissues the same request. Other
                // failures roll the page back just as the error branch does.
                if (errorModel.getCode() != 401 && page > 1) {
                    page = page - 1;
                }

                view.ResetView();
                view.showNoView(-1, "网络不给力，请刷新重试");

            }

            @Override
            public void error401() {
                // Reissues the request with the current page and the same state filter.
                getList();
            }
        });

    }



    @Override
    public void onRrefresh() {
        super.onRrefresh();
        if (page != 1) {

            page = 1;
        }
        isEnd = false;
        // Offline, the old entries are kept and still shown, while getList runs and reports the
        // failure.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        view.setDataAdapter(mLists);
        getList();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (isEnd) {
            view.noMoreLoadingView();
        } else {
            page = page + 1;
            getList();

        }

    }

    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        super.onItemClick(context, itemView, pos);
        // pos is used directly as an index into mLists.
        view.toDetailView(mLists.get(pos));
    }
}
