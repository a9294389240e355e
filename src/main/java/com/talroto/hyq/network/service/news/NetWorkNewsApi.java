/*
 * Static entry points for policy, news, order, message and staff lists and details. Each method
 * builds one unstarted Retrofit call from the NetworkMain singleton and hands it, with the
 * caller's callback, to NetworkCommonMethod.enqueue, so nothing is returned and results arrive
 * asynchronously through the callback. Most calls use the news service, but messages go through
 * the user and index services, and institution and news items go through the index service.
 * Several calls read the static DTApplication.parkId, so that field should hold the current park
 * before they are made.
 */
package com.talroto.hyq.network.service.news;

import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.index.IndexJigou;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.news.PolicyDetailEntry;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.model.news.ServiceAndjinRongEntry;
import com.talroto.hyq.model.user.MessageEntry;
import com.talroto.hyq.model.user.OrderEntry;
import com.talroto.hyq.model.user.PreOrderEntry;
import com.talroto.hyq.network.NetworkCommonMethod;
import com.talroto.hyq.network.NetworkMain;
import com.talroto.hyq.presenter.news.PolicyListRequest;
import com.talroto.hyq.presenter.user.DeleteYuanGongRequest;
import com.talroto.hyq.request.index.JiGouRequest;
import com.talroto.hyq.request.index.ZixunRequest;
import com.talroto.hyq.request.main.SearchRequest;
import com.talroto.hyq.request.news.ServiceRequest;
import com.talroto.hyq.request.user.MessageListRequest;
import com.talroto.hyq.request.user.OrderListRequest;
import com.talroto.hyq.request.user.YuanGongListRequest;
import com.talroto.hyq.resposne.news.IANAEntry;
import com.talroto.hyq.resposne.news.ServerOrderEntry;
import com.talroto.hyq.resposne.user.ZixunOrderEntry;
import com.talroto.hyq.ui.news.PolicyTypeEntry;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

import retrofit2.Call;

public class NetWorkNewsApi {

