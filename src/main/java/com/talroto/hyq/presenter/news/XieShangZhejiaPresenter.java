/*
 * Uploads PDF or image files and sends a XieShangRequest through NetWorkIndexApi.xieShangZhejia,
 * passing results to XieShangZhejiaView. Each upload gives the view the stored file's URL together
 * with the key the caller passed in. submit builds its request from DTApplication's park id and
 * the given order id, reason, refund amount and evidence list. Each callback's error401 handler
 * issues the same call again with its original arguments.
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
import com.talroto.hyq.view.news.XieShangZhejiaView;

import java.io.File;
import java.util.List;

public class XieShangZhejiaPresenter extends BasePresenter<XieShangZhejiaView> {

    private Context context;
    private XieShangZhejiaView view;

    public XieShangZhejiaPresenter(Context context,XieShangZhejiaView view){
        this.context=context;
        this.view=view;
    }

    /**
     * The key is not sent with the file. It is handed back unchanged with the URL in
     * uploadSuccess.
     */
    public void uploadPdf(File avatarFile,final String key){
        NetWorkFileApi.uploadPdfFile(avatarFile, CommonUrl.AVATAR_PATH,new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context,true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                // With no data in the response, the view is not called and the upload ends
                // silently.
                if(urlResultResponse.getData()!=null){
                    view.uploadSuccess(urlResultResponse.getData().getUrl(),key);
                }
            }

            @Override
            public void error401() {
                // Repeats the upload with the captured file and key. Each retry has its own
                // callback, which can retry again.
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
     * The parameters are final so the error401 handler can resubmit the same values.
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
        // For example, "99.9" becomes 99.9f. A null string throws NullPointerException and a
        // non-numeric one throws NumberFormatException, before any request is sent.
        request.setRefundAmount(Float.parseFloat(refundAmount));
        request.setEvidenceMaterial(contractList);
        NetWorkIndexApi.xieShangZhejia(request,new BaseCallBackResponse<BaseResultResponse<CommonResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                // The view receives the whole response, so checking the result code is left to it.
                view.XieShangSuccess(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Failure is handled only by the base class, so the view is not told here.
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                submit(orderId,refundAmount,reason,contractList);
            }
        });
    }

}
