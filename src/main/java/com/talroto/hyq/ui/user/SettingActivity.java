/*
 * Runs the settings screen: it shows or hides the account rows by login state, opens web pages and
 * sub-screens, logs out, shares a download link, and checks for, downloads and installs app
 * updates. The presenter is created in initPresenter and answers through updateView with the
 * version result and through shareContentSuccess with the share payload. The update path runs in a
 * fixed order: the version row click fills httpUtils, versionCode and packagename, then
 * checkVersion leads to updateView. The update dialog's callback then sets path and calls
 * DownloadApp, whose callbacks drive one notification and the progress dialog, check the
 * downloaded package's name and signatures, and launch the installer.
 */
package com.talroto.hyq.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivitySettingBinding;
import com.talroto.hyq.presenter.user.MineShareContent;
import com.talroto.hyq.presenter.user.SettingPresenter;
import com.talroto.hyq.resposne.main.VersionModel;
import com.talroto.hyq.ui.main.MainActivity;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.SettingView;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.talroto.hyq.widget.dialog.ProgressDialog;
import com.talroto.hyq.widget.dialog.UpdateVersionDialog;
import com.talroto.hyq.widget.sharepop.NewsMorePop;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 个人信息设置.
 */
public class SettingActivity extends BaseActivity<SettingView, SettingPresenter> implements SettingView, NewsMorePop.ShareClickListener {
    private ActivitySettingBinding mBinding;
    private SettingPresenter mPresenter;
    private ProgressDialog pDialog;  //下载App文件进度条

    /**
     * app版本信息相关
     */
    private String versionCode; //app版本号
    /**
     * Created only in the version row click handler, and DownloadApp uses it, so a download can
     * begin only after that click.
     */
    private HttpUtils httpUtils;
    /**
     * Set in the same click handler and used as the package for the notification's RemoteViews.
     */
    private String packagename;
    private UpdateVersionDialog udailog;
    /**
     * Every notify call uses this id, so the start, progress, success and failure states replace
     * one another in a single notification.
     */
    private static final int NOTIFICATION_ID = 18;
    /**
     * Created in CreateNotification from the download's onStart; the later download callbacks
     * update it and expect it to exist.
     */
    private Notification mNotification;
    private NotificationManager nm;
    private boolean netflag;
    /**
     * Target file for the download, set in dialogcallback before DownloadApp runs.
     */
    private String path;
    /**
     * Download address taken from the version result in updateView.
     */
    private String url;
    /**
     * Last download percentage, 0 to 100, from onLoading; CreateNotification seeds the progress
     * bar with it.
     */
    private int dcurrent;

