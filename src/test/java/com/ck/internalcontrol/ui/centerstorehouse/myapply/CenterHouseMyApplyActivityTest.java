/*
 * Covers the my-applications screen reached from the hub: the list of bills, each status's row
 * actions, the bill detail and its history, cancel, stock return, reopening a draft for re-apply,
 * and deleting a draft. LIST holds four bills whose statuses 1, 2, 3 and 5 decide which action
 * each row offers. BILL is the detail every bill opens with. Later answers such as /out/cancel or
 * /tkout/createBill are stubbed inside each test and replace earlier ones on the same path, so one
 * test can check a failure and then a success.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.click;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.launch;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.text;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CenterStoreHouseActivity;
import com.example.shimaostaff.activity.CenterStoreHouseActivityTest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的申请: the list of my applications, detail and history, cancel, return, re-apply, delete draft. */
@RunWith(RobolectricTestRunner.class)
public class CenterHouseMyApplyActivityTest {
    /**
     * Four bills, CK001 to CK004, with statuses 1, 2, 3 and 5; only the status-5 one carries
     * items.
     */
    private static final String LIST = "{\"data\":{\"total\":4,\"list\":["
            + "{\"iso_id\":\"1\",\"iso_bn\":\"CK001\",\"storage_name\":\"一号仓\",\"create_time\":\"2024-05-01\",\"memo\":\"维修\",\"status\":\"1\"},"
            + "{\"iso_id\":\"2\",\"iso_bn\":\"CK002\",\"storage_name\":\"一号仓\",\"create_time\":\"2024-05-02\",\"memo\":\"保洁\",\"status\":\"2\"},"
            + "{\"iso_id\":\"3\",\"iso_bn\":\"CK003\",\"storage_name\":\"二号仓\",\"create_time\":\"2024-05-03\",\"memo\":\"绿化\",\"status\":\"3\"},"
            + "{\"iso_id\":\"4\",\"iso_bn\":\"CK004\",\"storage_name\":\"二号仓\",\"create_time\":\"2024-05-04\",\"memo\":\"草稿\",\"status\":\"5\","
            + "\"items\":[{\"material_bn\":\"M1\",\"material_name\":\"灯泡\",\"quantity\":2}]}]}}";
    /**
     * Two lines, 2.5 × 4 = 10 and 1 × 3 = 3, so the return screen's total reads 13.00 and its unit
     * field 2.
     */
    private static final String BILL = "{\"data\":{\"list\":{\"receive_user\":\"张三\",\"storage_name\":\"一号仓\","
            + "\"cost_center_name\":\"工程部\",\"memo\":\"保洁\",\"items\":[{\"material_name\":\"灯泡\",\"specifications\":\"10W\",\"price\":\"2.5\",\"quantity\":4},"
            + "{\"material_name\":\"开关\",\"specifications\":\"86型\",\"price\":\"1\",\"quantity\":3}]}}}";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("centerUserID", "P001").commit();
        // /apply/returnBill answers every bill with BILL, whichever iso_bn is sent.
        api = new ApiServer().start()
                .answer("/appcenter/appMiddle/getPersonNoByUserId", "{\"value\":\"P001\"}")
                .answer("/out/list", LIST)
                .answer("/apply/returnBill", BILL);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    /** 中央仓库 → 我的申请, with the first tab (申请单) loaded. */
    private RecyclerView openMyApplications() throws Exception {
        CenterStoreHouseActivity hub = CenterStoreHouseActivityTest.openHub(api, false, false);
        CenterStoreHouseActivityTest.clickTile(hub, "我的申请");
        CenterHouseMyApplyActivity mine = launch(nextStarted(hub), CenterHouseMyApplyActivity.class);
        // mine.fragments is the screen's own list of tab fragments; index 0 is the application
        // tab, whose rows come from /out/list.
        RecyclerView list = mine.fragments.get(0).getView().findViewById(R.id.xrv_planningworkorder_list);
        // The list is ready once all four bills from LIST are in the adapter.
        ApiServer.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        return list;
    }

    /**
     * rows lays the list out again on each call, so a row is fetched fresh after every change.
     */
    private static View row(RecyclerView list, int index) {
        return rows(list).get(index);
    }

