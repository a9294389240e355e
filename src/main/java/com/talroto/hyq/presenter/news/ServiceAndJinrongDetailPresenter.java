/*
 * Loads a service or finance detail record, shows it in the view, and renders an HTML introduction
 * inside a WebView. getServiceAndJinrongDetail keeps the last request in a field so that
 * onRrefresh and the 401 callback can send it again unchanged. On code 1 the view gets the data
 * and the content state; otherwise it gets an empty state. onLoadWebUrl does not touch the network
 * and wraps a body fragment in a fixed page shell. getUserInfo fetches the current user's profile
 * and returns it through getUserInfoSuccess.
 */
package com.talroto.hyq.presenter.news;

import android.content.Context;
import android.widget.Toast;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.ServiceAndjinRongEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.news.ServiceRequest;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.view.news.ServiceAndJinrongDetailView;

/**
 * 服务牵手、金融服务详情页
 */

public class ServiceAndJinrongDetailPresenter extends BasePresenter<ServiceAndJinrongDetailView> {

    private final Context context;
    private final ServiceAndJinrongDetailView view;
    private WebViewClient webViewClient;
    /**
     * Last request sent; onRrefresh reuses it, so calling onRrefresh before any
     * getServiceAndJinrongDetail call passes null to the API.
     */
    private ServiceRequest request;

    public ServiceAndJinrongDetailPresenter(Context context, ServiceAndJinrongDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void getServiceAndJinrongDetail(ServiceRequest request) {
        this.request = request;
        view.showLoadingProgressBar(false, "");
        NetWorkNewsApi.getServiceAndJinrongDetail(request, new BaseCallBackResponse<BaseResultResponse<ServiceAndjinRongEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<ServiceAndjinRongEntry> newTypeResponse) {
                super.onSuccess(newTypeResponse);
                // Only code 1 counts as success; any other code shows the server message with
                // status 300, while a transport failure below uses status 500 and a fixed retry
                // message.
                if (newTypeResponse.getCode() == 1) {
                    view.success(newTypeResponse.getData());
                    view.showContentView();
                } else {
                    view.showNoView(300, newTypeResponse.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                view.showNoView(500, "网络不给力，请刷新重试");
            }

            @Override
            public void error401() {
                // A 401 sends the same stored request object again through this method, which also
                // shows the loading state again.
                getServiceAndJinrongDetail(request);
            }
        });
    }

    public void onLoadWebUrl(Context context, WebView webView, String
            introduce) {
        webViewClient = new WebViewClient() {
        };

        webView.setWebViewClient(webViewClient);//设置不调用系统浏览器
        WebSettings webset = webView.getSettings();
        webset.setJavaScriptEnabled(true);
        webset.setUseWideViewPort(true);// 设置wide viewport模式
        webset.setLoadWithOverviewMode(true); // 页面适应屏幕
        webView.setInitialScale(100);

        // The shell fixes UTF-8 and a device-width viewport with zooming turned off, so the
        // fragment renders at screen width rather than at a wide desktop width.
        final String header = "<html><head>" +
                "    <meta charset=\"UTF-8\">" +
                "  <meta http-equiv='Content-Type' content='texthtml; charset=utf-8'>" +
                "  <meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' >" +
                "  <meta name='apple-mobile-web-app-capable' content='yes'>" +
                "  <meta name='apple-mobile-web-app-status-bar-style' content='black'>  " +
                "  <title>Title</title>" +
                "</head>" +
                "<body>";


        final String end = "</body></html>";

        // introduce must be non-null. Every "<img" gains width='100%' so that images scale to the
        // WebView width; for example "<img src='a.png'>" becomes "<img width='100%' src='a.png'>".
        // The pattern has no regex metacharacters, so replaceAll matches it literally.
        introduce = introduce.replaceAll("<img", "<img width='100%'");

        // The page is assembled as header, fragment, then end, and loaded as UTF-8 HTML with no
        // base URL and no history URL.
        webView.loadDataWithBaseURL(null, header + introduce + end, "text/html", "utf-8", null);

    }

    @Override
    public void onRrefresh() {
        getServiceAndJinrongDetail(request);
    }


    /**
     * Presenter层  获取用户信息
     */
    public void getUserInfo() {
        OrderStateRecordRequest request = new OrderStateRecordRequest();
        // All three filters are set to null, so the profile request carries no state, type or read
        // filter.
        request.setIsRead(null);
        request.setState(null);
        request.setType(null);

        NetWorkUserApi.getUserInfo(request, new BaseCallBackResponse<BaseResultResponse<UserInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<UserInfo> response) {
                super.onSuccess(response);
                view.getUserInfoSuccess(response.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // This handler does not call super.onFailure; it shows its own toast and skips
                // code 401, which error401 below handles by calling getUserInfo again.
                if (errorModel.getCode() != 401) {
                    Toast.makeText(context, "网络不给力，请刷新重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error401() {
                getUserInfo();
            }
        });
    }
}
