/*
 * Drives the main screen and the home page's routes under Robolectric through AppTest's helpers:
 * each test starts a screen, taps views or text, follows the next started screen with next(...),
 * and waits on asynchronous loads with waitFor(...) or settle(). The private helpers at the end
 * read state the screens do not expose directly: the showing dialog, the visible tab fragment, the
 * update notification's state line and the installer intent. Tests share state outside any one
 * screen, such as the stored park id, the login, the list of shown dialogs and the back-press
 * window, so several tests reset or wait on it before they finish.
 */
package com.talroto.hyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.network.service.index.NetWorkIndexApi;
import com.talroto.hyq.request.user.ServicePreApplyRequest;
import com.talroto.hyq.resposne.main.URLResponse;
import com.talroto.hyq.resposne.news.ServiceApplyResponse;
import com.talroto.hyq.ui.index.CommonListActivity;
import com.talroto.hyq.ui.index.IndexFragment;
import com.talroto.hyq.ui.index.MoreListActivity;
import com.talroto.hyq.ui.main.MainActivity;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.ui.news.PolicyCheckFragment;
import com.talroto.hyq.ui.news.PolicyDetailActivity;
import com.talroto.hyq.ui.news.PolicyListActivity;
import com.talroto.hyq.ui.news.ServiceAndJinrongDetailActivity;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MineFragment;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.ui.user.NeedSubmitFragment;
import com.talroto.hyq.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** M3-M10: the main screen (consent, tabs, update) and the home page's ways on. */
public class MainJobsTest extends AppTest {

    // ---- M3 ----

    @Test
    public void firstRunConsentOpensAgreementsOnce() {
        MainActivity main = startMain();
        Dialog consent = shownDialogWith(R.id.submit);
        TextView content = consent.findViewById(R.id.content);
        // The agreement text carries clickable spans; the first opens the user agreement and the
        // second the privacy agreement, each in a WebViewActivity.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertTrue(texts(next(main, WebViewActivity.class)).contains("用户协议"));
        links[1].onClick(content);
        assertTrue(texts(next(main, WebViewActivity.class)).contains("隐私协议"));
        // Accepting the consent closes the dialog and must be remembered, because the second start
        // below shows no consent dialog.
        tap(consent.findViewById(R.id.submit));
        assertFalse(consent.isShowing());
        // Clears the shadow's record of shown dialogs, so the lookup after the restart only sees
        // dialogs from the new MainActivity.
        ShadowDialog.reset();
        start(MainActivity.class);
        assertNull(shownDialogWith(R.id.submit));
    }

    // ---- M4 ----

    @Test
    public void mainTabsSwitchAndReload() {
        // The home tab is shown first; each of the other three tab children switches to its
        // fragment, which is checked by type and by a label it shows.
        MainActivity main = startMain();
        assertTrue(shownTab(main) instanceof IndexFragment);
        ViewGroup tabs = main.findViewById(R.id.main_activity_tab);
        tap(tabs.getChildAt(1));
        assertTrue(shownTab(main) instanceof PolicyCheckFragment);
        assertTrue(texts(shownTab(main).getView()).contains("开始体检"));
        tap(tabs.getChildAt(2));
        assertTrue(shownTab(main) instanceof NeedSubmitFragment);
        assertTrue(texts(shownTab(main).getView()).contains("仅咨询"));
        tap(tabs.getChildAt(3));
        assertTrue(shownTab(main) instanceof MineFragment);
        assertTrue(texts(shownTab(main).getView()).contains("登录 / 注册"));
        // The "restartActivity" broadcast makes the main screen finish itself; the screen it
        // launches opens again on the home tab.
        main.sendBroadcast(new Intent("restartActivity"));
        settle();
        assertTrue(main.isFinishing());
        MainActivity again = start(MainActivity.class, nextIntent(main));
        assertTrue(shownTab(again) instanceof IndexFragment);
    }

    /**
     * The first Back only shows a toast; a second Back inside two seconds finishes the screen, and
     * one after the window acts as a first press again.
     */
    @Test
    public void doubleBackLeavesWithinTwoSeconds() throws InterruptedException {
        MainActivity main = startMain();
        back(main);
        assertEquals("再按一次您将离开汇办事", toast());
        assertFalse(main.isFinishing());
        // Sleeping 2.2 seconds lets the two-second window lapse, so the next press starts a new
        // window rather than leaving.
        Thread.sleep(2200);
        back(main);
        assertFalse(main.isFinishing());
        // This press falls within two seconds of the previous one, so the screen finishes.
        back(main);
        assertTrue(main.isFinishing());
        // The window is shared by every main screen: let it close before the next test.
        Thread.sleep(2200);
    }

