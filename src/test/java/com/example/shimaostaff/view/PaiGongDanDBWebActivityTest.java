/*
 * Exercises the work-order container PaiGongDanDBWebActivity, reached two ways: from a visit
 * page's BXDetail bridge call (openRepairDetail) and from a row of the customer repair list
 * (openFromRepairList). Each test starts the mock server with the work tab's answers and a
 * signed-in user, and registers any extra replies before the page is built. It then calls bridge
 * handlers through MainScreenSupport.callFromPage and reads the Intent the page started. Covered
 * are the approval-history button driven by queryApprovalDetailList, handlers that open other
 * order screens, the repair bill button, and returning a chosen person to the caller.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateHeXinZGLSBillActivity;
import com.example.shimaostaff.activity.CreateSendOrderActivity2;
import com.example.shimaostaff.activity.XunChaGongDanDetailActivity;
import com.example.shimaostaff.checkworkordersdetail.CheckBillDetailActivity;
import com.example.shimaostaff.ckaddpage.ui.PDFViewActivity;
import com.example.shimaostaff.kehubaoxiulist.KeHuBaoXiuListActivity;
import com.example.shimaostaff.xinhebill.zgd.XinHeZGDBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

/** The work-order H5 container: approval history button and the bridge calls of order pages. */
@RunWith(RobolectricTestRunner.class)
public class PaiGongDanDBWebActivityTest {

    /**
     * Path of the approval query. Tests register its reply before opening the page, so the page's
     * first query already gets it.
     */
    private static final String APPROVALS = "workOrder/workOrder/orderAudit/v1/queryApprovalDetailList";

    private MainScreenSupport api;
    private PaiGongDanDBWebActivity page;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private void openRepairDetail() throws Exception {
        page = MainScreenSupport.repairDetail();
        // This container's web view has id login_progress_webview, not webview as in
        // PublicWebActivity.
        web = MainScreenSupport.web(page.getWindow().getDecorView(), R.id.login_progress_webview);
    }

