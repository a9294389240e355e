/*
 * Robolectric UI tests that drive the enterprise screens end to end against a portal backend:
 * employees, the company forms (one-page and four-step), operating addresses, founder records,
 * pre-applications and the 需求提交 form. Each test logs in with a fixture account before starting any
 * screen, then types and taps, waits on asynchronous loads with waitFor, and checks toasts,
 * dialogs, intents the screen recorded, and what a reopened screen or the portal returns. When a
 * child screen started for a result closes, its result is handed to the parent by hand through
 * back(); assertions about the parent only hold after that call. The private helpers at the end
 * find form inputs by label, pick options from list dialogs, tap list rows, and read portal data
 * with the logged-in token.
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talroto.hyq.model.news.ServiceNameType;
import com.talroto.hyq.ui.main.MainActivity;
import com.talroto.hyq.ui.news.IANADetailActivity;
import com.talroto.hyq.ui.news.TiwenSuccessActivity;

import com.talroto.hyq.ui.user.AddDressActivity;
import com.talroto.hyq.ui.user.AddRencaiActivity;
import com.talroto.hyq.ui.user.AddYuanGongActivity;
import com.talroto.hyq.ui.user.BasicMessageFragment;
import com.talroto.hyq.ui.user.BuChongActivity;
import com.talroto.hyq.ui.user.CompanyDataActivity;
import com.talroto.hyq.ui.user.CompanyMessageFragment;
import com.talroto.hyq.ui.user.CompanyStepDataActivity;
import com.talroto.hyq.ui.user.EditYuanGongActivity;
import com.talroto.hyq.ui.user.ICFragment;
import com.talroto.hyq.ui.user.ManageMessageFragment;
import com.talroto.hyq.ui.user.MyOrderActivity;
import com.talroto.hyq.ui.user.PreShenheFragment;
import com.talroto.hyq.ui.user.PreShenqingDetailActivity;
import com.talroto.hyq.ui.user.TiWenActivity;
import com.talroto.hyq.ui.user.YuanGongListActivity;
import com.talroto.hyq.ui.user.YuanGongSearchActivity;
import com.talroto.hyq.ui.user.YuShenQingActivity;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.widget.dialog.EditDialog;
import com.talroto.hyq.widget.dialog.FileAndImageDialog;
import com.talroto.hyq.widget.dialog.HintDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * U18–U27: the enterprise data forms, operating addresses and table records, employees, completing
 * the enterprise after registering, pre-applications and the 需求提交 tab.
 */
public class EnterpriseJobsTest extends AppTest {

    /** U22: the employee list by letter → add one → open it, dial, edit it → the list shows the change. */
    @Test
    public void employeeAddedViewedEdited() {
        login();
        YuanGongListActivity list = start(YuanGongListActivity.class);
        View rows = list.findViewById(R.id.recycler_view);
        // A section header letter appearing is the sign that the list has loaded; only then is the
        // side bar checked and touched.
        waitFor(() -> find(rows, "C") != null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.side_view).getVisibility());
        // A seeded employee sits under Z, so the side bar must be touched before that row is bound
        // and findable.
        assertNotNull(atLetter(list, "Z", "张明"));
        tap(list.findViewById(R.id.iv_add_yuangong));
        AddYuanGongActivity add = next(list, AddYuanGongActivity.class);
        type(add.findViewById(R.id.et_name), "吴芳");
        type(add.findViewById(R.id.et_age), "30");
        type(add.findViewById(R.id.et_zhiwu), "测试工程师");
        type(add.findViewById(R.id.et_phone), "13911110001");
        tap(add.findViewById(R.id.rb2));
        tap(add.findViewById(R.id.tv_submit));
        // The form finishes itself only after a successful save; back then passes its result code
        // and intent to the list that started it.
        waitFor(() -> add.isFinishing());
        back(list, add);
        // The return value is not needed; the call waits, touching W again on each poll, until the
        // new row is on screen so that tapText can reach it.
        atLetter(list, "W", "吴芳");
        tapText(rows, "吴芳");
        EditYuanGongActivity view = next(list, EditYuanGongActivity.class);
        assertTrue(texts(view).contains("女"));
        tap(view.findViewById(R.id.iv_call_phone));
        // The call button records a started intent rather than dialling; its data must be a tel:
        // URI built from the stored phone number.
        assertEquals("tel:13911110001", shadowOf(view).getNextStartedActivity().getDataString());
        tap(view.findViewById(R.id.tv_edit));
        AddYuanGongActivity edit = next(view, AddYuanGongActivity.class);
        // The add form is reused for editing; only its title tells the two modes apart.
        assertEquals("员工编辑", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        type(edit.findViewById(R.id.et_zhiwu), "测试主管");
        tap(edit.findViewById(R.id.tv_submit));
        waitFor(() -> edit.isFinishing());
        back(view, edit);
        assertTrue(view.isFinishing());
        back(list, view);
        // A row's subtitle joins the job and the phone with two spaces, so this text only matches
        // once the edited job has reached the list.
        assertNotNull(atLetter(list, "W", "测试主管  13911110001"));
    }

