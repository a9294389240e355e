/*
 * Static entry points for index-page, service and order requests. Each method gets a Retrofit
 * service from the NetworkMain singleton, builds one call from its arguments, and hands that call
 * with the caller's callback to NetworkCommonMethod.enqueue; it returns nothing itself. Only the
 * first three methods use the index service, and all the others go through the news service. Many
 * calls read the static DTApplication.parkId at the moment they run. That field must therefore be
 * set before they are invoked, and a later change affects only calls made after it.
 */
package com.talroto.hyq.network.service.index;

import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.news.CheckFieldEntry;
import com.talroto.hyq.model.news.MechanisEntry;
import com.talroto.hyq.model.news.MechanismDetailEntry;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.model.user.PreOrderEntry;
import com.talroto.hyq.network.NetworkCommonMethod;
import com.talroto.hyq.network.NetworkMain;
import com.talroto.hyq.presenter.user.MyOrderDetailEntry;
import com.talroto.hyq.request.index.IndexShowRequest;
import com.talroto.hyq.request.news.CancleFenpeiOrderRequest;
import com.talroto.hyq.request.news.CancleServerOrderRequest;
import com.talroto.hyq.request.news.EvalSubmitRequest;
import com.talroto.hyq.request.news.PolicyCheckApplyRequest;
import com.talroto.hyq.request.news.ServiceApplyRequest;
import com.talroto.hyq.request.news.ServiceBuyRequest;
import com.talroto.hyq.request.news.SureBuyRequest;
import com.talroto.hyq.request.news.XieShangRequest;
import com.talroto.hyq.request.user.CancleMyOrderRequest;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.request.user.ServicePreApplyRequest;
import com.talroto.hyq.resposne.IndexResponse;
import com.talroto.hyq.resposne.index.IndexContentResponse;
import com.talroto.hyq.resposne.index.MoreListResponse;
import com.talroto.hyq.resposne.news.IANAEntry;
import com.talroto.hyq.resposne.news.ServerOrderDetailEntry;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.resposne.user.ZixunOrderEntry;

import retrofit2.Call;

public class NetWorkIndexApi {

