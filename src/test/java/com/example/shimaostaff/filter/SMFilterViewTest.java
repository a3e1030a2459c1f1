/*
 * Tests the filter panel on each list screen. Each test answers the list and dictionary requests
 * and then opens the screen the way a user would. It waits for the first list request so that this
 * request cannot be taken for the filtered one. Then `filter` picks options by label, and the test
 * reads the next request body that carries the chosen values. Servers are kept as closers in
 * `servers` and shut in `tearDown`, which also clears the menu aliases that one test sets.
 */
package com.example.shimaostaff.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.filterview.MyFilterAdapter;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.checkworkorders.WorkTab;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationEntryActivity;
import com.example.shimaostaff.ckaddpage.approval.NKApprovalActivity;
import com.example.shimaostaff.jihugongdanlist.JiHuGongDanListActivity;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.view.SaoMaZiYuanActivity;
import com.example.shimaostaff.view.SimpleScannerActivity;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.worklists.WorkListsActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The filter panel of each list screen: the screen's own button opens it, an option is picked by
 * its label, 确定 is pressed, and the list's next request carries the chosen value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SMFilterViewTest {

    /**
     * Closers for every server a test starts, including servers of other helper types wrapped as
     * `AutoCloseable` method references.
     */
    private final List<AutoCloseable> servers = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        for (AutoCloseable server : servers) {
            server.close();
        }
        // Clears the menu aliases set in the internal-control test, so later tests start without
        // them.
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    /**
     * Registers the stop call right after `start`, so the server is closed even when the test
     * fails.
     */
    private CheckScreens.Server server() throws Exception {
        CheckScreens.Server server = new CheckScreens.Server().start();
        servers.add(server::stop);
        return server;
    }

    /** Opens the panel with the screen's button, picks the options by label and presses 确定. */
    private static void filter(Activity screen, View button, String... labels) {
        button.performClick();
        View panel = screen.findViewById(R.id.filter_view);
        RecyclerView options = panel.findViewById(R.id.rv_filter_content);
        for (String label : labels) {
            // the option list scrolls; the option is brought into view first
            CheckScreens.waitFor("option " + label, () -> {
                MyFilterAdapter adapter = (MyFilterAdapter) options.getAdapter();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // Labels must match an option name exactly. The first match is the one
                    // scrolled to.
                    if (label.equals(adapter.getItemAtPosition(i).getName())) {
                        options.scrollToPosition(i);
                        return true;
                    }
                }
                return false;
            });
            // an option row takes taps on its container, which does not hold the label
            CheckScreens.waitFor("shown " + label, () -> CheckScreens.findText(panel, label) != null);
            ((View) CheckScreens.findText(panel, label).getParent()).findViewById(R.id.rl_container).performClick();
            // Settles after each pick so a dependent option list can fill before the next label is
            // looked for.
            CheckScreens.settle();
        }
        panel.findViewById(R.id.btn_confirm).performClick();
        CheckScreens.settle();
    }

    /** The {property: value} conditions of a list request body. */
    private static Map<String, String> querys(String body) {
        Map<String, String> values = new HashMap<>();
        JSONArray querys = JSON.parseObject(body).getJSONArray("querys");
        for (int i = 0; i < querys.size(); i++) {
            values.put(querys.getJSONObject(i).getString("property"), querys.getJSONObject(i).getString("value"));
        }
        return values;
    }

    @Test
    public void orderApprovalsFilterByCategorySubCategoryAndStatus() throws Exception {
        CheckScreens.Server server = server()
                .answer("workOrderInnerAudit/v1/", "{\"total\":0,\"rows\":[]}")
                .answer("getByTypeKeyForComBo", "[{\"key\":\"INNER_AUDIT_FORCE_CLOSE\",\"name\":\"强制关闭\","
                        + "\"children\":[{\"key\":\"FORCE_CLOSE_PATROL\",\"name\":\"巡查强制关闭\"}]}]")
                .answer("typeKey=inner_audit_status", "[{\"key\":\"submit\",\"name\":\"待审批\"},{\"key\":\"in_approval\",\"name\":\"审批中\"}]");
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_sheet_approval);
        // Waits for the initial list request, so the filtered one below is the next to arrive.
        server.request("getTodoListApprove");
        CheckScreens.settle();

        filter(list, CheckScreens.page(list, 0).findViewById(R.id.tv_sx), "强制关闭", "巡查强制关闭", "审批中");
        // Only the request carrying audit_sub_type is read, because the picks are expected to
        // arrive together in one query.
        Map<String, String> sent = querys(server.bodyWhere("getTodoListApprove", body -> body.contains("audit_sub_type")));
        // The picked labels map to the keys in the answers above: 强制关闭 to INNER_AUDIT_FORCE_CLOSE,
        // 巡查强制关闭 to FORCE_CLOSE_PATROL, and 审批中 to in_approval.
        assertEquals("INNER_AUDIT_FORCE_CLOSE", sent.get("audit_type"));
        assertEquals("FORCE_CLOSE_PATROL", sent.get("audit_sub_type"));
        assertEquals("in_approval", sent.get("status"));
    }

    @Test
    public void olderAppealApprovalsFilterByAuditTypeAndStatus() throws Exception {
        CheckScreens.Server server = server().answer("auditTurnsProjectAppeal/approveList/1", "{\"page\":1,\"rows\":[]}");
        FragmentActivity list = CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), NKApprovalActivity.class));
        server.request("approveList/1");
        CheckScreens.settle();

        // This screen's option labels are not served here, and the asserts expect 采购评分 to send
        // purchases_audit and 拒绝 to send status "2".
        filter(list, CheckScreens.page(list, 0).findViewById(R.id.tv_sx), "采购评分", "拒绝");
        JSONObject params = JSON.parseObject(server.bodyWhere("approveList/1", body -> body.contains("auditName"))).getJSONObject("params");
        assertEquals("purchases_audit", params.getString("auditName"));
        assertEquals("2", params.getString("status"));
    }

    @Test
    public void meterApprovalsStartedByMeFilterByStatusInsteadOfUser() throws Exception {
        CheckScreens.Server server = server().answer("readMeter/getApprovalList", "{\"page\":1,\"rows\":[]}");
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_caobiao_approval);
        ((TabLayout) list.findViewById(R.id.approval_tab)).getTabAt(2).select();
        // The third tab's own first request includes userId. It is taken here so the filtered
        // request can be told apart.
        server.bodyWhere("getApprovalList", body -> body.contains("userId"));
        CheckScreens.settle();

        filter(list, CheckScreens.page(list, 2).findViewById(R.id.tv_sx), "已审批");
        JSONObject sent = JSON.parseObject(server.bodyWhere("getApprovalList", body -> body.contains("\"status\":\"4\"")));
        // After 已审批 is chosen, status "4" is sent and userId is no longer in the body.
        assertFalse(sent.containsKey("userId"));
    }

    @Test
    public void internalControlApprovalsDoneTabFilterByTypeAndResult() throws Exception {
        CheckScreens.Server server = server().answer("internal/projects/v2/appealPageList", "{\"page\":1,\"rows\":[]}");
        // Menu aliases are set before the screen opens and cleared again in `tearDown`.
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("internal_audit_appeal"));
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_nk_approval);
        ((TabLayout) list.findViewById(R.id.approval_tab)).getTabAt(1).select();
        // The done tab's first load is recognised by optType 3.
        server.bodyWhere("appealPageList", body -> body.contains("\"optType\":3"));
        CheckScreens.settle();

        filter(list, CheckScreens.page(list, 1).findViewById(R.id.tv_sx), "内控评分", "拒绝");
        JSONObject params = JSON.parseObject(server.bodyWhere("appealPageList", body -> body.contains("\"status\":2"))).getJSONObject("params");
        // The filtered request, which carries status 2, keeps the tab's optType 3.
        assertEquals(3, params.getIntValue("optType"));
    }

    @Test
    public void overtimeApprovalsFilterByStageAndLevel() throws Exception {
        CheckScreens.Server server = server().answer("msgCopyTo/v1/queryMsgCopyToList", "{\"rows\":[]}");
        // Stored before the screen opens, because the screen is expected to read it when it loads.
        ShareUtils.setShareString(ApplicationProvider.getApplicationContext(), "over_time_audit", "PLOTSELECTOUTTIME");
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_sheet_outtime);
        server.request("queryMsgCopyToList");
        CheckScreens.settle();

        filter(list, CheckScreens.page(list, 0).findViewById(R.id.tv_sx), "验收", "三级超时");
        // 验收 should be sent as msg.over_stage check, and 三级超时 as msg.over_level 3.
        Map<String, String> sent = querys(server.bodyWhere("queryMsgCopyToList", body -> body.contains("msg.over_level")));
        assertEquals("check", sent.get("msg.over_stage"));
        assertEquals("3", sent.get("msg.over_level"));
    }

    @Test
    public void rectificationOrdersFilterByAuditTypeAndStatus() throws Exception {
        CheckScreens.Server server = server().answer("rectificationOrder/todoList", "{\"page\":1,\"total\":0,\"rows\":[]}");
        // The entry screen is opened first, and its ll_normal_check item then opens the list.
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), RectificationEntryActivity.class)),
                R.id.ll_normal_check);
        server.request("rectificationOrder/todoList");
        CheckScreens.settle();

        filter(list, CheckScreens.page(list, 0).findViewById(R.id.tv_sx), "采购评分", "整改超时");
        // The body is recognised by time_out, the value 整改超时 is expected to send as status.
        Map<String, String> sent = querys(server.bodyWhere("rectificationOrder/todoList", body -> body.contains("time_out")));
        assertEquals("purchases_audit", sent.get("audit_type"));
        assertEquals("time_out", sent.get("status"));
    }

    @Test
    public void planOrdersFilterByState() throws Exception {
        // This test uses a different server type, whose `shutdown` is registered as its closer.
        WorkOrderServer.signIn();
        WorkOrderServer server = new WorkOrderServer().start().answer("res-order/plan/queryList", "{\"page\":1,\"rows\":[]}")
                .answer("typeKey=RESOURCE_TYPE", "[]").answer("typeKey=pgdlx", "[]");
        servers.add(server::shutdown);
        Activity hub = server.open(WorkListsActivity.class, null);
        hub.findViewById(R.id.ll_worklist_gd_jhgd).performClick();
        // The list is opened from the intent that the plan order entry started on the hub.
        Activity list = server.open(JiHuGongDanListActivity.class, WorkOrderServer.nextStarted(hub));
        server.request("res-order/plan/queryList");
        CheckScreens.settle();

        filter(list, list.findViewById(R.id.tv_sx), "已关闭");
        // The only check: a body carrying F_STATUS "4" must arrive after 已关闭 is picked.
        server.body("res-order/plan/queryList", "\"F_STATUS\":\"4\"");
    }

    @Test
    public void resourceOrdersFilterByLineOnTheNextTab() throws Exception {
        ApiServer api = new ApiServer().start();
        servers.add(api::stop);
        // The line options come from the type list answer, and 工程 there has id r1.
        api.answer("/resource/res-order/resource/wait", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[]}}")
                .answer("/resource/res-order/resource/history", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[]}}")
                .answer("/portal/sys/sysType/v1/getTypesListByKey", "[{\"id\":\"r1\",\"name\":\"工程\",\"typeKey\":\"engineering_classification\"}]")
                .answer("/portal/sys/dataDict/v1/getByTypeKey?typeKey=pgdlx",
                        "[{\"id\":\"x1\",\"key\":\"engineering_classification_map\",\"name\":\"工程\",\"parentId\":\"x1\",\"typeId\":\"x1\"}]");
        // the work tab's scan icon opens the scanner, which reads the resource's code
        TabActivity tab = WorkTab.open(api, "dclgdck");
        tab.findViewById(R.id.iv_right).performClick();
        SimpleScannerActivity scanner = WorkTab.follow(tab, SimpleScannerActivity.class);
        // The scanner's result handler is reached by reflection. A scan result with text RES-100
        // is then handed to it directly, without a camera.
        Field handler = SimpleScannerActivity.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner)).handleResult(new Result("RES-100", null, null, BarcodeFormat.QR_CODE));
        SaoMaZiYuanActivity resource = WorkTab.follow(scanner, SaoMaZiYuanActivity.class);
        CheckScreens.settle();

        // the pending tab's panel; the choice reaches the list when a tab is chosen
        filter(resource, resource.findViewById(R.id.tv_sx), "工程");
        ((TabLayout) resource.findViewById(R.id.tbl_ziyunxinxi)).getTabAt(1).select();
        String[] sent = new String[1];
        // History requests are drained until one body carries lineId. Bodies without it are
        // dropped. A checked `InterruptedException` cannot leave the lambda, so it is wrapped in
        // an `AssertionError`.
        ApiServer.waitUntil(() -> {
            okhttp3.mockwebserver.RecordedRequest request;
            try {
                while ((request = api.request("/resource/res-order/resource/history")) != null) {
                    String body = request.getBody().readUtf8();
                    if (body.contains("lineId")) {
                        sent[0] = body;
                        return true;
                    }
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return false;
        });
        // r1 is the id the type list answer gave 工程.
        assertEquals("r1", JSON.parseObject(sent[0]).getString("lineId"));
    }
}