    // ---- M5 ----

    @Test
    public void updateDownloadsTheNewVersionAndInstallsIt() {
        // The update dialog appears on its own at start, with the offered version and its release
        // notes joined by newlines.
        MainActivity main = startMain();
        Dialog update = shownDialogWith(R.id.update_version_ok);
        String shown = texts(update.getWindow().getDecorView());
        assertTrue(shown.contains("发现新版本v2.1.0"));
        assertTrue(shown.contains("1、新增政策体检功能\n2、优化服务券订单流程\n3、修复已知问题"));
        // A package signed as this app is.
        File apk = new File(Environment.getExternalStorageDirectory() + DTApplication.UPDATE_APP);
        // The same Signature object is set on both the installed package and the downloaded
        // archive, so the signature check finds them equal.
        Signature sign = new Signature("3082");
        PackageManager pm = main.getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(main.getPackageName()).signatures = new Signature[]{sign};
        PackageInfo archive = new PackageInfo();
        archive.packageName = main.getPackageName();
        archive.signatures = new Signature[]{sign};
        // Archive info is registered for the exact path the update is saved to, which is where the
        // check reads it from.
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        tap(update.findViewById(R.id.update_version_ok));
        Intent[] install = new Intent[1];
        // A one-slot array lets the lambda keep the install intent it found, since a captured
        // local must be effectively final.
        waitFor(() -> (install[0] = installIntent(main)) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The saved file has exactly the length of the expected body, which shows the whole
        // download reached disk.
        assertEquals("stand-in package: not a real APK".length(), apk.length());
        assertEquals("下载完毕，点击安装", downloadState(main));
        assertFalse(update.isShowing());
    }

    /**
     * With the installed version equal to the offered 2.1.0 no dialog appears; with an older one
     * it does, and Cancel closes it without starting a download.
     */
    @Test
    public void updateOfferedOnlyForANewerVersionAndCanBePutOff() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo self = shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        self.versionName = "2.1.0";
        startMain();
        assertNull(shownDialogWith(R.id.update_version_ok));
        self.versionName = "2.0.10"; // older than 2.1.0, part by part
        MainActivity main = start(MainActivity.class);
        Dialog update = shownDialogWith(R.id.update_version_ok);
        tap(update.findViewById(R.id.update_version_cancel));
        assertFalse(update.isShowing());
        settle();
        // No update notification exists, so the state reads null and nothing was downloaded.
        assertNull(downloadState(main));
    }

    /**
     * Without matching signatures set up, the download ends with the check failing, the file is
     * deleted and the installer is never started.
     */
    @Test
    public void updateRejectsAPackageNotSignedAsTheApp() {
        MainActivity main = startMain();
        tap(shownDialogWith(R.id.update_version_ok).findViewById(R.id.update_version_ok));
        waitFor(() -> "安装包校验失败".equals(downloadState(main)));
        assertFalse(new File(Environment.getExternalStorageDirectory() + DTApplication.UPDATE_APP).exists());
        assertNull(installIntent(main));
    }

    // ---- M6 ----

