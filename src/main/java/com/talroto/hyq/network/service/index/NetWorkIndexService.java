/*
 * Declares Retrofit endpoints for the index service. Every path begins with a slash, so Retrofit
 * resolves it from the host root and drops any path part of the base URL. Placeholders are filled
 * from @Path arguments, and @Body objects are serialized by the converter the Retrofit instance
 * was built with.
 */
package com.talroto.hyq.network.service.index;

import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.index.IndexJigou;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.model.news.ServiceAndjinRongEntry;
import com.talroto.hyq.model.user.MessageEntry;
import com.talroto.hyq.request.index.IndexShowRequest;
import com.talroto.hyq.request.index.JiGouRequest;
import com.talroto.hyq.request.index.ZixunRequest;
import com.talroto.hyq.request.news.ServiceRequest;
import com.talroto.hyq.resposne.IndexResponse;
import com.talroto.hyq.resposne.index.IndexContentResponse;
import com.talroto.hyq.resposne.index.MoreListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetWorkIndexService {

    @GET("/v2/ps/index/detail/{parkId}")
    Call<BaseResultResponse<IndexContentResponse>> getIndexContent(@Path("parkId") int parkId);

    @GET("/v2/ps/v3/index/moreService/{parkId}")
    Call<BaseResultResponse<MoreListResponse>> getMoreServiceList(@Path("parkId") int parkId);

    /**
     * The request goes in the POST body, while parkId is still carried in the path.
     */
    @POST("/v2/ps/v3/index/{parkId}")
    Call<BaseResultResponse<IndexResponse>> getIndex(@Body IndexShowRequest indexShowRequest, @Path("parkId") int parkId);

    @POST("/v2/ps/v3/index/moreMechanism")
    Call<BaseResultListResponse<IndexJigou>> getJigouList(@Body JiGouRequest jiGouRequest);

    /**
     * id and parkId are both path segments, in that order, on the v1 news detail route.
     */
    @GET("/v1/ps/newsDtail/{id}/{parkId}")
    Call<BaseResultResponse<IndexNewsEntry>> getZixunById(@Path("id") int id,@Path("parkId") int parkId);

    @POST("/v1/ps/newsList")
    Call<BaseResultListResponse<IndexNewsEntry>> getNewList(@Body ZixunRequest request);

    @POST("/v1/ps/service/detail")
    Call<BaseResultResponse<ServiceAndjinRongEntry>> getServiceAndJinrongDetail(@Body ServiceRequest request);

    /**
     * The only route in this interface without a version prefix.
     */
    @GET("/message/detail/{id}")
    Call<BaseResultResponse<MessageEntry>> getMessageDetail(@Path("id") int id);
}