    public static void getNewsType(BaseCallBackResponse<BaseResultListResponse<PolicyTypeEntry>> response) {
        // DTApplication.parkId is read when the call is built and becomes the {parkId} URL
        // segment, so changing it later does not alter a call already enqueued.
        Call<BaseResultListResponse<PolicyTypeEntry>> call = NetworkMain.getInstance().getNewsService().getNewsType(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getAllType(BaseCallBackResponse<BaseResultListResponse<PolicyTypeEntry>> response, int type) {
        Call<BaseResultListResponse<PolicyTypeEntry>> call = NetworkMain.getInstance().getNewsService().getAllType(DTApplication.parkId, type);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getPolicyList(PolicyListRequest requset, BaseCallBackResponse<BaseResultListResponse<PolicyEntry>> response) {
        Call<BaseResultListResponse<PolicyEntry>> call = NetworkMain.getInstance().getNewsService().getPolicyList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Takes the same PolicyListRequest as getPolicyList but posts it to the service page-list
     * endpoint instead of the policy list endpoint.
     */
    public static void getOtherList(PolicyListRequest requset, BaseCallBackResponse<BaseResultListResponse<PolicyEntry>> response) {
        Call<BaseResultListResponse<PolicyEntry>> call = NetworkMain.getInstance().getNewsService().getOtherList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getMessageList(MessageListRequest request, BaseCallBackResponse<BaseResultListResponse<MessageEntry>> response) {
        // Message lists come from the user service, while a single message's detail is loaded from
        // the index service in getMessageDetail.
        Call<BaseResultListResponse<MessageEntry>> call = NetworkMain.getInstance().getUserService().getMessageList(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getSearchList(SearchRequest requset, BaseCallBackResponse<BaseResultListResponse<PolicyEntry>> response) {
        Call<BaseResultListResponse<PolicyEntry>> call = NetworkMain.getInstance().getNewsService().getSearchList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * The zixun, server, IANA and pre-order lists below take the same OrderListRequest type, but
     * each sends it to its own endpoint.
     */
    public static void getOrderList(OrderListRequest requset, BaseCallBackResponse<BaseResultListResponse<OrderEntry>> response) {
        Call<BaseResultListResponse<OrderEntry>> call = NetworkMain.getInstance().getNewsService().getOrderList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取政策详情
     */
    public static void getPolicyById(int itemId, BaseCallBackResponse<BaseResultResponse<PolicyDetailEntry>> response) {
        // itemId becomes the {id} path segment, so 42 requests v1/ps/policy/detail/42.
        Call<BaseResultResponse<PolicyDetailEntry>> call = NetworkMain.getInstance().getNewsService().getPolicyById(itemId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取机构列表
     */
    public static void getJigouList(JiGouRequest requset, BaseCallBackResponse<BaseResultListResponse<IndexJigou>> response) {
        // The institution list comes from the index service, not the news service, even though the
        // news service also declares a mechanism list endpoint.
        Call<BaseResultListResponse<IndexJigou>> call = NetworkMain.getInstance().getIndexService().getJigouList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取资讯列表
     */
    public static void getNewList(ZixunRequest requset, BaseCallBackResponse<BaseResultListResponse<IndexNewsEntry>> response) {
        Call<BaseResultListResponse< IndexNewsEntry>> call = NetworkMain.getInstance().getIndexService().getNewList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取资讯详情
     */
    public static void getZixunById(int  zixunId, BaseCallBackResponse<BaseResultResponse<IndexNewsEntry>> response) {
        // Unlike getPolicyById, the news detail also sends the global DTApplication.parkId
        // alongside the item id.
        Call<BaseResultResponse<IndexNewsEntry>> call = NetworkMain.getInstance().getIndexService().getZixunById(zixunId , DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取服务和金融详情
     */
    public static void getServiceAndJinrongDetail(ServiceRequest requset, BaseCallBackResponse<BaseResultResponse< ServiceAndjinRongEntry>> response) {
        Call<BaseResultResponse< ServiceAndjinRongEntry>> call = NetworkMain.getInstance().getIndexService().getServiceAndJinrongDetail(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getMessageDetail(int itemId, BaseCallBackResponse<BaseResultResponse<MessageEntry>> response) {
        // itemId is passed unchanged to the index service's message detail call.
        Call<BaseResultResponse<MessageEntry>> call = NetworkMain.getInstance().getIndexService().getMessageDetail(itemId);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取我的咨询订单
     */
    public static void getZixunOrderList(OrderListRequest requset, BaseCallBackResponse< BaseResultListResponse<ZixunOrderEntry>> response) {
        // The park id comes from the request itself, not from DTApplication.parkId, and the same
        // request is also sent as the body. requset must therefore be non-null and carry the park
        // to query.
        Call<BaseResultListResponse<ZixunOrderEntry>> call = NetworkMain.getInstance().getNewsService().getZixunOrderList(requset.getParkId(), requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取我的服务
     */
    public static void getServerOrderList(OrderListRequest requset, BaseCallBackResponse<BaseResultListResponse<ServerOrderEntry>> response) {
        // Only the request body is sent here; unlike the zixun and IANA lists, no park id is put
        // into the path.
        Call<BaseResultListResponse<ServerOrderEntry>> call = NetworkMain.getInstance().getNewsService().getServerOrderList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取我的创新券
     */
    public static void getIANAList(OrderListRequest requset, BaseCallBackResponse<BaseResultListResponse<IANAEntry>> response) {
        // As in getZixunOrderList, requset supplies both the {parkId} path segment and the body,
        // so a null request throws before any call is built.
        Call<BaseResultListResponse<IANAEntry>> call = NetworkMain.getInstance().getNewsService().getIANAList(requset.getParkId(), requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 获取员工列表
     */
    public static void getYuanGongList(YuanGongListRequest requset, BaseCallBackResponse<BaseResultListResponse<YuanGongEntry>> response) {
        Call<BaseResultListResponse<YuanGongEntry>> call = NetworkMain.getInstance().getNewsService().getYuanGongList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * 删除员工
     */
    public static void deleteYuanGong(DeleteYuanGongRequest requset, BaseCallBackResponse<BaseResultListResponse<CommonResponse>> response) {
        // The request body alone selects what is deleted; this endpoint takes no path parameter.
        Call<BaseResultListResponse<CommonResponse>> call = NetworkMain.getInstance().getNewsService().deleteYuanGong(requset);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getPreOrderList(OrderListRequest requset, BaseCallBackResponse<BaseResultListResponse<PreOrderEntry>> response) {
        // Pre-applications use the same OrderListRequest shape as the other order lists but post
        // to the policy pre-apply list endpoint.
        Call<BaseResultListResponse<PreOrderEntry>> call = NetworkMain.getInstance().getNewsService().getPreOrderList(requset);
        NetworkCommonMethod.enqueue(call, response);
    }
}
