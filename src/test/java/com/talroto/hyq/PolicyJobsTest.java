/*
 * Walks the policy, finance, service and institution screens under Robolectric, from lists and
 * tabs through detail pages to the consult, apply, buy and voucher-confirm forms, then on to the
 * success page and the record it opens. Screens are moved between with next(), which is given the
 * screen that should have started the following one. Where a screen waits for a result, the test
 * starts the picker itself and hands the result back with receiveResult. Validation tests submit a
 * form that is empty or only partly filled and fill one field at a time, expecting each toast in
 * the order the form checks them. The private helpers find only visible views showing exactly a
 * given text, climb to list rows and to clickable parents, and answer dialogs and file pickers.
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talroto.hyq.ui.main.MainActivity;
import com.talroto.hyq.ui.main.WebViewActivity;
import com.talroto.hyq.ui.news.BuyServiceActivity;
import com.talroto.hyq.ui.news.IANADetailActivity;
import com.talroto.hyq.ui.news.InnovationOrderSureActivity;
import com.talroto.hyq.ui.news.OtherListActiivty;
import com.talroto.hyq.ui.news.PolicyApplyActivity;
import com.talroto.hyq.ui.news.PolicyCheckResultActivity;
import com.talroto.hyq.ui.news.PolicyDetailActivity;
import com.talroto.hyq.ui.news.PolicyListActivity;
import com.talroto.hyq.ui.news.PolicyZixunActivity;
import com.talroto.hyq.ui.news.ServiceAndJinrongDetailActivity;
import com.talroto.hyq.ui.news.ServiceDetailActivity;
import com.talroto.hyq.ui.news.ServiceJigouListActivity;
import com.talroto.hyq.ui.news.TiwenSuccessActivity;
import com.talroto.hyq.ui.news.ZixunOrderDetailActivity;
import com.talroto.hyq.ui.user.LoginActivity;
import com.talroto.hyq.ui.user.MyOrderDetailActivity;
import com.talroto.hyq.ui.user.OpenPDFActivity;
import com.talroto.hyq.ui.user.TypeAppActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * N1–N10: policies, their detail, consulting and applying, the policy check, services and institutions, buying.
 * A phone-sized screen: here a line of text is drawn about 41 px high, and on the default 470 px screen the
 * institution header leaves its tab pages no height.
 */
@Config(qualifiers = "w360dp-h800dp")
public class PolicyJobsTest extends AppTest {

    /** N1: the policy types as tabs, a type's list, a row → its detail. */
    @Test
    public void policiesByCategory() {
        PolicyListActivity list = start(PolicyListActivity.class);
        // shown() finds only views that are on screen, so the tab must be laid out in the
        // indicator before it can be tapped.
        waitFor(() -> shown(list.getWindow().getDecorView(), "科技创新") != null);
        // This is the file's own one-argument tapText: it taps the nearest clickable view around
        // the tab's text.
        tapText(shown(list.findViewById(R.id.magic_indicator), "科技创新"));
        waitFor(() -> shown(list.findViewById(R.id.view_pager), "高新技术企业认定奖励") != null);
        // The list is reached by climbing from a visible row: row() gives the RecyclerView's
        // child, and that child's parent is the list.
        RecyclerView rows = (RecyclerView) row(shown(list.findViewById(R.id.view_pager), "高新技术企业认定奖励")).getParent();
        // 12 policies of the type: the second page comes when the list is scrolled to its end.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Scrolling to the last item asks for more; the wait holds until the adapter's count
        // reaches 12 + 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 12 + 2);
        // Scrolls again to the new end, so the last policy loaded can be laid out and found.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> shown(rows, "国家重点研发计划配套资金") != null);
        // Back to the top, because the first policy has scrolled out of view and shown() finds
        // only visible views.
        rows.scrollToPosition(0);
        waitFor(() -> shown(rows, "高新技术企业认定奖励") != null);
        tapText(shown(list.findViewById(R.id.view_pager), "高新技术企业认定奖励"));
        PolicyDetailActivity detail = next(list, PolicyDetailActivity.class);
        waitFor(() -> texts(detail).contains("我要申请"));
    }

