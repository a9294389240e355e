/*
 * Uploads PDF or image files and sends a XieShangRequest through NetWorkIndexApi.stopService,
 * passing results to StopServerView. Each upload returns the stored file's URL to the view
 * together with the caller's key. submit builds its request from the park id held in DTApplication
 * and the order id, reason, refund amount and evidence list it is given, then hands the server's
 * result to the view. When a callback reports error401, the same call is issued again with the
 * same arguments.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.news.XieShangRequest;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.view.news.StopServerView;

import java.io.File;
import java.util.List;

public class StopServerPresenter extends BasePresenter<StopServerView> {

    private Context context;
    private StopServerView view;

    public StopServerPresenter(Context context,StopServerView view){
        this.context=context;
        this.view=view;
    }

    /**
     * The key is not part of the upload. It is only handed back unchanged with the resulting URL
     * in uploadSuccess.
     */
    public void uploadPdf(File avatarFile,final String key){
        NetWorkFileApi.uploadPdfFile(avatarFile, CommonUrl.AVATAR_PATH,new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context,true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                // If the response carries no data, the view gets no callback at all from this
                // upload.
                if(urlResultResponse.getData()!=null){
                    view.uploadSuccess(urlResultResponse.getData().getUrl(),key);
                }
            }

            @Override
            public void error401() {
                // Retries with the same file and key captured by this callback. The new request
                // gets its own callback, which retries again on its own error401.
                uploadPdf(avatarFile,key);
            }
        });
    }

    public void uploadImage(File avatarFile,final String key){
        NetWorkFileApi.uploadFile(avatarFile, CommonUrl.AVATAR_PATH,new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context,true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                if(urlResultResponse.getData()!=null){
                    view.uploadSuccess(urlResultResponse.getData().getUrl(),key);
                }
            }

            @Override
            public void error401() {
                uploadImage(avatarFile,key);
            }
        });
    }


    private int orderId;//订单id
    private String refundAmount;//退款金额
    private String reason;//原因
    private List<String> contractList;//背书材料

    /**
     * The parameters are final so the error401 handler below can resubmit exactly the same values.
     */
    public void submit(final int orderId, final String refundAmount, final String reason, final List<String> contractList){
        this.orderId=orderId;
        this.refundAmount=refundAmount;
        this.reason=reason;
        this.contractList=contractList;
        XieShangRequest request=new XieShangRequest();
        request.setParkId(DTApplication.parkId);
        request.setOrderId(orderId);
        request.setReason(reason);
        // Float.parseFloat turns "12.50" into 12.5f. A null string throws NullPointerException,
        // and a non-numeric one throws NumberFormatException, in both cases before any request is
        // sent.
        request.setRefundAmount(Float.parseFloat(refundAmount));
        request.setEvidenceMaterial(contractList);
        NetWorkIndexApi.stopService(request,new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The whole response, not just its data, goes to the view, so the view must read
                // the result code itself.
                view.XieShangSuccess(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Only the base class handles failure here, so the view gets no call when the
                // request fails.
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                submit(orderId,refundAmount,reason,contractList);
            }
        });
    }


}
