/*
 * Wraps remote calls for accounts, enterprises, park locations and service listings behind static
 * methods. Every method gets a Retrofit service interface (user, main or news) from the
 * NetworkMain singleton. It builds a Call from its arguments and passes that Call, with the
 * caller's BaseCallBackResponse, to NetworkCommonMethod.enqueue. The methods return nothing, so
 * results reach the caller only through that callback. Some requests add the current park id, read
 * at call time from either SharedPreferencesUtils.getParkId() or the static DTApplication.parkId.
 * The class keeps no state of its own and sets no call order of its own.
 */
package com.talroto.hyq.network.service.user;

import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.news.SearchTypeItem;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.model.user.EnterpriseAppDetailResponse;
import com.talroto.hyq.model.user.EnterpriseDetailEntry;
import com.talroto.hyq.model.user.GiveOutListResponse;
import com.talroto.hyq.model.user.HtmlBackUserModel;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.model.user.ValidatorEntry;
import com.talroto.hyq.network.NetworkCommonMethod;
import com.talroto.hyq.network.NetworkMain;
import com.talroto.hyq.request.main.UpdateParkIdRequest;
import com.talroto.hyq.request.news.CoopCaseRequest;
import com.talroto.hyq.request.news.OnlyZixunRequest;
import com.talroto.hyq.request.news.SearchServiceRequest;
import com.talroto.hyq.request.news.ServiceEvalRequest;
import com.talroto.hyq.request.news.ServiceIntroRequest;
import com.talroto.hyq.request.user.AddYuanGongRequest;
import com.talroto.hyq.request.user.CodeRequest;
import com.talroto.hyq.request.user.ConsumeListRequest;
import com.talroto.hyq.request.user.EnterpriseRequest;
import com.talroto.hyq.request.user.FankuiRequest;
import com.talroto.hyq.request.user.ForgetPasswordRequest;
import com.talroto.hyq.request.user.LoginRequest;
import com.talroto.hyq.request.user.ModifyAccountRequest;
import com.talroto.hyq.request.user.ModifyPasswordRequest;
import com.talroto.hyq.request.user.ModifySetPasswordRequest;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.request.user.SaveEnterpriseDetailRequest;
import com.talroto.hyq.request.user.TiWenRequest;
import com.talroto.hyq.request.user.UserBelongParkRequest;
import com.talroto.hyq.resposne.news.CoopCaseListResponse;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.resposne.news.ServiceAptListResponse;
import com.talroto.hyq.resposne.news.ServiceEvalListResponse;
import com.talroto.hyq.resposne.news.ServiceIntroListResponse;
import com.talroto.hyq.resposne.news.TeamIntroListResponse;
import com.talroto.hyq.resposne.user.ConsumeListResponse;
import com.talroto.hyq.resposne.user.EnterpriseDetailResponse;
import com.talroto.hyq.resposne.user.ParkAutoMenuResponse;
import com.talroto.hyq.resposne.user.UserBelongParkEntry;
import com.talroto.hyq.request.user.RegisterRequest;
import com.talroto.hyq.request.user.VerifyCodeRequest;
import com.talroto.hyq.utils.SharedPreferencesUtils;

import java.util.List;

import retrofit2.Call;

/**
 * Has only static methods, so callers never need an instance. Every method uses the same two
 * steps: build the Call, then enqueue it. A new endpoint is added by declaring it on the matching
 * service interface and copying that pattern here with the right response type.
 */
