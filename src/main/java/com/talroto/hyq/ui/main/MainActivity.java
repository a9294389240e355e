/*
 * Hosts the app's four-tab main screen and runs its self-update flow. initView shows a privacy
 * dialog on first run, registers a broadcast receiver, requests storage permissions, reads the
 * installed version name and calls the presenter's checkVersion; updateView then receives the
 * VersionModel result. When the server version is newer, a dialog offers the update, and accepting
 * it downloads the package to external storage while a custom notification and a progress dialog
 * track progress. A finished download is checked against this app's package name and signing
 * certificates before the installer opens, and a failed download is retried by the receiver once
 * the network returns.
 */
package com.talroto.hyq.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.databinding.ActivityMainBinding;
import com.talroto.hyq.jpush.TagAliasOperatorHelper;
import com.talroto.hyq.model.tabview.TabEntity;
import com.talroto.hyq.presenter.main.MainPresenter;
import com.talroto.hyq.resposne.main.VersionModel;
import com.talroto.hyq.ui.index.IndexFragment;
import com.talroto.hyq.ui.news.PolicyCheckFragment;
import com.talroto.hyq.ui.user.MineFragment;
import com.talroto.hyq.ui.user.NeedSubmitFragment;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.NetworkDetector;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.main.MainView;
import com.talroto.hyq.widget.dialog.PrivateDialog;
import com.talroto.hyq.widget.dialog.ProgressDialog;
import com.talroto.hyq.widget.dialog.UpdateVersionDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionGen;

