/*
 * Hosts a WebView that loads the url passed in the launching Intent, with a title bar, a progress
 * bar and a multi-state container that switches to retry views on load failure. The page calls
 * back through this object, exposed to JavaScript as "android". Through it the page can set the
 * title, enable sharing or a cancel button, change what back does, store or clear login data in
 * shared preferences, or open a news list. A file input on the page opens a camera or gallery
 * menu; after the runtime permission is granted, the matching intent runs and onActivityResult
 * hands the Uri to whichever pending ValueCallback is set. WebViewController records in appPage
 * whether the current page shares the host of the launch url, and the login methods check it
 * before writing.
 */
package com.talroto.hyq.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityWebviewBinding;
import com.talroto.hyq.model.user.Extra;
import com.talroto.hyq.model.user.HtmlBackUserModel;
import com.talroto.hyq.model.user.ParkEntry;
import com.talroto.hyq.model.user.UserInfo;
import com.talroto.hyq.presenter.main.WebviewPresenter;
import com.talroto.hyq.ui.news.OtherListActiivty;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.LogUtil;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.main.WebviewView;
import com.talroto.hyq.widget.dialog.BottomMenuDialog;
import com.talroto.hyq.widget.sharepop.NewsMorePop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity<WebviewView, WebviewPresenter> implements WebviewView, NewsMorePop.ShareClickListener {

    /**
     * Set once in initBinding, before initView runs, and used by every view access below.
     */
    private ActivityWebviewBinding mBinding;
    private WebviewPresenter mPresenter;

    /**
     * Read from the Intent in initWebView. It is loaded by loadWebView and is the reference host
     * for the appPage check in onPageStarted.
     */
    private String url;
    // Only a page on the host of the url the app opened may store or clear the login
    private volatile boolean appPage = true;
    private String title;
    /**
     * Set from the page's backType value in setAppTitle. When it is 1, back closes the activity at
     * once instead of walking WebView history, and it is reset to 0 on that path.
     */
    private int type;
    /**
     * Pending callback for the legacy openFileChooser path. Every path that ends a choice calls
     * onReceiveValue and then clears the field, so the next chooser starts from null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback for onShowFileChooser; it follows the same answer-then-null rule as
     * uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The two request codes let onActivityResult tell a gallery pick from a camera capture.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 128;
    private final static int FILE_CAMERA_RESULT_CODE = 129;
    /**
     * Assigned in takeCamera only when storage is present, and read again in onActivityResult to
     * rebuild the same Uri the camera wrote to.
     */
    private File avatarFile;//自定义File的路径
    /**
     * Kept in a field because the menu click listeners are built before create() and read it at
     * click time to dismiss the dialog.
     */
    private BottomMenuDialog mBottomMenuDialog;
    //分享
    private NewsMorePop share_pop;
    private UMShareAPI umShareAPI;
    private UMImage share_image;
    /**
     * Built by setAppTitle from the page's share JSON; it stays null until a payload containing
     * shareTitle arrives.
     */
    private UMWeb share_web_wechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected WebviewPresenter initPresenter() {
        mPresenter = new WebviewPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityWebviewBinding) binding;
    }

    @Override
    protected void initView() {
        // initWebView must run before loadWebView, because it reads url from the Intent that
        // loadWebView then loads.
        umShareAPI = UMShareAPI.get(this);
        initClick();
        initWebView();
        loadWebView();
    }

    @SuppressLint("JavascriptInterface")
    private void loadWebView() {
        // Also called by the retry buttons, so a reload re-adds the same interface name.
        mBinding.webview.loadUrl(url);
        mBinding.webview.addJavascriptInterface(this, "android");
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        //一些配置的初始化
        WebSettings settings = mBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持js运行
        settings.setLoadsImagesAutomatically(true);//支持自动装载图片
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);// 支持缩放，默认为true。是下面那个的前提。
        settings.setSupportMultipleWindows(true);//支持多窗户
        settings.setDatabaseEnabled(true);//允许数据库
        settings.setDomStorageEnabled(true);//打开本地缓存提供JS调用
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);// 启用内置的缩放控件
        settings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes every load, including retries, fetch from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        //设置可以长按
        mBinding.webview.setLongClickable(true);
        //滚动条不滚动时淡出
        mBinding.webview.setScrollbarFadingEnabled(true);
        //滚动条叠加在内容之上
        mBinding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mBinding.webview.setDrawingCacheEnabled(true);
        // The three openFileChooser overloads are not declared by the public WebChromeClient API;
        // older WebView builds look them up by signature. Each stores the single-Uri callback and
        // opens the same menu.
        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            //版本不同，获取文件的方法也不同
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback,
                                        String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells WebView the app will deliver the result later through
                // filePathCallback, which onActivityResult or a cancel path does.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar; any lower value shows it and updates its level.
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
                }
            }
        });

        mBinding.webview.setWebViewClient(new WebViewController());

        // A missing title extra leaves the layout's default title in place.
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            if (title != null) {
                mBinding.tvTitle.setText(title);
            }
        } else {
            url = "";
        }
        // Same object and name as in loadWebView, so JavaScript sees a single "android" object.
        mBinding.webview.addJavascriptInterface(this, "android");// 本对象映射为js中的android对象
    }

    /**
     * Shows the camera/gallery menu. On API 23+ each item asks for its permission, and the result
     * returns through onRequestPermissionsResult; below 23 the intent starts at once.
     */
    private void openImageChooserActivity() {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(this)
                .addMenu("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomMenuDialog.dismiss();
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            // Request code 888 ties the camera permission to doSomething and
                            // doFailSomething.
                            PermissionGen.with(WebViewActivity.this)
                                    .addRequestCode(888)
                                    .permissions(
                                            Manifest.permission.CAMERA)
                                    .request();
                        } else {
                            takeCamera();
                        }
                    }
                }).addMenu("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomMenuDialog.dismiss();
                        if (CommonUtils.getAndroidSDKVersion() >= 23) {
                            // Request code 999 ties the storage permission to doSomethingFile and
                            // doFailSomethingFile.
                            PermissionGen.with(WebViewActivity.this)
                                    .addRequestCode(999)
                                    .permissions(
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        } else {
                            takePhoto();
                        }
                    }
                });
        // Cancelling answers any pending callback with null, which lets the page's file input be
        // used again.
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                mBottomMenuDialog.dismiss();
            }
        });
        mBottomMenuDialog = builder.create();
        // The back key while the menu is open ends the choice the same way as cancel.
        mBottomMenuDialog.setDialogOnKeyDownListener(new BottomMenuDialog.DialogOnKeyDownListener() {
            @Override
            public void onKeyDownListener(int keyCode, KeyEvent keyEvent) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                mBottomMenuDialog.dismiss();
            }
        });
        mBottomMenuDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches to the method annotated with the matching requestCode. Without
        // this forwarding, none of the @PermissionSuccess or @PermissionFail methods would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults); // 绑定框架
    }

    @PermissionSuccess(requestCode = 888)
    public void doSomething() {
        takeCamera();
    }

    /**
     * A denied camera permission answers the pending callback with null before showing the toast,
     * so the page is not left waiting.
     */
    @PermissionFail(requestCode = 888)
    public void doFailSomething() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        ToastTextUtil.ToastTextShort(this, "您已拒绝相机权限的开启，请移至安全中心开启权限");
    }

    @PermissionSuccess(requestCode = 999)
    public void doSomethingFile() {
        takePhoto();
    }

    /**
     * Shows only openable image content through a system chooser; the result comes back under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void takePhoto() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);//选择文件
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");//只显示图片
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void takeCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CommonUtils.isHasSdcard()) {
            avatarFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator
                    + DTApplication.IMAGE_FILE_PATH, System.currentTimeMillis() + DTApplication.IMAGE_FILE_NAME);
            // The camera app needs the folder to exist before it can write the file.
            avatarFile.getParentFile().mkdirs();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.talroto.hyq.fileprovider", avatarFile));
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
            }
        }
        startActivityForResult(takeIntent, FILE_CAMERA_RESULT_CODE);
    }

    @PermissionFail(requestCode = 999)
    public void doFailSomethingFile() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        ToastTextUtil.ToastTextShort(this, "您已拒绝相册文件读取权限的开启，请移至安全中心开启权限");
    }

    private void initClick() {
        //分享
        mBinding.newsDetailShareIv.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The popup is created on first use and reused. A second tap while it is showing
                // closes it.
                if (share_pop == null) {
                    share_pop = new NewsMorePop(WebViewActivity.this, WebViewActivity.this);
                }
                if (share_pop.isShowing()) {
                    share_pop.dismiss();
                } else {
                    share_pop.show(Gravity.BOTTOM, 0, 0);
                }
            }
        });
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Same rule as onKeyDown: backType 1 closes at once, otherwise back walks WebView
                // history and finishes only when there is none.
                if (type == 1) {
                    type = 0;
                    finish();
                } else {
                    if (mBinding.webview.canGoBack()) {
                        mBinding.webview.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        //没网络
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWebView();
            }
        });
        //服务器或者数据异常
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWebView();
            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        // Both arguments are ignored; state 3 is always shown.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        // Maps the codes used in this class to container states. For example, a connection error
        // calls showNoView(700), which selects state 4, the net-error view with its retry click.
        // 500 selects 1, 404 selects 5, and any other code leaves the current state.
        switch (type) {
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive with no chooser pending, such as a stray result, are ignored.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
        Uri result;
        // A cancelled or failed pick or capture answers every pending callback with null.
        if (resultCode != RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        } else {
            result = null;
            // The camera returns no data Uri when EXTRA_OUTPUT was given, so the Uri is rebuilt
            // from avatarFile in the same way takeCamera built it.
            if (requestCode == FILE_CAMERA_RESULT_CODE) {
                if (CommonUtils.isHasSdcard()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        result = FileProvider.getUriForFile(this, "com.talroto.hyq.fileprovider", avatarFile);
                    } else {
                        result = Uri.fromFile(avatarFile);
                    }
                } else {
                    Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                }
                // The newer callback takes priority. Only one of the two is normally set, since
                // each chooser path fills just its own field.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                    uploadMessageAboveL = null;
                } else {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                }
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // The legacy path uses only the single data Uri. The newer path is handed the
                // whole intent so multiple selections can be read.
                if (null != intent) {
                    result = intent.getData();
                }
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(intent);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        }
    }

    /**
     * Builds the Uri array for onShowFileChooser. With three ClipData items and no data string, it
     * yields three Uris. With a data string, that single Uri replaces the ClipData array. With a
     * null intent, it delivers null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void showContentView() {
        // State 0 is the loaded page; onPageFinished selects it when the load did not fail and the
        // network is up.
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {

    }

    @Override
    public void ShareWX() {
        // Both share methods check that the WEIXIN client is installed. They send
        // share_web_wechat, which setAppTitle built, with the listener below.
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("")
                    .withMedia(share_web_wechat)
                    .setCallback(umShareListener)
                    .share();
        } else {
            ToastTextUtil.ToastTextShort(this, "您尚未安装微信客户端,请先安装微信客户端");
        }
    }

    @Override
    public void SharePYQ() {
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            // Checks the WEIXIN client as well, because WEIXIN_CIRCLE shares go through the same
            // client.
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText("")
                    .withMedia(share_web_wechat)
                    .setCallback(umShareListener)
                    .share();
        } else {
            ToastTextUtil.ToastTextShort(this, "您尚未安装微信客户端,请先安装微信客户端");
        }
    }

    /**
     * Only success shows feedback; errors are logged when a throwable is present, and start and
     * cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.i("LK", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup before the window goes away keeps it from outliving the activity.
        if (share_pop != null) {
            share_pop.dismiss();
            share_pop = null;
        }
        if (umShareAPI != null) {
            umShareAPI.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed when it closes for backType 1 or steps back in history. When
        // the activity finishes with no history, the key still falls through to super.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                type = 0;
                finish();
                return flag;
            }
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack();
                return flag;
            }
            finish(); //finish activity
        }
        flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    /**
     * Tracks per-page load state and the host check. mLoadFailed lets an error view survive the
     * onPageFinished that WebView still delivers after a failure.
     */
    public class WebViewController extends WebViewClient {
        private boolean mLoadFailed;

        @SuppressWarnings("deprecation")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset at each start, so a failure from an earlier page does not block showing the
            // next one.
            mLoadFailed = false;
            // Compares only hosts. A page on the launch url's host gives true even on another
            // path; a redirect or link to any other host gives false until a page on the original
            // host starts again.
            appPage = TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewActivity.this.url).getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mLoadFailed) {
                return;
            }
            // A page can finish from cache or local content while offline, so the network is
            // checked again before the content view is shown.
            if (CommonUtils.isNetworkAvailable(WebViewActivity.this)) {
                showContentView();
            } else {
                showNoView(700, "网络不给力,请点击刷新重试");
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView web, int errorCode, String description, String failingUrl) {
            // Only connection, timeout and host-lookup failures switch to the retry view. Other
            // error codes leave the page as rendered and mLoadFailed unchanged.
            if (errorCode == WebViewClient.ERROR_CONNECT ||
                    errorCode == WebViewClient.ERROR_TIMEOUT ||
                    errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
                    errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                mLoadFailed = true;
                showNoView(700, "网络不给力,请点击刷新重试");
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView web, WebResourceRequest req, WebResourceError rerr) {
            // Only main-frame failures are forwarded. A failed image or script inside a page
            // therefore does not replace the page with an error view.
            if (req.isForMainFrame()) {
                onReceivedError(web, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        }
    }

    /**
     * JS与Java交互    js调用安卓方法
     */
    @JavascriptInterface
    public void setAppTitle(String title) {
        // WebView calls bridge methods off the UI thread, so every view change here is posted to a
        // view. The share icon is hidden first and shown again only for a share payload.
        mBinding.newsDetailShareIv.post(new Runnable() {
            @Override
            public void run() {
                mBinding.newsDetailShareIv.setVisibility(View.GONE);
            }
        });
        // Payloads are told apart by substring. One containing isCancel is parsed for title and
        // isCancel only; its cancel button calls the page's cancelDialog() function.
        if (title.contains("isCancel")) {
            try {
                JSONObject jsonObject = new JSONObject(title);
                final String tempTitle = jsonObject.optString("title");
                mBinding.tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.tvTitle.setText(tempTitle);
                    }
                });
                boolean isCancel = jsonObject.optBoolean("isCancel");
                if (isCancel) {
                    mBinding.tvTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCancleNew.setVisibility(View.VISIBLE);
                            mBinding.tvCancleNew.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mBinding.webview.loadUrl("javascript:cancelDialog()");
                                }
                            });
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            //分享
            if (title.contains("shareTitle")) {
                // A share payload fills the share content and shows the share icon. A payload can
                // also contain backType, and then the next block runs on it too.
                try {
                    JSONObject jsonObject = new JSONObject(title);
                    final String newTitle = jsonObject.optString("title");
                    String shareTitle = jsonObject.optString("shareTitle");
                    String shareIntroduce = jsonObject.optString("shareIntroduce");
                    String shareURL = jsonObject.optString("shareURL");
                    String shareIconURL = jsonObject.optString("shareIconURL");
                    share_web_wechat = new UMWeb(shareURL);
                    share_image = new UMImage(this, shareIconURL);
                    share_web_wechat.setTitle(shareTitle);
                    share_web_wechat.setThumb(share_image);
                    share_web_wechat.setDescription(shareIntroduce);
                    mBinding.tvTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCancleNew.setVisibility(View.GONE);
                            mBinding.tvTitle.setText(newTitle);
                        }
                    });
                    mBinding.newsDetailShareIv.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.newsDetailShareIv.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //区分类型
            if (title.contains("backType")) {
                // For example, {"title":"A","backType":1} sets the title to A and type to 1, so
                // the next back press closes the activity. optInt gives 0 when the key is absent.
                try {
                    JSONObject jsonObject = new JSONObject(title);
                    type = jsonObject.optInt("backType");
                    final String newTitle = jsonObject.optString("title");
                    mBinding.tvTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvCancleNew.setVisibility(View.GONE);
                            mBinding.tvTitle.setText(newTitle);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!title.contains("backType") && !title.contains("shareTitle")) {
                mBinding.tvTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.tvCancleNew.setVisibility(View.GONE);
                        mBinding.tvTitle.setText(title);

                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void setUserInfo(String object) {
        // Ignored unless the current page is on the launch url's host, which keeps other sites
        // from writing the login.
        if (!appPage) {
            return;
        }
        LogUtil.i("setUserInfo::::::::", object.toString());
        // Park fields are stored only when both extra and park are present, while the tokens and
        // ids are always written.
        HtmlBackUserModel model = new Gson().fromJson(object, HtmlBackUserModel.class);
        UserInfo userInfo = model.getUser();
        Extra extra = model.getExtra();
        if (extra != null) {
            ParkEntry entry = extra.getPark();
            if (entry != null) {
                SharedPreferencesUtils.putProvince(entry.getProvince());
                SharedPreferencesUtils.putCity(entry.getCity());
                SharedPreferencesUtils.putArea(entry.getArea());
                SharedPreferencesUtils.putParkName(entry.getName());
            }
        }
        SharedPreferencesUtils.putLoginToken(model.getAccess_token());
        SharedPreferencesUtils.putRefreshToken(model.getRefresh_token());
        // Registers the user number with the push service as its alias before the park check
        // below.
        DTApplication.setJPushAliasAndTags(DTApplication.getContext(), userInfo.getUserNo(), "test", 2);
        // The new ids are saved before the broadcast, so any receiver of restartActivity reads the
        // new park. An unchanged park rewrites the same ids without the broadcast.
        if (SharedPreferencesUtils.getParkId() != userInfo.getParkId()) {
            SharedPreferencesUtils.putParkId(userInfo.getParkId());
            SharedPreferencesUtils.putUserId(userInfo.getUserId());
            sendBroadcast(new Intent("restartActivity"));
        } else {
            SharedPreferencesUtils.putParkId(userInfo.getParkId());
            SharedPreferencesUtils.putUserId(userInfo.getUserId());
        }
    }

    @JavascriptInterface
    public void backUser(String object) {
        // The argument is ignored; the call only closes this screen.
        finish();
    }

    @JavascriptInterface
    public void quitClick() {
        // Same host gate as setUserInfo, so only a page on the launch url's host can clear the
        // stored login.
        if (!appPage) {
            return;
        }
        SharedPreferencesUtils.clearLoginInfo();
    }

    @JavascriptInterface
    public void moreBack(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // newsType and newsTypeId become the type and typeId extras; missing keys give 0
            // through optInt. Malformed JSON only prints the stack trace and opens nothing.
            int type = jsonObject.optInt("newsType");
            int typeId = jsonObject.optInt("newsTypeId");
            startActivity(new Intent(this,OtherListActiivty.class).putExtra("type",type).putExtra("typeId",typeId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
