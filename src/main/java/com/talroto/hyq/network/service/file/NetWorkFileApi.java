/*
 * Wraps the two multipart upload endpoints. A local file and a target directory string are each
 * turned into request bodies and passed to the file service from the NetworkMain singleton. The
 * resulting call goes, with the caller's callback, to NetworkCommonMethod.enqueue.
 */
package com.talroto.hyq.network.service.file;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.network.NetworkCommonMethod;
import com.talroto.hyq.network.NetworkMain;
import com.talroto.hyq.resposne.main.URLResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class NetWorkFileApi {

    /**
     * OkHttp reads a File-backed body from disk only when the request is written, so the file must
     * still exist when the call actually runs.
     */
    public static void uploadFile(File file,String dir, BaseCallBackResponse<BaseResultResponse<URLResponse>> response) {
        RequestBody requestFlied
                = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody mdir = RequestBody.create(MediaType.parse("multipart/form-data"), dir);
        Call<BaseResultResponse<URLResponse>> call = NetworkMain.getInstance().getFileService().uploadFile(requestFlied,mdir);
        NetworkCommonMethod.enqueue(call, response);
    }

    /**
     * Same steps as uploadFile; only the service method differs, and its part header names the
     * upload image.pdf.
     */
    public static void uploadPdfFile(File file,String dir, BaseCallBackResponse<BaseResultResponse<URLResponse>> response) {
        RequestBody requestFlied
                = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody mdir = RequestBody.create(MediaType.parse("multipart/form-data"), dir);
        Call<BaseResultResponse<URLResponse>> call = NetworkMain.getInstance().getFileService().uploadPdfFile(requestFlied,mdir);
        NetworkCommonMethod.enqueue(call, response);
    }
}
