/*
 * Loads the pre-order list for the current park page by page and keeps every loaded row in one
 * growing list that is shared with the view's adapter. Refresh resets the page to 1 and clears the
 * list, load-more advances the page unless the end was reached, and each response appends its
 * rows. The page counter is stepped back on failure so a retry asks for the same page again. Item
 * clicks index into that same list, so positions match the adapter.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;
import android.view.View;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.PreOrderEntry;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.user.OrderListRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.user.PreShenheView;

import java.util.ArrayList;
import java.util.List;

public class PreShenhePresenter extends BasePresenter<PreShenheView> {

    private Context context;
    private PreShenheView view;
    /**
     * This is the 1-based page number of the most recent request; getList reads it, and
     * onRrefresh, onLoad and the failure paths change it.
     */
    private int page=1;
    private int pageSize = 10;
    /**
     * This is set once a page comes back shorter than pageSize and is cleared only by onRrefresh.
     */
    private boolean isEnd=false;
    /**
     * This is the accumulated rows of every page loaded since the last refresh; the same instance
     * is handed to setDataAdapter.
     */
    private List<PreOrderEntry> mLists=new ArrayList<PreOrderEntry>();

    public PreShenhePresenter(Context context, PreShenheView view) {
        this.context = context;
        this.view = view;
    }
    public void getList(){
        view.showLoadingProgressBar(false, "");
        OrderListRequest request=new OrderListRequest(page,pageSize, DTApplication.parkId);
        NetWorkNewsApi.getPreOrderList(request,new BaseCallBackResponse<BaseResultListResponse<PreOrderEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<PreOrderEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                if (newsListResponse.getCode() == 1) {
                    if(newsListResponse.getData()!=null) {
                        // Rows are appended, not replaced, which is why onRrefresh must clear the
                        // list before asking again for page 1.
                        mLists.addAll(newsListResponse.getData());
                        view.setDataAdapter(mLists);
                        view.showContentView();
                    }
                    // An empty returned list still runs showContentView above, and then this check
                    // switches to the no-data view.
                    if(mLists.size()==0){
                        view.showNoView(300,"暂无数据");
                    }
                    // With pageSize 10, a page of 7 rows sets isEnd. A full page of 10 leaves it
                    // false, so the next onLoad asks for one more page, which may return 0 rows
                    // and set it then.
                    if(newsListResponse.getData()!=null&&newsListResponse.getData().size()>=0&&newsListResponse.getData().size()<pageSize){
                        isEnd=true;
                    }
                }else{
                    if(page>1){
                        // This rolls back the page++ from onLoad. For example, if page 3 is
                        // refused, page returns to 2, and the next onLoad asks for 3 again.
                        page--;
                    }
                    view.showNoView(300,newsListResponse.getMsg());
                }
                view.ResetView();
            }
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // A 401 keeps the page because error401 re-runs getList for that same page.
                if(errorModel.getCode()!=401&&page>1){
                    page--;
                }
                view.ResetView();
                view.showNoView(-1,"网络不给力，请刷新重试");
            }
            @Override
            public void error401() {
                getList();
            }

        });
    }
    @Override
    public void onRrefresh() {
        super.onRrefresh();
        if(page!=1){
            page=1;
        }
        isEnd=false;
        // Offline, the old rows stay in the list and remain on screen, while the page still resets
        // to 1.
        if(CommonUtils.isNetworkAvailable(context)){
            mLists.clear();
        }
        // The adapter is rebound to the now-empty list before the request, so stale rows disappear
        // at once.
        view.setDataAdapter(mLists);
        getList();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if(isEnd){
            view.noMoreLoadingView();
        }else{
            page++;
            getList();
        }
    }

    @Override
    public void onItemClick(Context context, final View itemView, final int pos) {
        super.onItemClick(context, itemView, pos);
        // pos must be a valid index into mLists; the adapter shows this very list, so positions
        // line up.
        view.toDetailView(mLists.get(pos));
    }
}
