/*
 * Pages through the park's news list, adding each page to mLists and handing the whole list to the
 * view after every load. onRrefresh resets the page to 1, clears the end flag and fetches again,
 * while onLoad moves to the next page unless the last page came back short. When a load-more
 * request fails or is rejected, page is stepped back so the next onLoad asks for the same page
 * again.
 */
package com.talroto.hyq.presenter.index;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.request.index.ZixunRequest;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.index.MoreZixunView;

import java.util.ArrayList;
import java.util.List;

public class MoreZixunPresenter extends BasePresenter<MoreZixunView> {


    private MoreZixunView view;
    private Context context;
    /**
     * Holds every loaded page in order, and the same list object is passed to setDataAdapter each
     * time.
     */
    private List<IndexNewsEntry>mLists;

    /**
     * One-based page number read when getNewList builds its request; onLoad raises it and failures
     * lower it again.
     */
    private  int page=1;
    private   int pageSize=10;
    /**
     * Set when a page returns fewer than 10 items; only onRrefresh clears it.
     */
    private boolean isEnd;

    public MoreZixunPresenter(Context context, MoreZixunView view) {
        this.context = context;
        this.view = view;

       mLists=new ArrayList<>();

    }

    /**
     *获取资讯列表
     */
    public void getNewList( ){
        ZixunRequest request=new ZixunRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setParkId(DTApplication.parkId);
        NetWorkNewsApi.getNewList(request, new BaseCallBackResponse<BaseResultListResponse<IndexNewsEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<IndexNewsEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                // Code 1 counts as success; any other code rolls the page back and shows the
                // server message.
                if (newsListResponse.getCode()==1){
                    if (newsListResponse.getData()!=null){
                        mLists.addAll(newsListResponse.getData());
                        view.setDataAdapter(mLists);
                        view.showContentView();
                    }
                    // Checks the list built up so far rather than this page, so an empty later
                    // page keeps the items already shown.
                    if (mLists.size() == 0) {
                        view.showNoView(300, "暂无数据");
                    }
                    //返回不足一页时，没有更多数据
                    if (newsListResponse.getData() != null && newsListResponse.getData().size() >= 0
                            && newsListResponse.getData().size() < 10) {
                        isEnd = true;
                    }
                }else {
                    // Undoes the increment from onLoad; page 2 failing becomes 1, and page 1 stays
                    // 1.
                    if (page > 1) {
                        page--;
                    }
                    view.showNoView(300, newsListResponse.getMsg());
                }

                view.ResetView();


            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                if (page > 1) {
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
        if (isEnd){
            view.noMoreLoadingView();
        }else {
            page++;
            getNewList();
        }
    }


    @Override
    public void onRrefresh() {
        super.onRrefresh();

        if (page != 1) {
            page = 1;
        }
        isEnd = false;
        // The list is cleared only when the network is available, so an offline refresh keeps the
        // old items shown while the request fails.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        view.setDataAdapter(mLists);
        getNewList();


    }
}
