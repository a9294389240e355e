/*
 * Loads one policy's details for a detail view and renders its HTML introduction in a WebView.
 * getPolicyById stores the id it is given, so onRrefresh and the error401 retry can request the
 * same policy again. A code of 1 hands the entry to the view; any other code, or a failure,
 * switches the view to its no-data state. onLoadWebUrl does not depend on the request and wraps
 * the supplied HTML in a fixed page shell, while getUserInfo fetches the current user's info for
 * the view.
 */
package com.talroto.hyq.presenter.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.model.news.PolicyDetailEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.user.OrderStateRecordRequest;
import com.talroto.hyq.view.news.PolicyDetailView;

public class PolicyDetailPresenter extends BasePresenter<PolicyDetailView> {

    private Context context;
    private PolicyDetailView view;
    private WebViewClient webViewClient;
    /**
     * Set by getPolicyById. onRrefresh reads it, so getPolicyById must have been called first.
     */
    private String policyId;


    public PolicyDetailPresenter(Context context, PolicyDetailView view) {
        this.context = context;
        this.view = view;

    }

    public void getPolicyById(String policyId) {
        view.showLoadingProgressBar(false, "");
        this.policyId = policyId;
        // Integer.parseInt throws NumberFormatException if the id is not a decimal integer. This
        // happens after the loading indicator is shown but before any request is sent.
        NetWorkNewsApi.getPolicyById(Integer.parseInt(policyId), new BaseCallBackResponse<BaseResultResponse<PolicyDetailEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<PolicyDetailEntry> newTypeResponse) {
                super.onSuccess(newTypeResponse);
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
                // Runs the whole method again with the same id, which also shows the loading
                // indicator again.
                getPolicyById(policyId);
            }

        });
    }

    /**
     * The context argument, not the field, is the one the link handler below uses to start
     * intents.
     */
    public void onLoadWebUrl(Context context, WebView webView, String introduce) {
        // Every link the page tries to open goes to an ACTION_VIEW intent. Returning true stops
        // the WebView from loading it itself. A URL that no app handles is only logged.
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("rrrrrrrrrr:::", url);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("PolicyDetailPresenter", "No app to open " + url, e);
                }
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        WebSettings webset = webView.getSettings();
        webset.setJavaScriptEnabled(true);
        webset.setUseWideViewPort(true);
        webset.setLoadWithOverviewMode(true);
        webView.setInitialScale(100);
        String header = "<html><head>" +
                "    <meta charset=\"UTF-8\">" +
                "  <meta http-equiv='Content-Type' content='texthtml; charset=utf-8'>" +
                "  <meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' >" +
                "  <meta name='apple-mobile-web-app-capable' content='yes'>" +
                "  <meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "    <title>Title</title>" +
                "</head><body>";
        String end = "</body></html>";
        // replaceAll treats its first argument as a regex, but "<img" has no special characters.
        // Every img tag therefore gets a width attribute, so "<img src='a.png'>" becomes "<img
        // width='100%' src='a.png'>". A null introduce throws NullPointerException here.
        String temp = introduce.replaceAll("<img", "<img width='100%'");

        // With a null base URL, the WebView uses about:blank as the page's base. The shell and the
        // body are loaded together as one UTF-8 HTML document.
        webView.loadDataWithBaseURL(null, header + temp + end, "text/html", "utf-8", null);
    }

    @Override
    public void onRrefresh() {
        getPolicyById(policyId);
    }

    public void getUserInfo() {
        // The request carries no filters: the read flag, state and type are all null.
        OrderStateRecordRequest request = new OrderStateRecordRequest();
        request.setIsRead(null);
        request.setState(null);
        request.setType(null);
        NetWorkUserApi.getUserInfo(request, new BaseCallBackResponse<BaseResultResponse<UserInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResultResponse<UserInfo> response) {
                super.onSuccess(response);
                // The data is passed to the view whatever the response code.
                view.getUserInfoSuccess(response.getData());
            }

            // Failures other than 401 tell the user; a 401 is sent again by error401.
            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                if(errorModel.getCode() != 401){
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