    private static void confirmDialog() {
        // The confirm dialog is the latest one shown, and sureButton accepts it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.sureButton));
    }

    @Test
    public void listShowsMyBillsAndOpensDetailAndHistory() throws Exception {
        RecyclerView list = openMyApplications();
        assertEquals(List.of("CK001", "CK002", "CK003", "CK004"), texts(list, R.id.tv_tesk_name));
        // Status 1 offers cancel (撤销), status 2 only viewing (查看), and status 3 shows the return
        // button.
        assertEquals("撤销", ((android.widget.TextView) row(list, 0).findViewById(R.id.ll_chexia_tv)).getText().toString());
        assertEquals("查看", ((android.widget.TextView) row(list, 1).findViewById(R.id.ll_chexia_tv)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.ll_return).getVisibility());
        // The list filter carries the person number and, with no date chosen, no create_time key
        // at all.
        JSONObject filter = JSON.parseObject(api.request("/out/list").getBody().readUtf8()).getJSONObject("filter");
        assertEquals("P001", filter.getString("person_no"));
        assertFalse(filter.containsKey("create_time"));

        // Clicking the CK002 row opens its detail, and the detail request's filter carries that
        // bill number.
        click(row(list, 1));
        // The list's context is the hosting activity, whose queue holds the start of the detail.
        CenterHouseApplyDetailActivity detail = launch(nextStarted((android.app.Activity) list.getContext()), CenterHouseApplyDetailActivity.class);
        ApiServer.waitUntil(() -> "张三".equals(text(detail, R.id.tv_ticket_number)));
        assertEquals("申请单详情", text(detail, R.id.title_name));
        // One issue total per BILL line, 4 and then 3, in order.
        assertEquals(List.of("出库总数：4", "出库总数：3"), texts(detail.findViewById(R.id.rv_work_node), R.id.kc_num));
        assertEquals("CK002", JSON.parseObject(api.request("/apply/returnBill").getBody().readUtf8())
                .getJSONObject("filter").getString("iso_bn"));

        // The log answer is needed only once history is clicked; its two entries are shown in the
        // order sent.
        api.answer("/operation/log", "{\"data\":{\"list\":[{\"create_time\":\"2024-05-02 09:00\",\"memo\":\"提交申请\"},"
                + "{\"create_time\":\"2024-05-02 10:00\",\"memo\":\"仓管员审批通过\"}]}}");
        click(detail, R.id.history);
        CenterHouseApplyProcessHIstoryActivity history = launch(nextStarted(detail), CenterHouseApplyProcessHIstoryActivity.class);
        RecyclerView log = history.findViewById(R.id.wl_recycleView);
        ApiServer.waitUntil(() -> log.getAdapter().getItemCount() == 2);
        assertEquals(List.of("提交申请", "仓管员审批通过"), texts(log, R.id.apply_msg));
    }

