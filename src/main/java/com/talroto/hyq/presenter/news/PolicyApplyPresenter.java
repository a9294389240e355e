/*
 * Backs a policy or service application screen. It loads the mechanism list for a type and id,
 * fetches voucher details and pay ways, and submits either a policy application or a service
 * buy-and-apply request. Both requests are built from the form values and the park id. getPayWay
 * refills a shared list and removes the voucher pay way when the voucher cannot be used. That
 * decision depends on voucher details, so the result of getChuangxinquan must be passed in first.
 * The fetch methods reissue their call in error401, while the two submit methods do not override
 * it.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.MechanisEntry;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.ServiceApplyRequest;
import com.talroto.hyq.request.news.ServiceBuyRequest;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.view.news.PolicyApplyView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PolicyApplyPresenter extends BasePresenter<PolicyApplyView> {
    private Context context;
    private PolicyApplyView view;
    /**
     * Reused across getPayWay calls, and the same instance is handed to the view, so its contents
     * change whenever a new pay-way response arrives.
     */
    private List<ServiceNameType> list=new ArrayList<>();
    public PolicyApplyPresenter(Context context, PolicyApplyView view) {
        this.context = context;
        this.view = view;
    }

    private int type;
    private int id;
    public void getMechanismList(final int type, final int id){
        this.type=type;
        this.id=id;

        NetWorkIndexApi.getMechanismList(type,id, new BaseCallBackResponse<BaseResultListResponse<MechanisEntry>>(this.context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<MechanisEntry> resultListResponse) {
                super.onSuccess(resultListResponse);
                // Data goes to the adapter as-is and may be null.
                view.setAdapter(resultListResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                getMechanismList(type, id);
            }
        });
    }

    /**
     * id becomes the policy id. With a null selectEntry no mechanism id is set, so the application
     * goes out without one.
     */
    public void serviceApply(int id, int type, String name, String desc, MechanisEntry selectEntry, int payWayId) {
        ServiceApplyRequest request=new ServiceApplyRequest();
        request.setName(name);
        request.setDesc(desc);
        if(selectEntry!=null){
            request.setMechanismId(selectEntry.getId());
        }
        request.setParkId(DTApplication.parkId);
        request.setPolicyId(id);
        request.setPayType(payWayId);
        // There is no error401 override here, so this class never resubmits an application on its
        // own.
        NetWorkIndexApi.serviceApply(request, new BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>>(this.context,false) {
            @Override
            public void onSuccess(BaseResultResponse<ServiceApplyResponse> resultListResponse) {
                super.onSuccess(resultListResponse);

                view.success(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

        });
    }


    /**
     * payType comes from setPayWay and type from the fourth argument. The argument order differs
     * from serviceApply, so callers must follow this signature.
     */
    public void serviceBuyApply(int serviceId,
                                int serviceTypeId,
                                MechanisEntry selectEntry,
                                int type,
                                String name,
                                String desc,
                                int serviceFromType,
                                int setPayWay){
        ServiceBuyRequest request=new ServiceBuyRequest();
        request.setServiceId(serviceId);
        request.setServiceTypeId(serviceTypeId);
        request.setName(name);
        request.setDesc(desc);
        request.setParkId(DTApplication.parkId);
        request.setPayType(setPayWay);
        request.setType(type);
        if(selectEntry!=null){
            request.setMechanismId(selectEntry.getId());
        }
        request.setServiceFromType(serviceFromType);

        // As with serviceApply, a failure is handled only by the base callback and is never
        // resubmitted from here.
        NetWorkIndexApi.serviceBuyAndApply(request, new BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>>(this.context,false) {
            @Override
            public void onSuccess(BaseResultResponse<ServiceApplyResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                view.success(resultListResponse);
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }

        });
    }

    //======获取支付列表
    public void getPayWay(final ChuangxinquanInfo chuangxinquanInfo, final int isCanUseInnovationVoucher){
        NetWorkUserApi.getPayWay(new BaseCallBackResponse<BaseResultListResponse<ServiceNameType>>(context,false) {

            @Override
            public void onSuccess(BaseResultListResponse<ServiceNameType> response) {
                super.onSuccess(response);
                // Cleared before refilling so that repeated calls do not pile up duplicate pay
                // ways.
                if(PolicyApplyPresenter.this.list!=null&&PolicyApplyPresenter.this.list.size()!=0){
                    PolicyApplyPresenter.this.list.clear();
                }


                if (response.getData() != null) {
                    PolicyApplyPresenter.this. list.addAll(response.getData());
                }
                // Without a usable innovation voucher, drop the voucher pay way (sign 2)
                if(chuangxinquanInfo.getBalance()==null||
                        chuangxinquanInfo.getBalance().floatValue()==0||
                        isCanUseInnovationVoucher!=1
                        ){
                    // For example, a balance of 50 with a flag of 1 skips this loop and keeps the
                    // sign-2 entries, while a null balance, a zero balance or a flag of 0 removes
                    // them. chuangxinquanInfo must be non-null because its balance is read
                    // unconditionally.
                    Iterator<ServiceNameType> iterator=PolicyApplyPresenter.this.list.iterator();
                    while(iterator.hasNext()){
                        if(iterator.next().getSign()==2){
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that list.remove would cause during
                            // the loop.
                            iterator.remove();
                        }

                    }
                }
                // The view receives the presenter's own list, not a copy made here.
                view.PayWaySuccess(PolicyApplyPresenter.this.list);


            }

            @Override
            public void error401() {
                getPayWay(chuangxinquanInfo, isCanUseInnovationVoucher);
            }
        });
    }

    //================创新券信息

    public void getChuangxinquan(){
        NetWorkIndexApi.getChuangxinquanInfo(new BaseCallBackResponse<BaseResultResponse<ChuangxinquanInfo>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<ChuangxinquanInfo> resultListResponse) {
                super.onSuccess(resultListResponse);
                // Only the data is passed, and it may be null. A null value must not be handed on
                // to getPayWay, which reads it without a check.
                view.chuangxinquanInfoSuccess(resultListResponse.getData());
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
