package com.talroto.hyq.presenter.news;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.view.news.ServiceIntroDetailView;

/**
 * Renders a service introduction (an HTML fragment handed over by the caller); nothing is fetched.
 */
public class ServiceIntroDetailPresenter extends BasePresenter<ServiceIntroDetailView> {

    private Context context;
    private ServiceIntroDetailView view;
    private WebViewClient webViewClient;

    public ServiceIntroDetailPresenter(Context context, ServiceIntroDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Wraps the fragment in a mobile page and shows it in the WebView. A null fragment shows an
     * empty page.
     */
    public void onLoadWebUrl(Context context, WebView webView, String introduce) {
        webViewClient = new WebViewClient() {
        };
        webView.setWebViewClient(webViewClient);//设置不调用系统浏览器
        WebSettings webset = webView.getSettings();
        webset.setJavaScriptEnabled(true);
        webset.setUseWideViewPort(true);// 设置wide viewport模式
        webset.setLoadWithOverviewMode(true); // 页面适应屏幕
        webView.setInitialScale(100);

        String header = "<html><head>" +
                "    <meta charset=\"UTF-8\">" +
                "  <meta http-equiv='Content-Type' content='texthtml; charset=utf-8'>" +
                "  <meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' >" +
                "  <meta name='apple-mobile-web-app-capable' content='yes'>" +
                "  <meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "  <title>Title</title>" +
                "</head>" +
                "<body>";
        String end = "</body></html>";
        String content = introduce == null ? "" : introduce.replaceAll("<img", "<img width='100%'");
        webView.loadDataWithBaseURL(null, header + content + end, "text/html", "utf-8", null);
    }
}
