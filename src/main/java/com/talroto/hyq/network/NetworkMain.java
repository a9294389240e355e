/*
 * Eager singleton that builds one OkHttp client and from it the Retrofit service proxies for the
 * main, index, user, news and file APIs. A network interceptor sets the Authorization header of
 * each request from tokens and credentials in SharedPreferencesUtils, a logging interceptor prints
 * full request and response bodies, and callers reach the ready services through the getters.
 */
package com.talroto.hyq.network;

import com.talroto.hyq.network.service.file.NetWorkFileService;
import com.talroto.hyq.network.service.index.NetWorkIndexService;
import com.talroto.hyq.network.service.main.NetWorkMainService;
import com.talroto.hyq.network.service.news.NetWorkNewsService;
import com.talroto.hyq.network.service.user.NetWorkUserService;
import com.talroto.hyq.utils.LogUtil;
import com.talroto.hyq.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkMain {

    /**
     * Created during class initialization, so the constructor runs once, when the class is first
     * used, and every caller shares the same client and services.
     */
    private static NetworkMain ourInstance = new NetworkMain();
    private final NetWorkIndexService indexService;
    private final NetWorkUserService userService;
    private final NetWorkFileService fileService;
    private final NetWorkNewsService newsService;
    private Retrofit retrofit;
    private final NetWorkMainService mainService;
    private final Retrofit userRetrofit;
    private final Retrofit indexRetrofit;
    private final Retrofit file_retrofit;
    private final Retrofit newsRetrofit;

    public static NetworkMain getInstance() {
        return ourInstance;
    }

    /**
     * Thirty seconds, in milliseconds, applied to connect, write and read.
     */
    private static final int DEFAULT_TIMEOUT = 30 * 1000;

    private NetworkMain() {
        Interceptor mRequestInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Any non-login request made while no refresh token is stored first gets an empty
                // Authorization header.
                if (!original.url().url().toString().contains("v1/user/login")) {
                    if (SharedPreferencesUtils.getRefreshToken() == null || "".equals(SharedPreferencesUtils.getRefreshToken())) {
                        Request request = original.newBuilder().addHeader("Authorization", "").build();
                        original = request;
                    }
                }

                // Login is recognised by the URL containing the text of CommonUrl.LOGIN; any URL
                // containing that text, query string included, takes this branch.
                if (original.url().url().toString().contains("v1/user/login")) {
                    // With no refresh token, login sends Basic credentials from the stored phone
                    // and password: phone 12 and password 34 give Basic MTI6MzQ=, and a missing
                    // phone or password becomes the text null.
                    if ((SharedPreferencesUtils.getRefreshToken() == null || "".equals(SharedPreferencesUtils.getRefreshToken()))) {
                        // 首次登录使用账号密码的Basic认证
                        String ms = SharedPreferencesUtils.getUserPhone();
                        String mypwd = SharedPreferencesUtils.getPassword();
                        byte[] encodedBytes = Base64.encodeBase64((ms + ":" + mypwd).getBytes("utf-8"));
                        String authStringEnc = new String(encodedBytes);
                        Request request = original.newBuilder().addHeader("Authorization", "Basic " + authStringEnc).build();
                        original = request;
                    } else if (SharedPreferencesUtils.getRefreshToken() != null) {
                        Request request = original.newBuilder().addHeader("Authorization", "bearer " + SharedPreferencesUtils.getRefreshToken()).build();
                        original = request;
                    }
                } else {
                    // All other requests carry the login token as a bearer token when one is
                    // stored, and go without it otherwise.
                    String str = SharedPreferencesUtils.getLoginToken();
                    if (str != null && !(str.equals(""))) {
                        Request request = original.newBuilder().addHeader("Authorization", "bearer " + SharedPreferencesUtils.getLoginToken()).build();
                        original = request;
                    }
                }

                return chain.proceed(original);
            }
        };


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 打印retrofit日志
                LogUtil.printLongString(message);
            }
        });
        // BODY level logs headers and full bodies of every request and response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The logging interceptor is an application interceptor and runs before the network
        // interceptor, so the logged request lacks the Authorization header added there, while the
        // network interceptor also sees each redirect and retry.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(mRequestInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // All five Retrofit instances share this client, so they share timeouts, interceptors and
        // connections; only the base URL and service interface differ.
        retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(CommonUrl.BASE_URL).client(okHttpClient).build();
        mainService = retrofit.create(NetWorkMainService.class);

        // Index, user and news services use BASE_INDEX_URL, which equals BASE_URL, while the file
        // service uses BASE_FILE_URL.
        indexRetrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(CommonUrl.BASE_INDEX_URL).client(okHttpClient).build();
        indexService = indexRetrofit.create(NetWorkIndexService.class);
        userRetrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(CommonUrl.BASE_INDEX_URL).client(okHttpClient).build();
        userService = userRetrofit.create(NetWorkUserService.class);

        file_retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(CommonUrl.BASE_FILE_URL).client(okHttpClient).build();
        newsRetrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(CommonUrl.BASE_INDEX_URL).client(okHttpClient).build();
        newsService = newsRetrofit.create(NetWorkNewsService.class);
        fileService = file_retrofit.create(NetWorkFileService.class);
    }

    public NetWorkMainService getMainService() {
        return mainService;
    }

    public NetWorkIndexService getIndexService() {
        return indexService;
    }

    public NetWorkUserService getUserService() {
        return userService;
    }

    public NetWorkNewsService getNewsService() {
        return newsService;
    }

    public final NetWorkFileService getFileService() {
        return fileService;
    }
}
