/*
 * Fetches one IndexNewsEntry by id and renders HTML content in a WebView. getZixunById stores the
 * id so onRrefresh can fetch it again, which means onRrefresh needs an earlier getZixunById call.
 * onLoadWebUrl wraps the given HTML fragment in a full page with a viewport meta tag, widens its
 * images to the page width and loads it. Any link the user taps opens in another app rather than
 * inside the WebView.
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

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.model.index.IndexNewsEntry;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.news.NetWorkNewsApi;
import com.talroto.hyq.view.news.ZixunDetailView;

public class ZixunDetailPresenter extends BasePresenter<ZixunDetailView> {


    private Context context;
    private ZixunDetailView view;

    public ZixunDetailPresenter(Context context,ZixunDetailView view){
        this.context=context;
        this.view=view;
    }

    private String policyId;
    public void getZixunById(String policyId){
        this.policyId=policyId;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id, so "42"
        // works but "abc" fails before any request is made.
        NetWorkNewsApi.getZixunById(Integer.parseInt(policyId),new BaseCallBackResponse<BaseResultResponse<IndexNewsEntry>>(context,false) {
            @Override
            public void onSuccess(BaseResultResponse<IndexNewsEntry> newTypeResponse) {
                super.onSuccess(newTypeResponse);
                // The content view is shown before the data is passed on, and getData() is not
                // checked for null here.
                view.showContentView();
                view.success(newTypeResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                // Only the base class handles the failure, so the view is not called on this path.
                super.onFailure(errorModel, msg);
            }

            @Override
            public void error401() {
                getZixunById(policyId);
            }
        });
    }

    public void onLoadWebUrl(final Context context, WebView webView, String introduce){
        webViewClient=new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("rrrrrrrrrr:::",url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app able to open the URL, the tap is only logged and the page stays
                    // as it is.
                    Log.w("ZixunDetailPresenter", "No app to open " + url, e);
                }
                return true;
            }

        };
        webView.setWebViewClient(webViewClient);
        WebSettings webset = webView.getSettings();
        webset.setJavaScriptEnabled(true);
        // A wide viewport with overview mode and an initial scale of 100 makes the page open
        // fitted to the screen at 100% zoom.
        webset.setUseWideViewPort(true);
        webset.setLoadWithOverviewMode(true);
        webView.setInitialScale(100);
        String header = "<html><head>" +
                "    <meta charset=\"UTF-8\">" +
                "  <meta http-equiv='Content-Type' content='texthtml; charset=utf-8'>" +
                "  <meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' >" +
                "  <meta name='apple-mobile-web-app-capable' content='yes'>" +
                "  <meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "    <title>Title</title></head><body>";
        String end = "</body></html>";
        // A plain text replacement that is case-sensitive: "<img src='a.png'>" becomes "<img
        // width='100%' src='a.png'>", while "<IMG" is left unchanged. A null introduce throws
        // NullPointerException.
        String temp = introduce.replaceAll("<img", "<img width='100%'");



        // A null base URL makes the WebView use about:blank, so relative links and image paths in
        // the content have no server to resolve against.
        webView.loadDataWithBaseURL(null, header+temp+end, "text/html", "utf-8",null);

    }

    private WebViewClient webViewClient;

    /**
     * 刷新
     */
    @Override
    public void onRrefresh() {
        // Re-fetches the last id stored by getZixunById.
        getZixunById(policyId);
    }
}
