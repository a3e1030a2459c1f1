/*
 * Robolectric tests of the approvals list reached from the mine tab. openApprovals stubs the list
 * and type-dictionary answers and walks tab → 我的审批 → 工单审批. firstRow waits until the first row
 * shows its resolved type label. ApprovalDetailActivityTest reuses both helpers and ROW. The tests
 * check what the first page request asks for, the extras of the detail intent, and how a chosen
 * block filters both pager tabs. They also check that the type dropdown reopens with a single tap.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.checkworkorders.WorkTab;
import com.example.shimaostaff.ckaddpage.approval.ApprovalEntryActivity;
import com.example.shimaostaff.view.TabActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApprovalActivityTest {
    /**
     * One to-do row; audit_type and audit_sub_type are keys that TYPES turns into 强制关闭-巡查强制关闭,
     * while pi1 and tk1 travel on to the detail screen.
     */
    static final String ROW = "{\"id\":\"a1\",\"proc_inst_id\":\"pi1\",\"TASK_ID_\":\"tk1\",\"NODE_ID_\":\"UserTask1\",\"audit_type\":\"INNER_AUDIT_FORCE_CLOSE\","
            + "\"audit_sub_type\":\"FORCE_CLOSE_PATROL\",\"status\":\"submit\",\"audit_code\":\"SP-001\",\"divide_name\":\"一期\",\"apply_user\":\"李四\","
            + "\"apply_date\":\"2024-05-01 09:00\",\"form_data\":\"{\\\"code\\\":\\\"XC-001\\\"}\"}";
    /**
     * Type dictionary as a tree: a parent key with a child key, which the row label joins with a
     * dash.
     */
    static final String TYPES = "[{\"key\":\"INNER_AUDIT_FORCE_CLOSE\",\"name\":\"强制关闭\",\"children\":[{\"key\":\"FORCE_CLOSE_PATROL\",\"name\":\"巡查强制关闭\"}]}]";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** Mine tab → 我的审批 → 工单审批, with the to-do page answering these rows. */
    static ApprovalActivity openApprovals(ApiServer api, String rows) throws Exception {
        // The list answer is keyed by the shared path prefix, so it serves both the to-do and the
        // done list requests.
        api.answer("/workOrder/workOrder/workOrderInnerAudit/v1/", "{\"total\":1,\"rows\":[" + rows + "]}")
                .answer("/portal/sys/dataDict/v1/getByTypeKeyForComBo", TYPES);
        TabActivity tab = WorkTab.open(api, "dclgdck");
        tab.findViewById(R.id.tv_tab_mine).performClick();
        tab.findViewById(R.id.ll_my_approval).performClick();
        ApprovalEntryActivity entry = WorkTab.follow(tab, ApprovalEntryActivity.class);
        entry.findViewById(R.id.ll_sheet_approval).performClick();
        return WorkTab.follow(entry, ApprovalActivity.class);
    }

    /**
     * Two waits: rows can arrive before the dictionary, so the label is awaited separately before
     * the row is returned.
     */
    static View firstRow(ApprovalActivity approvals) throws Exception {
        RecyclerView list = approvals.findViewById(R.id.xrv_sendworkorder_list);
        ApiServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ApiServer.waitUntil(() -> "强制关闭-巡查强制关闭".contentEquals(((TextView) WorkTab.row(list, 0).findViewById(R.id.item_tv_approval_type)).getText()));
        return WorkTab.row(list, 0);
    }

    @Test
    public void approvalsOpenFromTheMineTabWithTheToDoList() throws Exception {
        ApprovalActivity approvals = openApprovals(api, ROW);
        View row = firstRow(approvals);
        assertEquals("SP-001", ((TextView) row.findViewById(R.id.item_tv_approval_num)).getText().toString());
        assertEquals("申请人:李四", ((TextView) row.findViewById(R.id.item_tv_name)).getText().toString());
        // The first to-do request asks for page 1 with an empty querys array, that is, with no
        // filter.
        JSONObject sent = new JSONObject(api.request("/workOrder/workOrder/workOrderInnerAudit/v1/getTodoListApprove").getBody().readUtf8());
        assertEquals(1, sent.getJSONObject("pageBean").getInt("page"));
        assertEquals(0, sent.getJSONArray("querys").length());

        // The detail intent carries the process instance pi1, EditStart 0 and the already resolved
        // type label.
        row.performClick();
        Intent detail = WorkTab.nextIntent(approvals, ApprovalDetailActivity.class);
        assertEquals("pi1", detail.getStringExtra("proInstId"));
        assertEquals("0", detail.getStringExtra("EditStart"));
        assertEquals("强制关闭-巡查强制关闭", detail.getStringExtra("typeValue"));
    }

    @Test
    public void aChosenBlockFiltersThisTabAndTheNextOne() throws Exception {
        ApprovalActivity approvals = openApprovals(api, ROW);
        firstRow(approvals);
        // the next page is made ahead and loads once unfiltered; a page takes a new load only once its last one is in
        WorkTab.awaitRequest(api, "/workOrder/workOrder/workOrderInnerAudit/v1/getDoneCompelteApprove");
        // Every pager page must have rows before the block is chosen, or a page still loading
        // would not take the filtered load.
        for (androidx.fragment.app.Fragment page : approvals.getSupportFragmentManager().getFragments()) {
            RecyclerView list = page.getView().findViewById(R.id.xrv_sendworkorder_list);
            ApiServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        }
        approvals.findViewById(R.id.approval_tv_divide).performClick();
        Intent choose = WorkTab.nextIntent(approvals, com.example.shimaostaff.blockchoose.BlockChooseActivity.class);
        // Hands the list the picker's result directly, as if the block picker had returned
        // divideName and divideId.
        shadowOf(approvals).receiveResult(choose, android.app.Activity.RESULT_OK, new Intent().putExtra("divideName", "一期").putExtra("divideId", "d1"));

        assertEquals("d1", filtered("getTodoListApprove").getString("value"));
        assertEquals("一期", WorkTab.textsOf(approvals.findViewById(R.id.approval_tv_divide)));
        ((TabLayout) approvals.findViewById(R.id.approval_tab)).getTabAt(1).select();
        assertEquals("d1", filtered("getDoneCompelteApprove").getString("value"));
    }

    @Test
    public void typeDropdownOpensAgainWithOneTapAfterClosing() throws Exception {
        ApprovalActivity approvals = openApprovals(api, ROW);
        // dropdownbutton2 is the type filter button that opens the popup list.
        View type = approvals.findViewById(R.id.dropdownbutton2);
        type.performClick();
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.content).performClick(); // tap below the list
        assertTrue(!popup.isShowing());

        // A single tap after closing must show the popup again.
        type.performClick();
        assertTrue(shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().isShowing());
    }

    /** The first condition of the next page request to this list that carries one (the app also reloads unfiltered on its own). */
    private JSONObject filtered(String list) throws Exception {
        // Takes requests to this list one by one until one carries conditions, skipping the
        // unfiltered reloads; that request must hold exactly one condition, on divide_id.
        JSONArray querys;
        do {
            querys = new JSONObject(WorkTab.awaitRequest(api, "/workOrder/workOrder/workOrderInnerAudit/v1/" + list).getBody().readUtf8()).getJSONArray("querys");
        } while (querys.length() == 0);
        assertEquals(1, querys.length());
        assertEquals("divide_id", querys.getJSONObject(0).getString("property"));
        return querys.getJSONObject(0);
    }
}
