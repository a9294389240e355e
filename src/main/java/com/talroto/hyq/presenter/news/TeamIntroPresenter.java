/*
 * Loads the team introduction list for one user and shows it through TeamIntroView. Results build
 * up in mLists, and the view is updated to show a list, an empty state or an error. onRrefresh
 * must follow an earlier TeamIntroList call, because it reloads using the userId stored by that
 * call.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.resposne.news.TeamIntroListResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.view.news.TeamIntroView;

import java.util.ArrayList;
import java.util.List;

public class TeamIntroPresenter extends BasePresenter<TeamIntroView> {

    private Context context;
    private TeamIntroView view;

    /**
     * Holds the entries built up from every successful load. Only onRrefresh empties it, and only
     * when the network is available.
     */
    private List<TeamIntroListResponse> mLists=new ArrayList<>();


    public TeamIntroPresenter(Context context,TeamIntroView view){
        this.context=context;
        this.view=view;
    }

    private int userId;

    public void TeamIntroList(int userId){
        this.userId=userId;
        NetWorkUserApi.TeamIntroList(userId,new BaseCallBackResponse<BaseResultListResponse<TeamIntroListResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<TeamIntroListResponse> response) {
                super.onSuccess(response);
                // A code of 1 counts as success. Any other code shows the server's message in the
                // no-data view.
                if(response.getCode()==1){
                    if(response.getData()!=null){
                        mLists.addAll(response.getData());
                        view.setAdapter(mLists);
                        view.showContentView();
                    }
                    // The check runs after the append, so the "暂无数据" empty state appears only when
                    // nothing at all has been loaded, not just when this response was empty.
                    if(mLists.size()==0){
                        view.showNoView(300,"暂无数据");
                    }

                }else {
                    view.showNoView(300,response.getMsg());
                }
                // ResetView runs on both the success-code and the error-code branch. The failure
                // path below also calls it.
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // mLists is left as is on failure, so any earlier entries stay in the adapter
                // behind the error view.
                view.ResetView();
                view.showNoView(-1,"网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                TeamIntroList(userId);
            }
        });
    }


    @Override
    public void onRrefresh() {
        // When offline, the old entries are kept and shown again instead of an empty list, before
        // the reload is tried.
        if (CommonUtils.isNetworkAvailable(context)) {
            mLists.clear();
        }
        view.setAdapter(mLists);
        TeamIntroList(userId);
    }


}
