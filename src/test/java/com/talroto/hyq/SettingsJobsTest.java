/*
 * Robolectric tests drive the user account screens against a portal test server: settings, account
 * phone and password changes, the voucher wallet, the order lists and detail, and the image and
 * PDF viewers. Most tests log in through the inherited helpers, start an activity, tap and type
 * into its views, then wait for or assert on toasts, dialogs, shown text, started intents and
 * activity results. The codes the portal sends are read back with PortalServer.lastCode to finish
 * the code flows. Some tests change server-side state (phone, password, order state), so each of
 * those uses its own seed user or order.
 */
package com.talroto.hyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.ui.news.ZixunOrderDetailActivity;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.ModifyAccountActivity;
import com.talroto.hyq.ui.user.ModifyPasswordActivity;
import com.talroto.hyq.ui.user.MyFuwujuanActivity;
import com.talroto.hyq.ui.user.MyImageActivity;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.ui.user.MyOrderDetailActivity;
import com.talroto.hyq.ui.user.OpenPDFActivity;
import com.talroto.hyq.ui.user.SettingActivity;
import com.talroto.hyq.ui.user.ZixunOrderFragment;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.widget.dialog.EditDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import portal.PortalServer;

/**
 * U10–U17: settings (update check, share, legal pages, log out), change account phone, change
 * password, the voucher wallet, my orders, order detail and cancel, the image and PDF viewers.
 * Seed users 13800000061 / 13800000062 and cash orders 61 / 62 are these tests' own.
 */
public class SettingsJobsTest extends AppTest {

    /** U10: 检查更新 offers the newer version, 分享应用 hands the page to WeChat, the legal pages open, 退出登录. */
    @Test
    public void settingsChecksUpdateSharesAndLogsOut() {
        login();
        // Pins the app's own versionName to 2.0.10 in the shadow package manager, so the update
        // check sees a fixed current version instead of the build's.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.0.10";
        SettingActivity s = start(SettingActivity.class);
        tap(s.findViewById(R.id.mine_app_version_ll));
        // The update dialog comes only after the portal replies, so the test waits for a dialog
        // whose text holds the release note line instead of asserting at once.
        waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("1、新增政策体检功能"));
        dialog().dismiss();
        // A bare PackageInfo under com.tencent.mm is installed in the shadow package manager
        // before the share row is tapped, and the test then expects 分享成功.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        tap(s.findViewById(R.id.mine_main_share_ll));
        // The share row opens a PopupWindow, and the shadow application keeps the latest one,
        // which is how the test reaches its content view.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.policy_more_pop_wx_ll));
        assertEquals("分享成功", toast());
        Intent share = shadowOf(s).getNextStartedActivity();
        // Started intents are taken one by one until the ACTION_SEND one, which skips any activity
        // started before the share.
        while (!Intent.ACTION_SEND.equals(share.getAction())) {
            share = shadowOf(s).getNextStartedActivity();
        }
        // The shared text must carry the download page under the portal's H5 address, the same
        // PORTAL the app talks to.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PORTAL.h5Url() + "download"));
        tap(s.findViewById(R.id.ll_yinsishengming));
        Intent legal = nextIntent(s);
        assertEquals(WebViewActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals("隐私协议", legal.getStringExtra("title"));
        tap(s.findViewById(R.id.ll_loginout));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定退出登录？"));
        // Confirming with the dialog's submit button finishes the settings screen and leaves
        // CommonUtils reporting no login.
        tap(dialog().findViewById(R.id.submit));
        assertTrue(s.isFinishing());
        assertFalse(CommonUtils.isLogin());
    }

