/*
 * Adapts Retrofit's asynchronous callback to the app's BaseCallBackResponse: a 2xx reply hands its
 * parsed body to onSuccess, any other HTTP reply is turned into an ErrorResponse for onError, and
 * a transport failure goes to onException.
 */
package com.talroto.hyq.network;

import android.annotation.SuppressLint;
import android.util.Log;

import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkCommonMethod {

    @SuppressLint("LongLogTag")
    public static <T> void enqueue(Call<T> call, final BaseCallBackResponse<T> callback) {
        try {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {

                    // isSuccessful means a status from 200 to 299; the body passed on may be null,
                    // as with a 204 reply.
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        try {
                            byte[] object = response.errorBody().bytes();// 获取responseerrorJson，字节数组

                            String errorData = new String(object, "UTF-8");// 字节数组转换为utf-8的String

                            JSONObject jsonObject = new JSONObject(errorData);// json对象转换

                            String msg = jsonObject.optString("msg");

                            // The code comes from the JSON code field, falling back to the HTTP
                            // status; a 400 reply whose body holds only a msg of bad gives code
                            // 400 with msg bad.
                            ErrorResponse errorResponse = new ErrorResponse(jsonObject.optInt("code", response.code()), msg);

                            callback.onError(errorResponse, errorResponse.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();

                            // Reading the error body failed, so the status and reason come from
                            // the raw network response instead.
                            ErrorResponse errorResponse = new ErrorResponse(response.raw().networkResponse().code(), response.raw().networkResponse().message());
                            callback.onError(errorResponse, errorResponse.getMessage());
                        } catch (JSONException e) {
                            e.printStackTrace();

                            // The error body was not JSON, so the HTTP status code and reason
                            // phrase are used.
                            ErrorResponse errorResponse = new ErrorResponse(response.code(), response.message());
                            callback.onError(errorResponse, errorResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    callback.onException(t);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown by enqueue itself land here, such as Retrofit refusing a call
            // already executed; they are logged and no callback method runs.
            Log.e("NetworkCommonMethod::::::", e.toString());
        }
    }
}
