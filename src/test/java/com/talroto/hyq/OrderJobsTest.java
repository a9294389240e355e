/*
 * Drives the app's order screens under Robolectric as a user would: each test logs in, opens an
 * order list or a detail screen, taps visible texts, and fills dialogs and forms. It then reopens
 * the order to check that its new state, its texts and the buttons it offers have come back as
 * expected. Order ids passed in Intents choose the seeded orders each test works on. Moving from
 * one screen to the next goes through next(), which is given the screen that should have started
 * the following one. The private helpers at the end play the user's part: they scroll a
 * RecyclerView until a text appears, climb from a text to its list row, build the Intents a list
 * or success page would send, attach a PDF through the chooser, and touch a rating bar at a star's
 * position.
 */
package com.talroto.hyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talroto.hyq.ui.index.MoreZixunActivity;
import com.talroto.hyq.ui.news.CashOrderFragment;
import com.talroto.hyq.ui.news.IANADetailActivity;
import com.talroto.hyq.ui.news.IANAListFragment;
import com.talroto.hyq.ui.news.ServerOrderDetailActivity;
import com.talroto.hyq.ui.news.ServerOrderListFragment;
import com.talroto.hyq.ui.news.ServiceEvalActivity;
import com.talroto.hyq.ui.news.StopServerActivity;
import com.talroto.hyq.ui.news.TiwenSuccessActivity;
import com.talroto.hyq.ui.news.XieShangZhejiaActivity;
import com.talroto.hyq.ui.news.ZixunDetailActivity;
import com.talroto.hyq.ui.news.ZixunOrderDetailActivity;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.ui.user.MyOrderDetailActivity;
import com.talroto.hyq.ui.user.ZixunOrderFragment;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.widget.dialog.EditDialog;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * N11–N19: voucher-allocation and service orders (cancel, confirm completion, terminate, discount,
 * rate), cash orders, consultation order detail, news detail and the success page's record link.
 * Seed rows 401–412 of voucherOrders are these tests' own.
 */
public class OrderJobsTest extends AppTest {

    /** N11: 服务券订单 → 分配服务机构 → an order waiting for allocation → cancel it with a reason. */
    @Test
    public void allocationOrderCancelledWithReason() {
        login();
        MyOrderActivity orders = start(MyOrderActivity.class);
        // The tab label has to be in the view tree before it can be tapped, so the test polls for
        // it first.
        waitFor(() -> find(orders.getWindow().getDecorView(), "服务券订单") != null);
        tapText(orders.getWindow().getDecorView(), "服务券订单");
        // The page is taken as a View so that later searches with shown() and row() stay inside
        // this list rather than the whole window.
        View list = page(orders, IANAListFragment.class);
        tapText(orders.getWindow().getDecorView(), "分配服务机构");
        // shown() returns false while it scrolls half a screen per call, so waitFor keeps polling
        // until the row with this title is in view.
        waitFor(() -> shown(list, "专利布局分析"));
        tapText(list, "专利布局分析");
        IANADetailActivity detail = next(orders, IANADetailActivity.class);
        waitFor(() -> texts(detail).contains("等待分配机构"));
        tapText(detail.getWindow().getDecorView(), "取消订单");
        // The cancel button opens an EditDialog; its reason field and submit button are reached
        // directly through its fields.
        EditDialog dialog = (EditDialog) dialog();
        type(dialog.et_reason, "需求有变");
        tap(dialog.tv_submit);
        // A successful cancel closes the detail screen, and the dialog must be gone as well.
        waitFor(() -> detail.isFinishing());
        assertFalse(dialog.isShowing());
        // Reopens order 401 from a fresh Intent, so the assertions read the state as it is loaded
        // again, not what the closed screen last showed.
        IANADetailActivity again = start(IANADetailActivity.class, new Intent(orders, IANADetailActivity.class).putExtra("orderId", 401));
        waitFor(() -> texts(again).contains("已取消"));
        assertTrue(texts(again).contains("需求有变"));
        // A cancelled order no longer offers 取消订单.
        assertNull(find(again.getWindow().getDecorView(), "取消订单"));
    }