    /** U23: 搜索员工 → a name → the matching employees → one opens. */
    @Test
    public void employeeSearched() {
        login();
        YuanGongListActivity list = start(YuanGongListActivity.class);
        tap(list.findViewById(R.id.ll_search));
        YuanGongSearchActivity search = next(list, YuanGongSearchActivity.class);
        // Typing does not start the search here; the next line fires the keyboard's search action
        // on the field to submit the query.
        type(search.findViewById(R.id.et_keyword), "李");
        ((TextView) search.findViewById(R.id.et_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.recyclerview);
        // Result rows read "name (phone) " including the trailing space, and find needs that exact
        // text.
        waitFor(() -> find(results, "李娜 (13900000002) ") != null);
        // The other seeded employee's name lacks the keyword, so their row must be absent.
        assertNull(find(results, "张明 (13800000001) "));
        tapText(results, "李娜 (13900000002) ");
        EditYuanGongActivity view = next(search, EditYuanGongActivity.class);
        assertTrue(texts(view).contains("财务主管"));
    }

    /** The search needs a keyword; one that matches nobody shows the empty page. */
    @Test
    public void employeeSearchNeedsKeyword() {
        login();
        YuanGongSearchActivity search = start(YuanGongSearchActivity.class);
        TextView keyword = search.findViewById(R.id.et_keyword);
        // An empty keyword is refused with a toast and the result list stays GONE instead of
        // showing an empty page.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键字不能为空", toast());
        assertEquals(View.GONE, search.findViewById(R.id.recyclerview).getVisibility());
        type(keyword, "没有此人");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches nobody still runs the search and shows the 暂无数据 page.
        waitFor(() -> texts(search).contains("暂无数据"));
    }

    /** The employee form's checks in order, then a long press asks "确定删除？": 取消 keeps the employee, 确定 deletes. */
    @Test
    public void employeeFormChecksAndDeleteAsks() {
        login();
        AddYuanGongActivity add = start(AddYuanGongActivity.class);
        // Each tap adds one more field, so the toasts show the order of the checks: name, age,
        // job, phone.
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("姓名不能为空", toast());
        type(add.findViewById(R.id.et_name), "韩雪");
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("年龄不能为空", toast());
        type(add.findViewById(R.id.et_age), "27");
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("职务不能为空", toast());
        type(add.findViewById(R.id.et_zhiwu), "出纳");
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("手机号不能为空", toast());
        type(add.findViewById(R.id.et_phone), "13911110002");
        tap(add.findViewById(R.id.tv_submit));
        waitFor(() -> add.isFinishing());

        // A fresh list screen is started so the saved employee is loaded from the server.
        YuanGongListActivity list = start(YuanGongListActivity.class);
        // The long press goes to the parent of the name's text view, the row, which asks for
        // confirmation in a dialog.
        View rows = list.findViewById(R.id.recycler_view);
        ((View) atLetter(list, "H", "韩雪").getParent()).performLongClick();
        assertEquals("确定删除？", ((TextView) dialog().findViewById(R.id.content)).getText().toString());
        tap(dialog().findViewById(R.id.cancel));
        // settle lets the cancelled dialog close; the row must survive it.
        settle();
        assertNotNull(find(rows, "韩雪"));
        ((View) find(rows, "韩雪").getParent()).performLongClick();
        tap(dialog().findViewById(R.id.submit));
        // Waiting for the C header and the absence of the H header shows the list was redrawn: the
        // H section goes away with its only member.
        waitFor(() -> find(rows, "C") != null && find(rows, "H") == null);
        assertNull(find(rows, "韩雪"));
    }

    /** U24: after registering, the company is completed: name, contact, phone → stored for the account. */
    @Test
    public void enterpriseCompletedAfterRegistering() throws Exception {
        // This account is newly registered and has no company yet, which is why the completion
        // screen applies.
        login("13800000071", "123456");
        BuChongActivity a = start(BuChongActivity.class);
        type(a.findViewById(R.id.et_company_name), "北京青松科技有限公司");
        type(a.findViewById(R.id.et_name), "孙悦");
        type(a.findViewById(R.id.et_phone), "13911110071");
        tap(a.findViewById(R.id.tv_submit));
        waitFor(() -> a.isFinishing());
        // The server's user info must now carry the company name typed on the form, not just the
        // screen closing.
        assertEquals("北京青松科技有限公司", portal("v1/ps/userInfo/1").get("companyName").getAsString());
    }

    /** U25: 预审核 of a policy with a PDF attached → the success page → 查看记录 shows the pre-application. */
    @Test
    public void preApplicationWithAttachment() throws Exception {
        login("13800000073", "123456");
        YuShenQingActivity a = start(YuShenQingActivity.class, new Intent(RuntimeEnvironment.getApplication(), YuShenQingActivity.class)
                .putExtra("id", 5).putExtra("title", "研发费用加计扣除政策"));
        type(a.findViewById(R.id.et_desc), "申请研发费用加计扣除预审。");
        tap(a.findViewById(R.id.ll_upload));
        // The attachment dialog offers a PDF option; choosing it starts a chooser, which answer
        // fulfils with a file URI.
        tap(((FileAndImageDialog) dialog()).tv_select_pdf);
        answer(a, Intent.ACTION_CHOOSER, new Intent().setData(Uri.fromFile(pdf())));
        // The size label counts the picked attachments; 共1张 shows the PDF was taken in.
        waitFor(() -> "共1张".equals(((TextView) a.findViewById(R.id.tv_size)).getText().toString()));
        tap(a.findViewById(R.id.tv_submit));
        // Submitting is asynchronous, so the success page only appears once the upload and save
        // have returned.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        TiwenSuccessActivity ok = next(a, TiwenSuccessActivity.class);
        tap(ok.findViewById(R.id.tv_show_apply_record));
        PreShenqingDetailActivity detail = next(ok, PreShenqingDetailActivity.class);
        waitFor(() -> texts(detail).contains("申请研发费用加计扣除预审。"));
        assertTrue(texts(detail).contains("研发费用加计扣除政策"));
        assertTrue(texts(detail).contains("资料审核中"));
        assertTrue(texts(detail).contains("附件1"));
        assertTrue(texts(detail).contains("0.0MB")); // the size in MB, not the PDF's byte count
    }

    /** U26: 预审核订单 → an order waiting for review → cancelled with a reason → the list shows it cancelled. */
    @Test
    public void preApplicationOrderCancelled() {
        login("13800000073", "123456");
        MyOrderActivity orders = start(MyOrderActivity.class);
        // The pager creates its fragments lazily, so the pre-review page may not exist right after
        // the activity starts.
        waitFor(() -> page(orders, PreShenheFragment.class) != null);
        View list = page(orders, PreShenheFragment.class);
        waitFor(() -> find(list, "软件著作权登记补贴") != null);
        tapText(list, "软件著作权登记补贴");
        PreShenqingDetailActivity detail = next(orders, PreShenqingDetailActivity.class);
        waitFor(() -> texts(detail).contains("资料审核中"));
        tap(detail.findViewById(R.id.tv_cancle));
        EditDialog reason = (EditDialog) dialog();
        type(reason.et_reason, "政策已过申报期");
        tap(reason.tv_submit);
        waitFor(() -> detail.isFinishing());
        // row returns the whole list row, so its texts include the status label next to the title.
        waitFor(() -> texts(row(list, "软件著作权登记补贴")).contains("已取消"));
        // Starting a new detail screen with the same intent reloads the order, now cancelled, from
        // the server.
        PreShenqingDetailActivity again = start(PreShenqingDetailActivity.class, detail.getIntent());
        waitFor(() -> texts(again).contains("政策已过申报期"));
        // A cancelled order shows the reason given and no longer offers the cancel button.
        assertEquals(View.GONE, again.findViewById(R.id.tv_cancle).getVisibility());
    }

    /** U27: the 需求提交 tab: consult only, a service paid in cash, a service paid with vouchers → each its success page. */
    @Test
    public void needSubmittedThreeWays() throws Exception {
        login("13800000073", "123456");
        MainActivity main = start(MainActivity.class);
        // The 需求提交 tab is the third child of the tab bar.
        tap(((ViewGroup) main.findViewById(R.id.main_activity_tab)).getChildAt(2));
        // The voucher entry exists and is visible only once the tab's page has loaded, so both are
        // checked before using any of the three entries.
        waitFor(() -> main.findViewById(R.id.ll_fuwuquan) != null && main.findViewById(R.id.ll_fuwuquan).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.ll_jinzixun));
        TiWenActivity consult = next(main, TiWenActivity.class);
        assertEquals("立即咨询", ((TextView) consult.findViewById(R.id.tv_submit)).getText().toString());
        need(consult, "知识产权", "企业年报代办", "年报需要准备哪些材料？");
        type(consult.findViewById(R.id.et_name), "周婷");
        tap(consult.findViewById(R.id.tv_submit));
        // Consulting only reports froWhere 6 to the success page; cash reports 3 and vouchers 4,
        // so one success page can tell the three apart.
        assertEquals(6, submitted(consult).getIntExtra("froWhere", 0));

        tap(main.findViewById(R.id.ll_xianjinfuwu));
        TiWenActivity cash = next(main, TiWenActivity.class);
        assertEquals("需求提交", ((TextView) cash.findViewById(R.id.tv_title)).getText().toString());
        need(cash, "知识产权", "商标异议答辩", "需要代理一件商标异议答辩。");
        tap(cash.findViewById(R.id.tv_submit));
        assertEquals(3, submitted(cash).getIntExtra("froWhere", 0));

        tap(main.findViewById(R.id.ll_fuwuquan));
        TiWenActivity vouchers = next(main, TiWenActivity.class);
        need(vouchers, "知识产权", "专利导航分析", "需要一份行业专利导航报告。");
        tap(vouchers.findViewById(R.id.tv_submit));
        Intent sent = submitted(vouchers);
        assertEquals(4, sent.getIntExtra("froWhere", 0));
        // The started intent is only recorded, so the success page is started from it by hand to
        // follow its record link.
        TiwenSuccessActivity ok = start(TiwenSuccessActivity.class, sent);
        tap(ok.findViewById(R.id.tv_show_apply_record));
        IANADetailActivity order = next(ok, IANADetailActivity.class);
        waitFor(() -> texts(order).contains("专利导航分析"));
        // The submit time is parsed in the default time zone with the same pattern the screen
        // shows it in.
        long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(order.findViewById(R.id.tv_tijiao_time))).getTime();
        // 600000 ms is ten minutes; a time this close shows the order was created by this test.
        assertTrue(Math.abs(System.currentTimeMillis() - shown) < 600000); // 提交时间: just now
    }

    /** U18: the company application on one page: the server's form filled, an option, a date, the licence photo → submitted. */
    @Test
    public void companyApplicationSubmitted() throws Exception {
        // This account's company has not applied yet, so the one-page form built from the server's
        // fields is empty.
        login("13800000072", "123456");
        CompanyDataActivity a = start(CompanyDataActivity.class);
        View form = a.findViewById(R.id.ll_root);
        // The form rows come from the server, so no field can be reached until the 企业名称 label
        // exists.
        waitFor(() -> find(form, "企业名称") != null);
        type(field(form, "企业名称"), "北京远航科技有限公司");
        type(field(form, "统一社会信用代码"), "91110108MA01YH7200");
        type(field(form, "联系人"), "赵宁");
        type(field(form, "联系电话"), "13911110072");
        type(field(form, "员工人数"), "25");
        type(field(form, "注册资本（万元）"), "."); // not yet a number
        type(field(form, "注册资本（万元）"), "500.5");
        // Picker rows take the tap on an ancestor, not on the value view that field returns.
        tapRow(field(form, "所属行业"));
        choose("先进制造");
        tapRow(field(form, "成立日期"));
        // Confirming without changing the date keeps the picker's initial date, which later reads
        // back as 1985-01-01.
        confirmDialog();
        tap(field(form, "营业执照"));
        // The photo dialog's option is found by text in the dialog window; allow then answers the
        // storage or camera permission request before the pick is fulfilled.
        tapText(dialog().getWindow().getDecorView(), "从手机相册选择");
        allow(a);
        answer(a, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(png())));
        // The licence dialog closes once the picked image has been taken in.
        waitFor(() -> !dialog().isShowing());
        tap(a.findViewById(R.id.bt_submit));
        waitFor(() -> a.isFinishing());
        // The success toast is read after the screen finishes, so it is the last toast shown.
        assertEquals("保存成功", toast());
        // A new screen reloads the saved application, checking that each typed, picked and dated
        // value reached the server.
        CompanyDataActivity again = start(CompanyDataActivity.class);
        View saved = again.findViewById(R.id.ll_root);
        waitFor(() -> find(saved, "企业名称") != null);
        assertEquals("北京远航科技有限公司", text(field(saved, "企业名称")));
        assertEquals("25", text(field(saved, "员工人数")));
        assertEquals("500.5", text(field(saved, "注册资本（万元）")));
        assertEquals("先进制造", text(field(saved, "所属行业")));
        assertEquals("1985-01-01", text(field(saved, "成立日期")));
        // After submitting, the portal reports state 0 for the account, meaning the application is
        // now under review.
        assertEquals(0, portal("v1/ps/userInfo/1").get("state").getAsInt());
    }

    /** U20: operating addresses: a park room and one typed by hand added, the room changed, the typed one deleted → stored. */
    @Test
    public void operatingAddressesAddedChangedDeleted() {
        // This account's earlier application was turned down for lacking an address, so the reason
        // is shown and the address section can be added to.
        login("13800000075", "123456");
        CompanyDataActivity a = start(CompanyDataActivity.class);
        waitFor(() -> texts(a).contains("驳回原因：请补充经营地址"));
        tap(a.findViewById(R.id.tv_add_address));
        AddDressActivity room = next(a, AddDressActivity.class);
        // The park room is picked as building, floor and room in three successive list dialogs,
        // then saved and handed back to the form.
        room(a, room, "一号楼", "2层", "201室");
        tap(a.findViewById(R.id.tv_add_address));
        AddDressActivity typed = next(a, AddDressActivity.class);
        tap(typed.findViewById(R.id.ll_address));
        choose("手动填写地址");
        waitFor(() -> typed.findViewById(R.id.tv_province).hasOnClickListeners());
        tap(typed.findViewById(R.id.tv_province));
        // 上海市 is chosen twice because the province and the city in it carry the same name; the
        // district follows.
        choose("上海市");
        choose("上海市");
        choose("徐汇区");
        type(typed.findViewById(R.id.et_address), "漕溪北路88号");
        tap(typed.findViewById(R.id.tv_save));
        back(a, typed);
        View form = a.findViewById(R.id.ll_root);
        // A typed address reads as province, city, district and street joined with no separator.
        assertNotNull(find(form, "上海市上海市徐汇区漕溪北路88号"));
        // A room address reads as building, floor and room joined, and tapping it reopens the
        // address screen with it for changing.
        tapItem(form, "一号楼2层201室");
        room(a, next(a, AddDressActivity.class), "二号楼", "1层", "101室");
        tapItem(form, "上海市上海市徐汇区漕溪北路88号");
        AddDressActivity delete = next(a, AddDressActivity.class);
        // Deleting from the address screen closes it; back hands that removal to the form, which
        // then drops the row.
        tap(delete.findViewById(R.id.iv_delete));
        back(a, delete);
        assertNull(find(form, "上海市上海市徐汇区漕溪北路88号"));
        tap(a.findViewById(R.id.bt_submit));
        waitFor(() -> a.isFinishing());
        CompanyDataActivity again = start(CompanyDataActivity.class);
        // Only the changed room address survives the reload; the old room and the deleted typed
        // one must be gone.
        waitFor(() -> texts(again).contains("二号楼1层101室"));
        assertFalse(texts(again).contains("一号楼2层201室"));
        assertFalse(texts(again).contains("漕溪北路88号"));
    }

    /** U19: a settled company's data in four steps, each saved on 下一步, the last submitted for review. */
    @Test
    public void settledCompanyDataInFourSteps() throws Exception {
        // This account's company is settled, so its data is kept in four pager steps, each saved
        // on its own 下一步.
        login("13800000074", "123456");
        CompanyStepDataActivity a = start(CompanyStepDataActivity.class);
        waitFor(() -> texts(a).contains("审核通过：无"));
        View basic = page(a, BasicMessageFragment.class);
        waitFor(() -> find(basic, "联系人") != null);
        type(field(basic, "联系人"), "刘洋洋");
        tap(basic.findViewById(R.id.bt_next));
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Each 下一步 saves the step before the pager moves on, so the page index is awaited instead
        // of assumed.
        waitFor(() -> pager.getCurrentItem() == 1);
        View business = page(a, ICFragment.class);
        // The business step comes prefilled from the server with the legal representative.
        assertEquals("刘洋", text(field(business, "法定代表人")));
        type(field(business, "法定代表人"), "");
        // With the representative empty and the capital only ".", the toast names the
        // representative; the step then moves on with "." still in the capital field.
        type(field(business, "注册资本（万元）"), ".");
        tap(business.findViewById(R.id.bt_next));
        assertEquals("法定代表人不能为空", toast());
        type(field(business, "法定代表人"), "刘洋");
        tap(business.findViewById(R.id.bt_next));
        waitFor(() -> pager.getCurrentItem() == 2);
        View project = page(a, CompanyMessageFragment.class);
        type(field(project, "项目名称"), "智能排班系统二期");
        tap(project.findViewById(R.id.bt_next));
        waitFor(() -> pager.getCurrentItem() == 3);
        View manage = page(a, ManageMessageFragment.class);
        type(field(manage, "管理人员数"), "6");
        tap(manage.findViewById(R.id.bt_next));
        // The last step asks for confirmation in a hint dialog before submitting for review.
        tap(((HintDialog) dialog()).submitTxt);
        waitFor(() -> a.isFinishing());
        // As with the one-page form, state 0 after submitting means the account is under review.
        assertEquals(0, portal("v1/ps/userInfo/1").get("state").getAsInt());
        CompanyStepDataActivity again = start(CompanyStepDataActivity.class);
        // All three fragments are read from one reopened screen, since each step's data was saved
        // separately.
        View saved = page(again, BasicMessageFragment.class);
        waitFor(() -> find(saved, "联系人") != null);
        assertEquals("刘洋洋", text(field(saved, "联系人")));
        assertEquals("智能排班系统二期", text(field(page(again, CompanyMessageFragment.class), "项目名称")));
        assertEquals("6", text(field(page(again, ManageMessageFragment.class), "管理人员数")));
    }

    /** U21: a table of records (the founders): one added, changed, a second added and deleted → saved with the step. */
    @Test
    public void tableRecordsAddedEditedDeleted() {
        login("13800000074", "123456");
        CompanyStepDataActivity a = start(CompanyStepDataActivity.class);
        // The project step lists the founders as a table whose rows open the record screen.
        View project = page(a, CompanyMessageFragment.class);
        waitFor(() -> find(project, "+添加创始人") != null);
        tapText(project, "+添加创始人");
        AddRencaiActivity add = next(a, AddRencaiActivity.class);
        assertEquals("创始人信息", text(add.findViewById(R.id.tv_title)));
        type(field(add.findViewById(R.id.ll_root), "姓名"), "陈立");
        type(field(add.findViewById(R.id.ll_root), "职务"), "技术总监");
        // Education is a picker row, so the tap goes to its clickable ancestor and the option
        // comes from a list dialog.
        tapRow(field(add.findViewById(R.id.ll_root), "学历"));
        choose("硕士");
        // Saving closes the record screen; back passes the record to the step, which then shows
        // the row.
        tap(add.findViewById(R.id.tv_save));
        back(a, add);
        waitFor(() -> find(project, "陈立") != null);
        tapItem(project, "陈立");
        AddRencaiActivity edit = next(a, AddRencaiActivity.class);
        assertEquals("陈立", text(field(edit.findViewById(R.id.ll_root), "姓名")));
        // Opening an existing row prefills the record screen, so only the job is changed here.
        type(field(edit.findViewById(R.id.ll_root), "职务"), "首席技术官");
        tap(edit.findViewById(R.id.tv_save));
        back(a, edit);
        assertNotNull(find(project, "首席技术官"));
        tapText(project, "+添加创始人");
        AddRencaiActivity second = next(a, AddRencaiActivity.class);
        type(field(second.findViewById(R.id.ll_root), "姓名"), "王悦");
        tap(second.findViewById(R.id.tv_save));
        back(a, second);
        tapItem(project, "王悦");
        AddRencaiActivity delete = next(a, AddRencaiActivity.class);
        // Deleting closes the record screen, and back tells the step to drop that row.
        tap(delete.findViewById(R.id.iv_delete));
        back(a, delete);
        // The deleted founder must be gone; the pager is then set to the project page so its 下一步
        // saves the table with the step.
        assertNull(find(project, "王悦"));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        tap(project.findViewById(R.id.bt_next));
        // Reaching page 3 shows the project step was saved before the reload below.
        waitFor(() -> ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem() == 3);
        CompanyStepDataActivity again = start(CompanyStepDataActivity.class);
        View saved = page(again, CompanyMessageFragment.class);
        waitFor(() -> find(saved, "陈立") != null);
        assertNotNull(find(saved, "首席技术官"));
        assertNull(find(saved, "王悦"));
    }

    /** The enterprise forms name the first required field left empty: the one-page form from the server, then 补充企业信息. */
    @Test
    public void enterpriseFormsNameTheMissingField() {
        // The newly registered account gives an empty one-page form, so every required field can
        // be tested.
        login("13800000071", "123456");
        CompanyDataActivity a = start(CompanyDataActivity.class);
        View form = a.findViewById(R.id.ll_root);
        waitFor(() -> find(form, "企业名称") != null);
        tap(a.findViewById(R.id.bt_submit));
        assertEquals("企业名称不能为空", toast());
        type(field(form, "企业名称"), "北京试填科技有限公司");
        // Typing a name and clearing it again must count as empty, not as a value once entered.
        type(field(form, "企业名称"), "");
        tap(a.findViewById(R.id.bt_submit));
        assertEquals("企业名称不能为空", toast());
        type(field(form, "企业名称"), "北京试填科技有限公司");
        type(field(form, "统一社会信用代码"), "91110108MA01ST7100");
        type(field(form, "联系人"), "钱多");
        tap(a.findViewById(R.id.bt_submit));
        // Name, credit code and contact are filled, so the next empty required field named is the
        // phone.
        assertEquals("联系电话不能为空", toast());
        type(field(form, "联系电话"), "13911110073");
        tap(a.findViewById(R.id.bt_submit));
        assertEquals("所属行业不能为空", toast());
        tapRow(field(form, "所属行业"));
        choose("信息技术");
        tap(a.findViewById(R.id.bt_submit));
        // Staff count and capital are left empty yet are never named, so they are not among the
        // fields checked before the licence.
        assertEquals("营业执照不能为空", toast());
        assertFalse(a.isFinishing());

        BuChongActivity more = start(BuChongActivity.class);
        tap(more.findViewById(R.id.tv_submit));
        assertEquals("请输入企业名称", toast());
        type(more.findViewById(R.id.et_company_name), "北京试填科技有限公司");
        // A contact of spaces only is refused like an empty one.
        type(more.findViewById(R.id.et_name), "   ");
        tap(more.findViewById(R.id.tv_submit));
        assertEquals("请填写企业联系人", toast());
        type(more.findViewById(R.id.et_name), "钱多");
        // A ten-digit number is refused with the contact-method toast, so the phone must have more
        // digits.
        type(more.findViewById(R.id.et_phone), "1391111007");
        tap(more.findViewById(R.id.tv_submit));
        assertEquals("请填写企业联系联系方式", toast());
        assertFalse(more.isFinishing());
    }

    /** A pre-application needs a description and an attachment; cancelling needs a reason; a finished one can't be cancelled. */
    @Test
    public void preApplicationChecksAndCancelReason() {
        login("13800000073", "123456");
        YuShenQingActivity a = start(YuShenQingActivity.class, new Intent(RuntimeEnvironment.getApplication(), YuShenQingActivity.class)
                .putExtra("id", 6).putExtra("title", "科技型中小企业创新资金"));
        tap(a.findViewById(R.id.tv_submit));
        // Toasts here appear asynchronously, so they are awaited rather than read at once.
        waitFor(() -> "需求描述不能为空".equals(toast()));
        type(a.findViewById(R.id.et_desc), "拟申报创新资金。");
        tap(a.findViewById(R.id.tv_submit));
        // With a description but no attachment, the form asks for an upload before anything is
        // sent.
        waitFor(() -> "请上传附件".equals(toast()));

        PreShenqingDetailActivity waiting = start(PreShenqingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreShenqingDetailActivity.class).putExtra("orderId", 72));
        waitFor(() -> texts(waiting).contains("资料审核中"));
        tap(waiting.findViewById(R.id.tv_cancle));
        EditDialog reason = (EditDialog) dialog();
        tap(reason.tv_submit);
        assertEquals("请输入取消原因", toast());
        type(reason.et_reason, "  ");
        tap(reason.tv_submit);
        // A reason of spaces counts as empty; the dialog stays open and the order screen stays up.
        assertEquals("请输入取消原因", toast());
        assertTrue(reason.isShowing());
        assertFalse(waiting.isFinishing());

        PreShenqingDetailActivity done = start(PreShenqingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreShenqingDetailActivity.class).putExtra("orderId", 73));
        // Order 73 is finished, so it shows the result text and no cancel button.
        waitFor(() -> texts(done).contains("服务已完成"));
        assertTrue(texts(done).contains("材料齐全，预审通过。"));
        assertEquals(View.GONE, done.findViewById(R.id.tv_cancle).getVisibility());
    }

    /** The 需求提交 form's checks in order (consult only), and a service request from a company not yet approved is refused. */
    @Test
    public void needSubmitChecksAndQualification() {
        login("13800000073", "123456");
        // Sign 3 opens the consult-only form, whose required fields are checked in order below.
        TiWenActivity consult = start(TiWenActivity.class, new Intent(RuntimeEnvironment.getApplication(), TiWenActivity.class).putExtra("sign", 3));
        tap(consult.findViewById(R.id.tv_submit));
        assertEquals("服务类型不能为空", toast());
        // Only the service type is picked; empty service and question leave the next check to
        // fail.
        need(consult, "财税服务", "", "");
        tap(consult.findViewById(R.id.tv_submit));
        assertEquals("服务内容不能为空", toast());
        type(consult.findViewById(R.id.et_search), "社保代缴");
        // settle lets the typed service be taken in before submitting.
        settle();
        tap(consult.findViewById(R.id.tv_submit));
        assertEquals("问题详情不能为空", toast());
        type(consult.findViewById(R.id.et_problem), "每月几号前要提交？");
        // The phone field is prefilled with the logged-in account's number.
        assertEquals("13800000073", text(consult.findViewById(R.id.et_phone)));
        type(consult.findViewById(R.id.et_phone), "");
        tap(consult.findViewById(R.id.tv_submit));
        assertEquals("联系方式不能为空", toast());
        type(consult.findViewById(R.id.et_phone), "13800000073");
        type(consult.findViewById(R.id.et_name), "");
        tap(consult.findViewById(R.id.tv_submit));
        assertEquals("联系人不能为空", toast());
        // No check passed, so no success page was started.
        assertNull(shadowOf(consult).peekNextStartedActivity());

        // The newly registered account has no approved company, so a service request is refused.
        login("13800000071", "123456");
        TiWenActivity cash = start(TiWenActivity.class, new Intent(RuntimeEnvironment.getApplication(), TiWenActivity.class).putExtra("sign", 1));
        need(cash, "知识产权", "版权登记", "需要登记一件美术作品。");
        tap(cash.findViewById(R.id.tv_submit));
        // The refusal comes from the server, so the dialog is awaited until its content view
        // exists and is showing.
        waitFor(() -> dialog().findViewById(R.id.content) != null && dialog().isShowing());
        assertEquals("您当前暂无申请资质，请先完善企业资料并等待审核", text(dialog().findViewById(R.id.content)));
        // The refusal stops the flow before any success page starts.
        assertNull(shadowOf(cash).peekNextStartedActivity());
    }

    // ---- the user's part ----

    /** The input (or picked value, or image) of the form row with the label. */
    private static View field(View form, String label) {
        // The label's view is found first; a missing label fails with its name.
        View v = find(form, label);
        assertNotNull("no " + label, v);
        // The climb stops at the nearest ancestor whose subtree holds a tv_select, so each row's
        // own input is returned rather than another row's.
        while (v.findViewById(R.id.tv_select) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.tv_select);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Taps the row around the view that takes the tap. */
    private static void tapRow(View v) {
        // The climb stops at the first view with a click listener, or at the root when none has
        // one, and taps that view.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Picks the option showing the text in the latest list dialog. */
    private static void choose(String text) {
        // dialog() is read anew on each call, so successive calls pick from whichever list dialog
        // the previous choice left open.
        ListView list = dialog().findViewById(R.id.listview);
        // Options may load asynchronously, so the list must have at least one item before
        // searching it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item view is built fresh from the adapter, not taken from the screen, so items
            // scrolled out of view are still matched.
            View item = list.getAdapter().getView(i, null, list);
            if (texts(item).contains(text)) {
                // The position is passed as the id as well; the first item whose texts contain the
                // text is clicked, and the call returns after it.
                list.performItemClick(item, i, i);
                settle();
                return;
            }
        }
        // No option matched, so the test fails with the text it wanted.
        throw new AssertionError("no option " + text);
    }

    /** Taps the item of a list view that shows the text. */
    private static void tapItem(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        // The climb stops at the ListView's direct child, the view whose position the list knows.
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        ListView list = (ListView) v.getParent();
        int position = list.getPositionForView(v);
        // The click carries the adapter's own id for that position, as a real tap would.
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** On the address screen: a building, floor and room of the park → 保存. */
    private static void room(Activity from, AddDressActivity a, String building, String floor, String room) {
        // The building picker only takes taps once the park data has loaded.
        waitFor(() -> a.findViewById(R.id.tv_jianzhu).hasOnClickListeners());
        tap(a.findViewById(R.id.tv_jianzhu));
        choose(building);
        choose(floor);
        choose(room);
        tap(a.findViewById(R.id.tv_save));
        // Saving closes the address screen; its result goes back to the form that started it.
        back(from, a);
    }

    /** On the 需求提交 form: the service type picked, the service typed (no match: taken as typed), the question. */
    private static void need(Activity a, String serviceType, String service, String question) {
        // The service type field opens a list dialog of types.
        tap(a.findViewById(R.id.tv_phone));
        ListView types = dialog().findViewById(R.id.listview);
        // The types load asynchronously, so the wait ends when the wanted name is listed.
        waitFor(() -> texts(types).contains(serviceType));
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            // Each item is matched by the ServiceNameType name; the loop does not stop, so every
            // item with that name is clicked.
            if (serviceType.equals(((ServiceNameType) types.getAdapter().getItem(i)).getName())) {
                types.performItemClick(null, i, i);
            }
        }
        // settle lets the type choice take effect before the service is typed, and again before
        // the question.
        settle();
        type(a.findViewById(R.id.et_search), service);
        settle();
        type(a.findViewById(R.id.et_problem), question);
    }

    /** The success page that the submitted form opened. */
    private static Intent submitted(Activity form) {
        // Submitting is asynchronous, so the wait ends only when some activity start is recorded.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent i = nextIntent(form);
        // The recorded start must be the success page; its intent is returned so callers can read
        // its extras or start it.
        assertEquals(TiwenSuccessActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The data that the portal replies to the logged-in account for the path (posted with an empty body). */
    private static JsonObject portal(String path) throws Exception {
        // The path is joined onto the portal's base URL, so it must not start with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(PORTAL.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token saved at login authorises the request, so this only works after login.
        c.setRequestProperty("Authorization", "bearer " + SharedPreferencesUtils.getLoginToken());
        // Writing the body sends the request as a POST with an empty JSON object.
        c.getOutputStream().write("{}".getBytes("UTF-8"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            // Only the reply's data member is returned; getInputStream throws for an error status,
            // failing the test.
            return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("data");
        }
    }

    /** The list row (the recycler view's child) that shows the text. */
    private static View row(View list, String text) {
        View v = find(list, text);
        assertNotNull("no " + text, v);
        // The climb stops at the RecyclerView's direct child, so the returned view is the whole
        // row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Touches the letter on the employee list's side bar until the list shows the text there. */
    private static View atLetter(Activity list, String letter, String text) {
        View rows = list.findViewById(R.id.recycler_view);
        // The letter is touched again on every poll, so rows that bind late or need another scroll
        // are still reached.
        waitFor(() -> {
            letter(list, letter);
            return find(rows, text) != null;
        });
        // The row is looked up again after the wait, since the predicate's result is not kept.
        return find(rows, text);
    }

    /** Touches the letter on the employee list's side bar. */
    private static void letter(Activity list, String letter) {
        View bar = list.findViewById(R.id.side_view);
        // The bar is split into 27 equal bands, A to Z then #, and the touch lands mid-band: for
        // Z, index 25, on a 540-pixel bar y = 25.5 × 540 / 27 = 510.
        float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f) * bar.getHeight() / 27f;
        // A down and an up at the same point make one tap on that band, at the bar's horizontal
        // centre.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        settle();
    }

    /** The screen that `from` started for a result closes: `from` gets its result. */
    private static void back(Activity from, Activity closed) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // Starts recorded before the closed screen are dropped until one has the same intent as
        // it, compared with filterEquals, which ignores extras.
        while (asked != null && !asked.intent.filterEquals(closed.getIntent())) {
            asked = shadowOf(from).getNextStartedActivityForResult();
        }
        assertNotNull("not started for a result: " + closed, asked);
        // The parent receives the closed screen's result code and intent, so the child must have
        // set its result before this call.
        shadowOf(from).receiveResult(asked.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        settle();
    }
}
