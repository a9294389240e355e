/*
 * Static helpers that each obtain one unstarted Retrofit call from the shared NetworkMain instance
 * and pass it, with the caller's callback, to NetworkCommonMethod.enqueue. The request therefore
 * runs asynchronously, and its result reaches the caller only through that callback. Three of the
 * calls come from the main service; the share-content call comes from the user service.
 */
package com.talroto.hyq.network.service.main;

import cn.qqtheme.framework.entity.Province;

import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.network.NetworkCommonMethod;
import com.talroto.hyq.network.NetworkMain;
import com.talroto.hyq.presenter.user.MineShareContent;
import com.talroto.hyq.request.main.CheckVersionRequest;
import com.talroto.hyq.request.main.ParkListRequest;
import com.talroto.hyq.resposne.main.ParkCityResponse;
import com.talroto.hyq.resposne.main.VersionModel;

import retrofit2.Call;

public class NetWorkMainApi {

    public static void getProvince(BaseCallBackResponse<BaseResultListResponse<Province>> response) {
        // Takes no arguments because the province request has neither a body nor a path value.
        Call<BaseResultListResponse<Province>> call = NetworkMain.getInstance().getMainService().getProvince();
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getParkList(ParkListRequest request, BaseCallBackResponse<BaseResultListResponse<ParkCityResponse>> response) {
        Call<BaseResultListResponse<ParkCityResponse>> call = NetworkMain.getInstance().getMainService().getParkList(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void checkVersion(CheckVersionRequest request, BaseCallBackResponse<BaseResultResponse<VersionModel>> response) {
        Call call = NetworkMain.getInstance().getMainService().checkVerison(request);
        NetworkCommonMethod.enqueue(call, response);
    }

    public static void getShareContent(BaseCallBackResponse<BaseResultResponse<MineShareContent>> response) {
        // Share content is fetched through the user service rather than the main one, and the
        // fixed argument 1 is passed on unchanged.
        Call<BaseResultResponse<MineShareContent>> call = NetworkMain.getInstance().getUserService().getShareContent(1);
        NetworkCommonMethod.enqueue(call, response);
    }
}