    @Test
    public void cancelShowsResultOrServerError() throws Exception {
        RecyclerView list = openMyApplications();
        // The first cancel fails and shows the server's error; its request names CK001, the first
        // row.
        api.answer("/out/cancel", "{\"success\":\"false\",\"error\":\"已出库不可撤销\"}");
        click(row(list, 0).findViewById(R.id.ll_chexia));
        confirmDialog();
        ApiServer.waitUntil(() -> "已出库不可撤销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CK001", JSON.parseObject(api.request("/out/cancel").getBody().readUtf8()).getString("iso_bn"));

        // With a success answer, the screen shows its own success text rather than anything from
        // the server.
        api.answer("/out/cancel", "{\"success\":\"true\"}");
        click(row(list, 0).findViewById(R.id.ll_chexia));
        confirmDialog();
        ApiServer.waitUntil(() -> "申请单撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.request("/out/list") != null);
    }

    @Test
    public void returnNeedsAMemoThenSubmits() throws Exception {
        RecyclerView list = openMyApplications();
        // Row 2 is CK003, the status-3 bill that offers a return.
        click(row(list, 2).findViewById(R.id.ll_return));
        Intent intent = nextStarted((android.app.Activity) list.getContext());
        CenterHouseApplyReturnActivity back = launch(intent, CenterHouseApplyReturnActivity.class);
        // Wait until the bill's lines are in; 13.00 is 2.5 × 4 + 1 × 3 from BILL.
        ApiServer.waitUntil(() -> "2".equals(text(back, R.id.tv_unit_number)));
        assertEquals("13.00", text(back, R.id.all_num));
        // Without a return note, nothing is sent to /tkout/createBill.
        click(back, R.id.tv_submit);
        assertEquals("请输入退库说明", ShadowToast.getTextOfLatestToast());
        assertNull(api.request("/tkout/createBill"));

        api.answer("/tkout/createBill", "{\"success\":\"true\"}");
        ((EditText) back.findViewById(R.id.tv_perform_description)).setText("多领了");
        click(back, R.id.tv_submit);
        ApiServer.waitUntil(back::isFinishing);
        // The return names the bill by both number and id, CK003 and 3, along with the typed note.
        JSONObject sent = JSON.parseObject(api.request("/tkout/createBill").getBody().readUtf8());
        assertEquals("CK003", sent.getString("iso_bn"));
        assertEquals("3", sent.getString("iso_id"));
        assertEquals("多领了", sent.getString("memo"));
    }

    @Test
    public void draftReopensForReapplyOrIsDeleted() throws Exception {
        RecyclerView list = openMyApplications();
        // Clicking the draft row, CK004 with status 5, starts the re-apply screen and passes its
        // id and memo as extras.
        click(row(list, 3));
        Intent again = nextStarted((android.app.Activity) list.getContext());
        assertEquals(CenterStoreApplyAgainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("4", again.getStringExtra("iso_id"));
        assertEquals("草稿", again.getStringExtra("memo"));
        // config/get maps work-type codes to names; the draft comes back with the name 保洁, and the
        // submit is expected to send BT02, the code config/get pairs with that name.
        api.answer("/config/get", "{\"data\":{\"work_type\":{\"BT01\":\"维修\",\"BT02\":\"保洁\",\"BT03\":\"绿化\"}}}")
                .answer("/apply/returnBillCg", "{\"data\":{\"list\":{\"storage_name\":\"二号仓\",\"branch_bn\":\"B02\",\"work_type\":\"保洁\","
                        + "\"memo\":\"草稿\",\"items\":[{\"material_bn\":\"M1\",\"material_name\":\"灯泡\",\"batch_number\":\"P9\",\"price\":\"2.5\",\"quantity\":2}]}}}")
                .answer("/out/createBill", "{\"success\":\"true\"}");
        CenterStoreApplyAgainActivity reapply = launch(again, CenterStoreApplyAgainActivity.class);
        // The fields fill after the draft request; 5.00 is 2.5 × 2 for the draft's one line.
        ApiServer.waitUntil(() -> "二号仓".equals(text(reapply, R.id.center_house_ck_tv)));
        assertEquals("5.00", text(reapply, R.id.all_num));
        // Submitting re-creates the bill under the draft's iso_id 4, with no memo typed in the
        // test.
        click(reapply, R.id.tv_submit);
        ApiServer.waitUntil(reapply::isFinishing);
        JSONObject bill = JSON.parseObject(api.request("/out/createBill").getBody().readUtf8());
        assertEquals("4", bill.getJSONObject("body").getString("iso_id"));
        assertEquals("BT02", bill.getJSONObject("body").getString("work_type"));
        assertEquals("M1", bill.getJSONArray("items").getJSONObject(0).getString("material_bn"));

        api.answer("/drafts/del", "{\"success\":\"true\"}");
        // Deletion goes back to the list screen, still open, and uses the same draft row.
        click(row(list, 3).findViewById(R.id.ll_delete));
        confirmDialog();
        // Waits until the dialog shown last is closed, which is taken as the delete having been
        // answered.
        ApiServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        JSONObject sent = JSON.parseObject(api.request("/drafts/del").getBody().readUtf8());
        // The delete sends the draft id under the key id, not iso_id, together with the person
        // number.
        assertEquals("4", sent.getString("id"));
        assertEquals("P001", sent.getString("person_no"));
    }
}