    /** N12: 服务券订单 → 服务订单: cancel one waiting for review, confirm the completion of one in service. */
    @Test
    public void serviceOrdersCancelledAndCompleted() {
        login();
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitFor(() -> find(orders.getWindow().getDecorView(), "服务券订单") != null);
        tapText(orders.getWindow().getDecorView(), "服务券订单");
        View list = page(orders, ServerOrderListFragment.class);
        waitFor(() -> shown(list, "软件著作权登记"));
        tapText(list, "软件著作权登记");
        ServerOrderDetailActivity detail = next(orders, ServerOrderDetailActivity.class);
        waitFor(() -> texts(detail).contains("待审核"));
        tapText(detail.getWindow().getDecorView(), "取消订单");
        EditDialog reason = (EditDialog) dialog();
        type(reason.et_reason, "预算调整");
        tap(reason.tv_submit);
        waitFor(() -> detail.isFinishing());
        assertFalse(reason.isShowing());
        // row() climbs to the RecyclerView's direct child; the assertion checks that this row
        // spans the list's full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row(list, "软件著作权登记").getLayoutParams().width);
        // After the detail closes, the same row in the list must come to carry 取消订单.
        waitFor(() -> shown(list, "软件著作权登记") && texts(row(list, "软件著作权登记")).contains("取消订单"));

        // The second order is searched for from wherever the list was left; shown() jumps back to
        // the top when it can't scroll further down, so repeated polls cover the whole list.
        waitFor(() -> shown(list, "年度财务审计"));
        tapText(list, "年度财务审计");
        ServerOrderDetailActivity serving = next(orders, ServerOrderDetailActivity.class);
        waitFor(() -> texts(serving).contains("服务中"));
        tapText(serving.getWindow().getDecorView(), "确认完成");
        // The completion confirmation is a dialog whose R.id.submit button confirms it.
        tap(dialog().findViewById(R.id.submit));
        waitFor(() -> serving.isFinishing());
        // Confirming completion leads on to the evaluation screen, which is started from the
        // closing detail screen and names the order.
        ServiceEvalActivity eval = next(serving, ServiceEvalActivity.class);
        assertTrue(texts(eval).contains("年度财务审计"));
        waitFor(() -> shown(list, "年度财务审计") && texts(row(list, "年度财务审计")).contains("订单完成"));
    }

    /** N13: a service in progress → 终止服务 with amount, reason and a PDF proof → under review. */
    @Test
    public void serviceTerminated() throws Exception {
        login();
        // Opens order 405 directly, as its list row would, instead of searching the list for it.
        ServerOrderDetailActivity detail = orderDetail(405);
        waitFor(() -> texts(detail).contains("服务中"));
        tapText(detail.getWindow().getDecorView(), "终止服务");
        StopServerActivity stop = next(detail, StopServerActivity.class);
        type(stop.findViewById(R.id.et_zhejia_money), "1000");
        type(stop.findViewById(R.id.et_zhejia_reason), "机构人员变动");
        // pickPdf attaches the proof and waits for it before the submit; terminationChecks shows
        // that a submit without proof is refused.
        pickPdf(stop);
        tap(stop.findViewById(R.id.tv_submit));
        waitFor(() -> stop.isFinishing());
        ServerOrderDetailActivity again = orderDetail(405);
        waitFor(() -> texts(again).contains("终止服务审核中"));
        assertTrue(texts(again).contains("机构人员变动"));
        // The 1000 typed in comes back formatted as 1000.0元.
        assertTrue(texts(again).contains("1000.0元"));
        // While the termination is under review, 终止服务 is hidden.
        assertNull(find(again.getWindow().getDecorView(), "终止服务"));
    }