   private NewsMorePop share_pop;
    /**
     * Built in shareContentSuccess and null until the presenter's share content arrives; ShareWX
     * and SharePYQ pass it as the shared media.
     */
    private UMWeb share_web;
    private String share_title;
    private String share_dec;
    private UMShareAPI umShareAPI;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter initPresenter() {
        mPresenter = new SettingPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivitySettingBinding) binding;
    }

    @Override
    protected void initView() {
        // Login state is read once here, so the three account rows keep this visibility until
        // initView runs again.
        if (CommonUtils.isLogin()) {
            mBinding.llModifyAccount.setVisibility(View.VISIBLE);
            mBinding.llModifyPassword.setVisibility(View.VISIBLE);
            mBinding.llLoginout.setVisibility(View.VISIBLE);
        } else {
            mBinding.llModifyAccount.setVisibility(View.GONE);
            mBinding.llModifyPassword.setVisibility(View.GONE);
            mBinding.llLoginout.setVisibility(View.GONE);
        }
        umShareAPI = UMShareAPI.get(SettingActivity.this);
        // Asks for the share payload at startup so share_web can be ready before the popup is
        // used; the answer arrives in shareContentSuccess.
        mPresenter.getShareContent();
        //账号安全
        mBinding.mineMainAccountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The park id is built into a "parkId=..." pair and URI-encoded as one value of
                // the page's query.
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class)
                        .putExtra("url", "http://h5.policy-portal.example/user-security?old=" + CommonUtils.encodeURIComponent("parkId=" + DTApplication.parkId)));
            }
        });
        /**
         * 检测版本
         */
        mBinding.tvAppVersion.setText("当前v" + getVersionName());
        mBinding.mineAppVersionLl.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // All three fields must be set before checkVersion, because updateView reads
                // versionCode and the later download uses httpUtils and packagename.
                httpUtils = new HttpUtils();
                versionCode = getVersionName();//获取版本号
                packagename = getPackageName();//获取版本包名
                mPresenter.checkVersion();
            }
        });

        /**
         * 分享
         */
        mBinding.mineMainShareLl.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The popup is created on first use and reused; a tap while it is showing closes
                // it.
                if (share_pop == null)
                    share_pop = new NewsMorePop(SettingActivity.this, SettingActivity.this);
                if (share_pop.isShowing()) {
                    share_pop.dismiss();
                } else {
                    share_pop.show(Gravity.BOTTOM, 0, 0);
                }
            }
        });

        /**
         * 返回
         */
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        /**
         * 退出登录
         */
        mBinding.llLoginout.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                new CommonDialog(SettingActivity.this, R.style.Theme_Light_NoTitle_Dialog,
                        "确定退出登录？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The stored login is cleared, other screens are told through the
                            // "refreshIndexFragment" broadcast, and then settings closes.
                            SharedPreferencesUtils.clearLoginInfo();
                            sendBroadcast(new Intent("refreshIndexFragment"));
                            finish();
                        }
                    }
                }).show();
            }
        });

        mBinding.llModifyPassword.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (CommonUtils.isLogin()) {

                    // Request code 3000 is matched in onActivityResult; the account screen below
                    // uses the same code.
                    startActivityForResult(new Intent(SettingActivity.this, ModifyPasswordActivity.class), 3000);
                } else {
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                }
            }
        });


        mBinding.llModifyAccount.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (CommonUtils.isLogin()) {
                    startActivityForResult(new Intent(SettingActivity.this, ModifyAccountActivity.class), 3000);
                } else {
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                }
            }
        });


        mBinding.llYonghuxieyi.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class).putExtra("url", "https://filedown.policy-portal.example/yonghuxieyi1.html").putExtra("title", "用户协议"));
            }
        });

        mBinding.llYinsishengming.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class).putExtra("url", "https://filedown.policy-portal.example/yinsixieyi1.html").putExtra("title", "隐私协议"));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both modify screens are started with 3000, so either one returning result code 3000 also
        // closes this screen; any other result leaves it open.
        if (requestCode == 3000 && resultCode == 3000) {
            finish();
        }
    }

    @Override
    public void showLoadingProgressBar(boolean show, String content) {

    }

    @Override
    public void showNoView(int which, String text) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersionName() {
        // Returned as an empty string when the package lookup fails.
        String version = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                    0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void updateView(VersionModel versionModel) {
        try {
            if (versionModel != null) {
                // Version strings are split at the dots and compared part by part as integers, so
                // "1.2.10" is newer than "1.2.3". A compared part that is not a number, or
                // an empty local version, throws NumberFormatException, which is caught below, so
                // no dialog appears. versionCode is filled in by the version click handler just
                // before checkVersion runs.
                String[] localArray = versionCode.split("\\."); // 注意此处为正则匹配，不能用"."；
                String[] remoteArray = versionModel.getVersionCode().split("\\.");
                // Only a strictly lower local version offers the update. An equal version falls
                // through to the "latest version" dialog.
                if (CommonUtils.isOlderVersion(localArray, remoteArray)) {
                    // Stored for DownloadApp, which runs later from the dialog callback.
                    url = versionModel.getDownLoadUrl();
                    // Closes an update dialog left from an earlier check before udailog is
                    // replaced by a new one.
                    if (udailog != null) {
                        if (udailog.isshow()) {
                            udailog.dismiss();
                        }
                    }
                    //请求扩展存储卡
                    if (CommonUtils.getAndroidSDKVersion() >= 23) {
                        // Storage permission is requested with code 200 on API 23 and above; the
                        // update dialog is shown right after, without waiting for the answer.
                        PermissionGen.with(this)
                                .addRequestCode(200).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                    }
                    // Any forceUpdate value other than 1 is passed on as 0.
                    showUpdateVersionDailog(versionModel.getUpdateInfo(), versionModel.getForceUpdate() == 1 ? 1 : 0, versionModel.getVersionCode());
                    //弹出更新dialog
                } else {
                    //本地版本号不低于服务器返回的版本号，弹出已是最新版本
                    new CommonDialog(SettingActivity.this, R.style.Theme_Light_NoTitle_Dialog,
                            "已是最新版本", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }
            }
        } catch (NumberFormatException e1) {
            Log.d("exception", e1.toString());
        }
    }


    @Override
    public void shareContentSuccess(MineShareContent data) {
        try {
            umShareAPI = UMShareAPI.get(SettingActivity.this);
            share_title = data.getShart_title();
            share_dec = data.getShart_desc();
            share_web = new UMWeb(data.getDownloadPageUrl());
            UMImage share_image = new UMImage(SettingActivity.this, R.mipmap.ic_launcher);
            share_web.setTitle(share_title);//标题
            share_web.setDescription(share_dec);//描述
            share_web.setThumb(share_image);  //缩略图
        }catch (Exception e){
            Log.d("exception",e.toString());
        }

    }

    /**
     * 显示更新对话框
     * @param changeLog 更新说明
     * optional,是否可选（强制更新）
     * versionCode 版本Code
     */
    private void showUpdateVersionDailog(List<String> changeLog, int optional, String versionCode) {
        // A new progress dialog is made for each offer; DownloadApp's callbacks show, update and
        // dismiss this instance.
        pDialog = new ProgressDialog(SettingActivity.this);
        pDialog.setVersion(versionCode);
        // An optional value of 0 passes false to UpdateVersionDialog, and any other value passes
        // true.
        if(optional==0){
            udailog = new UpdateVersionDialog(SettingActivity.this, false);
        }else{
            udailog = new UpdateVersionDialog(SettingActivity.this, true);
        }
        StringBuilder builder;
        // Items are numbered from 1 and joined with newlines, with none after the last: ["Fix A",
        // "Fix B"] gives "1、Fix A\n2、Fix B". With an empty list, neither the message nor the
        // version is set on the dialog.
        if(changeLog.size()>0){
            builder = new StringBuilder();
            for (int i = 0; i < changeLog.size(); i++)
            {
                if (i == changeLog.size() - 1)
                {
                    builder.append((i + 1) + "、" + changeLog.get(i));
                }
                else
                {
                    builder.append((i + 1) + "、" + changeLog.get(i)+"\n");
                }
            }
            udailog.setMessage(builder.toString());
            udailog.setVersion(versionCode);
        }
        // dialogcallback starts the download when the dialog calls dialogdo.
        udailog.setDialogCallback(dialogcallback);
        udailog.show();
    }

    UpdateVersionDialog.DialogcallbackCooment dialogcallback = new UpdateVersionDialog.DialogcallbackCooment() {
        @Override
        public void dialogdo() {
            // The path is the external storage root plus the app's update file name; a file
            // already there is deleted so the download writes a fresh file.
            path = Environment.getExternalStorageDirectory()+DTApplication.UPDATE_APP;
            if(fileIsExists(path)){
                File f = new File(path);
                f.delete();
            }
            DownloadApp();
        }
        // Cancelling does nothing, and no download starts.
        @Override
        public void cancle() {
        }
    };


    /**
     * 下载App
     */
    private void DownloadApp() {
        // The two true arguments are the autoResume and autoRename options; the callbacks below
        // run onStart, then onLoading repeatedly, then onSuccess or onFailure.
        httpUtils.download(url, path, true, true, new RequestCallBack<File>() {
            /**
             * 开始下载的时候
             */
            @Override
            public void onStart() {
                super.onStart();
                // The notification is built here first; onLoading, onSuccess and onFailure all
                // write to the mNotification and nm made by CreateNotification.
                udailog.dismiss();
                pDialog.show();
                String msg = "开始下载最新版本";
                CreateNotification(msg);
            }
            /**
             * 在下载的时候
             */
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // The percentage is computed from byte counts, multiplying before dividing so
                // integer math keeps precision: current 512,000 of total 2,048,000 gives
                // 51,200,000 / 2,048,000 = 25.
                int pos = (int) ((current * 100) / total);
                dcurrent = pos;
                // The bar takes the raw byte counts, cast to int, as its max and progress, while
                // the text shows the percentage.
                mNotification.contentView.setProgressBar(R.id.update_bar, (int) total, (int) current, false);
                mNotification.contentView.setTextViewText(R.id.update_current_tv, pos + "%");
                Intent inho = new Intent(Intent.ACTION_MAIN);
                inho.addCategory(Intent.CATEGORY_LAUNCHER);
                inho.setClass(SettingActivity.this, MainActivity.class);
                inho.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Keeps the notification ongoing and not clearable during the download; tapping it
                // opens MainActivity as a launcher entry.
                mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
                mNotification.flags |= Notification.FLAG_NO_CLEAR;
                mNotification.contentIntent = PendingIntent.getActivity(
                        SettingActivity.this, 1, inho,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                nm.notify(NOTIFICATION_ID, mNotification);
                //下载进度条
                pDialog.setProgress(pos + "");
            }

            /**
             * 下载成功的时候
             */
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // The file is installed only if it exists and its package name and signatures
                // match this app; otherwise it is deleted and the notification reports the failed
                // check.
                if (responseInfo.result == null || !isSignedLikeThisApp(responseInfo.result)) {
                    netflag = false;
                    pDialog.dismiss();
                    if (responseInfo.result != null) {
                        responseInfo.result.delete();
                    }
                    mNotification.contentView.setTextViewText(R.id.update_state_tv,
                            "安装包校验失败");
                    // Assigning the flags instead of OR-ing them drops the ongoing and no-clear
                    // flags, so the user can dismiss this final notification.
                    mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    nm.notify(NOTIFICATION_ID, mNotification);
                    return;
                }
                // The notification becomes a tap-to-install entry, and the installer is also
                // launched directly.
                SuccessDownload(responseInfo);//修改进度条状态
                netflag = true;
                pDialog.dismiss();
              /*安装app 所要进行的操作*/
                installApk(responseInfo);
            }

            /**
             * 下载失败的时候
             */
            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("LK","throwable: "+e);
                Log.i("LK","s: "+s);
                netflag = false;
                pDialog.dismiss();
                mNotification.contentView.setTextViewText(R.id.update_state_tv,
                        "网络错误，下载失败");
                // As in the failed check, replacing the flags lets the user clear the failure
                // notice.
                mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                nm.notify(NOTIFICATION_ID, mNotification);

            }
        });
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            // Reads the archive's package info and signatures without installing it; a file that
            // cannot be parsed gives null and fails the check.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
                return false;
            }
            // Arrays.equals needs the same number of signatures in the same order, each equal; if
            // this app reports no signatures, nothing matches.
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && own.signatures.length > 0
                    && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 下载成功的状态
     */
    private void SuccessDownload(ResponseInfo<File> f) {
        mNotification.contentView.setTextViewText(R.id.update_state_tv,
                "下载完毕，点击安装");
        Intent inho = new Intent();
        // This is the same install intent as installApk, wrapped in a PendingIntent for the
        // notification tap.
        inho.setAction(Intent.ACTION_INSTALL_PACKAGE);
        inho.addCategory(Intent.CATEGORY_DEFAULT);
        inho.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // From API 24 a file URI cannot be passed to another app, so a FileProvider content
            // URI with a read grant is used; the authority string must match the provider the app
            // declares.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri contentUri = FileProvider.getUriForFile(SettingActivity.this, "com.talroto.hyq.fileprovider", f.result);
                inho.setDataAndType(contentUri, "application/vnd.android.package-archive");
                inho.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else{
                inho.setDataAndType(
                        Uri.fromFile(f.result),
                        "application/vnd.android.package-archive");
            }
        } catch (Exception e) {
        }
        final PendingIntent contentIntent = PendingIntent.getActivity(
                this, 1, inho,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = contentIntent;
        nm.notify(NOTIFICATION_ID, mNotification);
    }


    /**
     * 安装APP的操作
     */
    private void installApk(ResponseInfo<File> f) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(SettingActivity.this, "com.talroto.hyq.fileprovider", f.result);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else{
            intent.setDataAndType(
                    Uri.fromFile(f.result),
                    "application/vnd.android.package-archive");
        }
        // Request code 10 has no branch in onActivityResult, which reacts only to 3000.
        startActivityForResult(intent, 10);
    }


    /**
     * 创建通知栏
     */
    @SuppressWarnings("deprecation")
    private void CreateNotification(String msg) {
        // Runs from onStart of each download, so each download gets a new Notification object
        // under the same id.
        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotification = new Notification();
        mNotification.icon = R.mipmap.ic_launcher;//通知的图标
        mNotification.tickerText = msg;//通知状态栏显示的文字信息
        mNotification.when = 2000;//通知产生的时间，会在通知信息里显示
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT;//将此通知放到通知栏的"Ongoing"即"正在运行"组中
        mNotification.flags |= Notification.FLAG_NO_CLEAR;//表明在点击了通知栏中的"清除通知"后，此通知不清除，经常与FLAG_ONGOING_EVENT一起使用
        // packagename must already have been set by the version click handler.
        mNotification.contentView = new RemoteViews(packagename,
                R.layout.update_app_notification_bar);//通知显示的远程view
        //下载进度条
        mNotification.contentView.setProgressBar(R.id.update_bar, 100, dcurrent, false);
        mNotification.contentView.setTextViewText(R.id.update_current_tv, dcurrent
                + "%");

        mNotification.contentView.setTextViewText(R.id.update_state_tv,
                "正在下载" + DTApplication.UPDATE_APP);

        nm.notify(NOTIFICATION_ID, mNotification);


    }

    /**
     * 判断文件是否存在
     * 下载最新版本前判断，存在则删除
     */
    public boolean fileIsExists(String strFile) {
        // Returns true only when the file exists; an exception during the check counts as absent.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void ShareWX() {
        // share_web is still null if shareContentSuccess has not run yet.
        if (umShareAPI.isInstall(SettingActivity.this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(SettingActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("")
                    .withMedia(share_web)
                    .setCallback(umShareListener)
                    .share();
        } else {
            ToastTextUtil.ToastTextShort(this,"您尚未安装微信客户端,请先安装微信客户端");
        }
    }

    @Override
    public void SharePYQ() {
        // Sharing to WEIXIN_CIRCLE goes through the same client, so the install check is made for
        // WEIXIN.
        if (umShareAPI.isInstall(SettingActivity.this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(SettingActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText("")
                    .withMedia(share_web)
                    .setCallback(umShareListener)
                    .share();
        } else {
            ToastTextUtil.ToastTextShort(this,"您尚未安装微信客户端,请先安装微信客户端");
        }
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only success is shown to the user; errors are logged with their message, and start
            // and cancel do nothing.
            Toast.makeText(SettingActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                Log.i("LK","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


}