    /** A repair's detail as the customer repair list (客户报修) opens a row, with the order's process id. */
    private void openFromRepairList() {
        // A one-row page of repair orders. Its instance_id p9 is what the bill URL later carries.
        api.answer("workOrder/workOrder/task/v1/getWorkListBydefKeyForApp?defKey=customer_repair_flow", "{\"page\":1,\"rows\":["
                + "{\"ID_\":\"b9\",\"instance_id\":\"p9\",\"bx_code\":\"BX09\",\"bx_area_id\":\"indoor\",\"state\":\"dealing\",\"bx_cate_lv1\":\"水电\",\"bx_time\":1700000000000}]}");
        Activity list = Robolectric.buildActivity(KeHuBaoXiuListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(MainScreenSupport.waitUntil(() -> {
            // Measures and lays out the window at 1080x1920 on every poll, so rows bound after the
            // reply become views that find can see.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return TabActivityTest.find(root, "BX09") != null;
        }));
        TabActivityTest.clickable(TabActivityTest.find(root, "BX09")).performClick();
        // The Intent from the tapped row becomes the container under test.
        page = Robolectric.buildActivity(PaiGongDanDBWebActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        web = MainScreenSupport.web(page.getWindow().getDecorView(), R.id.login_progress_webview);
    }

    private Intent call(String handler, String data) throws Exception {
        MainScreenSupport.callFromPage(web, handler, data);
        // getNextStartedActivity returns and removes the next started Intent, or null when the
        // handler started nothing.
        return shadowOf(page).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Null passes through, so tests can assert that nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void orderDetailShowsApprovalHistoryButton() throws Exception {
        api.answer(APPROVALS, "{\"state\":true,\"value\":[{\"nodeName\":\"派单\",\"auditor\":\"张三\"}]}");
        openRepairDetail();
        // The detail URL carries the order id and process id from the BXDetail data plus the
        // signed-in user's token.
        assertEquals(System.getProperty("baseUrl") + "h5-mobile/repair/commonDetail?id=b1&proInstId=p1&userToken=tok-1", shadowOf(web).getLastLoadedUrl());
        View history = page.findViewById(R.id.iv_top_action);
        // The button's visibility changes only after the approval reply arrives, so it is polled.
        assertTrue(MainScreenSupport.waitUntil(() -> history.getVisibility() == View.VISIBLE));
        RecordedRequest query = api.request(APPROVALS);
        // The query sends the user's token as a Bearer header.
        assertEquals("Bearer tok-1", query.getHeader("Authorization"));
        JSONObject sent = JSON.parseObject(query.getBody().readUtf8());
        // code is the bx_code from the bridge data, and key names the repair flow.
        assertEquals("BX01", sent.getString("code"));
        assertEquals("customer_repair_flow", sent.getString("key"));

        history.performClick();
        Intent steps = shadowOf(page).getNextStartedActivity();
        assertEquals(PaiGongDanDBWebActivity.class.getName(), screen(steps));
        // The history page URL embeds the approval array as raw, unencoded JSON, followed by
        // token, user id and code.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/historyStep.html?value=[{\"nodeName\":\"派单\",\"auditor\":\"张三\"}]&userToken=tok-1&userId=u-1&code=BX01",
                steps.getStringExtra("webUrl"));
    }

    @Test
    public void noApprovalsKeepsHistoryButtonHidden() throws Exception {
        api.answer(APPROVALS, "{\"state\":true,\"value\":[]}");
        openRepairDetail();
        View history = page.findViewById(R.id.iv_top_action);
        // An empty approval list must leave the button GONE.
        assertTrue(MainScreenSupport.waitUntil(() -> history.getVisibility() == View.GONE));
    }

    @Test
    public void bridgeOpensOrderScreens() throws Exception {
        openRepairDetail();
        // setTitle takes plain text, not JSON.
        call("setTitle", "计划工单");
        assertEquals("计划工单", ((TextView) page.findViewById(R.id.title_name)).getText().toString());

        // openView picks the screen by URL: a .pdf goes to PDFViewActivity with the URL as webUrl,
        // and any other URL opens another work-order container.
        Intent pdf = call("openView", "{\"url\":\"" + System.getProperty("baseUrl") + "media/bill.pdf\",\"title\":\"账单\"}");
        assertEquals(PDFViewActivity.class.getName(), screen(pdf));
        assertEquals(System.getProperty("baseUrl") + "media/bill.pdf", pdf.getStringExtra("webUrl"));
        assertEquals(PaiGongDanDBWebActivity.class.getName(), screen(call("openView", "{\"url\":\"" + System.getProperty("baseUrl") + "h5-ext/x.html\"}")));
        assertEquals(XinHeZGDBillActivity.class.getName(), screen(call("toOrderList", "rectification")));
        assertEquals(CreateHeXinZGLSBillActivity.class.getName(), screen(call("leaflets", "{\"id\":\"r1\"}")));

        // F_type_id public_check opens the check bill detail with taskIdStr passed as taskId;
        // other types open the patrol detail.
        Intent check = call("inspectionDetails", "{\"F_type_id\":\"public_check\",\"whetherEnd\":\"1\",\"taskIdStr\":\"t7\",\"proInsId\":\"p7\",\"xjProInsId\":\"x7\",\"fPlanWorkOrderCode\":\"XJ01\"}");
        assertEquals(CheckBillDetailActivity.class.getName(), screen(check));
        assertEquals("t7", check.getStringExtra("taskId"));
        Intent patrol = call("inspectionDetails", "{\"F_type_id\":\"other_check\",\"id\":\"o1\",\"proInsId\":\"p8\"}");
        assertEquals(XunChaGongDanDetailActivity.class.getName(), screen(patrol));

        // targetPaiOrder maps the plan order's fields onto CreateSendOrderActivity2 extras.
        // F_ORDER_NO becomes F_ORIGINAL_CODE, F_ID becomes taskId, and the sub_jhgdzyb entry
        // supplies the resource name and id.
        Intent dispatch = call("targetPaiOrder", "{\"F_ID\":\"task1\",\"F_ORDER_NO\":\"JH01\",\"F_DIVIDE_ID\":\"d1\",\"F_DIVIDE_NAME\":\"一期\","
                + "\"F_PROJECT_ID\":\"p1\",\"F_PROJECT_NAME\":\"示例项目\",\"sub_jhgdzyb\":[{\"id_\":\"z1\",\"F_RES_NAME\":\"电梯\"}]}");
        assertEquals(CreateSendOrderActivity2.class.getName(), screen(dispatch));
        assertEquals("d1", dispatch.getStringExtra("F_DIVIDE_ID"));
        assertEquals("JH01", dispatch.getStringExtra("F_ORIGINAL_CODE"));
        assertEquals("task1", dispatch.getStringExtra("taskId"));
        assertEquals("电梯", dispatch.getStringExtra("Sub_jhgdzyb"));
        assertEquals("z1", dispatch.getStringExtra("Sub_jhgdzyb_id"));
        // The container finishes once it has handed off to the dispatch screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void showBillAddsRepairBillButtonAndPageOpensTheBill() throws Exception {
        openFromRepairList();
        // proInsId is the list row's instance_id p9, so this path needs the container opened from
        // the list.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/paidRepair.html#/?proInsId=p9&token=tok-1",
                call("jumpToRepairBill", "").getStringExtra("webUrl"));
        View bill = page.findViewById(R.id.iv_top_action_again);
        // showBill "1" shows the bill button and "0" hides it again.
        call("showBill", "1");
        assertEquals(View.VISIBLE, bill.getVisibility());
        bill.performClick();
        assertEquals(System.getProperty("baseUrl") + "h5-ext/paidRepair.html#/?proInsId=p9&token=tok-1",
                shadowOf(page).getNextStartedActivity().getStringExtra("webUrl"));
        call("showBill", "0");
        assertEquals(View.GONE, bill.getVisibility());
    }

    @Test
    public void chosenPersonReturnsToOpener() throws Exception {
        openRepairDetail();
        call("chooseFinished", "{\"id\":\"u-9\",\"name\":\"王五\"}");
        assertTrue(page.isFinishing());
        // Finishes with result code 1 and passes the chosen person's JSON back unchanged as
        // pgd_fzr.
        assertEquals(1, shadowOf(page).getResultCode());
        assertEquals("{\"id\":\"u-9\",\"name\":\"王五\"}", shadowOf(page).getResultIntent().getStringExtra("pgd_fzr"));
    }
}
