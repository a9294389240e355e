/*
 * Drives the account screens through the user's actions, using the AppTest helpers to start
 * screens, tap, type and wait, against the portal server that AppTest starts for the JVM. Each
 * test then checks what the user sees: texts, toasts, dialogs and the next screen's intent. It
 * also checks what SharedPreferencesUtils and the static DTApplication.parkId hold afterwards.
 * Both outlive a single screen, so tests set the park id or clear the login info before they
 * start. The private helpers at the end open the 我 tab logged in or out, fill refused forms,
 * attach photos, read the portal's stored feedback by reflection, and walk the view tree to find
 * rows.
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
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.ui.main.MainActivity;
import com.talroto.hyq.ui.main.SelectCityActivity;
import com.talroto.hyq.ui.user.BuChongActivity;
import com.talroto.hyq.ui.user.CompanyDataActivity;
import com.talroto.hyq.ui.user.CompanyStepDataActivity;
import com.talroto.hyq.ui.user.FankuiActivity;
import com.talroto.hyq.ui.user.ForgetPasswordActivity;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MessageDetailActivity;
import com.talroto.hyq.ui.user.MessageListActivity;
import com.talroto.hyq.ui.user.MineFragment;
import com.talroto.hyq.ui.user.MyOrderDetailActivity;
import com.talroto.hyq.ui.user.RegisterActivity;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import portal.PortalServer;

/** U1-U9: log in, register, reset the password, the Mine tab and what it opens, messages, feedback. */
public class AccountJobsTest extends AppTest {

    // ---- U1 ----

    @Test
    public void loginStoresTheSessionForTheChosenPark() {
        LoginActivity a = start(LoginActivity.class);
        type(a.findViewById(R.id.et_phone), "13800000001");
        type(a.findViewById(R.id.et_password), "123456");
        View park = a.findViewById(R.id.ll_park);
        // The park row shows only after the portal replies with this phone's parks, so the test
        // waits for it before tapping.
        waitFor(() -> park.getVisibility() == View.VISIBLE);
        tap(park);
        // Accepts the picker's current choice, which for this phone is 中关村软件园, as the next line
        // checks.
        confirmDialog();
        assertEquals("中关村软件园", text(a, R.id.tv_park));
        tap(a.findViewById(R.id.tv_login));
        // The login reply comes back asynchronously, and a successful login finishes the screen,
        // so finishing marks the end of the request.
        waitFor(() -> a.isFinishing());
        assertFalse(SharedPreferencesUtils.getLoginToken().isEmpty());
        assertFalse(SharedPreferencesUtils.getRefreshToken().isEmpty());
        // The chosen park must land both in storage and in the static DTApplication.parkId, and
        // here both are 1.
        assertEquals(1, SharedPreferencesUtils.getParkId());
        assertEquals(1, DTApplication.parkId);
        assertEquals("13800000001", SharedPreferencesUtils.getLoginUserInfo().getPhone());
        assertEquals("中关村软件园", SharedPreferencesUtils.getLoginUserInfo().getParkName());
        assertFalse(DTApplication.getSharedPreferences().getAll().containsValue("123456")); // no password kept on disk
    }

    // ---- U2 ----

    @Test
    public void registerWithSmsCodeOpensBuChong() {
        DTApplication.parkId = 1; // as MainActivity keeps the stored park
        RegisterActivity a = start(RegisterActivity.class);
        // With parkId 1 the register screen shows that park's name before any choice is made.
        assertEquals("中关村软件园", text(a, R.id.tv_city_name));
        tap(a.findViewById(R.id.ll_select_park));
        Dialog parks = dialog();
        ListView list = parks.findViewById(R.id.listview);
        // indexOf locates the row by its text, so the click does not depend on the order of the
        // park list.
        list.performItemClick(null, indexOf(list, "张江高科技园区"), 0);
        tap(parks.findViewById(R.id.submit));
        assertEquals("张江高科技园区", text(a, R.id.tv_city_name));
        type(a.findViewById(R.id.et_phone), "13900000051");
        tap(a.findViewById(R.id.tv_send_code));
        // The SMS code is not shown in the app, so it is read from what the portal recorded once
        // the send request has reached it.
        waitFor(() -> PortalServer.lastCode("13900000051") != null);
        type(a.findViewById(R.id.et_code), PortalServer.lastCode("13900000051"));
        type(a.findViewById(R.id.et_password), "abc123");
        type(a.findViewById(R.id.et_password_again), "abc123");
        // Ticks the agreement box. Registering with it unticked is refused with 请选择用户协议, as
        // registerChecksItsFieldsAndCountsDownTheCode shows.
        tap(a.findViewById(R.id.cb));
        tap(a.findViewById(R.id.tv_register));
        waitFor(() -> a.isFinishing());
        assertNotNull(next(a, BuChongActivity.class));
        assertFalse(SharedPreferencesUtils.getLoginToken().isEmpty());
        // Park 3 is the one picked in the dialog, and it replaces the parkId 1 set at the start of
        // the test.
        assertEquals(3, SharedPreferencesUtils.getParkId());
        assertEquals("张江高科技园区", SharedPreferencesUtils.getParkName());
    }