    /** U11: 修改账号 → a code sent to the new phone → the account moves to it and logs in anew. */
    @Test
    public void accountPhoneChangedWithCode() {
        // Seed user 13800000062 is moved to a new phone here, so no other test can rely on it.
        login("13800000062", "123456");
        SettingActivity s = start(SettingActivity.class);
        tap(s.findViewById(R.id.ll_modify_account));
        ModifyAccountActivity m = next(s, ModifyAccountActivity.class);
        assertEquals("13800000062", ((TextView) m.findViewById(R.id.tv_phone)).getText().toString());
        type(m.findViewById(R.id.et_phone), "13800000063");
        tap(m.findViewById(R.id.tv_send_code));
        // The code is looked up on the portal server by phone number, so the test knows the send
        // request arrived before it checks the button label.
        waitFor(() -> PortalServer.lastCode("13800000063") != null);
        // After a successful send the button label turns into a resend countdown that starts with
        // 重新发送.
        waitFor(() -> ((TextView) m.findViewById(R.id.tv_send_code)).getText().toString().startsWith("重新发送"));
        type(m.findViewById(R.id.et_code), PortalServer.lastCode("13800000063"));
        type(m.findViewById(R.id.et_password), "123456");
        tap(m.findViewById(R.id.tv_register));
        // A successful change finishes the screen, clears the login and opens LoginActivity, so
        // the user must log in again with the new phone.
        waitFor(() -> m.isFinishing());
        assertFalse(CommonUtils.isLogin());
        next(m, LoginActivity.class);
        // The unchanged password logs in with the new phone, and the stored user phone follows it.
        login("13800000063", "123456");
        assertEquals("13800000063", SharedPreferencesUtils.getUserPhone());
    }

    /** U12: 修改密码 with the old one → logged out to the login screen → the new one logs in. */
    @Test
    public void passwordChangedThenNewOneLogsIn() {
        // Seed user 13800000061 gets a new password here, so no other test logs in with it.
        login("13800000061", "123456");
        SettingActivity s = start(SettingActivity.class);
        tap(s.findViewById(R.id.ll_modify_password));
        ModifyPasswordActivity p = next(s, ModifyPasswordActivity.class);
        type(p.findViewById(R.id.et_old_password), "123456");
        type(p.findViewById(R.id.et_password), "654321");
        type(p.findViewById(R.id.et_password_again), "654321");
        tap(p.findViewById(R.id.tv_register));
        // The change ends the login. The test waits for that before it expects LoginActivity and a
        // finished screen.
        waitFor(() -> !CommonUtils.isLogin());
        next(p, LoginActivity.class);
        assertTrue(p.isFinishing());
        login("13800000061", "654321");
        assertTrue(CommonUtils.isLogin());
    }

    /** U13: the wallet shows the balance and the spending; its second tab the issues. */
    @Test
    public void walletShowsSpendingAndIssues() {
        // The balance and clear-date lines are asserted without waiting because they come from the
        // extras wallet() passes. The spending rows arrive from the portal later, so those are
        // waited for.
        login("13800000065", "123456");
        MyFuwujuanActivity w = start(MyFuwujuanActivity.class, wallet());
        assertEquals("20000.0元", ((TextView) w.findViewById(R.id.tv_balance)).getText().toString());
        // The expected line is built with CommonUtils.int2ClearDate from the same millisecond
        // value wallet() passes, followed by 清零.
        assertTrue(texts(w).contains(CommonUtils.int2ClearDate(4102362000000L) + "清零"));
        waitFor(() -> texts(w).contains("服务券支付 - 数据安全评估"));
        assertTrue(texts(w).contains("订单编号：HYQ1738890000000061"));
        assertTrue(texts(w).contains("+12000.0元"));
        // The second tab spells 服务劵 where the first tab has 服务券, and the assertions keep each
        // spelling as the screen shows it.
        tapText(w, "发放与清零");
        waitFor(() -> texts(w).contains("服务劵发放"));
        assertTrue(texts(w).contains("+40000.0元"));
    }

