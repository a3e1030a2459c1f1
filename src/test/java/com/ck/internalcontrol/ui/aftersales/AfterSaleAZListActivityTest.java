/*
 * Exercises AfterSaleAZListActivity, reached by its ARouter path with type AZ, and the screens its
 * row buttons start for a result. These are PaiAfterSalesActivity for assigning,
 * AfterSaleCancelDetailActivity, AfterSaleResponseDetailActivity and AfterSaleCheckDetailActivity.
 * setUp gives the ApiServer the three dictionaries and the two-row list that open() waits for, and
 * each test adds answers for its own endpoints before opening. Each detail screen is built
 * directly from the intent the list started. Its submit is checked first for the toast from each
 * validation that fails and then for the completeOrder body it posts. lastQuery drains the
 * recorded list requests, so the newest query can be asserted after a tab change, a pull-up or a
 * reload.
 */
package com.ck.internalcontrol.ui.aftersales;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.clickAfterPause;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.launch;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.text;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.google.android.material.tabs.TabLayout;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 待处理安装工单 (/center/aftersale/azlist): the order list, its tabs and row actions, assigning, responding to, handling and cancelling an order. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleAZListActivityTest {
    /**
     * Prefix of the dictionary endpoint; each typeKey gets its own answer, matched on the full
     * path including the query.
     */
    private static final String DICT = "/portal/sys/dataDict/v1/getByTypeKey?typeKey=";
    /**
     * Row AZ001 is wait_dispatch with DISPATCH_ROLE azsf and row AZ002 is wait_handle; the assign
     * and cancel tests act on the first row's status, DEALER_ID and role.
     */
    private static final String ORDERS = "{\"total\":2,\"rows\":["
            + "{\"ORDER_NO\":\"AZ001\",\"ORDER_STATUS\":\"wait_dispatch\",\"CUSTOMER_NAME\":\"王先生\",\"CUSTOMER_MOBILE\":\"13800000001\","
            + "\"PROVINCE_NAME\":\"江苏省\",\"CITY_NAME\":\"南京市\",\"DEALER_ID\":\"D1\",\"taskId\":\"T1\",\"PROC_INST_ID_\":\"P1\","
            + "\"DISPATCH_ROLE\":\"azsf\",\"CREATE_BY\":\"u2\"},"
            + "{\"ORDER_NO\":\"AZ002\",\"ORDER_STATUS\":\"wait_handle\",\"CUSTOMER_NAME\":\"李女士\",\"CUSTOMER_MOBILE\":\"13800000002\","
            + "\"DEALER_ID\":\"D1\",\"taskId\":\"T2\",\"PROC_INST_ID_\":\"P2\",\"CREATE_BY\":\"u2\"}]}";
    /** A row waiting for its response and one waiting to be handled. */
    private static final String TO_DO = "{\"total\":2,\"rows\":["
            + "{\"ORDER_NO\":\"AZ003\",\"ORDER_STATUS\":\"wait_respond\",\"DEALER_ID\":\"D1\",\"taskId\":\"T3\",\"PROC_INST_ID_\":\"P3\",\"CREATE_BY\":\"u2\"},"
            + "{\"ORDER_NO\":\"AZ002\",\"ORDER_STATUS\":\"wait_handle\",\"DEALER_ID\":\"D1\",\"taskId\":\"T2\",\"PROC_INST_ID_\":\"P2\",\"CREATE_BY\":\"u2\"}]}";
    /**
     * Started in setUp and stopped in tearDown, so answers and recorded requests never leak
     * between tests.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        api = new ApiServer().start()
                .answer(DICT + "sale_orderType", "[{\"key\":\"AZ\",\"name\":\"安装工单\"}]")
                .answer(DICT + "sale_orderStatus", "[{\"key\":\"wait_dispatch\",\"name\":\"待派单\"},{\"key\":\"wait_handle\",\"name\":\"待处理\"}]")
                .answer(DICT + "sale_businessType", "[{\"key\":\"B1\",\"name\":\"家电安装\"}]")
                .answer("/iot-sale/dealer/order/v1/dealerOrderList", ORDERS);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    /** 售后 → 待处理 安装工单: the route with the order-type key. */
    private AfterSaleAZListActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host is a plain Activity, so only the router decides which screen starts; the type
        // extra AZ later shows up in the list query as ORDER_TYPE.
        ARouter.getInstance().build("/center/aftersale/azlist").withString("type", "AZ").navigation(host);
        AfterSaleAZListActivity list = launch(nextStarted(host), AfterSaleAZListActivity.class);
        // Ready only once both rows are bound and the header shows the name from the
        // sale_orderType dictionary, so both the list and the dictionary requests have returned.
        ApiServer.waitUntil(() -> orders(list).getAdapter().getItemCount() == 2 && "安装工单".equals(text(list, R.id.headerTitle)));
        return list;
    }

    private static RecyclerView orders(AfterSaleAZListActivity list) {
        return list.findViewById(R.id.recycler_view);
    }

    /**
     * Reads recorded list requests until api.request returns null and keeps the last body;
     * requests read here are consumed, so a later call only sees requests made since.
     */
    private JSONObject lastQuery() throws Exception {
        String body = null;
        okhttp3.mockwebserver.RecordedRequest next;
        while ((next = api.request("/iot-sale/dealer/order/v1/dealerOrderList")) != null) {
            body = next.getBody().readUtf8();
        }
        return JSON.parseObject(body);
    }

    @Test
    public void listShowsOrdersWithTheirActionsPerTab() throws Exception {
        AfterSaleAZListActivity list = open();
        assertEquals(List.of("AZ001", "AZ002"), texts(orders(list), R.id.tv_order_no));
        assertEquals(List.of("待派单", "待处理"), texts(orders(list), R.id.tv_state));
        assertEquals(List.of("指派", "处理"), texts(orders(list), R.id.tv_action_1));
        JSONObject query = lastQuery();
        assertEquals("AZ", query.getString("ORDER_TYPE"));
        // The first tab asks for TABLE_TYPE wait, with 20 rows per page.
        assertEquals("wait", query.getString("TABLE_TYPE"));
        assertEquals(20, query.getIntValue("pageSize"));

        ((TabLayout) list.findViewById(R.id.horizon_tab_layout)).getTabAt(2).select();
        // On tab index 2 the row's action panel is hidden; waiting for that shows the list has
        // reloaded before its query is read.
        ApiServer.waitUntil(() -> rows(orders(list)).get(0).findViewById(R.id.action_panel).getVisibility() == View.GONE);
        assertEquals("my", lastQuery().getString("TABLE_TYPE"));
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        // With total 45 and 20 rows per page, more pages remain after the first, so a pull-up asks
        // for page 2.
        api.answer("/iot-sale/dealer/order/v1/dealerOrderList", ORDERS.replace("\"total\":2", "\"total\":45"));
        AfterSaleAZListActivity list = open();
        // From here on, every list request gets HTTP 500.
        api.answer("/iot-sale/dealer/order/v1/dealerOrderList", new MockResponse().setResponseCode(500));
        int before = api.server.getRequestCount();
        WorkOrderSupport.pullUp(list.findViewById(R.id.refresh_layout));
        // Waits for a new request and for the 网络异常 toast shown on the failure.
        ApiServer.waitUntil(() -> api.server.getRequestCount() > before && "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, lastQuery().getIntValue("page"));
        WorkOrderSupport.pullUp(list.findViewById(R.id.refresh_layout));
        ApiServer.waitUntil(() -> api.server.getRequestCount() > before + 1);
        // The second pull-up asks for page 2 again, so the page counter did not move past the page
        // that failed.
        assertEquals(2, lastQuery().getIntValue("page"));
    }

    @Test
    public void assignPicksAPersonAndCompletesTheTask() throws Exception {
        // detailCheck yields task T1, memberList offers the single member m7, and completeOrder
        // reports success.
        api.answer("/iot-sale/dealer/order/v1/detailCheck", "{\"value\":{\"taskId\":\"T1\"}}")
                .answer("/iot-sale/api/sale/v1/dealerMember/memberList", "[{\"id\":\"m7\",\"fullName\":\"师傅甲\"}]")
                .answer("/iot-sale/dealer/order/v1/completeOrder", "{\"state\":true,\"message\":\"指派成功\"}");
        AfterSaleAZListActivity list = open();
        // 指派 on the wait_dispatch row starts PaiAfterSalesActivity for a result, passing the row's
        // DEALER_ID.
        clickAfterPause(rows(orders(list)).get(0).findViewById(R.id.action_panel_1));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(PaiAfterSalesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("D1", intent.getStringExtra("dealer_id"));
        PaiAfterSalesActivity pai = Robolectric.buildActivity(PaiAfterSalesActivity.class, intent).setup().get();
        // The member query carries positionCode azsf, taken from the first row's DISPATCH_ROLE.
        JSONObject asked = JSON.parseObject(api.request("/iot-sale/api/sale/v1/dealerMember/memberList").getBody().readUtf8());
        assertEquals("azsf", asked.getString("positionCode"));

        // Submitting before anyone is picked only shows a toast and posts nothing to
        // completeOrder.
        clickAfterPause(pai.findViewById(R.id.rv_work_node));
        assertEquals("请选择指派人", ShadowToast.getTextOfLatestToast());
        assertNull(api.request("/iot-sale/dealer/order/v1/completeOrder"));

        // The people picker is confirmed on its first entry, which selects the only member.
        clickAfterPause(pai.findViewById(R.id.img_tit_type));
        Dialog people = ShadowDialog.getLatestDialog();
        people.findViewById(R.id.ok_action).performClick();
        assertEquals("师傅甲", text(pai, R.id.sp_type_tv));
        clickAfterPause(pai.findViewById(R.id.rv_work_node));
        // A successful completeOrder closes the screen with result code 100.
        ApiServer.waitUntil(pai::isFinishing);
        assertEquals(100, shadowOf(pai).getResultCode());
        JSONObject sent = JSON.parseObject(api.request("/iot-sale/dealer/order/v1/completeOrder").getBody().readUtf8());
        // The body pairs the task id from detailCheck with the picked member as userId and result
        // agree.
        assertEquals("T1", sent.getString("taskId"));
        assertEquals("m7", sent.getString("userId"));
        assertEquals("agree", sent.getString("result"));

        // Handing result 100 back to the list makes it reload from page 1.
        shadowOf(list).receiveResult(intent, 100, new Intent());
        assertEquals(1, lastQuery().getIntValue("page"));
    }

    @Test
    public void cancelNeedsAVisitChoiceAndAReason() throws Exception {
        // sale_qxyy supplies the one cancel reason C1 shown on the cancel screen.
        api.answer(DICT + "sale_qxyy", "[{\"key\":\"C1\",\"name\":\"客户取消\"}]")
                .answer("/iot-sale/dealer/order/v1/detailCheck", "{\"value\":{\"taskId\":\"T1\"}}")
                .answer("/iot-sale/dealer/order/v1/completeOrder", "{\"state\":true,\"message\":\"已取消\"}");
        AfterSaleAZListActivity list = open();
        // The first row's third action is 取消工单.
        assertEquals("取消工单", texts(orders(list), R.id.tv_action_3).get(0));
        clickAfterPause(rows(orders(list)).get(0).findViewById(R.id.action_panel_3));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AfterSaleCancelDetailActivity.class.getName(), intent.getComponent().getClassName());
        AfterSaleCancelDetailActivity cancel = Robolectric.buildActivity(AfterSaleCancelDetailActivity.class, intent).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.recycler_view);
        ApiServer.waitUntil(() -> reasons.getAdapter().getItemCount() == 1);

        // The visit choice is checked before the reason, and neither failed check posts to
        // completeOrder.
        clickAfterPause(cancel.findViewById(R.id.tv_submit));
        assertEquals("请选择是否上门", ShadowToast.getTextOfLatestToast());
        clickAfterPause(cancel.findViewById(R.id.rd_no_user));
        clickAfterPause(cancel.findViewById(R.id.tv_submit));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertNull(api.request("/iot-sale/dealer/order/v1/completeOrder"));

        // Clicking a reason row selects it for the submit.
        rows(reasons).get(0).performClick();
        clickAfterPause(cancel.findViewById(R.id.tv_submit));
        ApiServer.waitUntil(cancel::isFinishing);
        assertEquals(100, shadowOf(cancel).getResultCode());
        JSONObject sent = JSON.parseObject(api.request("/iot-sale/dealer/order/v1/completeOrder").getBody().readUtf8());
        assertEquals("cancel", sent.getString("result"));
        assertEquals("T1", sent.getString("taskId"));
        // The picked reason key is sent in modelMap under CANNEL_TYPE, with result cancel.
        assertEquals("C1", sent.getJSONObject("modelMap").getString("CANNEL_TYPE"));
    }

    @Test
    public void respondAgreesToTheLoadedOrder() throws Exception {
        // TO_DO puts a wait_respond row first; detailCheck returns the order fields shown on the
        // response screen.
        api.answer("/iot-sale/dealer/order/v1/dealerOrderList", TO_DO)
                .answer("/iot-sale/dealer/order/v1/detailCheck", "{\"value\":{\"taskId\":\"T3\",\"ORDER_NO\":\"AZ003\",\"ORDER_STATUS\":\"wait_respond\"}}")
                .answer("/iot-sale/dealer/order/v1/completeOrder", "{\"state\":true,\"message\":\"响应成功\"}");
        AfterSaleAZListActivity list = open();
        // A wait_respond row's first action reads 响应.
        assertEquals("响应", texts(orders(list), R.id.tv_action_1).get(0));
        clickAfterPause(rows(orders(list)).get(0).findViewById(R.id.action_panel_1));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AfterSaleResponseDetailActivity.class.getName(), intent.getComponent().getClassName());
        AfterSaleResponseDetailActivity respond = Robolectric.buildActivity(AfterSaleResponseDetailActivity.class, intent).setup().get();
        // The screen shows the ORDER_NO from detailCheck, and detailCheck was asked with the row's
        // PROC_INST_ID_.
        ApiServer.waitUntil(() -> "AZ003".equals(text(respond, R.id.center_house_ctcx_ll)));
        assertEquals("P3", JSON.parseObject(api.request("/iot-sale/dealer/order/v1/detailCheck").getBody().readUtf8()).getString("PROC_INST_ID_"));

        // Responding needs no input; it posts agree with the loaded order's fields in modelMap.
        clickAfterPause(respond.findViewById(R.id.tv_submit));
        ApiServer.waitUntil(() -> respond.isFinishing() && "响应成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, shadowOf(respond).getResultCode());
        JSONObject sent = JSON.parseObject(api.request("/iot-sale/dealer/order/v1/completeOrder").getBody().readUtf8());
        assertEquals("T3", sent.getString("taskId"));
        assertEquals("agree", sent.getString("result"));
        assertEquals("AZ003", sent.getJSONObject("modelMap").getString("ORDER_NO"));
    }

    @Test
    public void handleSendsTheSnVisitTimePhotoAndNote() throws Exception {
        // detailCheck for T2 carries SN_NUM and the visit window; the upload answer's value is
        // itself a JSON string holding filePath.
        api.answer("/iot-sale/dealer/order/v1/dealerOrderList", TO_DO)
                .answer("/iot-sale/dealer/order/v1/detailCheck", "{\"value\":{\"taskId\":\"T2\",\"ORDER_NO\":\"AZ002\",\"SN_NUM\":\"SN9\","
                        + "\"COME_START_TIME\":\"2024-05-01 09:00:00\",\"COME_END_TIME\":\"2024-05-01 10:00:00\"}}")
                .answer("/portal/system/file/v1/upload", "{\"state\":true,\"value\":\"{\\\"filePath\\\":\\\"2024/fix.jpg\\\"}\"}")
                .answer("/iot-sale/dealer/order/v1/completeOrder", "{\"state\":true,\"message\":\"处理成功\"}");
        AfterSaleAZListActivity list = open();
        // The wait_handle row, second in TO_DO, offers 处理.
        assertEquals("处理", texts(orders(list), R.id.tv_action_1).get(1));
        clickAfterPause(rows(orders(list)).get(1).findViewById(R.id.action_panel_1));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AfterSaleCheckDetailActivity.class.getName(), intent.getComponent().getClassName());
        AfterSaleCheckDetailActivity handle = Robolectric.buildActivity(AfterSaleCheckDetailActivity.class, intent).setup().get();
        ApiServer.waitUntil(() -> "SN9".equals(text(handle, R.id.center_house_ctcx)));

        // Submitting without a photo stops on a toast.
        clickAfterPause(handle.findViewById(R.id.tv_submit));
        assertEquals("请上传处理图片", ShadowToast.getTextOfLatestToast());
        // Granted before the add cell is clicked, so the screen can start the photo picker.
        shadowOf(handle.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        RecyclerView photos = handle.findViewById(R.id.yth_tv_ll);
        // Row 0 of the photo list is the add cell.
        clickAfterPause(rows(photos).get(0).findViewById(R.id.layout_add));
        Intent picker = shadowOf(handle).getNextStartedActivityForResult().intent;
        // a photo taken with the picker's camera (its capture folder), uploaded before it is listed
        File dir = new File(handle.getCacheDir(), "com.jsf.piccompresstest");
        dir.mkdirs();
        File photo = new File(dir, "fix.jpg");
        photo.createNewFile();
        // A RESULT_OK with a Matisse selection list hands the photo back; the screen uploads it
        // before listing it, so the count goes from 1 (the add cell) to 2.
        shadowOf(handle).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(Uri.fromFile(photo)))));
        ApiServer.waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        ((EditText) handle.findViewById(R.id.et_points_deduction)).setText("已安装");
        clickAfterPause(handle.findViewById(R.id.cc_rd_no));
        clickAfterPause(handle.findViewById(R.id.tv_submit));
        ApiServer.waitUntil(() -> handle.isFinishing() && "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, shadowOf(handle).getResultCode());
        // The note from et_points_deduction is sent as remark, and SN_NUM and COME_START_TIME come
        // back in modelMap.
        JSONObject sent = JSON.parseObject(api.request("/iot-sale/dealer/order/v1/completeOrder").getBody().readUtf8());
        assertEquals("T2", sent.getString("taskId"));
        assertEquals("已安装", sent.getString("remark"));
        assertEquals("SN9", sent.getJSONObject("modelMap").getString("SN_NUM"));
        assertEquals("2024-05-01 09:00:00", sent.getJSONObject("modelMap").getString("COME_START_TIME"));
        // pic is a JSON array serialised as a string; its first entry is named after the uploaded
        // file.
        assertEquals("fix.jpg", JSON.parseArray(sent.getString("pic")).getJSONObject(0).getString("name"));
        assertNull(sent.get("businessData"));
    }
}