public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView {
    private ActivityMainBinding mBinding;
    private MainPresenter mPresenter;
    private NotificationManager nm;
    /**
     * Target file for the download, set in dialogdo just before DownloadApp; the connectivity
     * retry reuses whatever value it last held.
     */
    private String path;
    /**
     * One id is shared by every notify call, so start, progress, success and failure each replace
     * the same status-bar entry rather than adding new ones.
     */
    private static final int NOTIFICATION_ID = 18;
    private HttpUtils httpUtils;
    private ProgressDialog pDialog;
    private UpdateVersionDialog udailog;
    private Notification mNotification;
    /**
     * Download address from the last VersionModel found newer; both DownloadApp and the
     * connectivity retry read it.
     */
    private String url;
    /**
     * Installed versionName, filled in initView before checkVersion runs; updateView splits it on
     * dots.
     */
    private String versionCode = "";
    private String packagename = "";
    private ArrayList mFragments;
    /**
     * Tab labels; entry i pairs with icon i of both icon arrays and fragment i built in initView,
     * so all four must stay in the same order.
     */
    private String[] mTitles = {"首页", "政策体检", "需求提交", "我"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] mIconUnselectIds = {
            R.mipmap.index_tab_unselected,
            R.mipmap.news_tab_unselected,
            R.mipmap.tiwen_tab_unselected,
            R.mipmap.mine_tab_unselected};
    private int[] mIconSelectIds = {
            R.mipmap.index_tab_selected,
            R.mipmap.news_tab_selected,
            R.mipmap.tiwen_tab_selected,
            R.mipmap.mine_tab_selected};

    /**
     * The filter's actions are added in initView before the receiver is registered.
     */
    private MyBroadCastReceiver mReceiver = new MyBroadCastReceiver();
    private IntentFilter mFilter = new IntentFilter();

    @Override
    public void updateView(VersionModel versionModel) {
        // A null result leaves nothing to compare, so no dialog appears.
        if (versionModel == null) {
            return;
        }

        // Versions are compared as dot-separated parts, e.g. "1.2.0" becomes ["1","2","0"]; a
        // NumberFormatException thrown anywhere in this block is only logged, and no update prompt
        // is shown.
        try {
            //获取本地版本号
            String[] localArray = versionCode.split("\\.");
            //获取服务器上的版本号
            String[] remoteArray = versionModel.getVersionCode().split("\\.");

            //对比版本号:
            if (CommonUtils.isOlderVersion(localArray, remoteArray)) {
                url = versionModel.getDownLoadUrl();
                // Closes an update dialog still open from an earlier check, so only one is on
                // screen.
                if (null != udailog && udailog.isshow())
                    udailog.dismiss();

                int os = CommonUtils.getAndroidSDKVersion();
                // On API 23 and up, write access is requested at runtime with request code 200
                // before the prompt, since the download writes to external storage.
                if (os >= 23) {
                    PermissionGen.with(this).addRequestCode(200).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                }

                // Only a forceUpdate value of exactly 1 selects the forced dialog; any other value
                // is treated as optional.
                int isForceUpdate = 0;
                if (versionModel.getForceUpdate() == 1) {
                    isForceUpdate = 1;
                } else {
                    isForceUpdate = 0;
                }
                showUpdateVersionDailog(versionModel.getUpdateInfo(), isForceUpdate, versionModel.getVersionCode());
            }
        } catch (NumberFormatException e) {
            Log.d("exception", e.toString());
        }

    }

    /**
     * 显示更新提示
     */
    private void showUpdateVersionDailog(List<String> changeLog, int i, String versionCode) {
        // A new progress dialog is built for each prompt; DownloadApp's callbacks show, update and
        // dismiss this instance.
        pDialog = new ProgressDialog(this);
        pDialog.setVersion(versionCode);
        // i is the force flag from updateView: 0 builds the dialog with false, any other value
        // with true.
        if (i == 0) {
            // 弹出对话框
            // 设置对话框参数
            udailog = new UpdateVersionDialog(this, false);
        } else {
            udailog = new UpdateVersionDialog(this, true);
        }

        // Change-log entries are numbered from 1 and joined by newlines with none at the end, e.g.
        // ["Fix login", "New tab"] gives "1、Fix login\n2、New tab". With an empty list neither
        // message nor version is set on the dialog.
        if (changeLog.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < changeLog.size(); j++) {
                if (j == changeLog.size() - 1) {
                    sb.append(j + 1).append("、").append(changeLog.get(j));
                } else {
                    sb.append(j + 1).append("、").append(changeLog.get(j)).append("\n");
                }
            }
            udailog.setMessage(sb.toString());
            udailog.setVersion(versionCode);
        }
        // Accepting the dialog runs dialogcallback.dialogdo, which starts the download.
        udailog.setDialogCallback(dialogcallback);

        udailog.show();
    }

    /**
     * Builds an alias request (isAliasAction true) with the given action and alias, and hands it
     * to TagAliasOperatorHelper with the stored user id as the sequence number.
     */
    static public void setJPushAliasAndTags(Context context, String alias, String tag, int action) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.isAliasAction = true;
        tagAliasBean.action = action;
        tagAliasBean.alias = alias;
        int sequence = SharedPreferencesUtils.getUserId();
        TagAliasOperatorHelper.getInstance().handleAction(context, sequence, tagAliasBean);
    }

    /**
     * Returns true only when the file exists; any exception while building or checking the File
     * also gives false.
     */
    public boolean fileIsExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Downloads url into path. onStart creates nm and mNotification through CreateNotification,
     * and the progress, success and failure callbacks all use them.
     */
    private void DownloadApp() {
        httpUtils.download(url, path, true, true, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
                udailog.dismiss();
                pDialog.show();
                String string = "开始下载最新版本";
                CreateNotification(string);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);

                // Percent done, computed in long before narrowing: current 3,000,000 of total
                // 12,000,000 gives 25. It is kept in dcurrent so a rebuilt notification starts
                // from it.
                int cur = (int) (current * 100 / total);
                dcurrent = cur;
                // The bar takes the raw byte counts, cast to int, as its maximum and progress.
                mNotification.contentView.setProgressBar(R.id.update_bar, (int) total,
                        (int) current, false);
                mNotification.contentView.setTextViewText(R.id.update_current_tv, cur + "%");
                // While downloading, a tap on the notification brings this activity's launcher
                // task forward; the ongoing and no-clear flags are reapplied on every progress
                // update.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setClass(MainActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mNotification.flags |= Notification.FLAG_ONGOING_EVENT; // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
                mNotification.flags |= Notification.FLAG_NO_CLEAR; // 表明在点击了通知栏中的"清除通知"后，此通知不清除，经常与FLAG_ONGOING_EVENT一起使用
                mNotification.contentIntent = PendingIntent.getActivity(MainActivity.this,
                        1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                nm.notify(NOTIFICATION_ID, mNotification);
                pDialog.setProgress("" + cur);

            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // The package is deleted and not installed unless the file exists and passes
                // hasSameSignatureAsApp; netflag goes true so the connectivity receiver does not
                // start another download.
                if (responseInfo.result == null || !hasSameSignatureAsApp(responseInfo.result)) {
                    if (responseInfo.result != null) {
                        responseInfo.result.delete();
                    }
                    netflag = true;
                    pDialog.dismiss();
                    mNotification.contentView.setTextViewText(R.id.update_state_tv, "安装包校验失败");
                    // Assigning AUTO_CANCEL replaces the ongoing and no-clear flags, so the
                    // failure notice can be dismissed.
                    mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    nm.notify(NOTIFICATION_ID, mNotification);
                    return;
                }
                // SuccessDownload turns the notification into a tap-to-install entry, then
                // installApk opens the installer at once.
                SuccessDownload(responseInfo);
                netflag = true;
                pDialog.dismiss();
                installApk(responseInfo);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("LK", "throwable: " + e);
                Log.i("LK", "s: " + s);
                // netflag false marks the download as failed; MyBroadCastReceiver restarts
                // DownloadApp once the network is back.
                netflag = false;
                pDialog.dismiss();
                mNotification.contentView.setTextViewText(R.id.update_state_tv, "网络错误，下载失败");
                mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                nm.notify(NOTIFICATION_ID, mNotification);
            }
        });
    }

    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Compares the downloaded archive with the installed app: the package names must match and the
     * signature arrays must be equal element by element, in order. Missing archive info, no
     * signatures on either side, or any exception returns false, so the package is rejected.
     */
    private boolean hasSameSignatureAsApp(File apk) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo self = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || self.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, self.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    //下载完成
    private void SuccessDownload(ResponseInfo<File> f) {
        // Makes a tap on the notification open the system installer for the downloaded file.
        mNotification.contentView.setTextViewText(R.id.update_state_tv, "下载完毕，点击安装");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // From API 24 the file is shared as a content URI through the FileProvider authority
            // with read permission granted; older versions take a plain file URI.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                intent.setDataAndType(
                        FileProvider.getUriForFile(MainActivity.this, "com.talroto.hyq.fileprovider", f.result),
                        "application/vnd.android.package-archive");
                // FileProvider.getUriForFile(Context, String, File只支持content类型的uri，所以要通过该方法转换一下，即可正常使用。
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(f.result),
                        "application/vnd.android.package-archive");
            }
        } catch (Exception e) {

        }
        // If building the URI throws, the exception is swallowed and the intent holds no data, but
        // the notification is still posted.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // AUTO_CANCEL replaces the ongoing flags so the entry clears when tapped.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = contentIntent;
        nm.notify(NOTIFICATION_ID, mNotification);
    }

    UpdateVersionDialog.DialogcallbackCooment dialogcallback = new UpdateVersionDialog.DialogcallbackCooment() {

        @Override
        public void dialogdo() {
            // Any file already at the target path is deleted before each download starts.
            path = Environment.getExternalStorageDirectory() + DTApplication.UPDATE_APP;
            if (fileIsExists(path)) {
                File f = new File(path);
                f.delete();
            }
            // path must be set before this call because DownloadApp writes to it.
            DownloadApp();
        }

        @Override
        public void cancle() {
        }
    };

    // 安装下载好的apk
    private void installApk(ResponseInfo<File> f) {
        // Builds the same installer intent as SuccessDownload but starts it right away with
        // request code 10; onActivityResult only passes the result up.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(
                    FileProvider.getUriForFile(MainActivity.this, "com.talroto.hyq.fileprovider", f.result),
                    "application/vnd.android.package-archive");
            // FileProvider.getUriForFile(Context, String, File只支持content类型的uri，所以要通过该方法转换一下，即可正常使用。
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(f.result),
                    "application/vnd.android.package-archive");
        }
        startActivityForResult(intent, 10);
    }

    /**
     * 安装程序回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 初始化Notification
    private void CreateNotification(String string) {
        // Called from onStart; creates the nm and mNotification that every later download callback
        // uses.
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotification = new Notification();
        mNotification.icon = R.mipmap.ic_launcher;
        mNotification.tickerText = string;
        mNotification.when = 2000;
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT; // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
        mNotification.flags |= Notification.FLAG_NO_CLEAR; // 表明在点击了通知栏中的"清除通知"后，此通知不清除，经常与FLAG_ONGOING_EVENT一起使用
        // 设置显示的View
        mNotification.contentView = new RemoteViews(packagename,
                R.layout.update_app_notification_bar);
        // Starting progress comes from dcurrent: 0 on a first download, or the last percent
        // reached when the receiver restarts a failed one.
        mNotification.contentView.setProgressBar(R.id.update_bar, 100, dcurrent,
                false);
        mNotification.contentView.setTextViewText(R.id.update_current_tv, dcurrent
                + "%");
        mNotification.contentView.setTextViewText(R.id.update_state_tv, "正在下载"
                + DTApplication.UPDATE_APP);
        nm.notify(NOTIFICATION_ID, mNotification);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initPresenter() {
        // The presenter is also kept in mPresenter so initView can call checkVersion on it.
        mPresenter = new MainPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = ((ActivityMainBinding) binding);
    }

    @Override
    protected void initView() {
        //APP启动隐私对话框
        int isFirst=SharedPreferencesUtils.getIsFirst();
        // When the stored first-run value is 0 the privacy dialog opens; either button dismisses
        // it and calls putIsFirst, since confirm is not checked.
        if(isFirst==0){
            PrivateDialog dialog = new PrivateDialog(this,
                    R.style.Theme_Light_NoTitle_Dialog, "您确定要删除此条消息？",
                    new PrivateDialog.OnCloseListener() {

                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            SharedPreferencesUtils.putIsFirst();
                        }
                    });
            dialog.show();
        }
        mFilter.addAction("restartActivity");
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Unregistered in onDestroy. "restartActivity" triggers reload(); connectivity changes
        // retry a failed download.
        registerReceiver(mReceiver, mFilter);

        // Copies the stored park id into the application-wide field.
        DTApplication.parkId = SharedPreferencesUtils.getParkId();

        //获取手机文件读写权限
        if (!CommonUtils.isHavePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                !CommonUtils.isHavePermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // If either storage permission is missing, both are requested together with request
            // code 100.
            PermissionGen.with(this).addRequestCode(100).permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).request();
        }

        // httpUtils must exist before any download, and versionCode must be set before
        // checkVersion because updateView compares against it.
        httpUtils = new HttpUtils();
        //app内版本号
        versionCode = getVersionName();
        packagename = getPackageName();
        //检查版本升级
        mPresenter.checkVersion();

        // Fragments are added in tab order: index, policy check, need submit, mine; toPolicy
        // depends on policy check being index 1.
        mFragments = new ArrayList<>();
        mFragments.add(IndexFragment.getInstance());
        mFragments.add(PolicyCheckFragment.getInstance());
        mFragments.add(NeedSubmitFragment.getInstance());
        mFragments.add(MineFragment.getInstance());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        //绑定Fragment
        mBinding.mainActivityTab.setTabData(mTabEntities, this, R.id.main_activity_content_fl, mFragments);
    }

    /**
     * 监听网络的差异
     */
    public class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                // On a connectivity change, a download that last failed (netflag false) restarts
                // once the network is up; while it is down a toast appears whatever the download
                // state.
                boolean isConnected = NetworkDetector.detect(MainActivity.this);
                if (isConnected && !netflag) {
                    DownloadApp();
                } else if (!isConnected) {
                    Toast.makeText(context, "网络连接失败，请检查网络...", Toast.LENGTH_LONG).show();
                }
            } else if (action.equals("restartActivity")) {
                reload();
            }
        }

    }

    /**
     * True when no retry is needed: at start, after a success, or after a rejected package; only
     * onFailure sets it false.
     */
    private boolean netflag = true;
    /**
     * Last download percent, written by onLoading and read by CreateNotification.
     */
    int dcurrent = 0;

    @Override
    public void showLoadingProgressBar(boolean isShow, String msg) {

    }

    @Override
    public void showNoView(int imgRes, String nonDataString) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    /**
     * Restarts this activity with its own intent; transitions are switched off around finish and
     * by the no-animation flag, so the reload is not animated.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * 获取版本名称
     *
     * @return
     */
    private String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // Returns the installed versionName, or an empty string if the package lookup fails.
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Static, so the exit state is shared by all instances and outlives a reload.
     */
    private static boolean isexit = false;
    private static Timer timer = null;

    /**
     * Switches to the second tab, the policy check fragment, only after initView has set up the
     * binding and fragments.
     */
    public void toPolicy(){
        if(mBinding!=null&&mFragments!=null){
            mBinding.mainActivityTab.setCurrentTab(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first back press sets isexit and schedules its reset after 2000 ms; a second
            // press within that window finishes the activity. An earlier timer is cancelled first,
            // so only one reset is pending.
            if (!isexit) {
                isexit = true;
                if (null != timer) {
                    timer.cancel();
                }
                timer = new Timer();
                TimerTask task = new TimerTask() {

                    @Override
                    public void run() {
                        isexit = false;
                    }
                };
                Toast.makeText(MainActivity.this, "再按一次您将离开汇办事",
                        Toast.LENGTH_SHORT).show();
                timer.schedule(task, 2000);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mReceiver != null) {
            // Pairs with the registerReceiver call in initView.
            unregisterReceiver(mReceiver);
        }

    }
}