    /** U14: my orders: the tabs of a voucher park; the newest consultation opens its detail. */
    @Test
    public void myOrdersTabsAndConsultationDetail() {
        login();
        MyOrderActivity orders = start(MyOrderActivity.class);
        // The tab strip is filled after loading, so the test waits for 咨询订单 and only then checks
        // that the other three tabs exist.
        waitFor(() -> find(orders.getWindow().getDecorView(), "咨询订单") != null);
        for (String tab : new String[]{"预审核订单", "服务券订单", "现金订单"}) {
            assertNotNull(tab, find(orders.getWindow().getDecorView(), tab));
        }
        tapText(orders, "咨询订单");
        RecyclerView list = null;
        // Every attached fragment is scanned, and list keeps the RecyclerView of the last
        // ZixunOrderFragment found; it stays null if there is none.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            list = f instanceof ZixunOrderFragment ? (RecyclerView) f.getView().findViewById(R.id.recyclerview) : list;
        }
        // Position 0 is the pull-to-refresh header.
        RecyclerView.LayoutManager rows = list.getLayoutManager();
        // Row 1 is the newest consultation, and it is laid out only once the list request has
        // returned.
        waitFor(() -> rows.findViewByPosition(1) != null);
        View first = rows.findViewByPosition(1);
        // The name and time read from the row must reappear on the detail screen, which ties the
        // detail to the row that was tapped.
        String policy = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        String asked = ((TextView) first.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(policy.length() > 0);
        tap(first.findViewById(R.id.root_view));
        ZixunOrderDetailActivity detail = next(orders, ZixunOrderDetailActivity.class);
        waitFor(() -> texts(detail).contains(policy) && texts(detail).contains(asked));
    }

    /** U15: an order waiting for the institution is cancelled with a reason and shows so after. */
    @Test
    public void orderCancelledWithReason() {
        login();
        // Cash order 61 is opened the way the cash order list would open it. This test cancels it
        // for good, so the order is kept for this test alone.
        MyOrderDetailActivity d = start(MyOrderDetailActivity.class, orderDetail(61, 3));
        waitFor(() -> texts(d).contains("等待机构确认"));
        assertTrue(texts(d).contains("HYQ1704070800000061"));
        tap(d.findViewById(R.id.tv_cancle));
        // The cancel button shows an EditDialog, and its reason field and submit button are
        // reached through the dialog's fields.
        EditDialog dialog = (EditDialog) dialog();
        type(dialog.et_reason, "预算调整");
        tap(dialog.tv_submit);
        // A sent cancellation finishes the detail screen. Reopening the same order must then show
        // 已取消, the given reason and no cancel button.
        waitFor(() -> d.isFinishing());
        assertFalse(dialog.isShowing());
        MyOrderDetailActivity again = start(MyOrderDetailActivity.class, orderDetail(61, 3));
        waitFor(() -> texts(again).contains("已取消"));
        assertTrue(texts(again).contains("预算调整"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_cancle).getVisibility());
    }