    /** N2: a policy with its original file opens it; one without shows the text; 我要咨询 / 我要申请 by the policy. */
    @Test
    public void policyDetail() {
        login();
        // Policy 2 has no file: its text is shown in the page and fl_has_file is GONE.
        PolicyDetailActivity noFile = start(PolicyDetailActivity.class, policy(2));
        waitFor(() -> texts(noFile).contains("本政策原文请咨询园区管委会。"));
        assertEquals(View.GONE, noFile.findViewById(R.id.fl_has_file).getVisibility());
        tap(noFile.findViewById(R.id.bt_apply));
        // Polls until the tap has started some activity, then next() checks which one it was.
        waitFor(() -> shadowOf(noFile).peekNextStartedActivity() != null);
        next(noFile, TypeAppActivity.class);
        PolicyDetailActivity withFile = start(PolicyDetailActivity.class, policy(1));
        waitFor(() -> texts(withFile).contains("查看政策原文"));
        tap(withFile.findViewById(R.id.fl_has_file));
        OpenPDFActivity pdf = next(withFile, OpenPDFActivity.class);
        // The PDF screen receives the file's address in its pdfUrl extra; only the end of the path
        // is checked.
        assertTrue(pdf.getIntent().getStringExtra("pdfUrl").endsWith("doc/policy1.pdf"));
        // Policy 1's button reads 我要咨询 and opens the consult form instead of the ways to apply.
        assertEquals("我要咨询", ((TextView) withFile.findViewById(R.id.bt_apply)).getText().toString());
        tap(withFile.findViewById(R.id.bt_apply));
        waitFor(() -> shadowOf(withFile).peekNextStartedActivity() != null);
        next(withFile, PolicyZixunActivity.class);
    }

    /** N4: a consultation with an image → the success page → its record. */
    @Test
    public void consult() throws Exception {
        login();
        // Opened directly with id, type and title extras rather than from a detail screen.
        PolicyZixunActivity form = start(PolicyZixunActivity.class, new Intent(RuntimeEnvironment.getApplication(), PolicyZixunActivity.class)
                .putExtra("id", 1).putExtra("type", 1).putExtra("title", "海淀区高层次人才引进奖励办法"));
        type(form.findViewById(R.id.et_content), "引进两名博士能否申请安家补贴？");
        type(form.findViewById(R.id.et_name), "张明");
        // attachImage picks a PNG through the grid's last cell; the grid goes from 1 cell to 2.
        attachImage(form, (GridView) form.findViewById(R.id.gridview));
        assertEquals(2, ((GridView) form.findViewById(R.id.gridview)).getAdapter().getCount());
        tap(form.findViewById(R.id.bt_apply));
        waitFor(() -> form.isFinishing());
        TiwenSuccessActivity done = next(form, TiwenSuccessActivity.class);
        tap(done.findViewById(R.id.tv_show_apply_record));
        ZixunOrderDetailActivity record = next(done, ZixunOrderDetailActivity.class);
        waitFor(() -> texts(record).contains("引进两名博士能否申请安家补贴？"));
        assertTrue(texts(record).contains("等待处理"));
        // 13800000001 is shown in the record although no phone was typed on the form.
        assertTrue(texts(record).contains("13800000001"));
        // The attached image makes the record's gridview visible.
        assertEquals(View.VISIBLE, record.findViewById(R.id.gridview).getVisibility());
    }

