/*
 * Loads the paged list of ZixunOrderEntry items for the current park and shows it through
 * ZixunOrderView. page, isEnd and mLists are shared by getList, onRrefresh, onLoad and
 * onItemClick. onRrefresh resets to page 1 and reloads. onLoad moves to the next page unless the
 * last response ended the list. Item clicks look up the tapped position in the same list that was
 * given to the adapter.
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
import com.talroto.hyq.resposne.user.ZixunOrderEntry;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.ZixunOrderView;

import java.util.ArrayList;
import java.util.List;

public class ZixunOrderPresenter extends BasePresenter<ZixunOrderView> {

    private Context context;
    private ZixunOrderView view;

    public ZixunOrderPresenter(Context context,ZixunOrderView view){
        this.context=context;
        this.view=view;
    }


    /**
     * page starts at 1 and goes up by one for each load-more. A failed load-more steps it back.
     */
    private int page=1;
    private int pageSize=10;
    private boolean isEnd=false;

    private List<ZixunOrderEntry> mLists=new ArrayList<>();

    public void getList(){
        view.showLoadingProgressBar(false,"");
        OrderListRequest request=new OrderListRequest(page,pageSize, DTApplication.parkId);
        // Both 0 and 1 are sent as the request's state filter in a single call.
        int []state={0,1};
        request.setState(state);
        NetWorkNewsApi.getZixunOrderList(request,new BaseCallBackResponse<BaseResultListResponse<ZixunOrderEntry>>(context,false) {

            @Override
            public void onSuccess(BaseResultListResponse<ZixunOrderEntry> newsListResponse) {
                super.onSuccess(newsListResponse);
                if(newsListResponse.getCode()==1){
                    if(newsListResponse.getData()!=null){
                        // Each page is added to the end of mLists, so the adapter shows every page
                        // loaded so far.
                        mLists.addAll(newsListResponse.getData());
                        view.setDataAdapter(mLists);
                        view.showContentView();
                    }
                    // The empty state shows only when no page has returned anything at all.
                    if(mLists.size()==0){
                        view.showNoView(300,"暂无数据");
                    }
                    /**
                     * 取到了最后一页
                     */
                    if(newsListResponse.getData()!=null&&newsListResponse.getData().size()>=0&&newsListResponse.getData().size()<10){
                        isEnd=true;
                    }
                }else {
                    view.showNoView(300,newsListResponse.getMsg());
                }
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                view.ResetView();
                view.showNoView(-1,"网络不给力，请刷新重试");
                // Stepping back lets the same page be asked for again. For example, if page 3
                // fails, page returns to 2 and the next onLoad asks for 3 again. Page 1 is never
                // reduced, and a 401 code keeps the page so the retry uses it.
                if(errorModel.getCode()!=401&&page>1){
                    page--;
                }
            }

            @Override
            public void error401() {
                // Repeats the load with the current page and pageSize.
                getList();
            }
        });

    }


    /**
     * 刷新
     */
    @Override
    public void onRrefresh() {
        super.onRrefresh();
        // page and isEnd are reset first so the reload starts again from the first page.
        if(page!=1){
            page=1;
        }
        isEnd=false;
        // When offline, the old entries stay in the adapter instead of an empty list.
        if(CommonUtils.isNetworkAvailable(context)){
            mLists.clear();
        }
        view.setDataAdapter(mLists);
        getList();
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onLoad() {
        super.onLoad();
        if(isEnd){
            view.noMoreLoadingView();
        }else {
            // page is raised before getList because the request is built from the page field.
            page++;
            getList();
        }
    }



    @Override
    public void onItemClick(Context context, View itemView, int pos) {
        super.onItemClick(context, itemView, pos);
        // pos is an index into mLists, the same list passed to setDataAdapter, so it matches the
        // adapter's position.
        view.toDetailView(mLists.get(pos));
    }


}
