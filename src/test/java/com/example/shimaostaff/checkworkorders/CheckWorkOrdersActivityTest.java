/*
 * Opens the inspection work order list from the work tab against a local ApiServer and checks how
 * it loads, downloads and switches tabs. openList queues the wait answer, follows the work tile to
 * the list and lays the first rows out so their views can be tapped. The download tests store a
 * special inspection's detail in the Room database behind AppBaseDao and read it back on a worker
 * thread through onDbThread; tearDown closes and clears that database so nothing saved carries
 * into the next test. Other tests switch to the followed sub-tab (done orders) and the 世集 top tab,
 * which asks with its own flow key and opens rows in a web page.
 */
package com.example.shimaostaff.checkworkorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.BaseState;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.view.TabActivity;
import com.google.android.material.tabs.TabLayout;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckWorkOrdersActivityTest {
    /**
     * A plain row; tests swap its F_type_id to public_check or service_check to get the download
     * action, and its code to tell reloaded rows apart.
     */
    static final String ROW = "{\"ID_\":\"x1\",\"taskId\":\"t1\",\"proInsId\":\"p1\",\"taskNodeId\":\"n1\",\"F_line_code\":\"engineering_classification\","
            + "\"F_line_name\":\"工程\",\"F_plan_work_order_code\":\"XC-001\",\"F_massif_name\":\"一期\",\"F_inspection_work_plan_name\":\"配电房巡查\","
            + "\"F_principal_name\":\"张三\",\"F_plan_work_order_state\":1,\"F_type_id\":\"normal\",\"F_creation_date\":1700000000000,\"F_completion_deadline\":1700003600000}";
    private ApiServer api;
    private CheckWorkOrdersActivity activity;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        // Clears whatever a download saved, so stored rows never leak into another test.
        com.example.shimaostaff.ApiServer.closeDatabase(AppBaseDao.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()), AppBaseDao::clear);
    }

    /** The list page of the top tab with this index (0 巡查工单, 1 世集工单). */
    private View page(int tabId) {
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their tabId argument, not by position in the fragment manager.
            if (page.getArguments() != null && page.getArguments().getInt("tabId") == tabId) {
                return page.getView();
            }
        }
        // No page with that tabId means the activity never created it.
        throw new AssertionError("no page " + tabId);
    }

    /** Opens the inspection list from the work tab and waits for its first page of rows. */
    private RecyclerView openList(String rows) throws Exception {
        // Queued before the tab opens, because the list asks for its first page at once.
        api.answer("/resource-workorder/res-order/patrol/wait", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[" + rows + "]}}");
        TabActivity tab = WorkTab.open(api, "dclgdck");
        tab.findViewById(R.id.ll_work_xunchagongdan).performClick();
        activity = WorkTab.follow(tab, CheckWorkOrdersActivity.class);
        RecyclerView list = activity.findViewById(R.id.xrv_checkworkorder_list);
        ApiServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // Laying out to 1000×4000 creates the row views tests read and tap.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void workTileOpensTheInspectionListWithTheServersRows() throws Exception {
        RecyclerView list = openList(ROW);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("XC-001", ((TextView) row.findViewById(R.id.tv_tesk_subject)).getText().toString());
        RecordedRequest sent = api.request("/resource-workorder/res-order/patrol/wait");
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        // The plain list names user u7, asks for page 1 and sends no defKey.
        assertEquals("u7", body.getString("userId"));
        assertEquals(1, body.getInt("page"));
        assertTrue(!body.has("defKey"));
    }

    @Test
    public void downloadKeepsASpecialInspectionForOfflineWork() throws Exception {
        // public_check rows show the download control.
        RecyclerView list = openList(ROW.replace("\"normal\"", "\"public_check\""));
        api.answer("/resource-workorder/res-order/patrol/waitDetail", "{\"message\":\"获取成功\",\"value\":{\"data\":{\"zyxcgd\":{\"proc_inst_id_\":\"p1\","
                + "\"F_plan_work_order_code\":\"XC-001\",\"F_type_id\":\"public_check\",\"sub_inspection_work_order_flow_node\":[{\"id\":\"c1\",\"procInstId\":\"p1\","
                + "\"checkName\":\"配电柜\",\"itemList\":[{\"id\":\"i1\",\"checkId\":\"c1\",\"content\":\"柜门关闭\"}]}]}}}}");
        View row = list.getChildAt(0);
        TextView label = row.findViewById(R.id.txt_download);
        assertEquals("下载", label.getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_download).getVisibility());
        row.findViewById(R.id.ll_download).performClick();
        // After the detail is saved, the label changes from 下载 to 更新.
        ApiServer.waitUntil(() -> "更新".contentEquals(label.getText()));

        // The detail request body carries only the row's taskId.
        assertEquals("{\"taskId\":\"t1\"}", api.request("/resource-workorder/res-order/patrol/waitDetail").getBody().readUtf8());
        AppBaseDao dao = AppBaseDao.getInstance(activity);
        // Saving runs asynchronously, so the test polls until the check item is stored.
        ApiServer.waitUntil(() -> onDbThread(() -> dao.listCheckAuditDao().selectAll("p1", "c1").size()) == 1);
        assertEquals("XC-001", onDbThread(() -> dao.infoAuditDao().selectAll().blockingFirst().get(0).getF_plan_work_order_code()));
        // The stored id joins item id, check id and process instance id: i1 + c1 + p1 gives
        // i1c1p1.
        assertEquals("i1c1p1", onDbThread(() -> dao.listCheckAuditDao().selectAll("p1", "c1").get(0).getId_id()));
    }

    @Test
    public void refusedDownloadSaysSoAndShowsTheIconAgain() throws Exception {
        RecyclerView list = openList(ROW.replace("\"normal\"", "\"public_check\""));
        api.answer("/resource-workorder/res-order/patrol/waitDetail", "{\"message\":\"任务不存在\"}");
        View row = list.getChildAt(0);
        row.findViewById(R.id.ll_download).performClick();
        // An answer with a message but no value counts as failure: 下载失败 is shown.
        ApiServer.waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The download icon is visible again, so the row can be retried.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_download).getVisibility());
    }

    /** Room refuses the main thread; the app reads it on io threads too. */
    static <T> T onDbThread(Callable<T> read) {
        try {
            // Each read runs on its own thread and get() blocks until it finishes; any failure is
            // rethrown as an AssertionError so the test fails.
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void followedTabAsksForDoneOrdersAndHidesTheirActions() throws Exception {
        // XC-009 tells the done list's row apart from the waiting list's XC-001.
        api.answer("/resource-workorder/res-order/patrol/done", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[" + ROW.replace("XC-001", "XC-009") + "]}}");
        RecyclerView list = openList(ROW);
        ((TabLayout) page(0).findViewById(R.id.tbl_xunchagongdan)).getTabAt(1).select();
        JSONObject body = new JSONObject(WorkTab.awaitRequest(api, "/resource-workorder/res-order/patrol/done").getBody().readUtf8());
        assertEquals("u7", body.getString("userId"));
        ApiServer.waitUntil(() -> "XC-009".contentEquals(((TextView) WorkTab.row(list, 0).findViewById(R.id.tv_tesk_subject)).getText()));
        // Done rows hide their action buttons.
        assertEquals(View.GONE, WorkTab.row(list, 0).findViewById(R.id.button_ll).getVisibility());
    }

    @Test
    public void shiJiTabAsksWithItsFlowKeyAndOpensRowsInTheWebPage() throws Exception {
        openList(ROW);
        RecyclerView shiJi = page(1).findViewById(R.id.xrv_checkworkorder_list);
        // the page's own first load must end first: a refresh asked for while one runs is dropped
        ApiServer.waitUntil(() -> shiJi.getAdapter().getItemCount() == 1);
        // Re-answered with SJ-001 after the first load, so only a refreshed list shows that code.
        api.answer("/resource-workorder/res-order/patrol/wait", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[" + ROW.replace("XC-001", "SJ-001") + "]}}");
        TabLayout top = activity.findViewById(R.id.tbl_xunchagongdan);
        assertEquals("世集工单", top.getTabAt(1).getText().toString());
        top.getTabAt(1).select();
        ApiServer.waitUntil(() -> {
            try {
                RecordedRequest sent = api.request("/resource-workorder/res-order/patrol/wait");
                // Earlier wait requests lack defKey; the poll ends once a request carrying
                // zyxcgd_sj has been recorded.
                return sent != null && "zyxcgd_sj".equals(new JSONObject(sent.getBody().readUtf8()).optString("defKey"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ApiServer.waitUntil(() -> WorkTab.row(shiJi, 0) != null
                && "SJ-001".contentEquals(((TextView) WorkTab.row(shiJi, 0).findViewById(R.id.tv_tesk_subject)).getText()));
        WorkTab.row(shiJi, 0).findViewById(R.id.ll_chuli).performClick();
        String url = WorkTab.nextIntent(activity, com.example.shimaostaff.view.PublicWebActivity.class).getStringExtra("webUrl");
        // The web address names the row id x1 and the signed-in token tk.
        assertTrue(url, url.contains("h5-ext/shiji_workorder.html#/inspectionWorkorder?id=x1&token=tk"));
    }

    @Test
    public void downloadNeedsTheNetwork() throws Exception {
        RecyclerView list = openList(ROW.replace("\"normal\"", "\"service_check\""));
        // With this network flag off, download stops at a toast and no detail request is sent.
        BaseState.NET_ENBLE = false;
        WorkTab.row(list, 0).findViewById(R.id.ll_download).performClick();
        assertTrue(ShadowToast.showedToast("网络错误，请稍后重试"));
        assertEquals(null, api.request("/resource-workorder/res-order/patrol/waitDetail"));
    }
}
