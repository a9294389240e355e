/*
 * Backs an order-confirmation screen. It fetches the pay ways and the innovation voucher details,
 * uploads PDF or image files, and submits the confirmed order. Each method makes one network call
 * and forwards the result to the view. Apart from the context and the view, no state is kept
 * between calls. In each callback that overrides error401, the same call is reissued with the same
 * arguments.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.SureBuyRequest;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.view.news.InnovationOrderSureView;

import java.io.File;
import java.util.List;

public class InnovationOrderSurePresenter extends BasePresenter<InnovationOrderSureView> {
    private Context context;
    private InnovationOrderSureView view;

    public InnovationOrderSurePresenter(Context context, InnovationOrderSureView view) {
        this.context = context;
        this.view = view;
    }

    //======获取支付列表
    public void getPayWay(){
        // The pay-way data is passed to the view as-is, unfiltered and possibly null.
        NetWorkUserApi.getPayWay(new BaseCallBackResponse<BaseResultListResponse<ServiceNameType>>(context,false) {

            @Override
            public void onSuccess(BaseResultListResponse<ServiceNameType> response) {
                super.onSuccess(response);
                view.PayWaySuccess(response.getData());
            }

            @Override
            public void error401() {
                getPayWay();
            }
        });

    }

    /**
     * The url argument is not uploaded. It is handed back to the view together with the uploaded
     * file's URL, so the caller can match each result to its request. Files go to
     * CommonUrl.AVATAR_PATH.
     */
    public void uploadPdf(File file,String url) {
        NetWorkFileApi.uploadPdfFile(file, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context,true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                // When data is null, the view is not told, so the caller gets no success callback
                // for this upload.
                if(urlResultResponse.getData()!=null){
                    view.uploadSuccess(urlResultResponse.getData().getUrl(),url);
                }
            }

            @Override
            public void error401() {
                uploadPdf(file,url);
            }
        });
    }
    /**
     * Works like uploadPdf, but sends the file through uploadFile instead of uploadPdfFile.
     */
    public void uploadImage(File file,String url) {
        NetWorkFileApi.uploadFile(file, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context,true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                if(urlResultResponse.getData()!=null){
                    view.uploadSuccess(urlResultResponse.getData().getUrl(),url);
                }
            }

            @Override
            public void error401() {
                uploadImage(file,url);
            }
        });
    }


    //===========确认订单
    public void sureBuy(final ServiceIntroListResponse selectEntry,
                        final ServiceNameType servicePeriodItem,
                        String contractMoney,
                        String payMoney,
                        List<String> contractList,int orderId){
        SureBuyRequest request=new SureBuyRequest();
        request.setContract(contractList);
        request.setServiceName(selectEntry.getServiceName());
        request.setServiceId(selectEntry.getId());
        request.setServicePeriod(servicePeriodItem.getId());
        // Float.parseFloat throws on null or non-numeric text, before any request is sent. For
        // example, "1200.50" becomes 1200.5f, and an empty string throws NumberFormatException.
        request.setContractAmount(Float.parseFloat(contractMoney));
        request.setInnovationVoucherFee(Float.parseFloat(payMoney));
        request.setOrderId(orderId);
        NetWorkIndexApi.sureBuy(request, new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The whole response, with its code and message, goes to the view, which must
                // decide whether the order succeeded.
                view.success(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Only the base handling runs here, and the view gets no callback for a failed
                // order.
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                // Rebuilds the request from the same arguments, so both amount strings are parsed
                // again.
                sureBuy(selectEntry,servicePeriodItem,contractMoney,payMoney,contractList,orderId);
            }
        });

    }
    //================创新券信息

    public void getChuangxinquan(){
        NetWorkIndexApi.getChuangxinquanInfo(new BaseCallBackResponse<BaseResultResponse<ChuangxinquanInfo>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<ChuangxinquanInfo> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The full response is passed on rather than just its data.
                view.chuangxinquanInfoSuccess(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);

            }

            @Override
            public void error401() {
                getChuangxinquan();
            }
        });
    }
}