    /** N5: 我要申请 → 现金 → the form with an institution and the 条款 → the success page. */
    @Test
    public void apply() {
        login();
        PolicyDetailActivity detail = start(PolicyDetailActivity.class, policy(2));
        waitFor(() -> texts(detail).contains("我要申请"));
        tap(detail.findViewById(R.id.bt_apply));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TypeAppActivity way = next(detail, TypeAppActivity.class);
        // The wait holds until ll_fuwuquan is visible; then the cash way, ll_xianjinfuwu, is
        // taken.
        waitFor(() -> way.findViewById(R.id.ll_fuwuquan).getVisibility() == View.VISIBLE);
        tap(way.findViewById(R.id.ll_xianjinfuwu));
        PolicyApplyActivity form = next(way, PolicyApplyActivity.class);
        // The form comes prefilled with the policy's name.
        assertEquals("中关村青年人才租房补贴政策", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        waitFor(() -> shown(form.findViewById(R.id.recyclerview), "中关村财税咨询服务中心") != null);
        // The institution is ticked through the iv_cb in its own row.
        tap(row(shown(form.findViewById(R.id.recyclerview), "中关村财税咨询服务中心")).findViewById(R.id.iv_cb));
        type(form.findViewById(R.id.et_desc), "三名骨干申请租房补贴。");
        // cb is the 条款 box; applyFormChecks shows that an application can't be sent without it.
        tap(form.findViewById(R.id.cb));
        tap(form.findViewById(R.id.bt_apply));
        waitFor(() -> form.isFinishing());
        TiwenSuccessActivity done = next(form, TiwenSuccessActivity.class);
        tap(done.findViewById(R.id.tv_show_apply_record));
        MyOrderDetailActivity record = next(done, MyOrderDetailActivity.class);
        waitFor(() -> texts(record).contains("三名骨干申请租房补贴。"));
        assertTrue(texts(record).contains("中关村财税咨询服务中心"));
    }

    /** N3: a finance item's detail → 我要申请 → only the cash way for it → its form → the success page. */
    @Test
    public void financeItemDetail() {
        login();
        // id "1" is passed as a String, together with serviceTypeId 1 and type 2.
        ServiceAndJinrongDetailActivity detail = start(ServiceAndJinrongDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ServiceAndJinrongDetailActivity.class).putExtra("id", "1").putExtra("serviceTypeId", 1).putExtra("type", 2));
        waitFor(() -> texts(detail).contains("科技信用贷"));
        assertTrue(texts(detail).contains("金融详情"));
        tap(detail.findViewById(R.id.bt_apply));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TypeAppActivity way = next(detail, TypeAppActivity.class);
        // Both other ways are GONE, leaving only ll_xianjinfuwu.
        assertEquals(View.GONE, way.findViewById(R.id.ll_yushenhe).getVisibility());
        assertEquals(View.GONE, way.findViewById(R.id.ll_fuwuquan).getVisibility());
        tap(way.findViewById(R.id.ll_xianjinfuwu));
        PolicyApplyActivity form = next(way, PolicyApplyActivity.class);
        assertTrue(texts(form).contains("金融申请"));
        type(form.findViewById(R.id.et_desc), "申请300万元信用贷款。");
        // The finance form is sent with only a description: no institution is picked and no 条款
        // ticked.
        tap(form.findViewById(R.id.bt_apply));
        waitFor(() -> form.isFinishing());
        next(form, TiwenSuccessActivity.class);
    }