    /** U16: an uploaded image shown full screen; 删除 hands its address back to the form. */
    @Test
    public void imageViewerDeleteReturnsTheImage() {
        // The image is served from the portal's file address, so the test waits until the
        // ImageView holds a drawable.
        String url = PORTAL.fileUrl() + "img/doc.png";
        MyImageActivity v = start(MyImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyImageActivity.class)
                .putExtra("pdfUrl", url).putExtra("requestCode", 9000));
        ImageView iv = v.findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() != null);
        // Because a requestCode extra is present, 删除 finishes the viewer with that code as the
        // result code and the URL returned under pdfUrl.
        tap(v.findViewById(R.id.iv_delete));
        assertTrue(v.isFinishing());
        assertEquals(9000, shadowOf(v).getResultCode());
        assertEquals(url, shadowOf(v).getResultIntent().getStringExtra("pdfUrl"));
    }

    /** U17: an uploaded PDF fetched for viewing; 删除 hands its address back to the form. */
    @Test
    public void pdfViewerFetchesAndDeletes() throws Exception {
        String url = PORTAL.fileUrl() + "doc/contract1.pdf";
        OpenPDFActivity v = start(OpenPDFActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenPDFActivity.class)
                .putExtra("pdfUrl", url).putExtra("requestCode", 8000));
        TextView state = v.findViewById(R.id.tv_state);
        // Robolectric has no PDF engine: the page drawing ends in 文件打开失败 here, after the fetch.
        waitFor(() -> state.getText().length() > 0 || state.getVisibility() != View.VISIBLE);
        assertFalse(texts(v).contains("文件下载失败"));
        // Exactly one .pdf must be written to the activity's cache directory.
        File[] fetched = v.getCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, fetched.length);
        // The file must begin with the %PDF header. ISO-8859-1 maps each byte to one char, so the
        // binary content converts without loss.
        assertTrue(new String(Files.readAllBytes(fetched[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
        tap(v.findViewById(R.id.tv_delete));
        assertTrue(v.isFinishing());
        assertEquals(8000, shadowOf(v).getResultCode());
        assertEquals(url, shadowOf(v).getResultIntent().getStringExtra("pdfUrl"));
    }

    // ---- the rules the jobs rest on ----

    /** 退出登录: 取消 keeps the login; 确定 clears the stored login, tells the home page, and hides the account rows. */
    @Test
    public void logOutClearsTheStoredLogin() {
        login();
        // A stored refresh token shows that the login wrote its tokens before log out is tried.
        assertTrue(SharedPreferencesUtils.getRefreshToken().length() > 0);
        SettingActivity s = start(SettingActivity.class);
        tap(s.findViewById(R.id.ll_loginout));
        tap(dialog().findViewById(R.id.cancel));
        assertTrue(CommonUtils.isLogin());
        assertFalse(s.isFinishing());
        // Broadcasts are counted before confirming, so the single extra refreshIndexFragment
        // broadcast can be attributed to the log out.
        int told = refreshes();
        tap(s.findViewById(R.id.ll_loginout));
        tap(dialog().findViewById(R.id.submit));
        assertEquals(told + 1, refreshes());
        // After log out the token getters return empty strings, while the two user info getters
        // return null.
        assertEquals("", SharedPreferencesUtils.getLoginToken());
        assertEquals("", SharedPreferencesUtils.getRefreshToken());
        assertEquals(null, SharedPreferencesUtils.getUserInfo());
        assertEquals(null, SharedPreferencesUtils.getLoginUserInfo());
        // A settings screen started while logged out hides the account, password and log out rows.
        SettingActivity out = start(SettingActivity.class);
        for (int row : new int[]{R.id.ll_modify_account, R.id.ll_modify_password, R.id.ll_loginout}) {
            assertEquals(View.GONE, out.findViewById(row).getVisibility());
        }
    }

    /** 修改账号 checks, in order, with their messages; the portal refuses a used phone and a wrong code. */
    @Test
    public void phoneChangeChecksAndTheirMessages() {
        login();
        ModifyAccountActivity m = start(ModifyAccountActivity.class);
        // The checks fire in this order: empty phone, then phone format for both buttons, then the
        // portal's used-phone refusal, then code length, password format and finally the portal's
        // code check.
        tap(m.findViewById(R.id.tv_send_code));
        assertEquals("电话号码不能空", toast());
        // A seven-digit number fails the format check both for sending a code and for submitting.
        type(m.findViewById(R.id.et_phone), "1380000");
        tap(m.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确的手机号码", toast());
        tap(m.findViewById(R.id.tv_register));
        assertEquals("请输入正确的手机号码", toast());
        // 13800000002 already belongs to an account, so the portal refuses to send a code to it.
        type(m.findViewById(R.id.et_phone), "13800000002");
        tap(m.findViewById(R.id.tv_send_code));
        waitFor(() -> "该手机号已被使用".equals(toast()));
        type(m.findViewById(R.id.et_phone), "13800000064");
        tap(m.findViewById(R.id.tv_send_code));
        waitFor(() -> PortalServer.lastCode("13800000064") != null);
        // A three-digit code is refused on the device before any request is sent.
        type(m.findViewById(R.id.et_code), "123");
        tap(m.findViewById(R.id.tv_register));
        assertEquals("请输入正确的验证码", toast());
        // Picks a six-digit code that differs from the stored one: 000000, or 111111 if 000000 was
        // the real code, so the portal must answer 验证码错误.
        type(m.findViewById(R.id.et_code), "000000".equals(PortalServer.lastCode("13800000064")) ? "111111" : "000000");
        // A five-character password fails the format check before anything reaches the portal.
        type(m.findViewById(R.id.et_password), "12345");
        tap(m.findViewById(R.id.tv_register));
        assertEquals("密码格式不正确", toast());
        type(m.findViewById(R.id.et_password), "123456");
        tap(m.findViewById(R.id.tv_register));
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused change keeps the screen open and the login intact.
        assertFalse(m.isFinishing());
        assertTrue(CommonUtils.isLogin());
    }

    /** 修改密码 checks, in order, with their messages; the portal refuses a wrong old password. */
    @Test
    public void passwordChangeChecksAndTheirMessages() {
        login();
        ModifyPasswordActivity p = start(ModifyPasswordActivity.class);
        // A five-character old password fails the first format check.
        type(p.findViewById(R.id.et_old_password), "12345");
        tap(p.findViewById(R.id.tv_register));
        assertEquals("旧密码格式不正确", toast());
        // 000000 passes the format check but is not the password, which the portal reports only
        // after every local check passes.
        type(p.findViewById(R.id.et_old_password), "000000");
        // The spaces around 123 make the new password fail its format check.
        type(p.findViewById(R.id.et_password), " 123 ");
        tap(p.findViewById(R.id.tv_register));
        assertEquals("新密码格式不正确", toast());
        type(p.findViewById(R.id.et_password), "654321");
        type(p.findViewById(R.id.et_password_again), "654320");
        tap(p.findViewById(R.id.tv_register));
        assertEquals("两次密码不一致,请重新输入", toast());
        type(p.findViewById(R.id.et_password_again), "654321");
        tap(p.findViewById(R.id.tv_register));
        waitFor(() -> "原密码错误".equals(toast()));
        assertTrue(CommonUtils.isLogin());
        // No screen is started after a refused change, so nextIntent gives null.
        assertEquals(null, nextIntent(p));
    }

    /** 发放与清零: every issue shows as 服务劵发放, and an issue past its clear date adds one 服务劵清零 row. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void walletAddsAClearingRowForEachExpiredIssue() {
        // The h1200dp qualifier on this test gives a tall screen, so more rows of the issue list
        // can be laid out before texts() reads them.
        login("13800000065", "123456");
        MyFuwujuanActivity w = start(MyFuwujuanActivity.class, wallet());
        tapText(w, "发放与清零");
        waitFor(() -> texts(w).contains("服务劵发放"));
        String shown = texts(w);
        // Two issues show as 服务劵发放, but only one gets a 服务劵清零 row: -3000.0元 appears and -20000.0元
        // does not.
        assertEquals(2, count(shown, "服务劵发放"));
        assertEquals(1, count(shown, "服务劵清零"));
        assertTrue(shown.contains("-3000.0元"));
        // The clearing row's time is expected as CommonUtils.int2Second formats the given
        // millisecond value.
        assertTrue(shown.contains(CommonUtils.int2Second(1735693200000L)));
        assertFalse(shown.contains("-20000.0元"));
    }

    /** 取消订单 only while the order waits (state 0 or 3); a blank reason is refused before sending. */
    @Test
    public void cancelOfferedByOrderState() {
        login();
        // Cash order 62, opened with type 2, waits to be assigned, a state that still offers 取消订单.
        MyOrderDetailActivity waiting = start(MyOrderDetailActivity.class, orderDetail(62, 2));
        waitFor(() -> texts(waiting).contains("待分配服务机构"));
        assertNotNull(find(waiting.getWindow().getDecorView(), "待分配"));
        tap(waiting.findViewById(R.id.tv_cancle));
        EditDialog dialog = (EditDialog) dialog();
        // A reason of only spaces counts as blank. The dialog shows 请输入取消原因 and stays open, and
        // the screen does not finish.
        type(dialog.et_reason, "   ");
        tap(dialog.tv_submit);
        assertEquals("请输入取消原因", toast());
        assertTrue(dialog.isShowing());
        assertFalse(waiting.isFinishing());
        // Order 2 is already completed, so its cancel button is hidden.
        MyOrderDetailActivity done = start(MyOrderDetailActivity.class, orderDetail(2, 3));
        waitFor(() -> texts(done).contains("已完成"));
        assertEquals(View.GONE, done.findViewById(R.id.tv_cancle).getVisibility());
    }

    /** The viewers offer 删除 only to a caller that asks (a request code); 1001 returns the image as imgUrl. */
    @Test
    public void viewersOfferDeleteOnlyWhenAsked() {
        String img = PORTAL.fileUrl() + "img/doc.png";
        // Without a requestCode extra, the image viewer hides 删除.
        MyImageActivity plain = start(MyImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyImageActivity.class)
                .putExtra("pdfUrl", img));
        assertEquals(View.GONE, plain.findViewById(R.id.iv_delete).getVisibility());
        // With request code 1001, the URL comes back under imgUrl instead of pdfUrl.
        MyImageActivity licence = start(MyImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyImageActivity.class)
                .putExtra("pdfUrl", img).putExtra("requestCode", 1001));
        tap(licence.findViewById(R.id.iv_delete));
        assertEquals(1001, shadowOf(licence).getResultCode());
        assertEquals(img, shadowOf(licence).getResultIntent().getStringExtra("imgUrl"));
        // The PDF viewer started without pdfUrl hides 删除 and shows 文件地址为空.
        OpenPDFActivity pdf = start(OpenPDFActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenPDFActivity.class)
                .putExtra("fromWhere", 10));
        assertEquals(View.GONE, pdf.findViewById(R.id.tv_delete).getVisibility());
        assertTrue(texts(pdf).contains("文件地址为空"));
    }

    // ---- the user's part ----

    /** The intent with which the mine page opens the wallet of the user 13800000065. */
    private static Intent wallet() {
        // The balance is put as a float extra, matching the 20000.0元 text U13 expects, and
        // clearDate is the value U13 formats for its clear-date line.
        return new Intent(RuntimeEnvironment.getApplication(), MyFuwujuanActivity.class)
                .putExtra("clearDate", 4102362000000L).putExtra("balance", 20000f);
    }

    /** How many times the home page has been told to refresh. */
    private static int refreshes() {
        // The shadow application's broadcast list holds the test's broadcasts, so callers take
        // this count before and after an action and compare the two.
        int n = 0;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            n += "refreshIndexFragment".equals(i.getAction()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Counts the lines of the texts() output that equal line once trimmed, so a longer line that
     * merely contains it is not counted. For example, splitting "服务劵发放\n 服务劵发放 \n服务劵清零" and
     * counting 服务劵发放 gives 2.
     */
    private static int count(String texts, String line) {
        int n = 0;
        for (String l : texts.split("\n")) {
            n += l.trim().equals(line) ? 1 : 0;
        }
        return n;
    }

    /** The intent with which the cash order list opens an order (fromWhere 90). */
    private static Intent orderDetail(int id, int type) {
        // id and type are passed as given, next to fromWhere 90.
        return new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra("id", id).putExtra("type", type).putExtra("fromWhere", 90);
    }
}