    /** N14: a service in progress → 协商折价 with amount, reason and a photo proof → under review. */
    @Test
    public void discountNegotiated() throws Exception {
        login();
        ServerOrderDetailActivity detail = orderDetail(406);
        waitFor(() -> texts(detail).contains("服务中"));
        tapText(detail.getWindow().getDecorView(), "协商折价");
        XieShangZhejiaActivity discount = next(detail, XieShangZhejiaActivity.class);
        type(discount.findViewById(R.id.et_zhejia_money), "2000");
        type(discount.findViewById(R.id.et_zhejia_reason), "服务范围缩小");
        tap(discount.findViewById(R.id.et_upload_pdf));
        // This is the photo route of the same picker dialog: 从手机相册选择, then allow(), then an
        // ACTION_PICK result carrying a PNG file Uri.
        tapText(dialog().getWindow().getDecorView(), "从手机相册选择");
        allow(discount);
        answer(discount, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(png())));
        // The image grid becomes visible once the photo has been taken in; submitting before that
        // would hit the proof check.
        waitFor(() -> discount.findViewById(R.id.img_gridview).getVisibility() == View.VISIBLE);
        tap(discount.findViewById(R.id.tv_submit));
        waitFor(() -> discount.isFinishing());
        ServerOrderDetailActivity again = orderDetail(406);
        waitFor(() -> texts(again).contains("协商折价审核中"));
        assertTrue(texts(again).contains("服务范围缩小"));
        // The 2000 typed in comes back as 2000.0元.
        assertTrue(texts(again).contains("2000.0元"));
    }

    /** N15: a finished service → 评价本次服务 → four ratings and a comment → the evaluation shows. */
    @Test
    public void finishedServiceRated() {
        login();
        ServerOrderDetailActivity detail = orderDetail(404);
        waitFor(() -> texts(detail).contains("订单完成"));
        tapText(detail.getWindow().getDecorView(), "评价本次服务");
        ServiceEvalActivity eval = next(detail, ServiceEvalActivity.class);
        assertTrue(texts(eval).contains("服务机构：北京知识产权代理有限公司"));
        rate(eval.findViewById(R.id.rb1), 5);
        rate(eval.findViewById(R.id.rb2), 4);
        rate(eval.findViewById(R.id.rb3), 5);
        rate(eval.findViewById(R.id.rb4), 4);
        // tv2 must read 4星 after the second bar was set to 4.
        assertEquals("4星", ((TextView) eval.findViewById(R.id.tv2)).getText().toString());
        type(eval.findViewById(R.id.et_evaluate_content), "响应及时，材料齐全");
        tap(eval.findViewById(R.id.tv_apply));
        waitFor(() -> eval.isFinishing());
        ServerOrderDetailActivity again = orderDetail(404);
        waitFor(() -> texts(again).contains("响应及时，材料齐全"));
        // 4.5 equals the mean of the four ratings given: (5 + 4 + 5 + 4) / 4 = 18 / 4 = 4.5.
        assertEquals("4.5", ((TextView) again.findViewById(R.id.tv_level)).getText().toString());
        // Once rated, the order no longer offers 评价本次服务.
        assertNull(find(again.getWindow().getDecorView(), "评价本次服务"));
    }

    /** N16: 现金订单 → a finished order's detail. */
    @Test
    public void cashOrderOpened() {
        login();
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitFor(() -> find(orders.getWindow().getDecorView(), "现金订单") != null);
        tapText(orders.getWindow().getDecorView(), "现金订单");
        View list = page(orders, CashOrderFragment.class);
        waitFor(() -> shown(list, "代理记账"));
        tapText(list, "代理记账");
        MyOrderDetailActivity detail = next(orders, MyOrderDetailActivity.class);
        // The order number shows only once the detail has loaded, so the remaining checks wait on
        // it.
        waitFor(() -> texts(detail).contains("HYQ1736298000000002"));
        // The screen text is read once and passed as the message of each assertion, so a failure
        // prints everything that was on screen.
        String shown = texts(detail);
        assertTrue(shown, shown.contains("已完成"));
        assertTrue(shown, shown.contains("中关村财税咨询服务中心"));
        // A finished cash order offers no cancel.
        assertNull(find(detail.getWindow().getDecorView(), "取消订单"));
    }

    /** N17: 咨询订单 → a handled consultation's detail with the park's answer. */
    @Test
    public void consultationOrderOpened() {
        login();
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitFor(() -> find(orders.getWindow().getDecorView(), "咨询订单") != null);
        tapText(orders.getWindow().getDecorView(), "咨询订单");
        View list = page(orders, ZixunOrderFragment.class);
        waitFor(() -> shown(list, "高新技术企业认定奖励"));
        tapText(list, "高新技术企业认定奖励");
        ZixunOrderDetailActivity detail = next(orders, ZixunOrderDetailActivity.class);
        waitFor(() -> texts(detail).contains("服务已完成"));
        String shown = texts(detail);
        // The question, the park's answer and the contact number must all be in the loaded detail.
        assertTrue(shown, shown.contains("我公司成立两年，是否符合高企认定条件？"));
        assertTrue(shown, shown.contains("成立满一年即可申报"));
        assertTrue(shown, shown.contains("010-82826000"));
    }

    /** N18: 更多资讯 → a news item: title, time and its text in the page. */
    @Test
    public void newsOpened() {
        login();
        MoreZixunActivity more = start(MoreZixunActivity.class);
        waitFor(() -> find(more.getWindow().getDecorView(), "园区2025年度政策宣讲会成功举办") != null);
        tapText(more.getWindow().getDecorView(), "园区2025年度政策宣讲会成功举办");
        ZixunDetailActivity news = next(more, ZixunDetailActivity.class);
        waitFor(() -> texts(news).contains("园区2025年度政策宣讲会成功举办"));
        // The time row ll_start_time must be visible for this item.
        assertEquals(View.VISIBLE, news.findViewById(R.id.ll_start_time).getVisibility());
        WebView page = news.findViewById(R.id.webview);
        // The body goes into the WebView through loadDataWithBaseURL; Robolectric's shadow records
        // the last such call, so its data can be checked without rendering.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("详情请咨询园区企业服务中心"));
    }

    /** N19: 查看记录 on the success page opens the record of what was just sent. */
    @Test
    public void successPageShowsRecord() {
        login();
        // froWhere 6 with order 2 must lead to the consultation record, and the success page
        // finishes itself as it opens it.
        TiwenSuccessActivity consulted = start(TiwenSuccessActivity.class, success(6, 2));
        tap(consulted.findViewById(R.id.tv_show_apply_record));
        ZixunOrderDetailActivity consultation = next(consulted, ZixunOrderDetailActivity.class);
        waitFor(() -> texts(consultation).contains("专利资助何时发放？"));
        assertTrue(consulted.isFinishing());

        // froWhere 5 with order 409 leads to the allocation order's detail.
        TiwenSuccessActivity allocated = start(TiwenSuccessActivity.class, success(5, 409));
        tap(allocated.findViewById(R.id.tv_show_apply_record));
        IANADetailActivity allocation = next(allocated, IANADetailActivity.class);
        waitFor(() -> texts(allocation).contains("劳动用工合规审查"));

        // froWhere 3 together with an extra type of 1 leads to the application order detail for
        // order 1.
        TiwenSuccessActivity applied = start(TiwenSuccessActivity.class, success(3, 1).putExtra("type", 1));
        tap(applied.findViewById(R.id.tv_show_apply_record));
        MyOrderDetailActivity application = next(applied, MyOrderDetailActivity.class);
        waitFor(() -> texts(application).contains("HYQ1740877200000001"));
    }

    /** The cancel reason is required: empty or blank sends nothing. */
    @Test
    public void cancelNeedsReason() {
        login();
        // The application serves as the Intent's context, since no activity is open yet.
        IANADetailActivity detail = start(IANADetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), IANADetailActivity.class).putExtra("orderId", 410));
        waitFor(() -> texts(detail).contains("等待分配机构"));
        tapText(detail.getWindow().getDecorView(), "取消订单");
        EditDialog dialog = (EditDialog) dialog();
        // The count is taken before submitting, so the test can show that each refused submit
        // added exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        tap(dialog.tv_submit);
        assertEquals("请输入取消原因", toast());
        // A reason made only of spaces must be refused just like an empty one.
        type(dialog.et_reason, "   ");
        tap(dialog.tv_submit);
        assertEquals("请输入取消原因", toast());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // Nothing was sent: the dialog stays up and the detail screen stays open.
        assertTrue(dialog.isShowing());
        assertFalse(detail.isFinishing());
    }

    /** Which actions an order offers follows its state. */
    @Test
    public void buttonsFollowOrderState() {
        login();
        // Order 409 needs completing (请完善订单信息): it offers no cancel, but tv_sure_server is
        // visible.
        IANADetailActivity toComplete = start(IANADetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), IANADetailActivity.class).putExtra("orderId", 409));
        waitFor(() -> texts(toComplete).contains("请完善订单信息"));
        assertNull(find(toComplete.getWindow().getDecorView(), "取消订单"));
        assertEquals(View.VISIBLE, toComplete.findViewById(R.id.tv_sure_server).getVisibility());

        // Order 411 is waiting for the institution: it can be cancelled but not confirmed
        // complete.
        ServerOrderDetailActivity waiting = orderDetail(411);
        waitFor(() -> texts(waiting).contains("等待机构确认"));
        assertNotNull(find(waiting.getWindow().getDecorView(), "取消订单"));
        assertNull(find(waiting.getWindow().getDecorView(), "确认完成"));

        // Order 412 is in service: all three in-service actions show, and cancel is gone.
        ServerOrderDetailActivity serving = orderDetail(412);
        waitFor(() -> texts(serving).contains("服务中"));
        String shown = texts(serving);
        assertTrue(shown, shown.contains("确认完成") && shown.contains("终止服务") && shown.contains("协商折价"));
        assertNull(find(serving.getWindow().getDecorView(), "取消订单"));
    }

    /** While a termination or a discount waits for review, the service can't be confirmed complete. */
    @Test
    public void completionBlockedWhileReviewPending() {
        login();
        // Order 407 has a termination under review: 终止服务 is hidden, and 确认完成 is still shown but
        // refused with a toast that names the pending review.
        ServerOrderDetailActivity stopping = orderDetail(407);
        waitFor(() -> texts(stopping).contains("终止服务审核中"));
        assertNull(find(stopping.getWindow().getDecorView(), "终止服务"));
        tapText(stopping.getWindow().getDecorView(), "确认完成");
        assertEquals("终止服务审核中，不能完成服务", toast());

        // Order 408 has a discount under review, and its refusal names that review instead.
        ServerOrderDetailActivity discounting = orderDetail(408);
        waitFor(() -> texts(discounting).contains("协商折价审核中"));
        tapText(discounting.getWindow().getDecorView(), "确认完成");
        assertEquals("协商折价审核中，不能完成服务", toast());
    }

    /** StopServerActivity's checks, in order: amount, reason, amount within the contract, proof. */
    @Test
    public void terminationChecks() {
        // Runs without login(); contractAmount 12000f is the ceiling against which the refund is
        // checked.
        StopServerActivity stop = start(StopServerActivity.class, new Intent(RuntimeEnvironment.getApplication(), StopServerActivity.class)
                .putExtra("orderId", 412).putExtra("contractAmount", 12000f));
        tap(stop.findViewById(R.id.tv_submit));
        assertEquals("退款金额不能为空", toast());
        // 12000.5 fills the amount, so the reason check is the next one reached.
        type(stop.findViewById(R.id.et_zhejia_money), "12000.5");
        tap(stop.findViewById(R.id.tv_submit));
        assertEquals("终止原因不能为空", toast());
        type(stop.findViewById(R.id.et_zhejia_reason), "机构停业");
        // A lone dot passes the empty check but fails the number-format check.
        type(stop.findViewById(R.id.et_zhejia_money), ".");
        tap(stop.findViewById(R.id.tv_submit));
        assertEquals("退款金额格式不正确", toast());
        // 12000.5 is 0.5 over the contract amount of 12000, so the amount-limit message comes.
        type(stop.findViewById(R.id.et_zhejia_money), "12000.5");
        tap(stop.findViewById(R.id.tv_submit));
        assertEquals("退款金额或退款金额不能大于支付金额", toast());
        // 12000 equals the contract amount and passes, leaving the missing proof as the last
        // check.
        type(stop.findViewById(R.id.et_zhejia_money), "12000");
        tap(stop.findViewById(R.id.tv_submit));
        assertEquals("请上传证明材料", toast());
        // No submit got past every check, so the screen stays open.
        assertFalse(stop.isFinishing());
    }

    /** XieShangZhejiaActivity's checks, then the portal's refusal while another request waits for review. */
    @Test
    public void discountChecks() throws Exception {
        login();
        // Order 407 already has a review pending; contractAmount 9000f caps the discount.
        XieShangZhejiaActivity discount = start(XieShangZhejiaActivity.class, new Intent(RuntimeEnvironment.getApplication(), XieShangZhejiaActivity.class)
                .putExtra("orderId", 407).putExtra("contractAmount", 9000f));
        tap(discount.findViewById(R.id.tv_submit));
        assertEquals("折价金额不能为空", toast());
        // 9001 fills the amount so the reason check comes next; it is 1 over the cap, which is
        // checked later.
        type(discount.findViewById(R.id.et_zhejia_money), "9001");
        tap(discount.findViewById(R.id.tv_submit));
        assertEquals("折价原因不能为空", toast());
        type(discount.findViewById(R.id.et_zhejia_reason), "工期延误");
        type(discount.findViewById(R.id.et_zhejia_money), ".");
        tap(discount.findViewById(R.id.tv_submit));
        assertEquals("折价金额格式不正确", toast());
        type(discount.findViewById(R.id.et_zhejia_money), "9001");
        tap(discount.findViewById(R.id.tv_submit));
        assertEquals("折价金额或退款金额不能大于支付金额", toast());
        // 9000 equals the cap and is accepted.
        type(discount.findViewById(R.id.et_zhejia_money), "9000");
        tap(discount.findViewById(R.id.tv_submit));
        assertEquals("请上传证明材料", toast());
        // With proof attached, every form check passes, so the request goes out and the portal's
        // refusal comes back as a toast while the form stays open.
        pickPdf(discount);
        tap(discount.findViewById(R.id.tv_submit));
        waitFor(() -> "已有申请在审核中".equals(toast()));
        assertFalse(discount.isFinishing());
    }

    // ---- the user's part ----

    /** Whether the list shows the text; if not, the user scrolls on (from the end back to the top). */
    private static boolean shown(View list, String text) {
        // A text already in view is found without moving the list.
        if (find(list, text) != null) {
            return true;
        }
        RecyclerView recycler = recycler(list);
        // The list moves half a screen down per call and jumps back to position 0 once it is at
        // the bottom, so repeated polls from waitFor cycle through every row.
        if (recycler.canScrollVertically(1)) {
            // Half the height keeps part of the previous view on screen, so no row is passed over
            // between two calls.
            recycler.scrollBy(0, recycler.getHeight() / 2);
        } else {
            recycler.scrollToPosition(0);
        }
        // Returns false even after scrolling; the caller's next poll looks again once the list has
        // moved.
        return false;
    }

    private static RecyclerView recycler(View v) {
        // Depth-first search for the first RecyclerView under v, v itself included; it returns
        // null if there is none.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The list row (the recycler view's child) that shows the text. */
    private static View row(View list, String text) {
        View v = find(list, text);
        assertNotNull("no " + text, v);
        // Climbs from the text view through its parents until the next parent is the RecyclerView
        // itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A service order's detail as its list starts it. */
    private static ServerOrderDetailActivity orderDetail(int orderId) {
        // The application serves as the context, so the detail can be started with no list screen
        // open.
        return start(ServerOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServerOrderDetailActivity.class)
                .putExtra("orderId", orderId).putExtra("logo", ""));
    }

    /**
     * froWhere chooses which record screen the success page opens (see successPageShowsRecord).
     */
    private static Intent success(int froWhere, int orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), TiwenSuccessActivity.class)
                .putExtra("froWhere", froWhere).putExtra("orderId", orderId);
    }

    /** 上传证明材料 → 选择PDF文件 → a PDF from the phone; waits for its upload. */
    private static void pickPdf(Activity a) throws Exception {
        tap(a.findViewById(R.id.et_upload_pdf));
        tapText(dialog().getWindow().getDecorView(), "选择PDF文件");
        // The chooser is answered with an Intent whose data is a file Uri of the test PDF; ll_pdf
        // shows once the file has been taken in.
        answer(a, Intent.ACTION_CHOOSER, new Intent().setData(Uri.fromFile(pdf())));
        waitFor(() -> a.findViewById(R.id.ll_pdf).getVisibility() == View.VISIBLE);
    }

    /** Touches the rating bar on its n-th star. */
    private static void rate(View bar, int stars) {
        // x is the centre of the n-th of five stars: for a 500 px bar and 4 stars, (4 - 0.5) * 500
        // / 5 = 350 px.
        float x = (stars - 0.5f) * bar.getWidth() / 5;
        // Only an ACTION_UP is sent, at mid-height of the bar, with zero down and event times.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(up);
        // The obtained event is recycled to MotionEvent's pool after dispatch.
        up.recycle();
    }
}
