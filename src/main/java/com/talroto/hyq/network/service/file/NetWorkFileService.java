/*
 * Declares Retrofit multipart calls that all post to fileUpload/upload. Having no leading slash,
 * that path is resolved relative to the base URL's own path.
 */
package com.talroto.hyq.network.service.file;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.resposne.main.URLResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NetWorkFileService {

    /**
     * The quotes inside the part name make the header read name="files"; filename="image.jpg", so
     * every upload carries that fixed file name.
     */
    @Multipart
    @POST("fileUpload/upload")
    Call<BaseResultResponse<URLResponse>> uploadFile(@Part("files\"; filename=\"image.jpg")RequestBody file, @Part("dir") RequestBody dir);

    /**
     * Overload that sends access_token as a URL query parameter in place of the dir part.
     */
    @Multipart
    @POST("fileUpload/upload")
    Call<BaseResultResponse<URLResponse>> uploadFile(@Part("files\"; filename=\"image.jpg")RequestBody file, @Query("access_token")String access_token);

    @Multipart
    @POST("fileUpload/upload")
    Call<BaseResultResponse<URLResponse>> uploadPdfFile(@Part("files\"; filename=\"image.pdf")RequestBody file, @Part("dir") RequestBody dir);

}
