/*
 * Loads the user's service-voucher records, expands them into display rows and feeds them to the
 * view, or switches to an empty or error state. Rows accumulate in mLists, so the adapter always
 * receives the same list object. Every entry gets the issue label, and an extra clear row when its
 * clear date has passed.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.user.GiveOutListResponse;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.view.user.GiveOutView;

import java.util.ArrayList;
import java.util.List;

public class GiveOutPresenter extends BasePresenter<GiveOutView> {

    private Context context;
    private GiveOutView view;
    /**
     * Never cleared in the shown code, so each successful load appends to rows left by earlier
     * loads, and the loop below relabels all of them.
     */
    private List<GiveOutListResponse> mLists = new ArrayList<>();

    public GiveOutPresenter(Context context,GiveOutView view){
        this.context = context;
        this.view = view;
    }

    public void getGiveOutList(){
        NetWorkUserApi.getGiveOutList(new BaseCallBackResponse<BaseResultListResponse<GiveOutListResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<GiveOutListResponse> response) {
                super.onSuccess(response);
                if ( response.getCode() == 1){
                    if (response.getData() != null){
                        mLists.addAll(response.getData());
                        // Clear rows are gathered separately and appended after the loop, because
                        // adding to mLists while iterating it would throw
                        // ConcurrentModificationException.
                        List<GiveOutListResponse> cleared = new ArrayList<>();
                        for (GiveOutListResponse listResponse : mLists) {
                            listResponse.setState("服务劵发放");
                            long  clearTime = listResponse.getClearDate();
                            // clearDate is compared with System.currentTimeMillis, so it must be
                            // epoch milliseconds. Example: A (past) and B (future) give [A, B,
                            // copy of A], with the copy at the end.
                            if ( clearTime < System.currentTimeMillis() ){
                                GiveOutListResponse response1 = new GiveOutListResponse();
                                response1.setState("服务劵清零");
                                response1.setBalance(listResponse.getBalance());
                                response1.setClearDate(listResponse.getClearDate());
                                response1.setValidDate(listResponse.getValidDate());
                                cleared.add(response1);
                            }
                        }
                        mLists.addAll(cleared);
                        view.setAdapter(mLists);
                        view.showContentView();
                    } 
                    // Also checked when data was null, so a missing payload shows the 300 no-data
                    // state unless earlier loads left rows.
                    if (mLists.size() == 0){
                        view.showNoView(300,"暂无数据");

                    }
                }else {
                    view.showNoView(300,response.getMsg());
                } 
                view.ResetView();
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                view.ResetView();
                // -1 marks the network-failure state, as opposed to 300 for empty data or a server
                // message.
                view.showNoView(-1,"网络不给力，请刷新重试");

            }

            @Override
            public void error401() {
                getGiveOutList();
            }
        });
    }
}
