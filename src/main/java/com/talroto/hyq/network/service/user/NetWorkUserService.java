/*
 * Declares the Retrofit HTTP endpoints that the user-side screens call. These cover verification
 * codes and passwords, login and registration, messages, enterprise forms, service listings, and
 * the park location pickers. Each method only returns an unexecuted Call, and the caller must
 * execute or enqueue it. Retrofit builds the request from the annotations: @Path arguments fill
 * the braces in the URL and @Body objects are serialized by the converter configured on the
 * Retrofit instance. Most payloads come back wrapped in BaseResultResponse for a single item or
 * BaseResultListResponse for a list, but update returns a bare CommonResponse.
 */
package com.talroto.hyq.network.service.user;

import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.EnterpriseAppDetailResponse;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.model.user.GiveOutListResponse;
import com.talroto.hyq.model.user.HtmlBackUserModel;
import com.talroto.hyq.model.user.MessageEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.model.user.ValidatorEntry;
import com.talroto.hyq.presenter.user.MineShareContent;
import com.talroto.hyq.request.main.UpdateParkIdRequest;
import com.talroto.hyq.request.news.CoopCaseRequest;
import com.talroto.hyq.request.news.OnlyZixunRequest;
import com.talroto.hyq.request.news.ServiceEvalRequest;
import com.talroto.hyq.request.news.ServiceIntroRequest;
import com.talroto.hyq.request.user.AddYuanGongRequest;
import com.talroto.hyq.request.user.CodeRequest;
import com.talroto.hyq.request.user.ConsumeListRequest;
import com.talroto.hyq.request.user.EnterpriseRequest;
import com.talroto.hyq.request.user.FankuiRequest;
import com.talroto.hyq.request.user.ForgetPasswordRequest;
import com.talroto.hyq.request.user.LoginRequest;
import com.talroto.hyq.request.user.MessageListRequest;
import com.talroto.hyq.request.user.ModifyAccountRequest;
import com.talroto.hyq.request.user.ModifyPasswordRequest;
import com.talroto.hyq.request.user.ModifySetPasswordRequest;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.request.user.SaveEnterpriseDetailRequest;
import com.talroto.hyq.request.user.TiWenRequest;
import com.talroto.hyq.resposne.news.CoopCaseListResponse;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.resposne.news.ServiceAptListResponse;
import com.talroto.hyq.resposne.news.ServiceEvalListResponse;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.resposne.news.TeamIntroListResponse;
import com.talroto.hyq.resposne.user.ConsumeListResponse;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;
import com.talroto.hyq.request.user.RegisterRequest;
import com.talroto.hyq.request.user.VerifyCodeRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Paths with a leading slash resolve against the host root of Retrofit's base URL, while paths
 * without one, such as "v1/user/login", are appended to the base URL's own path. Path arguments
 * bind by name, not position, so saveEnterpriseDetail may list companyId before parkId while the
 * URL puts parkId first.
 */
public interface NetWorkUserService {

    /**
     * The verifyType int goes into the URL, so verifyType 2 posts to /v1/verifyCode/get/2. The
     * body uses the ForgetPasswordRequest type, and the returned ValidatorEntry is wrapped in
     * BaseResultResponse.
     */
    @POST("/v1/verifyCode/get/{verifyType}")
    Call<BaseResultResponse<ValidatorEntry>> getVerifyCode(@Body ForgetPasswordRequest request, @Path("verifyType") int verifyType);

    /**
     * Posts the VerifyCodeRequest body and gets back only a wrapped CommonResponse, with no data
     * model of its own.
     */
    @POST("/v1/verifyCode/check")
    Call<BaseResultResponse<CommonResponse>> checkVerifyCode(@Body VerifyCodeRequest request);

    /**
     * Targets the forget-password route. It is a different endpoint and request type from
     * modifySetPassword, which posts ModifySetPasswordRequest to /v1/user/change/password.
     */
    @POST("/v1/user/forget/password")
    Call<BaseResultResponse<CommonResponse>> changePassword(@Body ModifyPasswordRequest request);

    //获取消息列表
    @POST("/message/list")
    Call<BaseResultListResponse<MessageEntry>> getMessageList(@Body MessageListRequest request);

    //切换园区
    @POST("/user/park/update")
    Call<CommonResponse> update(@Body UpdateParkIdRequest request);

    //切换账号
    @POST("/v1/user/change/account")
    Call<BaseResultResponse<CommonResponse>> changeAccount(@Body ModifyAccountRequest request);

    //删除消息
    @DELETE("/message/delete/{id}")
    Call<BaseResultResponse<CommonResponse>> deleteItem(@Path("id") int id);

    //标记消息已读
    @PUT("/message/read/{id}")
    Call<BaseResultResponse<CommonResponse>> readItem(@Path("id")  int id);

    /**
     * Takes no arguments and no body; the literal "all" segment is what distinguishes it from
     * readItem, which puts a numeric id in the same position.
     */
    @PUT("/message/read/all")
    Call<BaseResultResponse<CommonResponse>> readAll();

    //修改用户密码
    @POST("/v1/user/change/password")
    Call<BaseResultResponse<CommonResponse>> modifySetPassword(@Body ModifySetPasswordRequest request);

    //消费记录
    @POST("/iv/user/getUserBills")
    Call<BaseResultListResponse<ConsumeListResponse>> getConsumeList(@Body ConsumeListRequest request);

