/*
 * Loads one ZixunOrderEntry by order id and shows it through ZixunOrderDetailView. The view shows
 * a loading bar first, then the detail, a no-data message or a network error. The callback's
 * error401 handler repeats the request with the same id.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.resposne.user.ZixunOrderEntry;
import com.talroto.hyq.view.news.ZixunOrderDetailView;

public class ZixunOrderDetailPresenter extends BasePresenter<ZixunOrderDetailView> {

    private Context context;
    private ZixunOrderDetailView view;

    public ZixunOrderDetailPresenter(Context context,ZixunOrderDetailView view){
        this.context=context;
        this.view=view;
    }

    private int orderId;
    public void getdetail(int orderId){
        this.orderId=orderId;
        // Shows the loading bar before the request, so every call, including a retry, shows it
        // again.
        view.showLoadingProgressBar(false,"");
        NetWorkIndexApi.getZiXunOrderDetail(orderId,new BaseCallBackResponse<BaseResultResponse<ZixunOrderEntry>>(context,false) {

            @Override
            public void onSuccess(BaseResultResponse<ZixunOrderEntry> resultListResponse) {
                super.onSuccess(resultListResponse);
                // Code 1 means success. The data is passed on before the content view is shown,
                // and other codes show the server's message with code 300.
                if(resultListResponse.getCode()==1){
                    view.success(resultListResponse.getData());
                    view.showContentView();
                }else {
                    view.showNoView(300,resultListResponse.getMsg());
                }

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // Network failures use code 500 and a fixed retry message, which is different from
                // the 300 used for server-side errors.
                view.showNoView(500,"网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                getdetail(orderId);
            }
        });
    }

    private String reason;


}
