/*
 * Drives the inspection-order list through a local ApiServer. openList answers the list and
 * line/type lookups, opens the work tab, follows 工单列表 to the work-lists hub and taps the
 * inspection entry. Tests check that a device_check row opens XunChaGongDanDetailActivity with the
 * row id in the detail path. A public_check row opens CheckBillOfficeDetailActivity read-only with
 * its process instance id. The filter panel first asks for a block, and a failed load-more asks
 * for the same page again. Views are read only after ApiServer.waitUntil sees the expected state.
 */
package com.example.shimaostaff.xunchagongdanlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.XunChaGongDanDetailActivity;
import com.example.shimaostaff.checkworkorders.WorkTab;
import com.example.shimaostaff.checkworkordersdetail.CheckBillOfficeDetailActivity;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.worklists.WorkListsActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XunChaGongDanListActivityTest {
    /**
     * One finished row with fPlanWorkOrderState 4 and fTypeId device_check; a test swaps in
     * public_check to change which screen a click opens.
     */
    static final String ROW = "{\"id\":\"x3\",\"procInstId\":\"p3\",\"fPlanWorkOrderCode\":\"XC-003\",\"fLineName\":\"工程\",\"flineCode\":\"engineering_classification\","
            + "\"fTypeId\":\"device_check\",\"fPlanWorkOrderState\":4,\"fGridName\":\"A区\",\"fCompletionDeadline\":\"2024-05-02 18:00:00\"}";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /**
     * Replies are registered before the work tab opens, since the list loads as it starts; rows is
     * placed inside the rows array, so an empty string gives an empty page.
     */
    private XunChaGongDanListActivity openList(String rows) throws Exception {
        api.answer("/resource-workorder/res-order/patrol/queryList", "{\"page\":1,\"rows\":[" + rows + "]}")
                .answer("/resource/api/resource/v1/inspectionWorkGuidance/getLineAndType", "[]");
        // cygn and gdlbck are passed to WorkTab.open as they stand.
        TabActivity tab = WorkTab.open(api, "cygn", "gdlbck");
        // Retried until the 工单列表 entry is found and clicked.
        ApiServer.waitUntil(() -> WorkTab.clickText(tab, "工单列表"));
        WorkListsActivity hub = WorkTab.follow(tab, WorkListsActivity.class);
        hub.findViewById(R.id.ll_worklist_gd_xcgd).performClick();
        return WorkTab.follow(hub, XunChaGongDanListActivity.class);
    }

    @Test
    public void workListHubOpensAllInspectionOrdersAndARowsDetail() throws Exception {
        api.answer("/resource-workorder/res-order/patrol/listDetail/", "{\"state\":true,\"value\":{\"master\":{\"fPlanWorkOrderCode\":\"XC-003\",\"fMassifName\":\"一期\","
                + "\"fFiles\":\"\",\"fPlanWorkOrderState\":4,\"flineCode\":\"engineering_classification\",\"fTypeId\":\"device_check\",\"fProcessingInstructions\":\"已处理\"},\"node\":[]}}");
        XunChaGongDanListActivity list = openList(ROW);
        RecyclerView rows = list.findViewById(R.id.xrv_xcgdlist);
        // Waits for the adapter to hold the single row before its views are read.
        ApiServer.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        View row = WorkTab.row(rows, 0);
        assertEquals("XC-003", ((TextView) row.findViewById(R.id.tv_tesk_subject)).getText().toString());
        // request takes the next recorded list request, here the first one, which asks for page 1.
        assertEquals(1, new JSONObject(api.request("/resource-workorder/res-order/patrol/queryList").getBody().readUtf8()).getInt("page"));

        row.performClick();
        XunChaGongDanDetailActivity detail = WorkTab.follow(list, XunChaGongDanDetailActivity.class);
        TextView code = detail.findViewById(R.id.tv_ticket_number);
        ApiServer.waitUntil(() -> "XC-003".contentEquals(code.getText()));
        // The detail request appends the row id x3 to listDetail/, so the reply set for that
        // prefix serves it, and the recorded path shows the id.
        assertEquals("/resource-workorder/res-order/patrol/listDetail/x3", api.request("/resource-workorder/res-order/patrol/listDetail/").getPath());
        assertEquals("已处理", ((TextView) detail.findViewById(R.id.tv_perform_description)).getText().toString());
    }

    @Test
    public void aSpecialInspectionRowOpensItsCheckBillReadOnly() throws Exception {
        api.answer("/resource-workorder/res-order/patrol/doneDetail", "{\"message\":\"获取成功\",\"value\":{\"data\":{\"zyxcgd\":{\"proc_inst_id_\":\"p3\",\"id_\":\"x3\","
                + "\"F_plan_work_order_code\":\"XC-003\",\"F_files\":\"\",\"F_type_id\":\"public_check\",\"F_line_code\":\"engineering_classification\",\"F_line_name\":\"工程\","
                + "\"sub_inspection_work_order_flow_node\":[{\"id\":\"n1\",\"procInstId\":\"p3\",\"checkName\":\"配电房\",\"status\":\"3\",\"itemList\":[]}]}}}}");
        // Replacing device_check with public_check sends the click to the check-bill screen
        // instead of the detail screen.
        XunChaGongDanListActivity list = openList(ROW.replace("device_check", "public_check"));
        RecyclerView rows = list.findViewById(R.id.xrv_xcgdlist);
        ApiServer.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        WorkTab.row(rows, 0).performClick();

        CheckBillOfficeDetailActivity bill = WorkTab.follow(list, CheckBillOfficeDetailActivity.class);
        TextView code = bill.findViewById(R.id.tv_ticket_number);
        ApiServer.waitUntil(() -> "XC-003".contentEquals(code.getText()));
        // The doneDetail body carries the row's procInstId p3 under the key proInsId.
        assertEquals("p3", new JSONObject(api.request("/resource-workorder/res-order/patrol/doneDetail").getBody().readUtf8()).getString("proInsId"));
        // save_all is hidden, so the bill opens read-only.
        assertEquals(View.INVISIBLE, bill.findViewById(R.id.save_all).getVisibility());
        assertEquals("配电房", ((TextView) bill.findViewById(R.id.check_bill_cd_name)).getText().toString());
    }

    @Test
    public void theFilterPanelWaitsForABlock() throws Exception {
        // An empty page with no block picked.
        XunChaGongDanListActivity list = openList("");
        // Opening the filter before a block is picked only shows the toast.
        list.findViewById(R.id.tv_sx).performClick();
        assertTrue(ShadowToast.showedToast("请先选择地块"));
        RecyclerView rows = list.findViewById(R.id.xrv_xcgdlist);
        // With no rows the list is hidden and the ll_listwsj empty view is shown.
        ApiServer.waitUntil(() -> rows.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_listwsj).getVisibility());
    }

    /** Adds the page of each list request sent since the last call; returns how many pages above 1 were asked for. */
    private int loadMores(List<Integer> pages) {
        // Each recorded request is taken once, so repeated calls never count a request twice;
        // pages builds up across calls, and the return value is its total size.
        try {
            RecordedRequest request;
            while ((request = api.request("/resource-workorder/res-order/patrol/queryList")) != null) {
                int page = new JSONObject(request.getBody().readUtf8()).getInt("page");
                // Page 1 requests are skipped, so only load-more pages are kept.
                if (page > 1) {
                    pages.add(page);
                }
            }
        } catch (Exception e) {
            // Wraps checked exceptions so loadMores can be called without a throws clause, as it
            // is inside the waitUntil condition.
            throw new AssertionError(e);
        }
        return pages.size();
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        XunChaGongDanListActivity list = openList(ROW);
        RecyclerView rows = list.findViewById(R.id.xrv_xcgdlist);
        ApiServer.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // From here every list request gets a 500 reply, so each load-more fails.
        api.answer("/resource-workorder/res-order/patrol/queryList", new MockResponse().setResponseCode(500));
        List<Integer> pages = new ArrayList<>();
        // pulled up again each time the previous load-more has ended
        ApiServer.waitUntil(() -> {
            // A pull-up is sent only while fewer than two load-more requests have been seen; the
            // next call then takes any request that pull-up sent.
            if (loadMores(pages) < 2) {
                WorkOrderSupport.pullUp(list.findViewById(R.id.srf_list));
            }
            return loadMores(pages) >= 2;
        });
        // Both load-more attempts asked for page 2. Page 1 loaded, the first pull-up asked for 2
        // and failed, and the next pull-up asked for 2 again rather than 3.
        assertEquals(List.of(2, 2), pages.subList(0, 2));
    }
}
