/*
 * Retrofit declarations for policy, service, innovation-voucher, order, staff and park endpoints.
 * Retrofit turns each method into one HTTP request: an @Body argument is serialised as the body,
 * and each @Path argument replaces the brace with the same name, whatever the parameter order.
 * Paths that start with a slash resolve against the host root, while those without one are
 * appended to the base URL's path, so the two groups can reach different locations if the base URL
 * has a path. Calls come back unstarted; NetWorkNewsApi enqueues some of them.
 */
package com.talroto.hyq.network.service.news;

import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.news.CheckFieldEntry;
import com.talroto.hyq.model.news.MechanisEntry;
import com.talroto.hyq.model.news.MechanismDetailEntry;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.news.PolicyDetailEntry;
import com.talroto.hyq.model.news.PolicyEntry;
import com.talroto.hyq.model.news.SearchTypeItem;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.model.user.HasChuangxinquanInfo;
import com.talroto.hyq.model.user.OrderEntry;
import com.talroto.hyq.model.user.PreOrderEntry;
import com.talroto.hyq.presenter.news.PolicyListRequest;
import com.talroto.hyq.presenter.user.DeleteYuanGongRequest;
import com.talroto.hyq.presenter.user.MyOrderDetailEntry;
import com.talroto.hyq.request.main.SearchRequest;
import com.talroto.hyq.request.news.CancleFenpeiOrderRequest;
import com.talroto.hyq.request.news.CancleServerOrderRequest;
import com.talroto.hyq.request.news.EvalSubmitRequest;
import com.talroto.hyq.request.news.PolicyCheckApplyRequest;
import com.talroto.hyq.request.news.SearchServiceRequest;
import com.talroto.hyq.request.news.ServiceApplyRequest;
import com.talroto.hyq.request.news.ServiceBuyRequest;
import com.talroto.hyq.request.news.SureBuyRequest;
import com.talroto.hyq.request.news.XieShangRequest;
import com.talroto.hyq.request.user.CancleMyOrderRequest;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.request.user.OrderListRequest;
import com.talroto.hyq.request.user.ServicePreApplyRequest;
import com.talroto.hyq.request.user.UserBelongParkRequest;
import com.talroto.hyq.request.user.YuanGongListRequest;
import com.talroto.hyq.resposne.news.IANAEntry;
import com.talroto.hyq.resposne.news.ServerOrderDetailEntry;
import com.talroto.hyq.resposne.news.ServerOrderEntry;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.resposne.user.UserBelongParkEntry;
import com.talroto.hyq.resposne.user.ZixunOrderEntry;
import com.talroto.hyq.ui.news.PolicyTypeEntry;
import com.talroto.hyq.request.user.RegisterRequest;
import com.talroto.hyq.wavesidebar.bean.YuanGongEntry;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetWorkNewsService {

    /**
     * 获取政策一级分类列表
     */
    @GET("v1/ps/policyType/list/{parkId}")
    Call<BaseResultListResponse<PolicyTypeEntry>> getNewsType(@Path("parkId") int parkId);

    /**
     * 获取全部分类栏目及子标签
     */
    @GET("v1/ps/allType/{type}/{parkId}")
    Call<BaseResultListResponse<PolicyTypeEntry>> getAllType(@Path("parkId") int parkId, @Path("type") int type);

    /**
     * 获取政策列表
     */
    @POST("/v1/ps/policy/list")
    Call<BaseResultListResponse<PolicyEntry>> getPolicyList(@Body PolicyListRequest requset);

    /**
     * 获取其他列表
     */
    @POST("v1/ps/service/pagelist")
    Call<BaseResultListResponse<PolicyEntry>> getOtherList(@Body PolicyListRequest requset);

    /**
     * 政策预申请
     */
    @POST("v1/ps/policy/pre/apply")
    Call<BaseResultResponse<ServiceApplyResponse>> policyPreSubmit(@Body ServicePreApplyRequest requset);

    /**
     * 服务申请
     */
    @POST("/v1/ps/service/apply")
    Call<BaseResultResponse<ServiceApplyResponse>> serviceBuyAndApply(@Body ServiceBuyRequest requset);

    /**
     * 政策申请
     */
    @POST("/v1/ps/policy/apply")
    Call<BaseResultResponse<ServiceApplyResponse>> serviceApply(@Body ServiceApplyRequest requset);

    /**
     * 政策搜索
     */
    @POST("v1/ps/search/list")
    Call<BaseResultListResponse<PolicyEntry>> getSearchList(@Body SearchRequest requset);

    /**
     * 政策一键匹配
     */
    @POST("/v1/ps/policy/check")
    Call<BaseResultListResponse<PolicyEntry>> policyCheckApply(@Body PolicyCheckApplyRequest requset);

    /**
     * 政策匹配字段
     */
    @GET("v1/ps/policy/check/field/{parkId}")
    Call<BaseResultListResponse<CheckFieldEntry>> getPolicyCheckField(@Path("parkId") int parkId);

    /**
     * 获取机构列表
     */
    @GET("v1/ps/mechanism/list//{type}/{id}")
    Call<BaseResultListResponse<MechanisEntry>> getMechanismList(@Path("type") int type, @Path("id") int id);

    /**
     * 获取政策详情
     */
    @GET("v1/ps/policy/detail/{id}")
    Call<BaseResultResponse<PolicyDetailEntry>> getPolicyById(@Path("id") int itemId);

    /**
     * 更多服务详情
     */
    @GET("/v1/mechanism/baseInfo/{itemId}")
    Call<BaseResultResponse<MechanismDetailEntry>> getMoreServiceList(@Path("itemId") int itemId);

    /**
     * 获取创新券详情
     */
    @POST("iv/ServiceBuy/mechanismBaseInfo/{itemId}")
    Call<BaseResultResponse<MechanismDetailEntry>> getFuwujuanDetailById(@Path("itemId") int itemId);

    /**
     * 获取企业创新券信息
     */
    @GET("iv/company/personerInfo/{parkId}")
    Call<BaseResultResponse<ChuangxinquanInfo>> getChuangxinquanInfo(@Path("parkId") int parkId);

    /**
     * 获取我的订单列表
     */
    @POST("v1/ps/my/apply/list")
    Call<BaseResultListResponse<OrderEntry>> getOrderList(@Body OrderListRequest requset);

    /**
     * 获取政策服务名称列表
     */
    @GET("/v1/ps/serviceNameList/{parkId}")
    Call<BaseResultListResponse<ServiceNameType>> getServiceType(@Path("parkId") int parkId);

    /**
     * 创新券上传合同确认购买
     */
    @POST("v1/innovation/vouchers/upload/contract/{parkId}")
    Call<BaseResultResponse<CommonResponse>> sureBuy(@Path("parkId") int parkId, @Body SureBuyRequest requset);

    /**
     * 登录时选择园区
     */
    @POST("/v1/user/user/belong/park")
    Call<BaseResultListResponse<UserBelongParkEntry>> getUserBelongPark(@Body UserBelongParkRequest requset);

    /**
     * 创新券下一步
     */
    @POST("iv/order/confirm/{itemId}")
    Call<BaseResultResponse<CommonResponse>> sureNext(@Path("itemId") int itemId);

    /**
     * 取消服务订单
     */
    @POST("iv/order/orderCanael")
    Call<BaseResultResponse<CommonResponse>> cancleServerOrder(@Body CancleServerOrderRequest requset);

    /**
     * 获取服务订单详情
     */
    @POST("iv/order/detail/{itemId}")
    Call<BaseResultResponse<ServerOrderDetailEntry>> getServerOrderDetail(@Path("itemId") int itemId);

    /**
     * 获取政策订单详情
     */
    @GET("/v1/ps/policy/apply/detail/{id}")
    Call<BaseResultResponse<MyOrderDetailEntry>> getPolicyOrderDetail(@Path("id") int itemId);

    /**
     * 获取服务申请详情
     */
    @GET("/v1/ps/service/apply/detail/{id}")
    Call<BaseResultResponse<MyOrderDetailEntry>> getOrderDetail(@Path("id") int itemId);

    /**
     * 创新券订单详情
     */
    @GET("v1/innovation/vouchers/order/detail/{itemId}/{parkId}")
    Call<BaseResultResponse<IANAEntry>> getIANAOrderDetail(@Path("itemId") int itemId, @Path("parkId") int parkId);

    /**
     * 服务订单列表
     */
    @POST("/iv/order/list")
    Call<BaseResultListResponse<ServerOrderEntry>> getServerOrderList(@Body OrderListRequest requset);

    /**
     * 创新券订单列表
     */
    @POST("v1/innovation/vouchers/order/company/list/{parkId}")
    Call<BaseResultListResponse<IANAEntry>> getIANAList(@Path("parkId") int parkId, @Body OrderListRequest requset);

    /**
     * 获取业务办理员工列表
     */
    @POST("v1/enterprise/personnel/search")
    Call<BaseResultListResponse<YuanGongEntry>> getYuanGongList(@Body YuanGongListRequest requset);

    /**
     * 业务办理删除员工
     */
    @POST("v1/enterprise/personnel/delete")
    Call<BaseResultListResponse<CommonResponse>> deleteYuanGong(@Body DeleteYuanGongRequest requset);

    /**
     * 判断园区是否有创新券
     */
    @GET("v1/park/get/simple/{parkId}")
    Call<BaseResultResponse<HasChuangxinquanInfo>> getParkIsHasChuangxinquan(@Path("parkId") int parkId);

    /**
     * 搜索服务名称列表
     */
    @POST("/v1/ps/listByTitle")
    Call<BaseResultListResponse<SearchTypeItem>> searchServiceList(@Body SearchServiceRequest requset);

    /**
     * 评价提交
     */
    @POST("iv/order/evaluate")
    Call<BaseResultResponse<CommonResponse>> evalSubmit(@Body EvalSubmitRequest requset);

    /**
     * 协商订单
     */
    @POST("iv/order/consult")
    Call<BaseResultResponse<CommonResponse>> xieShangZhejia(@Body XieShangRequest requset);

    /**
     * 终止服务
     */
    @POST("iv/order/stop")
    Call<BaseResultResponse<CommonResponse>> stopService(@Body XieShangRequest requset);

    /**
     * 获取支付方式
     */
    @GET("/v1/park/payWay/get/{parkId}")
    Call<BaseResultListResponse<ServiceNameType>> getPayWay(@Path("parkId") int parkId);

    /**
     * 取消分配创新券
     */
    @POST("v1/innovation/vouchers/order/cancel/{parkId}")
    Call<BaseResultResponse<CommonResponse>> cancleFenpeiOrder(@Body CancleFenpeiOrderRequest requset, @Path("parkId") int parkId);

    /**
     * 取消我的订单
     */
    @POST("v1/cash/order/cancel/{parkId}")
    Call<BaseResultResponse<CommonResponse>> cancleMyOrder(@Path("parkId") int parkId, @Body CancleMyOrderRequest requset);

    /**
     * 获取预申请详情
     */
    @GET("v1/ps/policy/preApply/detail/{id}")
    Call<BaseResultResponse<PreOrderEntry>> getPreApplyDetail(@Path("id") int itemId);

    /**
     * 我的预申请列表
     */
    @POST("v1/ps/policy/pre/apply/list")
    Call<BaseResultListResponse<PreOrderEntry>> getPreOrderList(@Body OrderListRequest requset);

    /**
     * 取消预申请
     */
    @POST("v1/ps/policy/preApply/cancel")
    Call<BaseResultResponse<CommonResponse>> canclePreOrder(@Body CancleMyOrderRequest requset);

    /**
     * 获取园区列表
     */
    @POST("/v1/park/get/park/list")
    Call<BaseResultListResponse<OptionFirstEntry>> getRegisterParkList(@Body RegisterRequest requset);

    /**
     * 咨询订单详情
     */
    @GET("v1/ps/policy/consultation/detail/{itemId}/{parkId}")
    Call<BaseResultResponse<ZixunOrderEntry>> getZiXunOrderDetail(@Path("itemId") int itemId, @Path("parkId") int parkId);

    /**
     * 咨询订单列表
     */
    @POST("v1/ps/policy/consultation/list//{parkId}")
    Call<BaseResultListResponse<ZixunOrderEntry>> getZixunOrderList(@Path("parkId") int parkId, @Body OrderListRequest requset);
}