    // ---- U3 ----

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class);
        type(a.findViewById(R.id.et_phone), "13800000053");
        View park = a.findViewById(R.id.ll_park);
        waitFor(() -> park.getVisibility() == View.VISIBLE);
        tap(park);
        confirmDialog();
        tap(a.findViewById(R.id.tv_send_code));
        waitFor(() -> PortalServer.lastCode("13800000053") != null);
        type(a.findViewById(R.id.et_code), PortalServer.lastCode("13800000053"));
        type(a.findViewById(R.id.et_password), "654321");
        type(a.findViewById(R.id.et_password_again), "654321");
        tap(a.findViewById(R.id.tv_register));
        waitFor(() -> a.isFinishing());
        // The success toast is read after the screen finishes, since it is the latest toast shown.
        assertEquals("修改成功", toast());
        // login waits until a login token is stored, so it returning at all proves that the new
        // password works.
        login("13800000053", "654321");
        assertEquals("13800000053", SharedPreferencesUtils.getLoginUserInfo().getPhone());
    }

    // ---- U4 ----

    @Test
    public void mineTabShowsTheCompanyAndItsPark() {
        MineFragment mine = mine("13800000054");
        View v = mine.getView();
        String shown = texts(v);
        assertTrue(shown.contains("北京星河智能科技有限公司"));
        assertTrue(shown.contains("中关村软件园"));
        assertEquals("已入驻", text(v, R.id.tv_state));
        assertEquals("80%", text(v, R.id.tv_jindu));
        // This user has one unread message, and the order badge on the next line stays hidden.
        assertEquals("1", text(v, R.id.tv_unread_number));
        assertEquals(View.GONE, v.findViewById(R.id.tv_order_unread_number).getVisibility());
        // The voucher amount arrives in a separate reply, so the test waits for the text instead
        // of asserting it at once.
        waitFor(() -> "20000.0元".equals(text(v, R.id.tv_fuwujuan_number)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.mine_fuwujuan).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tv_clear).getVisibility());
        // The switch-park row is hidden while logged in; switchParkFromMineWhenLoggedOut taps it
        // when it is visible.
        assertEquals(View.GONE, v.findViewById(R.id.mine_qiehuan_yuanqu).getVisibility());
        GridView menu = v.findViewById(R.id.gridview_mine_menu);
        // The menu adapter is filled by a later reply, so the test waits for it to hold all 3
        // entries.
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 3);
        assertTrue(texts(menu).contains("我的申请"));
        assertNotNull(((ImageView) v.findViewById(R.id.account_mine_main_avatar)).getDrawable());
    }

    // ---- U5 ----

    @Test
    public void companyDataOfASettledCompanyOpensTheSteps() {
        MineFragment mine = mine("13800000054");
        tap(mine.getView().findViewById(R.id.mine_company_ziliao));
        // Only the intent is checked; the steps screen is not started.
        assertEquals(CompanyStepDataActivity.class.getName(), nextIntent(mine.getActivity()).getComponent().getClassName());
    }

    // ---- U6 ----

    @Test
    public void switchParkFromMineWhenLoggedOut() {
        // The stored province, city and area are what SelectCityActivity shows, joined by single
        // spaces.
        SharedPreferencesUtils.putProvince("北京市");
        SharedPreferencesUtils.putCity("北京市");
        SharedPreferencesUtils.putArea("海淀区");
        MineFragment mine = mine(null);
        tap(mine.getView().findViewById(R.id.mine_qiehuan_yuanqu));
        SelectCityActivity city = next(mine.getActivity(), SelectCityActivity.class);
        assertEquals("北京市 北京市 海淀区", text(city, R.id.tv_city));
        tap(city.findViewById(R.id.tv_select_city));
        // Finds the first NumberPicker in the picker dialog and takes its parent as the row of
        // wheels.
        ViewGroup wheels = (ViewGroup) ((NumberPicker) find(dialog().getWindow().getDecorView(), NumberPicker.class)).getParent();
        // The third wheel, at index 2, is the county wheel.
        NumberPicker county = (NumberPicker) wheels.getChildAt(2);
        // setValue takes an index into the displayed values, so the index of 朝阳区 selects that
        // county.
        county.setValue(Arrays.asList(county.getDisplayedValues()).indexOf("朝阳区"));
        confirmDialog();
        ListView parks = city.findViewById(R.id.listview_park);
        // The park list reloads for the new county, so the test waits until 望京科技园 appears in it.
        waitFor(() -> parks.getAdapter() != null && texts(parks).contains("望京科技园"));
        parks.performItemClick(null, indexOf(parks, "望京科技园"), 0);
        tap(city.findViewById(R.id.tv_sure));
        // 望京科技园 is park 2, and the area saved with it is the county picked in the dialog.
        assertEquals(2, SharedPreferencesUtils.getParkId());
        assertEquals("朝阳区", SharedPreferencesUtils.getArea());
        assertNotNull(next(city, MainActivity.class));
    }

    // ---- U7 ----

    @Test
    public void callTheParkManagerFromMine() {
        MineFragment mine = mine("13800000054");
        tap(mine.getView().findViewById(R.id.ll_lianxi_qifu));
        Dialog call = dialog();
        assertTrue(call.isShowing());
        assertEquals("010-82826000", ((TextView) call.findViewById(R.id.content)).getText().toString());
        tap(call.findViewById(R.id.submit));
        // The dial intent has no component, and nextIntent skips intents without one, so this
        // reads the next started intent directly.
        Intent dial = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:010-82826000"), dial.getData());
        assertFalse(call.isShowing());
    }

    // ---- U8 ----

    @Test
    public void messagesPageOpenDeleteAndReadAll() {
        MineFragment mine = mine("13800000052");
        tap(mine.getView().findViewById(R.id.mine_message));
        MessageListActivity a = next(mine.getActivity(), MessageListActivity.class);
        RecyclerView rows = a.findViewById(R.id.policy_recyclerview);
        waitFor(() -> texts(a).contains("服务订单已开始"));
        assertEquals(12, rows.getAdapter().getItemCount()); // header, 10 rows, footer
        // Scrolling to the footer at position 11 loads the next page, which adds 2 rows and gives
        // 14 items.
        rows.scrollToPosition(11);
        waitFor(() -> rows.getAdapter().getItemCount() == 14);
        rows.scrollToPosition(0);
        // Scrolling back lets the first rows bind again before they are searched for.
        settle();
        // row climbs from the title text to the view that takes the click.
        tap(row(a, "服务订单已开始"));
        MessageDetailActivity detail = next(a, MessageDetailActivity.class);
        // The detail content comes in its own reply, so the test waits for the full text.
        waitFor(() -> "第2条消息：服务订单已开始。".equals(text(detail, R.id.tv_content)));
        assertEquals("服务订单已开始", text(detail, R.id.tv_title));
        // A long press on a row asks to delete that message.
        row(a, "服务券发放通知").performLongClick();
        assertEquals("您确定要删除此条消息？", text(dialog().getWindow().getDecorView(), R.id.content));
        tap(dialog().findViewById(R.id.submit));
        waitFor(() -> !texts(a).contains("服务券发放通知"));
        // Tapping tv_cancle_new marks every message read, and the 未读 labels then disappear.
        tap(a.findViewById(R.id.tv_cancle_new));
        waitFor(() -> !texts(a).contains("未读"));
        // A fresh list screen reloads from the portal, which shows that both the read marks and
        // the deletion were stored there, not just on screen.
        MessageListActivity again = start(MessageListActivity.class);
        waitFor(() -> texts(again).contains("服务订单已开始"));
        assertFalse(texts(again).contains("未读"));
        assertFalse(texts(again).contains("服务券发放通知"));
    }

    // ---- U9 ----

    @Test
    public void feedbackWithThreePhotosIsSubmitted() throws Exception {
        // Feedback is sent by the logged-in user, whose park is then stored as 1.
        login("13800000054", "123456");
        FankuiActivity a = start(FankuiActivity.class);
        GridView grid = a.findViewById(R.id.gridview);
        // Each pass taps the last grid cell (the add cell), picks a photo, and waits for its
        // upload to finish.
        for (int i = 0; i < 3; i++) {
            attachImage(a, grid);
        }
        assertEquals(3, grid.getAdapter().getCount());
        // After three photos the grid holds 3 entries and none is the "select" add cell, so no
        // further photo can be added.
        assertFalse(grid.getAdapter().getItem(2).equals("select"));
        type(a.findViewById(R.id.et_problem), "园区停车位太少，希望增加车位。");
        type(a.findViewById(R.id.et_phone), "13800000054");
        tap(a.findViewById(R.id.tv_submit));
        waitFor(() -> a.isFinishing());
        JsonObject sent = storedFeedback("园区停车位太少，希望增加车位。");
        assertEquals("13800000054", sent.get("phone").getAsString());
        // login picks this phone's first park, which is 1, and the feedback carries that park id.
        assertEquals(1, sent.get("parkId").getAsInt());
        assertEquals(3, sent.getAsJsonArray("imgList").size());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void loginChecksPhonePasswordAndPark() {
        LoginActivity a = start(LoginActivity.class);
        // A 10-digit number fails the phone format check.
        type(a.findViewById(R.id.et_phone), "1380000000");
        type(a.findViewById(R.id.et_password), "123456");
        tap(a.findViewById(R.id.tv_login));
        assertEquals("请输入正确的手机号码", toast());
        type(a.findViewById(R.id.et_phone), "13800000001");
        // A 5-character password fails the password format check.
        type(a.findViewById(R.id.et_password), "12345");
        settle();
        tap(a.findViewById(R.id.tv_login));
        assertEquals("密码格式不正确", toast());
        type(a.findViewById(R.id.et_password), "123456");
        tap(a.findViewById(R.id.tv_login));
        // The phone and password are valid now, so the missing park is the next refusal.
        assertEquals("请选择园区", toast());
        tap(a.findViewById(R.id.ll_park));
        confirmDialog();
        type(a.findViewById(R.id.et_password), "1234567");
        tap(a.findViewById(R.id.tv_login));
        // The wrong password 1234567 is refused by the portal, so the toast comes later and the
        // test waits for it.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        type(a.findViewById(R.id.et_phone), "13911112222"); // the park picked for the last number goes with it
        type(a.findViewById(R.id.et_password), "123456");
        settle();
        tap(a.findViewById(R.id.tv_login));
        // A phone with no registered park gets a dialog instead of a toast.
        assertEquals("您还未注册园区", text(dialog().getWindow().getDecorView(), R.id.content));
    }

    @Test
    public void registerChecksItsFieldsAndCountsDownTheCode() {
        DTApplication.parkId = 13; // the app's default, before a park is chosen: no park of the list
        RegisterActivity none = start(RegisterActivity.class);
        type(none.findViewById(R.id.et_phone), "13900000052");
        tap(none.findViewById(R.id.tv_send_code));
        // With parkId 13 the code is not sent, and the user is asked to pick a park.
        assertEquals("请选择园区", toast());
        DTApplication.parkId = 1;
        RegisterActivity a = start(RegisterActivity.class);
        type(a.findViewById(R.id.et_phone), "");
        tap(a.findViewById(R.id.tv_send_code));
        assertEquals("电话号码不能空", toast());
        type(a.findViewById(R.id.et_phone), "1390000005");
        tap(a.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确的手机号码", toast());
        type(a.findViewById(R.id.et_phone), "13800000001");
        tap(a.findViewById(R.id.tv_send_code));
        // The already registered 13800000001 is refused by the portal, so this waits for the
        // reply.
        waitFor(() -> "该手机号已注册".equals(toast()));
        type(a.findViewById(R.id.et_phone), "13900000052");
        TextView send = a.findViewById(R.id.tv_send_code);
        tap(send);
        // The countdown starts only after the portal has accepted the send request.
        waitFor(() -> send.getText().toString().startsWith("重新发送"));
        // idleFor moves the looper clock by one second without waiting in real time, so the
        // countdown is read at 59 with the button disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送(59)", send.getText().toString());
        assertFalse(send.isEnabled());
        // After 59 more seconds, 60 in all, the button is back to its first text and can be tapped
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        String code = PortalServer.lastCode("13900000052");
        // The calls change one field at a time, so each refusal isolates a single rule. The
        // 5-digit code 12345 fails the format check.
        registerRefused(a, "12345", "abc123", "abc123", false, "请输入正确的验证码");
        registerRefused(a, code, "abc12", "abc12", false, "密码格式不正确");
        registerRefused(a, code, "abc123", "abc124", false, "两次密码不一致,请重新输入");
        registerRefused(a, code, "abc123", "abc123", false, "请选择用户协议");
        // Picks a six-digit code that differs from the real one, so only the portal can refuse it;
        // agree is true, so every other check passes.
        registerRefused(a, code.equals("000000") ? "111111" : "000000", "abc123", "abc123", true, "验证码错误");
    }

    @Test
    public void passwordResetChecksItsFields() {
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class);
        type(a.findViewById(R.id.et_phone), "13900000053");
        tap(a.findViewById(R.id.tv_send_code));
        // The reset screen refuses to send a code to a number the portal does not know.
        waitFor(() -> "该手机号未注册".equals(toast()));
        resetRefused(a, "1380000000", "123456", "654321", "654321", "请输入正确的手机号码");
        resetRefused(a, "13800000001", "12345", "654321", "654321", "请输入正确的验证码");
        resetRefused(a, "13800000001", "123456", "65432", "65432", "密码格式不正确");
        resetRefused(a, "13800000001", "123456", "654321", "654320", "两次密码不一致,请重新输入");
        // Every field is valid here, but no park has been chosen yet.
        resetRefused(a, "13800000001", "123456", "654321", "654321", "请选择园区");
        tap(a.findViewById(R.id.ll_park));
        confirmDialog();
        // With a park chosen, the form passes every check the screen makes, and the code 123456 is
        // refused with 验证码错误.
        resetRefused(a, "13800000001", "123456", "654321", "654321", "验证码错误");
    }

    @Test
    public void companyDataRoutesByReviewState() {
        // A company under review shows 待审核. Tapping company data then opens only a dialog, and no
        // screen is started.
        MineFragment review = mine("13800000051");
        assertEquals("待审核", text(review.getView(), R.id.tv_state));
        tap(review.getView().findViewById(R.id.mine_company_ziliao));
        assertEquals("企业资料审核中，请勿修改。", text(dialog().getWindow().getDecorView(), R.id.content));
        assertNull(nextIntent(review.getActivity()));
        MineFragment none = mine("13800000052");
        // A user with no company data shows 暂未填写 and is sent to CompanyDataActivity.
        assertEquals("暂未填写", text(none.getView(), R.id.account_mine_main_username));
        tap(none.getView().findViewById(R.id.mine_company_ziliao));
        assertEquals(CompanyDataActivity.class.getName(), nextIntent(none.getActivity()).getComponent().getClassName());
        // A rejected company also goes to CompanyDataActivity, while a settled one goes to the
        // steps screen, as in U5.
        MineFragment rejected = mine("13800000055");
        assertEquals("已驳回", text(rejected.getView(), R.id.tv_state));
        tap(rejected.getView().findViewById(R.id.mine_company_ziliao));
        assertEquals(CompanyDataActivity.class.getName(), nextIntent(rejected.getActivity()).getComponent().getClassName());
    }

    @Test
    public void messageOfAnOrderOpensTheOrder() {
        login("13800000052", "123456");
        MessageListActivity a = start(MessageListActivity.class);
        waitFor(() -> texts(a).contains("申请已受理"));
        tap(row(a, "申请已受理"));
        Intent order = nextIntent(a);
        assertEquals(MyOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // Starts the detail screen with the intent the list built, so whatever the intent carries
        // reaches it.
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class, order);
        waitFor(() -> texts(detail).contains("HYQ1740999000000063"));
    }

    // ---- the user's part ----

    /** Logs in (phone null: stays logged out), opens the main screen and its 我 tab, and waits for its data. */
    private static MineFragment mine(String phone) {
        // Clears any login left over from an earlier test, so the logged-out case starts truly
        // logged out.
        SharedPreferencesUtils.clearLoginInfo();
        if (phone != null) {
            login(phone, "123456");
        } else {
            // Logged out, the main screen still needs a park, so park 1 is stored.
            SharedPreferencesUtils.putParkId(1);
        }
        MainActivity main = start(MainActivity.class);
        // The fourth child of the tab bar, at index 2+1=3, is the 我 tab.
        tap(((ViewGroup) main.findViewById(R.id.main_activity_tab)).getChildAt(3));
        MineFragment mine = null;
        // The fragment is found by type among the manager's fragments, not by tag or position.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        View v = mine.getView();
        // Logged out, tv_unlogin shows, and logged in, ll_login shows; either one marks the user
        // data as applied.
        waitFor(() -> phone == null ? v.findViewById(R.id.tv_unlogin).getVisibility() == View.VISIBLE
                : v.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        // Lets the later replies, such as the voucher and the menu, start arriving before the
        // caller checks the tab.
        settle();
        return mine;
    }

    /**
     * Sets the code, both passwords and the agreement box on every call, so each refusal does not
     * depend on the last; the phone is left as it was.
     */
    private static void registerRefused(RegisterActivity a, String code, String password, String again, boolean agree,
                                        String message) {
        type(a.findViewById(R.id.et_code), code);
        type(a.findViewById(R.id.et_password), password);
        type(a.findViewById(R.id.et_password_again), again);
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(agree);
        tap(a.findViewById(R.id.tv_register));
        // Some refusals come from the portal, so the test waits for the toast and then checks that
        // the screen stayed open.
        waitFor(() -> message.equals(toast()));
        assertFalse(a.isFinishing());
    }

    /**
     * Fills all four fields on every call; the park choice is the only state carried over between
     * calls.
     */
    private static void resetRefused(ForgetPasswordActivity a, String phone, String code, String password, String again,
                                     String message) {
        type(a.findViewById(R.id.et_phone), phone);
        type(a.findViewById(R.id.et_code), code);
        type(a.findViewById(R.id.et_password), password);
        type(a.findViewById(R.id.et_password_again), again);
        settle();
        tap(a.findViewById(R.id.tv_register));
        waitFor(() -> message.equals(toast()));
        assertFalse(a.isFinishing());
    }

    /** + in the image grid → 从手机相册选择 → allowed → a picture picked; waits for its upload. */
    private static void attachImage(Activity a, GridView grid) throws Exception {
        // The last entry is the add cell, at index before − 1; once the upload is done, a photo
        // takes that slot.
        int before = grid.getAdapter().getCount();
        grid.performItemClick(null, before - 1, 0);
        tap(row(dialog().getWindow().getDecorView(), "从手机相册选择"));
        // Picking from the album first asks for a permission, which allow grants before the pick
        // is answered.
        allow(a);
        // Answers the ACTION_PICK request with the file URI of a new 40×30 PNG.
        answer(a, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(png())));
        // The slot stops holding "select" only once the upload has finished.
        waitFor(() -> !"select".equals(grid.getAdapter().getItem(before - 1)));
    }

    /** The feedback row that the portal stored with this content (the portal has no reply that lists them). */
    private static JsonObject storedFeedback(String content) throws Exception {
        // Reads PortalServer's private store field and calls its private rows("feedback") method,
        // both by reflection.
        Field field = PortalServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(PORTAL);
        Method rows = store.getClass().getDeclaredMethod("rows", String.class);
        rows.setAccessible(true);
        // Each row is a JsonObject. The first row whose content matches is returned, and no match
        // throws an AssertionError.
        for (Object row : (List<?>) rows.invoke(store, "feedback")) {
            if (content.equals(((JsonObject) row).get("content").getAsString())) {
                return (JsonObject) row;
            }
        }
        throw new AssertionError("no feedback " + content);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row whose texts hold the name. */
    private static int indexOf(ListView list, String name) {
        // Builds each row with getView and no recycled view, so every row is searched, even those
        // not on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(name)) {
                return i;
            }
        }
        throw new AssertionError("no " + name);
    }

    private static View find(View v, Class<?> type) {
        // A depth-first search that also checks v itself and returns the first view of the type.
        // Unlike AppTest.find(View, String), it also looks inside hidden views.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What takes the tap on the text: the text itself or the row around it. */
    private static View row(View root, String text) {
        // Uses AppTest's text find, which takes only a visible view whose text is an exact match.
        View v = find(root, text);
        assertNotNull("no " + text, v);
        // Climbs to the nearest ancestor that has a click listener, or stops at the root when none
        // has one.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }
}