    @Test
    public void homePageShowsItsSections() {
        // Logging in and leaving an unread message first makes the orders row and the message hint
        // visible on the home page.
        login();
        newUnreadMessage();
        MainActivity main = startMain();
        String home = texts(main);
        assertTrue(home.contains("2025年度高新技术企业认定申报已启动"));
        assertTrue(home.contains("政策法规"));
        assertTrue(home.contains("园区2025年度政策宣讲会成功举办"));
        assertTrue(home.contains("北京知识产权代理有限公司"));
        ViewGroup dots = main.findViewById(R.id.main2_ll_desc);
        // One indicator dot per banner entry; the home page has three ads.
        assertEquals(3, dots.getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_myorder).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_hint).getVisibility());
    }

    /**
     * Logged out, the home page still loads its news but hides the orders row and the
     * unread-message hint.
     */
    @Test
    public void homeHidesOrdersAndMessageDotWhenLoggedOut() {
        MainActivity main = startMain();
        assertTrue(texts(main).contains("热点资讯"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_myorder).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_hint).getVisibility());
    }

    // ---- M7 ----

    @Test
    public void homeMenuCellOpensItsCategoryList() {
        MainActivity main = startMain();
        // A menu cell opens CommonListActivity for its category, titled with the cell's label, and
        // the list fills in asynchronously.
        tapText(main, "知识产权");
        CommonListActivity list = next(main, CommonListActivity.class);
        waitFor(() -> texts(list).contains("发明专利申请代理"));
        assertEquals("知识产权", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Menu cells route by their type: the policy cell opens the policy list, and the more-services
     * cell opens the full category screen.
     */
    @Test
    public void homeMenuRoutesByType() {
        MainActivity main = startMain();
        tapText(main, "政策法规");
        assertNotNull(next(main, PolicyListActivity.class));
        tapText(main, "更多服务");
        assertNotNull(next(main, MoreListActivity.class));
    }

    // ---- M8 ----

    @Test
    public void moreServicesOpenEachCategory() {
        // Each category on the more-services screen opens either the policy list or a category
        // list; next(...) reads the screen started by the latest tap.
        MoreListActivity more = start(MoreListActivity.class);
        tapText(more, "人才政策");
        assertNotNull(next(more, PolicyListActivity.class));
        tapText(more, "股权融资");
        CommonListActivity finance = next(more, CommonListActivity.class);
        waitFor(() -> texts(finance).contains("天使投资对接"));
        tapText(more, "法律服务");
        CommonListActivity service = next(more, CommonListActivity.class);
        waitFor(() -> texts(service).contains("企业法律顾问"));
    }

    // ---- M9 ----

    @Test
    public void categoryListPagesRefreshesAndOpensDetail() {
        // Opens the category list directly with the extras the home menu passes: type, category id
        // and title.
        CommonListActivity list = start(CommonListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommonListActivity.class).putExtra("type", 3).putExtra("id", 3).putExtra("title", "知识产权"));
        RecyclerView rows = list.findViewById(R.id.policy_recyclerview);
        waitFor(() -> texts(list).contains("发明专利申请代理"));
        // The count after the first load is the first page's size; scrolling to its last row loads
        // the next page.
        int firstPage = rows.getAdapter().getItemCount();
        rows.scrollToPosition(firstPage - 1);
        waitFor(() -> texts(list).contains("集成电路布图设计登记"));
        // The next page here adds exactly one row.
        assertEquals(firstPage + 1, rows.getAdapter().getItemCount());
        rows.scrollToPosition(0);
        settle();
        // A pull from the top refreshes the list back to the first page only, so the count returns
        // to firstPage.
        pull(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == firstPage);
        tapText(list, "发明专利申请代理");
        assertTrue(texts(next(list, ServiceAndJinrongDetailActivity.class)).contains("发明专利申请代理"));
    }

    /**
     * The application-records button checks login when tapped: logged out it opens LoginActivity,
     * and after login() the same button opens MyOrderActivity.
     */
    @Test
    public void applicationRecordsNeedLogin() {
        CommonListActivity list = start(CommonListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommonListActivity.class).putExtra("type", 3).putExtra("id", 4).putExtra("title", "财税服务"));
        tap(list.findViewById(R.id.tv_shenqingjilu));
        assertNotNull(next(list, LoginActivity.class));
        login();
        tap(list.findViewById(R.id.tv_shenqingjilu));
        assertNotNull(next(list, MyOrderActivity.class));
    }

    // ---- M10 ----

    @Test
    public void homeAdsOpenBrowserPolicyOrService() {
        MainActivity main = startMain();
        // The pages on hand: the one shown and its two neighbours, one of each of the three ads.
        ViewGroup pager = main.findViewById(R.id.lbvp_banner);
        Intent browser = null;
        Intent policy = null;
        Intent service = null;
        // getNextStartedActivity removes each intent it returns, so this drains whatever the
        // screen started at launch; without it, the first tap would read an older intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the screen started before the taps
        }
        // Each tapped ad is sorted by its intent: a VIEW action is the browser ad,
        // PolicyDetailActivity is the policy ad, and any other is taken as the service ad and
        // checked below.
        for (int i = 0; i < pager.getChildCount(); i++) {
            tap(pager.getChildAt(i).findViewById(R.id.imgView));
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (Intent.ACTION_VIEW.equals(opened.getAction())) {
                browser = opened;
            } else if (opened.getComponent().getClassName().equals(PolicyDetailActivity.class.getName())) {
                policy = opened;
            } else {
                service = opened;
            }
        }
        // The browser ad opens the portal's H5 activity page for id 1.
        assertEquals(PORTAL.h5Url() + "activity?id=1", browser.getDataString());
        // Starting the detail screens from the captured intents checks that their extras load the
        // right policy and service.
        PolicyDetailActivity p = start(PolicyDetailActivity.class, policy);
        waitFor(() -> texts(p).contains("高新技术企业认定奖励"));
        assertEquals(ServiceAndJinrongDetailActivity.class.getName(), service.getComponent().getClassName());
        ServiceAndJinrongDetailActivity s = start(ServiceAndJinrongDetailActivity.class, service);
        waitFor(() -> texts(s).contains("发明专利申请代理"));
    }

    // ---- the user's part ----

    /** MainActivity as WelcomeActivity starts it once a park is stored (as SelectCityActivity stores it). */
    private static MainActivity startMain() {
        // The park id has to be stored before the start, because the main screen loads its data
        // for the stored park.
        SharedPreferencesUtils.putParkId(1);
        return start(MainActivity.class);
    }

    /** Leaves the logged-in user an unread message of their own: a pre-application, sent as YuShenQingActivity sends it. */
    private static void newUnreadMessage() {
        // The request names a policy and has an empty image list; it is sent as the logged-in
        // user, so it shows up as their own unread message.
        ServicePreApplyRequest request = new ServicePreApplyRequest();
        request.setParkId(1);
        request.setPolicyId(1);
        request.setName("海淀区高层次人才引进奖励办法");
        request.setDesc("首页消息提示");
        request.setImages(new ArrayList<URLResponse>());
        boolean[] sent = new boolean[1];
        NetWorkIndexApi.policyPreSubmit(request, new BaseCallBackResponse<BaseResultResponse<ServiceApplyResponse>>(
                RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(BaseResultResponse<ServiceApplyResponse> response) {
                super.onSuccess(response);
                // Only a response code of 1 counts as sent; any other leaves the flag false and
                // waitFor keeps waiting.
                sent[0] = response.getCode() == 1;
            }
        });
        // Blocks until the callback has run, so the message exists before the home page is
        // started.
        waitFor(() -> sent[0]);
    }

    /** The showing dialog whose window holds the view id, or null. */
    private static Dialog shownDialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shadow's list keeps dialogs that were dismissed too, so only showing ones count,
            // and the first whose window holds the id wins.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** The fragment of the main screen's tab on show. */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the selected tab's fragment is visible, so the first visible one is the tab on
            // show.
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** The phone's Back key. */
    private static void back(Activity a) {
        // Sends the key straight to the activity's onKeyDown, then lets queued work such as the
        // toast and finish run.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The state line of the update's notification as the notification bar shows it, or null. */
    private static String downloadState(MainActivity main) {
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification means no download was started, which callers read as null.
        Notification n = shadowOf(nm).getNotification(18);
        if (n == null) {
            return null;
        }
        // Inflates the notification's remote views into a throwaway parent, so the state text can
        // be read as it would be displayed.
        View bar = n.contentView.apply(main, new FrameLayout(main));
        return ((TextView) bar.findViewById(R.id.update_state_tv)).getText().toString();
    }

    /** The installer's screen that the activity started, or null. */
    private static Intent installIntent(Activity a) {
        // Pops each intent the activity started for a result until it finds the installer; intents
        // it passes over are used up.
        for (ShadowActivity.IntentForResult i = shadowOf(a).getNextStartedActivityForResult(); i != null;
             i = shadowOf(a).getNextStartedActivityForResult()) {
            if (Intent.ACTION_INSTALL_PACKAGE.equals(i.intent.getAction())) {
                return i.intent;
            }
        }
        return null;
    }

    /** A finger dragged down the list from its top and lifted. */
    private static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10, then moves in 50-pixel steps from 60 to 610, twelve moves,
        // and lifts at 610: a 600-pixel pull.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            // Each move's event time is t plus its y, so the gesture unfolds over time rather than
            // in one instant.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
        // Lets the refresh that the release starts run before the caller checks the list.
        settle();
    }
}
