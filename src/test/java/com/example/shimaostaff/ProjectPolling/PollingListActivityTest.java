/*
 * Tests the patrol list screen against the mock server, which is given three answers before each
 * test: the to-do list, an empty done list and the order details. Each test opens the list from
 * the work tab's tile or from the work-lists hub and waits for the rows to load. It then clicks a
 * row or its download button and inspects the started intent, the toast and the locally stored
 * copy. The polling store is emptied first because stored() insists on exactly one row for task
 * t1.
 */
package com.example.shimaostaff.ProjectPolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.tools.db.MaoDatabase;
import com.example.shimaostaff.worklists.WorkListsActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 工程巡检: the patrol list (hosted by PollingListActivity). */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class PollingListActivityTest {

    /**
     * One to-do row for task t1 and order XJ0001 with clock sequence 0. PollingProcessActivityTest
     * reuses it for its own list.
     */
    static final String TODO = "{\"state\":true,\"value\":{\"page\":1,\"rows\":[{\"taskId\":\"t1\",\"proInsId\":\"p1\",\"parentInstId\":\"0\","
            + "\"F_ORDER_NO\":\"XJ0001\",\"F_WP_NAME\":\"水泵房巡检\",\"F_STATUS\":\"1\",\"F_TX_CODE\":\"engineering_classification\","
            + "\"F_TX_NAME\":\"工程\",\"F_RES_NAME\":\"给排水\",\"auditor_name_\":\"周八\",\"fCreateTime\":\"2024-01-02 08:00\","
            + "\"fDeadLineTime\":\"2024-01-03 18:00\",\"CLOCK_SEQUENCE\":\"0\"}]}}";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        WorkOrderServer.clearPollingStore();
        server = new WorkOrderServer().start().answer("workResource/waitDetail", PollingProcessActivityTest.DETAILS)
                .answer("workResource/wait", TODO).answer("workResource/done", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The work tab's 工程巡检 tile opens the patrol list. */
    private Activity openFromWorkTab() {
        Activity tab = server.openWorkTab();
        tab.findViewById(R.id.ll_work_polling).performClick();
        // nextStarted gives the intent the tile started, and the test opens that same intent
        // itself, since Robolectric does not launch started activities on its own.
        Intent next = WorkOrderServer.nextStarted(tab);
        assertEquals(PollingListActivity.class.getName(), next.getComponent().getClassName());
        return server.open(PollingListActivity.class, next);
    }

    @Test
    public void workTabTileOpensPatrolsAndARowOpensItsProcessing() {
        Activity screen = openFromWorkTab();
        // The to-do request is sent as the list opens, and it carries the signed-in user id u1.
        assertTrue(server.body("workResource/wait", "\"userId\":\"u1\"") != null);
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "XJ0001")));
        screen.findViewById(R.id.ll_item).performClick();
        Intent process = WorkOrderServer.nextStarted(screen);
        assertEquals(PollingProcessActivity.class.getName(), process.getComponent().getClassName());
        assertTrue(process.getBooleanExtra("todoFlag", false));
        assertFalse(process.getBooleanExtra("readonly", true));
        assertTrue(process.getStringExtra("orderInfo").contains("\"taskId\":\"t1\""));
    }

    @Test
    public void downloadKeepsTheOrderForOfflineWorkAndUpdateReplacesItAfterAsking() throws Exception {
        Activity screen = openFromWorkTab();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "XJ0001")));
        screen.findViewById(R.id.ll_download).performClick();

        // Download fetches the details by the row's task id and keeps the response text unchanged
        // in the local store.
        assertTrue(server.body("workResource/waitDetail", "{\"taskId\":\"t1\"}") != null);
        assertTrue(WorkOrderServer.waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast())));
        // Once a copy is stored, the button label reads 更新.
        assertEquals("更新", ((TextView) screen.findViewById(R.id.txt_download)).getText().toString());
        assertEquals(PollingProcessActivityTest.DETAILS, stored());

        // A different answer shows that the update replaces the stored text rather than keeping
        // the first download.
        server.answer("workResource/waitDetail", "{\"v\":2}");
        WorkOrderServer.clickLater(screen.findViewById(R.id.ll_download));
        // The second press asks before overwriting, because the stored copy may hold unsubmitted
        // work. The dialog's decor view is searched until its message appears.
        assertTrue(WorkOrderServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && WorkOrderServer.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地有待提交的数据，更新将覆盖，是否更新？")));
        WorkOrderServer.confirmPicker();
        assertTrue(WorkOrderServer.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast())));
        // Still a single row: stored() fails if the update added a second one for t1.
        assertEquals("{\"v\":2}", stored());
    }

    /** The one stored copy of task t1 (the query fails on a second row). */
    private static String stored() throws Exception {
        // The query runs on a fresh single-thread executor, and get() waits for the result. An
        // assertion failing inside comes back wrapped in an ExecutionException and so still fails
        // the test.
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor rows = MaoDatabase.getInstance().query("select response from polling_order where task_id = ?", new Object[]{"t1"})) {
                assertEquals(1, rows.getCount());
                rows.moveToFirst();
                return rows.getString(0);
            }
        }).get();
    }

    @Test
    public void workListsHubShowsInspectionOrdersOnlyAndOpensThemForProcessing() {
        // The hub's inspection list comes from its own endpoint, with lowercase f_ keys plus owner
        // and location fields. It is the only list that answers order XJ0009.
        server.answer("res-order/inspect/queryList", "{\"page\":1,\"pageSize\":10,\"total\":1,\"rows\":[{\"id_\":\"g1\",\"taskId\":\"t9\","
                + "\"procInstId\":\"p9\",\"f_ORDER_NO\":\"XJ0009\",\"f_WP_NAME\":\"配电房巡检\",\"f_STATUS\":\"2\",\"f_TX_CODE\":\"engineering_classification\","
                + "\"f_RES_NAME\":\"强电\",\"f_OWNER_NAME\":\"吴九\",\"f_LOCATION\":\"配电房\",\"F_CREATE_TIME\":\"2024-01-02 08:00\","
                + "\"F_DEADLINE_TIME\":\"2024-01-05 18:00\"}]}");
        Activity hub = server.open(WorkListsActivity.class, null);
        hub.findViewById(R.id.ll_worklist_gd_gcxj).performClick();
        Activity screen = server.open(PollingListActivity.class, WorkOrderServer.nextStarted(hub));
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "XJ0009") && WorkOrderServer.shows(screen, "配电房")));
        // The to-do row XJ0001 is still answered by the server but must not appear, and the done
        // list is never requested.
        assertFalse(WorkOrderServer.shows(screen, "XJ0001"));
        assertTrue(server.requests("workResource/done").isEmpty());

        screen.findViewById(R.id.ll_item).performClick();
        Intent process = WorkOrderServer.nextStarted(screen);
        assertEquals(PollingProcessActivity.class.getName(), process.getComponent().getClassName());
        // From the hub the row opens with isFromGDLb set and the row's JSON in orderInfo.
        assertTrue(process.getBooleanExtra("isFromGDLb", false));
        assertTrue(process.getStringExtra("orderInfo").contains("\"taskId\":\"t9\""));
    }
}
