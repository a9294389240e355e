/*
 * Backs a screen where the user picks a service type and a pay way, attaches uploaded images and
 * sends a request. Each public method builds its request, sends it through a NetWork*Api helper
 * with a BaseCallBackResponse callback, and passes the result to the TiWenView given to the
 * constructor. Lookups (service types, service search, pay ways, user info, image upload) fill the
 * screen, and submit, policySubmit and applyOnlyZixun send it. The only state kept between calls
 * is the pay-way list, which getPayWay clears and refills. Most callbacks override error401 to
 * repeat the same call with the arguments they captured; submit and policySubmit do not.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;
import android.widget.Toast;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.SearchTypeItem;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.network.CommonUrl;
import com.talroto.hyq.network.service.file.NetWorkFileApi;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.OnlyZixunRequest;
import com.talroto.hyq.request.news.SearchServiceRequest;
import com.talroto.hyq.request.news.ServiceApplyRequest;
import com.talroto.hyq.request.user.ChuangxinquanInfo;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.request.user.TiWenRequest;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.user.TiWenView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TiWenPresenter extends BasePresenter<TiWenView> {
    private Context context;
    private TiWenView view;
    /**
     * Pay ways from the last getPayWay reply, after the voucher filter. The view is handed this
     * same instance, so a later getPayWay call changes the list the view already holds.
     */
    private List<ServiceNameType> list = new ArrayList<>();

    public TiWenPresenter(Context context, TiWenView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Takes no parameters and passes getData() unchanged to serviceSuccess, with no filtering or
     * caching.
     */
    public void getServiceType() {
        NetWorkUserApi.getServiceType(new BaseCallBackResponse<BaseResultListResponse<ServiceNameType>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<ServiceNameType> newsListResponse) {
                super.onSuccess(newsListResponse);
                view.serviceSuccess(newsListResponse.getData());
            }

            @Override
            public void error401() {
                // Repeats the identical request. Each error401 callback starts one more attempt.
                getServiceType();
            }
        });
    }

    /**
     * sign sets the declare and voucher filters. 3 gives isCanDeclare=2. 2 gives isCanDeclare=1
     * and isCanUseInnovationVoucher=1. 1 gives isCanDeclare=1 and isCanUseInnovationVoucher=0. Any
     * other value, such as 0, sets neither field, so the request keeps whatever defaults
     * SearchServiceRequest has.
     */
    public void searchServiceList(final Integer type, final String keyword, final int sign) {
        SearchServiceRequest request = new SearchServiceRequest();
        request.setKeyword(keyword);
        request.setType(type);
        if (sign == 3) {
            request.setIsCanDeclare(2);
        } else if (sign == 2) {
            request.setIsCanDeclare(1);
            request.setIsCanUseInnovationVoucher(1);
        } else if (sign == 1) {
            request.setIsCanDeclare(1);
            request.setIsCanUseInnovationVoucher(0);
        }

        // The park id comes from the static DTApplication.parkId at the moment of the call, not
        // from SharedPreferencesUtils as in submit.
        request.setParkId(DTApplication.parkId);
        NetWorkUserApi.searchServiceList(request,new BaseCallBackResponse<BaseResultListResponse<SearchTypeItem>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<SearchTypeItem> newsListResponse) {
                super.onSuccess(newsListResponse);
                view.searchSuccess(newsListResponse.getData());

            }

            @Override
            public void error401() {
                // type, keyword and sign are final so this retry sends exactly the same filters as
                // the first attempt.
                searchServiceList(type, keyword, sign);
            }
        });
    }

    public void uploadImage(final File avatarFile) {

        // This callback is built with true as its second argument, unlike the other calls in this
        // presenter. The file goes to the CommonUrl.AVATAR_PATH upload target.
        NetWorkFileApi.uploadFile(avatarFile, CommonUrl.AVATAR_PATH, new BaseCallBackResponse<BaseResultResponse<URLResponse>>(context, true) {
            @Override
            public void onSuccess(BaseResultResponse<URLResponse> urlResultResponse) {
                super.onSuccess(urlResultResponse);
                // A reply without data is dropped. Only the URL reaches the view.
                if (urlResultResponse.getData() != null) {
                    view.uploadSuccess(urlResultResponse.getData().getUrl());
                }
            }

            @Override
            public void error401() {
                uploadImage(avatarFile);
            }
        });
    }

    /**
     * Copies images before filtering, so the caller's list is left unchanged. serviceTypeId and
     * payway are sent as given, and tempId decides whether a service id is sent.
     */
    public void submit(int serviceTypeId, Integer type, final int tempId, String name, String desc, List<String> images, int payway) {
        final ArrayList<String> newArray = new ArrayList<>();
        newArray.addAll(images);
        // List.remove(Object) deletes only the first entry equal to "select": ["a","select","b"]
        // becomes ["a","b"], but a second "select" would stay.
        newArray.remove("select");
        TiWenRequest request = new TiWenRequest();
        // Park id is read from SharedPreferencesUtils here, while policySubmit and
        // searchServiceList use DTApplication.parkId.
        request.setParkId(SharedPreferencesUtils.getParkId());
        request.setName(name);
        request.setDesc(desc);
        request.setType(type);
        request.setPayType(payway);
        request.setServiceTypeId(serviceTypeId);
        // 0 means no service, so the field is sent as null; tempId 57 is sent as serviceId 57.
        if (tempId == 0) {
            request.setServiceId(null);
        } else {
            request.setServiceId(tempId);
        }
        request.setImgList(newArray);
        // Only success is overridden here, so failures and error401 get the base callback's
        // handling. The whole response, not just its data, goes to view.success.
        NetWorkUserApi.tiwenSubmit(request, new BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<ServiceApplyResponse> resultListResponse) {
                super.onSuccess(resultListResponse);
                view.success(resultListResponse);
            }
        });
    }

    /**
     * Sends to NetWorkIndexApi.serviceApply, not tiwenSubmit. The same "select" filtering as
     * submit is applied to a copy of images.
     */
    public void policySubmit(Integer type, final int tempId, String name, String desc, List<String> images, int payway) {
        final ArrayList<String> newArray = new ArrayList<>();
        newArray.addAll(images);
        newArray.remove("select");
        ServiceApplyRequest request = new ServiceApplyRequest();
        request.setImages(newArray);
        request.setName(name);
        request.setDesc(desc);
        request.setParkId(DTApplication.parkId);
        // Unlike submit, tempId is passed straight through, so 0 is sent as policy id 0 rather
        // than null.
        request.setPolicyId(tempId);
        request.setType(type);
        request.setPayType(payway);

        NetWorkIndexApi.serviceApply(request, new BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>>(context, false) {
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
     * chuangxinquanInfo must be non-null, because its balance is read in the success handler. It
     * and the flag are final so error401 can repeat the call with them.
     */
    public void getPayWay(final ChuangxinquanInfo chuangxinquanInfo, final int isCanUseInnovationVoucher) {
        NetWorkUserApi.getPayWay(new BaseCallBackResponse<BaseResultListResponse<ServiceNameType>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<ServiceNameType> newsListResponse) {
                super.onSuccess(newsListResponse);
                // The old entries are removed before the new reply is added, so repeated calls do
                // not pile up duplicates.
                if (list != null && list.size() != 0) {
                    list.clear();
                }
                if (newsListResponse.getData() != null) {
                    list.addAll(newsListResponse.getData());
                }
                // Drop the innovation-voucher pay way when it can't be used
                if (chuangxinquanInfo.getBalance() == null || chuangxinquanInfo.getBalance().floatValue() == 0.0f || isCanUseInnovationVoucher != 1) {
                    // Iterator.remove allows deleting while walking the list. With balance 0 or
                    // the flag 0, signs [1,2,3] become [1,3]. With balance 50 and the flag 1, all
                    // three stay. The filter runs even when the reply carried no data.
                    Iterator<ServiceNameType> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getSign() == 2) {
                            iterator.remove();
                        }
                    }
                }
                // The view gets the filtered field itself, not a copy.
                view.PayWaySuccess(list);
            }

            @Override
            public void error401() {
                getPayWay(chuangxinquanInfo, isCanUseInnovationVoucher);
            }
        });
    }


    /**
     * The success handler here only runs the base onSuccess; no data is passed to the view.
     */
    public void getChuangxinquan() {
        NetWorkIndexApi.getChuangxinquanInfo(new BaseCallBackResponse<BaseResultResponse<ChuangxinquanInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<ChuangxinquanInfo> resultListResponse) {
                super.onSuccess(resultListResponse);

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

    /**
     * All three filters are sent as null.
     */
    public void getUserInfo() {
        OrderStateRecordRequest request = new OrderStateRecordRequest();
        request.setIsRead(null);
        request.setState(null);
        request.setType(null);
        NetWorkUserApi.getUserInfo(request, new BaseCallBackResponse<BaseResultResponse<UserInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<UserInfo> newsListResponse) {
                super.onSuccess(newsListResponse);
                view.getUserInfoSuccess(newsListResponse.getData());

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // super.onFailure is not called. A 401 is left to error401; any other failure is
                // told to the user.
                switch (errorModel.getCode()) {
                    case 401:
                        break;
                    default:
                        // Every failure code other than 401 shows this short toast, using the
                        // presenter's context.
                        Toast.makeText(context, "网络不给力，请刷新重试", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void error401() {
                getUserInfo();
            }
        });
    }

    /**
     * Replaces the request's image list with a filtered copy, so the caller's request object is
     * changed. The retry in error401 resends this already-filtered request.
     */
    public void applyOnlyZixun(final OnlyZixunRequest request) {
        ArrayList<String> newArray = new ArrayList<>();
        newArray.addAll(request.getImages());
        newArray.remove("select");
        request.setImages(newArray);

        NetWorkUserApi.applyOnlyZixun(request, new BaseCallBackResponse<BaseResultResponse<Integer>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<Integer> newsListResponse) {
                super.onSuccess(newsListResponse);
                // Only the Integer payload of the reply is passed to zixunSuccess.
                view.zixunSuccess(newsListResponse.getData());

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);

            }

            @Override
            public void error401() {
                applyOnlyZixun(request);
            }
        });
    }

}