    //保存企业基本信息
    @POST("v1/enterprise/baseInfo/save")
    Call<BaseResultResponse<CommonResponse>> createEnterprise(@Body EnterpriseRequest request);

    /** 新增员工**/
    @POST("v1/enterprise/personnel/addOrUodate")
    Call<BaseResultResponse<CommonResponse>> addYuanGong(@Body AddYuanGongRequest request);

    /**新增其他页面表单信息**/
    @POST("/v1/enterprise/detail/{parkId}/{companyId}/{moduleKey}")
    Call<BaseResultResponse<CommonResponse>> saveEnterpriseDetail(@Body SaveEnterpriseDetailRequest request, @Path("companyId") int companyId, @Path("moduleKey") String moduleKey, @Path("parkId") int parkId);

    /**查询各步骤表单内容*/
    @GET("/v1/enterprise/detail/{parkId}/{companyId}/{moduleKey}")
    Call<BaseResultResponse<EnterpriseDetailResponse>> getEnterpriseDetail(@Path("companyId") int companyId, @Path("moduleKey") String moduleKey, @Path("parkId") int parkId);

    //注冊
    @POST("/v1/user/register")
    Call<BaseResultResponse<HtmlBackUserModel>> register(@Body RegisterRequest request);

    //登录
    @POST("v1/user/login")
    Call<BaseResultResponse<HtmlBackUserModel>> login(@Body LoginRequest request);

    //发送验证码
    @POST("/v1/verifyCode/register")
    Call<BaseResultResponse<ValidatorEntry>> getCode(@Body CodeRequest request);

    /**首页意见反馈*/
    @POST("/v1/aspirations/submit")
    Call<BaseResultResponse<CommonResponse>> fankuiSubmit(@Body FankuiRequest request);

    /**适配页面信息**/
    @GET("/v1/enterprise/appDetail/{parkId}")
    Call<BaseResultResponse<EnterpriseAppDetailResponse>> getEnterpriseAppDetail(@Path("parkId") int id);

    /**提交表单管理列表**/
    @POST("/v1/enterprise/appDetail")
    Call<BaseResultResponse<CommonResponse>> submitEnterpriseAppDetail(@Body List<EnterpriseDetailEntry> request);

    //  其他企业咨询
    @POST("v1/ps/service/apply/")
    Call<BaseResultResponse<ServiceApplyResponse>> tiwenSubmit(@Body TiWenRequest request);

    //  我的
    @GET("app/share/detail/{appId}")
    Call<BaseResultResponse<MineShareContent>> getShareContent(@Path("appId") int appId);

    // 创新券服务记录
    @GET("iv/company/innovationVouchers/record/{parkId}")
    Call<BaseResultListResponse<GiveOutListResponse>> getGiveOutList(@Path("parkId") int parkId);

    /**
     * Returns the same OptionFirstEntry list type as the building, floor and room lookups below,
     * so one picker model can serve every level. The id is substituted directly into the path.
     */
    @GET("/v1/admin/park/areas/list/{id}")
    Call<BaseResultListResponse<OptionFirstEntry>> getProvince(@Path("id") int id);

    //获取用户状态信息
    @POST("v1/ps/userInfo/{parkId}")
    Call<BaseResultResponse<UserInfo>> getUserInfo(@Body OrderStateRecordRequest request, @Path("parkId") int parkId);

    //快速申请列表
    @POST("v1/ps/policy/consultation")
    Call<BaseResultResponse<Integer>> applyOnlyZixun(@Body OnlyZixunRequest request);

    /**
     * 服务介绍
     * */
    @POST("iv/ServiceBuy/serviceList")
    Call<BaseResultListResponse<ServiceIntroListResponse>> getServiceIntroList(@Body ServiceIntroRequest request);

    /**
     * 合作案例
     * */
    @POST("iv/mechanism/joinMechanism")
    Call<BaseResultListResponse<CoopCaseListResponse>> getCoopCaseList(@Body CoopCaseRequest request);

    /**
     * 适配能力
     * */
    @POST("iv/ServiceBuy/serviceStrength/{mechanismUserId}")
    Call<BaseResultListResponse<ServiceAptListResponse>> ServiceAptList(@Path("mechanismUserId")  int id);

    /**
     * 团队介绍
     * */
    @POST("iv/ServiceBuy/serviceTeam/{mechanismUserId}")
    Call<BaseResultListResponse<TeamIntroListResponse>> TeamIntroList(@Path("mechanismUserId")  int id);

    /**
     * 订单评价
     * */
    @POST("iv/ServiceBuy/orderEvaluate")
    Call<BaseResultListResponse<ServiceEvalListResponse>> getServiceEvalList(@Body ServiceEvalRequest request);

    /**
     * Same shape as getProvince, with the id path value selecting which building list the server
     * returns.
     */
    @GET("/v1/park/building/select/list/{id}")
    Call<BaseResultListResponse<OptionFirstEntry>> getJianzhu(@Path("id") int id);

    /**
     * Same shape as getJianzhu; the id is placed in the floor select-list path.
     */
    @GET("/v1/park/floor/select/list/{id}")
    Call<BaseResultListResponse<OptionFirstEntry>> getFloor(@Path("id") int id);

    /**
     * Same shape as getFloor; the id is placed in the room select-list path.
     */
    @GET("/v1/park/room/select/list/{id}")
    Call<BaseResultListResponse<OptionFirstEntry>> getRoom(@Path("id") int id);

}
