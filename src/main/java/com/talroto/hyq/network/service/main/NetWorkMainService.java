/*
 * Retrofit declarations for main-screen endpoints. Retrofit turns each method into one HTTP
 * request, serialising an @Body argument as the request body and putting a @Path argument into the
 * matching brace in the URL. Every path here starts with a slash, so it resolves against the host
 * root rather than any path in the base URL.
 */
package com.talroto.hyq.network.service.main;

import cn.qqtheme.framework.entity.Province;

import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.request.main.CheckVersionRequest;
import com.talroto.hyq.request.main.ParkListRequest;
import com.talroto.hyq.resposne.main.ParkCityResponse;
import com.talroto.hyq.resposne.main.VersionModel;
import com.talroto.hyq.resposne.user.ParkAutoMenuResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetWorkMainService {
    /**
     * 获取省级市级区域
     */
    @GET("/v1/park/addr/selete/list")
    Call<BaseResultListResponse<Province>> getProvince();

    /**
     * 获取园区列表
     */
    @POST("/v1/park/get/park/list")
    Call<BaseResultListResponse<ParkCityResponse>> getParkList(@Body ParkListRequest requset);

    /**
     * 版本更新
     */
    @POST("/app/versions/data")
    Call<BaseResultResponse<VersionModel>> checkVerison(@Body CheckVersionRequest request);

    /**
     * 获取园区自动菜单
     */
    @GET("/v1/ps/personer/{parkId}")
    Call<BaseResultResponse<ParkAutoMenuResponse>> getParkAutoMenu(@Path("parkId") int parkId);
}