public class NetWorkUserApi {
    /**
     * Sends the park update through the user service. Unlike the other methods here, its callback
     * takes a bare CommonResponse rather than one wrapped in BaseResultResponse or
     * BaseResultListResponse, so the caller's callback must be declared with that bare type.
     */
    public static void update(UpdateParkIdRequest request, BaseCallBackResponse<CommonResponse> callBackResponse) {
        // Creating the Call only prepares the request; Retrofit sends nothing until the Call is
        // executed or enqueued, and the next line hands that step to NetworkCommonMethod.
        Call<CommonResponse> call = NetworkMain.getInstance().getUserService().update(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Fetches the menu from the main service rather than the user service. It keys the request by
     * the park id from SharedPreferencesUtils, not by DTApplication.parkId, which getServiceType,
     * getEnterpriseDetail, getPayWay and the other park-scoped methods use.
     */
    public static void getParkAutoMenu(BaseCallBackResponse<BaseResultResponse<ParkAutoMenuResponse>> callBackResponse) {
        // The park id is looked up each time this method runs; this class does not cache it.
        Call<BaseResultResponse<ParkAutoMenuResponse>> call = NetworkMain.getInstance().getMainService().getParkAutoMenu(SharedPreferencesUtils.getParkId());
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The request object goes through unchanged. The park id from SharedPreferencesUtils is sent
     * beside it as a separate argument, so the two park id sources in this class may both need
     * checking when the current park changes.
     */
    public static void getUserInfo(OrderStateRecordRequest request,
                                   BaseCallBackResponse<BaseResultResponse<UserInfo>> callBackResponse) {
        Call<BaseResultResponse<UserInfo>> call = NetworkMain.getInstance().getUserService().
                getUserInfo(request, SharedPreferencesUtils.getParkId());
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Its result type is HtmlBackUserModel, the same type register returns, so one callback type
     * can handle both responses.
     */
    public static void login(LoginRequest request,
                             BaseCallBackResponse<BaseResultResponse<HtmlBackUserModel>> callBackResponse) {
        Call<BaseResultResponse<HtmlBackUserModel>> call = NetworkMain.getInstance().getUserService().login(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Forwards the TiWenRequest as is; its result is typed as ServiceApplyResponse, not the
     * CommonResponse most submit methods here return.
     */
    public static void tiwenSubmit(TiWenRequest request, BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>> callBackResponse) {
        Call<BaseResultResponse<ServiceApplyResponse>> call = NetworkMain.getInstance().getUserService().tiwenSubmit(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Forwards the id unchecked, so a zero or negative id reaches the service as it is; any
     * rejection comes back through the callback.
     */
    public static void deleteItem(int id, BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().deleteItem(id);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Takes nothing but the callback and adds no id or park id, so which entries it covers is
     * decided only on the service side.
     */
    public static void readAll(BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().readAll();
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Same shape as deleteItem: only the int id is passed to the user service.
     */
    public static void readItem(int id, BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().readItem(id);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The callback comes first and the request second here, the reverse of login and the other
     * request-first methods. Keep each method's existing order when calling it or adding
     * overloads.
     */
    public static void getCode(BaseCallBackResponse<BaseResultResponse<ValidatorEntry>> callBackResponse, CodeRequest request) {
        Call<BaseResultResponse<ValidatorEntry>> call = NetworkMain.getInstance().getUserService().getCode(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Takes the callback first, like getCode; a successful check comes back as a plain
     * CommonResponse payload.
     */
    public static void checkVerifyCode(BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse, VerifyCodeRequest request) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().checkVerifyCode(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Callback-first like getCode and checkVerifyCode.
     */
    public static void register(BaseCallBackResponse<BaseResultResponse<HtmlBackUserModel>> callBackResponse, RegisterRequest request) {
        Call<BaseResultResponse<HtmlBackUserModel>> call = NetworkMain.getInstance().getUserService().register(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Forwards the EnterpriseRequest to the user service; unlike getEnterpriseDetail, it attaches
     * no park id here.
     */
    public static void createEnterprise(BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse, EnterpriseRequest request) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().createEnterprise(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Reads DTApplication.parkId at call time. The result is a list wrapped in
     * BaseResultListResponse, so its callback type differs from the BaseResultResponse methods.
     */
    public static void getServiceType(BaseCallBackResponse<BaseResultListResponse<ServiceNameType>> callBackResponse) {
        Call<BaseResultListResponse<ServiceNameType>> call = NetworkMain.getInstance().getNewsService().getServiceType(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Uses the news service; all search criteria travel inside the SearchServiceRequest, and no
     * park id is added here.
     */
    public static void searchServiceList(SearchServiceRequest request,
                                         BaseCallBackResponse<BaseResultListResponse<SearchTypeItem>> callBackResponse) {
        Call<BaseResultListResponse<SearchTypeItem>> call = NetworkMain.getInstance().getNewsService().searchServiceList(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Goes through the news service, not the user service, and returns a list of
     * UserBelongParkEntry.
     */
    public static void getUserBelongPark(UserBelongParkRequest request,
                                         BaseCallBackResponse<BaseResultListResponse<UserBelongParkEntry>> callBackResponse) {
        Call<BaseResultListResponse<UserBelongParkEntry>> call = NetworkMain.getInstance().getNewsService().getUserBelongPark(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The int type is forwarded beside the request as its own argument. This class gives its
     * values no meaning and does no range check, so callers must pass the values the service
     * expects.
     */
    public static void getVerifyCode(BaseCallBackResponse<BaseResultResponse<ValidatorEntry>> callBackResponse,
                                     ForgetPasswordRequest request, int type) {
        Call<BaseResultResponse<ValidatorEntry>> call = NetworkMain.getInstance().getUserService().getVerifyCode(request, type);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Each password or account change sends a single request object through the user service;
     * nothing is added or checked here.
     */
    public static void changePassword(BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse, ModifyPasswordRequest request) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().changePassword(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Same pattern as changePassword, with a ModifySetPasswordRequest.
     */
    public static void modifySetPassword(BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse, ModifySetPasswordRequest request) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().modifySetPassword(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Same pattern as changePassword, with a ModifyAccountRequest.
     */
    public static void changeAccount(BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse, ModifyAccountRequest request) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().changeAccount(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * companyId, moduleKey and DTApplication.parkId together select the detail.
     * saveEnterpriseDetail sends the same three keys, so data loaded here is written back by
     * passing the same companyId and moduleKey.
     */
    public static void getEnterpriseDetail(int companyId, String moduleKey,
                                           BaseCallBackResponse<BaseResultResponse<EnterpriseDetailResponse>> callBackResponse) {
        Call<BaseResultResponse<EnterpriseDetailResponse>> call =
                NetworkMain.getInstance().getUserService().getEnterpriseDetail(companyId, moduleKey, DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * getProvince, getJianzhu, getFloor and getRoom each take one int, return a list of
     * OptionFirstEntry and differ only in the service method called. A caller can therefore reuse
     * one callback type for all four lists.
     */
    public static void getProvince(BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>> callBackResponse,
                                   int societyCode) {
        Call<BaseResultListResponse<OptionFirstEntry>> call =
                NetworkMain.getInstance().getUserService().getProvince(societyCode);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The int parId is passed on as is to getJianzhu on the user service.
     */
    public static void getJianzhu(BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>> callBackResponse,
                                  int parId) {
        Call<BaseResultListResponse<OptionFirstEntry>> call =
                NetworkMain.getInstance().getUserService().getJianzhu(parId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The buildId is passed on as is, with no park id added.
     */
    public static void getFloor(BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>> callBackResponse,
                                int buildId) {
        Call<BaseResultListResponse<OptionFirstEntry>> call =
                NetworkMain.getInstance().getUserService().getFloor(buildId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The floorId is passed on as is, with no park id added.
     */
    public static void getRoom(BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>> callBackResponse,
                               int floorId) {
        Call<BaseResultListResponse<OptionFirstEntry>> call =
                NetworkMain.getInstance().getUserService().getRoom(floorId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The request is sent together with companyId, moduleKey and DTApplication.parkId as separate
     * arguments, matching the keys getEnterpriseDetail uses to load the same record.
     */
    public static void saveEnterpriseDetail(SaveEnterpriseDetailRequest request, int companyId, String moduleKey,
                                            BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse) {
        Call<BaseResultResponse<CommonResponse>> call =
                NetworkMain.getInstance().getUserService().saveEnterpriseDetail(request, companyId, moduleKey, DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Keyed only by DTApplication.parkId; no company id is passed from this side.
     */
    public static void getEnterpriseAppDetail(BaseCallBackResponse<BaseResultResponse<EnterpriseAppDetailResponse>> callBackResponse) {
        Call<BaseResultResponse<EnterpriseAppDetailResponse>> call =
                NetworkMain.getInstance().getUserService().getEnterpriseAppDetail(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The list is the single request argument. An empty or null list is forwarded without any
     * check here, and no park id is attached.
     */
    public static void submitEnterpriseAppDetail(List<EnterpriseDetailEntry> request, BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse) {
        Call<BaseResultResponse<CommonResponse>> call =
                NetworkMain.getInstance().getUserService().submitEnterpriseAppDetail(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Builds a fresh RegisterRequest with no fields set in this method, so the request carries
     * only whatever that class holds by default.
     */
    public static void getRegisterParkList(BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>> callBackResponse) {
        Call<BaseResultListResponse<OptionFirstEntry>> call = NetworkMain.getInstance().getNewsService()
                .getRegisterParkList(new RegisterRequest());
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Forwards the FankuiRequest unchanged to the user service.
     */
    public static void fankuiSubmit(FankuiRequest request, BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse) {
        Call<BaseResultResponse<CommonResponse>> call =
                NetworkMain.getInstance().getUserService().fankuiSubmit(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Reads DTApplication.parkId at call time and returns ServiceNameType items, the same item
     * type as getServiceType.
     */
    public static void getPayWay(BaseCallBackResponse<BaseResultListResponse<ServiceNameType>> callBackResponse) {
        Call<BaseResultListResponse<ServiceNameType>> call =
                NetworkMain.getInstance().getNewsService().getPayWay(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Any paging or filtering travels inside the ConsumeListRequest; this method adds nothing to
     * it.
     */
    public static void getConsumeList(ConsumeListRequest request,
                                      BaseCallBackResponse<BaseResultListResponse<ConsumeListResponse>> callBackResponse) {
        Call<BaseResultListResponse<ConsumeListResponse>> call = NetworkMain.getInstance().getUserService().getConsumeList(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Keyed only by DTApplication.parkId, read when the method runs.
     */
    public static void getGiveOutList(BaseCallBackResponse<BaseResultListResponse<GiveOutListResponse>> callBackResponse) {
        Call<BaseResultListResponse<GiveOutListResponse>> call = NetworkMain.getInstance().getUserService()
                .getGiveOutList(DTApplication.parkId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * getServiceIntroList, getServiceEvalList and getCoopCaseList pass their request object
     * unchanged to the user service, and each returns a list typed to its own response class.
     */
    public static void getServiceIntroList(ServiceIntroRequest request,
                                           BaseCallBackResponse<BaseResultListResponse<ServiceIntroListResponse>> callBackResponse) {
        Call<BaseResultListResponse<ServiceIntroListResponse>> call = NetworkMain.getInstance().getUserService()
                .getServiceIntroList(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Same pattern as getServiceIntroList, returning ServiceEvalListResponse items.
     */
    public static void getServiceEvalList(ServiceEvalRequest request,
                                          BaseCallBackResponse<BaseResultListResponse<ServiceEvalListResponse>> callBackResponse) {
        Call<BaseResultListResponse<ServiceEvalListResponse>> call = NetworkMain.getInstance().getUserService()
                .getServiceEvalList(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Same pattern as getServiceIntroList, returning CoopCaseListResponse items.
     */
    public static void getCoopCaseList(CoopCaseRequest request,
                                       BaseCallBackResponse<BaseResultListResponse<CoopCaseListResponse>> callBackResponse) {
        Call<BaseResultListResponse<CoopCaseListResponse>> call = NetworkMain.getInstance().getUserService()
                .getCoopCaseList(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The capitalised name matches the service interface method it calls. Renaming one without the
     * other, or without updating callers, breaks compilation.
     */
    public static void TeamIntroList(int teamId,
                                     BaseCallBackResponse<BaseResultListResponse<TeamIntroListResponse>> callBackResponse) {
        Call<BaseResultListResponse<TeamIntroListResponse>> call = NetworkMain.getInstance().getUserService()
                .TeamIntroList(teamId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Takes the same kind of teamId as TeamIntroList but returns ServiceAptListResponse items.
     */
    public static void ServiceAptList(int teamId,
                                      BaseCallBackResponse<BaseResultListResponse<ServiceAptListResponse>> callBackResponse) {
        Call<BaseResultListResponse<ServiceAptListResponse>> call = NetworkMain.getInstance().getUserService()
                .ServiceAptList(teamId);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * The only method here whose result payload is a plain Integer, wrapped in BaseResultResponse.
     */
    public static void applyOnlyZixun(OnlyZixunRequest request,
                                      BaseCallBackResponse<BaseResultResponse<Integer>> callBackResponse) {
        Call<BaseResultResponse<Integer>> call = NetworkMain.getInstance().getUserService()
                .applyOnlyZixun(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }

    /**
     * Callback-first, like getCode and register; it forwards the AddYuanGongRequest unchanged.
     */
    public static void addYuanGong(BaseCallBackResponse<BaseResultResponse<CommonResponse>> callBackResponse, AddYuanGongRequest request) {
        Call<BaseResultResponse<CommonResponse>> call = NetworkMain.getInstance().getUserService().addYuanGong(request);
        NetworkCommonMethod.enqueue(call, callBackResponse);
    }
}