    /** N6: the 政策体检 tab builds its form; an industry chosen → the matching policies → one's detail. */
    @Test
    public void policyCheck() {
        login();
        MainActivity main = start(MainActivity.class);
        // The text 政策体检 sits in the tab bar; the page's form loads before 所属行业 shows.
        tapText(shown(main.findViewById(R.id.main_activity_tab), "政策体检"));
        waitFor(() -> shown(main.getWindow().getDecorView(), "所属行业") != null);
        tapText(shown(main.getWindow().getDecorView(), "所属行业"));
        ((ListView) dialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Picking an industry brings up the 二级行业 row.
        assertNotNull(shown(main.getWindow().getDecorView(), "二级行业"));
        tap(main.findViewById(R.id.tv_check));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PolicyCheckResultActivity result = next(main, PolicyCheckResultActivity.class);
        waitFor(() -> shown(result.getWindow().getDecorView(), "研发费用加计扣除政策") != null);
        // The industry alone must not bring up 专利申请资助办法, which policyCheckNeedsACondition expects
        // from the knowledge-asset condition instead.
        assertNull(shown(result.getWindow().getDecorView(), "专利申请资助办法"));
        tapText(shown(result.getWindow().getDecorView(), "研发费用加计扣除政策"));
        PolicyDetailActivity detail = next(result, PolicyDetailActivity.class);
        waitFor(() -> texts(detail).contains("研发费用加计扣除政策"));
    }

    /** N7: the service catalogue by category → an item's H5 page; 申请记录 → the H5 record page. */
    @Test
    public void serviceCatalogue() {
        // type 3 with typeId 5 opens the catalogue titled 服务; no login is done here.
        OtherListActiivty list = start(OtherListActiivty.class, new Intent(RuntimeEnvironment.getApplication(), OtherListActiivty.class)
                .putExtra("type", 3).putExtra("typeId", 5));
        assertEquals("服务", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> shown(list.findViewById(R.id.magic_indicator), "法律服务") != null);
        tapText(shown(list.findViewById(R.id.magic_indicator), "法律服务"));
        waitFor(() -> shown(list.findViewById(R.id.view_pager), "企业法律顾问") != null);
        tapText(shown(list.findViewById(R.id.view_pager), "企业法律顾问"));
        WebViewActivity page = next(list, WebViewActivity.class);
        // The url extra is decoded with Uri.decode before its path and query are checked, as they
        // may arrive percent-encoded.
        assertTrue(Uri.decode(page.getIntent().getStringExtra("url")).contains("policy-news-services-detail?old=id=17&type=3"));
        // 申请记录 on the list screen opens the record page, which is also a WebViewActivity.
        tap(list.findViewById(R.id.tv_shenqingjilu));
        WebViewActivity record = next(list, WebViewActivity.class);
        assertTrue(Uri.decode(record.getIntent().getStringExtra("url")).contains("user-apply-record?old=type=3"));
    }

    /** N8: an institution's profile and its five tabs. */
    @Test
    public void institutionProfile() {
        ServiceDetailActivity d = start(ServiceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class)
                .putExtra("id", 103));
        waitFor(() -> texts(d).contains("北京德衡律师事务所"));
        assertTrue(texts(d).contains("010-82820103"));
        // Each pair is a tab title and a text that only that tab's page shows.
        String[][] tabs = {{"服务介绍", "常年法律顾问"}, {"服务评价", "合同审查很专业。"}, {"服务资质", "律师事务所执业许可证"},
                {"合作案例", "北京芯原微电子有限公司"}, {"团队介绍", "专注公司法与知识产权诉讼。"}};
        ViewPager pager = d.findViewById(R.id.view_pager);
        // Going from the last tab back, every tap changes the page, the first one included,
        // because the pager starts on page 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tapText(shown(d.findViewById(R.id.magic_indicator), tabs[i][0]));
            assertEquals(i, pager.getCurrentItem());
            // An effectively final copy, so the lambda can capture it.
            String text = tabs[i][1];
            waitFor(() -> shown(pager, text) != null);
        }
        // Opened without isFromIndex, the services show no 购买 button.
        assertNull(shown(pager, "购买"));
    }

    /** N9: 购买 on an institution's service (from the home page) → name, description, vouchers → the confirm screen. */
    @Test
    public void buyService() {
        login();
        // With isFromIndex 1 each service row carries a tv_service_buy button, unlike in
        // institutionProfile.
        ServiceDetailActivity d = start(ServiceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class)
                .putExtra("id", 102).putExtra("isFromIndex", 1));
        waitFor(() -> shown(d.findViewById(R.id.view_pager), "代理记账") != null);
        // The 购买 button is taken from the same row as 代理记账.
        tap(row(shown(d.findViewById(R.id.view_pager), "代理记账")).findViewById(R.id.tv_service_buy));
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        BuyServiceActivity buy = next(d, BuyServiceActivity.class);
        assertEquals("代理记账", ((TextView) buy.findViewById(R.id.et_name)).getText().toString());
        type(buy.findViewById(R.id.et_desc), "全年代理记账与纳税申报。");
        tap(buy.findViewById(R.id.tv_payway));
        // The pay way is picked from a dialog list; choose() taps the row showing 服务券支付.
        choose("服务券支付");
        tap(buy.findViewById(R.id.bt_apply));
        waitFor(() -> buy.isFinishing());
        // Paying by voucher leads to the confirm screen, which keeps the service name.
        InnovationOrderSureActivity sure = next(buy, InnovationOrderSureActivity.class);
        assertEquals("代理记账", ((TextView) sure.findViewById(R.id.et_service_name)).getText().toString());
        // tv_yu_e ends with 元 once the balance has loaded.
        waitFor(() -> ((TextView) sure.findViewById(R.id.tv_yu_e)).getText().toString().endsWith("元"));
    }

    /** N10: a voucher application with an institution → its service, period, amounts and a PDF proof → bought. */
    @Test
    public void confirmVoucherPurchase() throws Exception {
        login();
        // voucherOrderFor goes through the policy form to reach the confirm screen with this
        // institution chosen.
        InnovationOrderSureActivity sure = voucherOrderFor("北京知识产权代理有限公司");
        tap(sure.findViewById(R.id.et_service_name));
        // The test starts the service list itself from the Intent the confirm screen fired, so it
        // can hand the result back by hand.
        Intent ask = nextIntent(sure);
        ServiceJigouListActivity services = start(ServiceJigouListActivity.class, ask);
        waitFor(() -> shown(services.findViewById(R.id.recyclerview), "商标注册代理") != null);
        tap(row(shown(services.findViewById(R.id.recyclerview), "商标注册代理")).findViewById(R.id.iv_cb));
        tap(services.findViewById(R.id.tv_sure));
        // receiveResult delivers the list's result code and Intent to the confirm screen, as a
        // finished picker would.
        shadowOf(sure).receiveResult(ask, shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
        assertEquals("商标注册代理", ((TextView) sure.findViewById(R.id.et_service_name)).getText().toString());
        tap(sure.findViewById(R.id.et_service_period));
        choose("6月");
        type(sure.findViewById(R.id.et_contract_money), "1500");
        // 1200 to pay stays within the 1500 contract.
        type(sure.findViewById(R.id.et_pay_money), "1200");
        attachPdf(sure);
        // The attached file shows under the name 证明材料.pdf.
        assertTrue(texts(sure).contains("证明材料.pdf"));
        tap(sure.findViewById(R.id.tv_buy));
        waitFor(() -> sure.isFinishing());
        TiwenSuccessActivity done = next(sure, TiwenSuccessActivity.class);
        tap(done.findViewById(R.id.tv_show_apply_record));
        IANADetailActivity order = next(done, IANADetailActivity.class);
        waitFor(() -> texts(order).contains("商标注册代理"));
        // The order detail shows the 1500 contract amount.
        assertTrue(texts(order).contains("1500"));
    }

    /** The consult form's checks, in order: content, contact person, phone; nothing is sent until all are there. */
    @Test
    public void consultFormChecks() {
        // No login; id 17, type 3 and serviceTypeId 5 make it a service consultation titled 服务咨询.
        PolicyZixunActivity form = start(PolicyZixunActivity.class, new Intent(RuntimeEnvironment.getApplication(), PolicyZixunActivity.class)
                .putExtra("id", 17).putExtra("type", 3).putExtra("serviceTypeId", 5));
        assertEquals("服务咨询", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("咨询内容不能为空", toast());
        type(form.findViewById(R.id.et_content), "常年法律顾问如何收费？");
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("联系人不能为空", toast());
        // Two spaces count as no contact person.
        type(form.findViewById(R.id.et_name), "  ");
        // Resets the toasts so that toast() can't return the previous identical message; the
        // second 联系人不能为空 must come from this submit.
        ShadowToast.reset();
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("联系人不能为空", toast());
        type(form.findViewById(R.id.et_name), "张明");
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("联系方式不能为空", toast());
        // The phone check failed, so nothing was started.
        assertNull(nextIntent(form));
    }

    /** The application form's checks: a name, a description and, for a policy, its 条款 ticked. */
    @Test
    public void applyFormChecks() {
        // sign 1 with type 1 and a title makes a policy application; no login is done here.
        PolicyApplyActivity form = start(PolicyApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), PolicyApplyActivity.class)
                .putExtra("sign", 1).putExtra("id", 3).putExtra("type", 1).putExtra("title", "北京市博士后科研工作站资助"));
        // One space, which the form must treat as an empty name.
        type(form.findViewById(R.id.et_name), " ");
        String[][] steps = {{"产品名称不能为空", "et_name", "博士后工作站资助"}, {"需求描述不能为空", "et_desc", "新设博士后工作站。"},
                {"请勾选政策申报条款", null, null}};
        // The last step fills nothing, so the 条款 stays unticked and no application is sent.
        submitEach(form, R.id.bt_apply, steps);
        assertNull(nextIntent(form));
        // The 条款 link opens a WebViewActivity titled 政策申报条款.
        tap(form.findViewById(R.id.tv_register_xieyi));
        assertEquals("政策申报条款", next(form, WebViewActivity.class).getIntent().getStringExtra("title"));
    }

    /** The policy check needs a condition; the knowledge-asset rows count only while their switch is on. */
    @Test
    public void policyCheckNeedsACondition() {
        MainActivity main = start(MainActivity.class);
        tapText(shown(main.findViewById(R.id.main_activity_tab), "政策体检"));
        waitFor(() -> shown(main.getWindow().getDecorView(), "所属行业") != null);
        tap(main.findViewById(R.id.tv_check));
        assertEquals("请选择一种条件", toast());
        View knowledge = main.findViewById(R.id.cb_knowledge);
        // The switch is turned on, a patent count of 2 is typed, and then it is turned off again;
        // the rows hide and the check must still ask for a condition.
        tap(knowledge);
        type(field(main.findViewById(R.id.ll_container_knowledge), "发明专利(件)"), "2");
        tap(knowledge);
        assertEquals(View.GONE, main.findViewById(R.id.ll_container_knowledge).getVisibility());
        // Reset so that the second, identical toast is read fresh.
        ShadowToast.reset();
        tap(main.findViewById(R.id.tv_check));
        assertEquals("请选择一种条件", toast());
        // On again: the 2 typed earlier now counts and the check goes through.
        tap(knowledge);
        tap(main.findViewById(R.id.tv_check));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PolicyCheckResultActivity result = next(main, PolicyCheckResultActivity.class);
        waitFor(() -> shown(result.getWindow().getDecorView(), "专利申请资助办法") != null);
        // With only the knowledge-asset condition set, the industry-based 研发费用加计扣除政策 is absent.
        assertNull(shown(result.getWindow().getDecorView(), "研发费用加计扣除政策"));
    }

    /** Applying and buying need a login, then a qualified company: 13800000002 has no company data. */
    @Test
    public void applyingNeedsQualification() {
        PolicyDetailActivity loggedOut = start(PolicyDetailActivity.class, policy(2));
        waitFor(() -> texts(loggedOut).contains("我要申请"));
        // Logged out, 我要申请 leads to LoginActivity.
        tap(loggedOut.findViewById(R.id.bt_apply));
        next(loggedOut, LoginActivity.class);
        // This account logs in but has no company data.
        login("13800000002", "123456");
        PolicyDetailActivity detail = start(PolicyDetailActivity.class, policy(2));
        waitFor(() -> texts(detail).contains("我要申请"));
        tap(detail.findViewById(R.id.bt_apply));
        // Waits until a dialog exists and is showing, since dialog() may be null before the
        // refusal appears.
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您当前暂无申请资质，请先完善企业资料并等待审核"));
        assertNull(nextIntent(detail));
        // Dismissed, so the next check reads the dialog the buy button opens.
        dialog().dismiss();
        ServiceDetailActivity institution = start(ServiceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ServiceDetailActivity.class).putExtra("id", 102).putExtra("isFromIndex", 1));
        waitFor(() -> shown(institution.findViewById(R.id.view_pager), "代理记账") != null);
        tap(row(shown(institution.findViewById(R.id.view_pager), "代理记账")).findViewById(R.id.tv_service_buy));
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您当前暂无申请资质，请先完善企业资料并等待审核"));
        assertNull(nextIntent(institution));
    }

    /** Buying needs a name, a description and a pay way; confirming needs a service, a period, amounts within the contract and the balance, and proof. */
    @Test
    public void buyingAndConfirmingLimits() {
        login();
        // These extras open the buy form for service 4 of institution 102 named 代理记账; the name is
        // then cleared so the first check fires.
        BuyServiceActivity buy = start(BuyServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyServiceActivity.class)
                .putExtra("type", 0).putExtra("serviceFromType", 1).putExtra("mechanismId", 102).putExtra("serviceId", 4).putExtra("name", "代理记账"));
        type(buy.findViewById(R.id.et_name), "");
        String[][] steps = {{"产品名称不能为空", "et_name", "代理记账"}, {"需求描述不能为空", "et_desc", "全年代理记账。"}, {"请选择支付方式", null, null}};
        submitEach(buy, R.id.bt_apply, steps);
        assertNull(nextIntent(buy));
        // A confirm screen for userId 102 with fromWhere 20 but no service given.
        InnovationOrderSureActivity sure = start(InnovationOrderSureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InnovationOrderSureActivity.class).putExtra("orderId", 0).putExtra("userId", 102).putExtra("fromWhere", 20));
        // Waits for the balance to load before the first submit.
        waitFor(() -> ((TextView) sure.findViewById(R.id.tv_yu_e)).getText().toString().endsWith("元"));
        tap(sure.findViewById(R.id.tv_buy));
        assertEquals("请选择服务名称", toast());
        // The same screen, this time with service 4 named 代理记账 passed in, so the name check passes
        // and the period is asked for next.
        InnovationOrderSureActivity named = start(InnovationOrderSureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InnovationOrderSureActivity.class).putExtra("orderId", 0).putExtra("userId", 102).putExtra("serviceId", 4)
                .putExtra("serviceName", "代理记账").putExtra("fromWhere", 20));
        waitFor(() -> ((TextView) named.findViewById(R.id.tv_yu_e)).getText().toString().endsWith("元"));
        tap(named.findViewById(R.id.tv_buy));
        assertEquals("请选择服务周期", toast());
        tap(named.findViewById(R.id.et_service_period));
        choose("12月");
        // In order: contract 100000000; pay 200000000 is over the contract; 99999999 is within the
        // contract but over the balance; 500 passes both, leaving the proof.
        String[][] amounts = {{"请输入合同金额", "et_contract_money", "100000000"}, {"请输入支付金额", "et_pay_money", "200000000"},
                {"支付金额不能大于合同金额", "et_pay_money", "99999999"}, {"支付金额不能大于余额", "et_pay_money", "500"}, {"请上传证明材料", null, null}};
        // The pay field is emptied first, so the pay check is reached right after the contract
        // check.
        type(named.findViewById(R.id.et_pay_money), "");
        submitEach(named, R.id.tv_buy, amounts);
        assertFalse(named.isFinishing());
    }

    /** For each step: submit, see its message, then fill its field. */
    private static void submitEach(Activity a, int submit, String[][] steps) {
        for (String[] step : steps) {
            tap(a.findViewById(submit));
            // Each tap must produce exactly this step's message.
            assertEquals(step[0], toast());
            if (step[1] != null) {
                // The field is looked up by its id name through getIdentifier and filled, so the
                // next tap reaches the next check.
                type(a.findViewById(a.getResources().getIdentifier(step[1], "id", a.getPackageName())), step[2]);
            }
        }
    }

    /** The input of the form row labelled so. */
    private static EditText field(View form, String label) {
        // The label's parent row holds the input under R.id.tv_select; the label must be visible,
        // or shown() returns null.
        return (EditText) ((View) shown(form, label).getParent()).findViewById(R.id.tv_select);
    }

    /** A policy application paid with vouchers, with the given institution: the confirm screen it opens. */
    private static InnovationOrderSureActivity voucherOrderFor(String institution) {
        // sign 2 with canUserFuwujuan 1 makes this application move on to the voucher confirm
        // screen.
        PolicyApplyActivity form = start(PolicyApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), PolicyApplyActivity.class)
                .putExtra("sign", 2).putExtra("id", 4).putExtra("type", 1).putExtra("title", "高新技术企业认定奖励").putExtra("canUserFuwujuan", 1));
        waitFor(() -> shown(form.findViewById(R.id.recyclerview), institution) != null);
        tap(row(shown(form.findViewById(R.id.recyclerview), institution)).findViewById(R.id.iv_cb));
        type(form.findViewById(R.id.et_desc), "高企认定所需的知识产权服务。");
        tap(form.findViewById(R.id.cb));
        tap(form.findViewById(R.id.bt_apply));
        waitFor(() -> form.isFinishing());
        return next(form, InnovationOrderSureActivity.class);
    }

    /** The row of the latest dialog's list that shows the text, tapped. */
    private static void choose(String text) {
        ListView list = dialog().findViewById(R.id.listview);
        // Only the list's laid-out children are searched for the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i), text) != null) {
                // The position passed is the adapter position: the first visible position plus the
                // child index.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                settle();
                return;
            }
        }
        // Fails when no visible row shows the text.
        throw new AssertionError("no " + text + " to choose");
    }

    /** 上传证明材料 → PDF → a file picked; waits for its upload. */
    private static void attachPdf(Activity a) throws Exception {
        tap(a.findViewById(R.id.et_upload_pdf));
        tap(dialog().findViewById(R.id.tv_select_pdf));
        // getNextStartedActivity takes the picker Intent off the queue, and it is handed back as
        // the request that this result answers.
        Intent pick = shadowOf(a).getNextStartedActivity();
        // RESULT_OK with a file Uri of the test PDF.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf())));
        waitFor(() -> a.findViewById(R.id.ll_pdf).getVisibility() == View.VISIBLE);
    }

    private static Intent policy(int id) {
        // The id goes as a String here, unlike the int ids of the order screens.
        return new Intent(RuntimeEnvironment.getApplication(), PolicyDetailActivity.class).putExtra("id", String.valueOf(id)).putExtra("type", 1);
    }

    /** + in the image grid → 从手机相册选择 → allowed → a picture picked; waits for its upload. */
    private static void attachImage(Activity a, GridView grid) throws Exception {
        // The count is kept so the wait can spot the new cell; the grid's last cell is the one
        // that opens the picker.
        int before = grid.getAdapter().getCount();
        grid.performItemClick(null, before - 1, 0);
        tapText(shown(dialog().getWindow().getDecorView(), "从手机相册选择"));
        allow(a);
        answer(a, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(png())));
        waitFor(() -> grid.getAdapter().getCount() == before + 1);
    }

    /** The view under root showing exactly this text, or null. */
    private static View shown(View root, String text) {
        // Matches the whole text exactly, and only when isShown() holds, so views in hidden tab
        // pages are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Children are searched in order, depth first, and the first match wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shown(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        // Climbs until the parent is a RecyclerView; the view passed in must be inside one.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A tap on a text: the nearest view around it that takes taps. */
    private static void tapText(View text) {
        View v = text;
        // Climbs to the first view with a click listener; the climb ends at the root, whose parent
        // is not a View, and the assertion then fails.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing takes a tap on " + text, v);
        tap(v);
    }
}