    /**
     * The current parkId fills the path of /v2/ps/index/detail/{parkId}, and nothing else is sent.
     */
    public static void getIndexContent(BaseCallBackResponse<BaseResultResponse<IndexContentResponse>> response) {
        Call<BaseResultResponse<IndexContentResponse>> call = NetworkMain.getInstance().getIndexService().getIndexContent(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * The request object becomes the POST body, while parkId fills the path segment of
     * /v2/ps/v3/index/{parkId}.
     */
    public static void getIndex(IndexShowRequest request,BaseCallBackResponse<BaseResultResponse<IndexResponse>> response) {
        Call<BaseResultResponse<IndexResponse>> call = NetworkMain.getInstance().getIndexService().getIndex(request,DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }


    /**
     * Same park-scoped GET pattern as getIndexContent, against the moreService route.
     */
    public static void getMoreServiceList(BaseCallBackResponse<BaseResultResponse<MoreListResponse>> response) {
        Call<BaseResultResponse<MoreListResponse>> call = NetworkMain.getInstance().getIndexService().getMoreServiceList(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * status and generalServiceId are passed through unchanged; results arrive in the list
     * wrapper, not the single-item one.
     */
    public static void getMechanismList(int status,int generalServiceId,BaseCallBackResponse<BaseResultListResponse<MechanisEntry>> response) {
        Call<BaseResultListResponse<MechanisEntry>> call = NetworkMain.getInstance().getNewsService().getMechanismList(status,generalServiceId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Calls the news service's getMoreServiceList with a mechanism id rather than a park id. That
     * is a different method from the index-service one of the same name, and it yields a single
     * MechanismDetailEntry.
     */
    public static void getDetailById(int id,BaseCallBackResponse<BaseResultResponse<MechanismDetailEntry>> response) {
        Call<BaseResultResponse<MechanismDetailEntry>> call = NetworkMain.getInstance().getNewsService().getMoreServiceList(id);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Park-scoped list request that takes no other input.
     */
    public static void getPolicyCheckField(BaseCallBackResponse<BaseResultListResponse<CheckFieldEntry>> response) {
        Call<BaseResultListResponse<CheckFieldEntry>> call = NetworkMain.getInstance().getNewsService().getPolicyCheckField(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Here the callback is the first parameter, unlike every other method in this class, so call
     * sites pass arguments in the reverse order.
     */
    public static void policyCheckApply(BaseCallBackResponse<BaseResultListResponse<PolicyEntry>> response,PolicyCheckApplyRequest request) {
        Call<BaseResultListResponse<PolicyEntry>> call = NetworkMain.getInstance().getNewsService().policyCheckApply(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * The request passes straight through. Its response type is shared with serviceBuyAndApply and
     * policyPreSubmit, so one callback type can handle all three.
     */
    public static void serviceApply(ServiceApplyRequest request,BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>> response) {
        Call<BaseResultResponse<ServiceApplyResponse>> call = NetworkMain.getInstance().getNewsService().serviceApply(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getOrderDetail(int id,BaseCallBackResponse<BaseResultResponse<MyOrderDetailEntry>> response) {
        Call<BaseResultResponse<MyOrderDetailEntry>> call = NetworkMain.getInstance().getNewsService().getOrderDetail(id);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Sends parkId ahead of the request. canclePreOrder takes the same request type but sends no
     * parkId and uses another service method.
     */
    public static void  cancleMyOrder(CancleMyOrderRequest request,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().cancleMyOrder(DTApplication.parkId,request);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Yields the same MyOrderDetailEntry type as getOrderDetail from the same kind of id, but
     * through a different service method.
     */
    public static void getPolicyOrderDetail(int id,BaseCallBackResponse<BaseResultResponse<MyOrderDetailEntry>> response) {
        Call<BaseResultResponse<MyOrderDetailEntry>> call = NetworkMain.getInstance().getNewsService().getPolicyOrderDetail(id);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * parkId precedes the request, and the outcome comes back as the generic CommonResponse shared
     * by most write calls here.
     */
    public static void sureBuy(SureBuyRequest request,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().sureBuy(DTApplication.parkId,request);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getServerOrderDetail(int id,BaseCallBackResponse<BaseResultResponse<ServerOrderDetailEntry>> response) {
        Call<BaseResultResponse<ServerOrderDetailEntry>> call = NetworkMain.getInstance().getNewsService().getServerOrderDetail(id);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * No parkId is sent here, unlike cancleMyOrder and cancleFenpeiOrder.
     */
    public static void cancleServerOrder(CancleServerOrderRequest request,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().cancleServerOrder(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void xieShangZhejia(XieShangRequest request,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().xieShangZhejia(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Takes the same XieShangRequest as xieShangZhejia and differs only in the service method that
     * receives it.
     */
    public static void stopService(XieShangRequest request,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().stopService(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void evalSubmit(EvalSubmitRequest request,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().evalSubmit(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * The order id goes first and parkId second, matching the service method's parameter order.
     */
    public static void getIANAOrderDetail(int orderId,BaseCallBackResponse<BaseResultResponse<IANAEntry>> response) {
        Call<BaseResultResponse<IANAEntry>> call = NetworkMain.getInstance().getNewsService().getIANAOrderDetail(orderId,DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Here the request comes before parkId, the reverse of the order used by cancleMyOrder.
     */
    public static void cancleFenpeiOrder(CancleFenpeiOrderRequest request,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().cancleFenpeiOrder(request,DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Same orderId-then-parkId argument order as getIANAOrderDetail.
     */
    public static void getZiXunOrderDetail(int orderId,BaseCallBackResponse<BaseResultResponse<ZixunOrderEntry>> response) {
        Call<BaseResultResponse<ZixunOrderEntry>> call = NetworkMain.getInstance().getNewsService().getZiXunOrderDetail(orderId,DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void serviceBuyAndApply(ServiceBuyRequest request,BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>> response) {
        Call<BaseResultResponse<ServiceApplyResponse>> call = NetworkMain.getInstance().getNewsService().serviceBuyAndApply(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Sends only the id; success or failure is reported solely through the callback.
     */
    public static void sureNext(int id,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().sureNext(id);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Returns the same MechanismDetailEntry type as getDetailById, but from a different service
     * method.
     */
    public static void getFuwujuanDetailById(int id,BaseCallBackResponse<BaseResultResponse<MechanismDetailEntry>> response) {
        Call<BaseResultResponse<MechanismDetailEntry>> call = NetworkMain.getInstance().getNewsService().getFuwujuanDetailById(id);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Park-scoped; the result is a single ChuangxinquanInfo for the current parkId.
     */
    public static void getChuangxinquanInfo(BaseCallBackResponse<BaseResultResponse<ChuangxinquanInfo>> response) {
        Call<BaseResultResponse<ChuangxinquanInfo>> call = NetworkMain.getInstance().getNewsService().getChuangxinquanInfo(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Park-scoped check whose answer arrives as a HasChuangxinquanInfo object.
     */
    public static void getParkIsHasChuangxinquan(BaseCallBackResponse<BaseResultResponse<HasChuangxinquanInfo>> response) {
        Call<BaseResultResponse<HasChuangxinquanInfo>> call = NetworkMain.getInstance().getNewsService().getParkIsHasChuangxinquan(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Takes a ServicePreApplyRequest but returns the same ServiceApplyResponse type as
     * serviceApply.
     */
    public static void policyPreSubmit(ServicePreApplyRequest request, BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>> response) {
        Call<BaseResultResponse<ServiceApplyResponse>> call = NetworkMain.getInstance().getNewsService().policyPreSubmit(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Looks up by order id alone, with no parkId.
     */
    public static void getPreApplyDetail(int orderId,BaseCallBackResponse<BaseResultResponse<PreOrderEntry>> response) {
        Call<BaseResultResponse<PreOrderEntry>> call = NetworkMain.getInstance().getNewsService().getPreApplyDetail(orderId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Same CancleMyOrderRequest as cancleMyOrder, but sent without parkId to a different service
     * method.
     */
    public static void canclePreOrder(CancleMyOrderRequest request,BaseCallBackResponse<BaseResultResponse<CommonResponse>> response) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().canclePreOrder(request);
        NetworkCommonMethod.enqueue(call, response);
    }
}
