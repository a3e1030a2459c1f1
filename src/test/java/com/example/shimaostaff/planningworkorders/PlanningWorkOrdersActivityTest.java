/*
 * Checks the plan work orders screen with its pending and done tabs. setUp signs in and answers
 * both list endpoints with one row each; the done row differs only in number and status.
 * openFromWorkTab starts the screen from the work tab tile. Tests poll for the row numbers to tell
 * which list is shown and inspect request bodies for the period field. One test recreates the
 * screen to check that restored pages still refresh on a tab switch, and another follows the
 * process button to the detail web page.
 */
package com.example.shimaostaff.planningworkorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 计划工单 待跟进/已跟进. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class PlanningWorkOrdersActivityTest {

    /**
     * One row whose taskId t1 must appear in the PlayOrder URL; setUp rewrites its F_ORDER_NO and
     * F_STATUS to build the done list's answer.
     */
    private static final String ROWS = "{\"state\":true,\"value\":{\"page\":1,\"pageSize\":10,\"total\":1,\"rows\":[{\"F_ORDER_NO\":\"JHGD0001\","
            + "\"F_STATUS\":\"1\",\"F_TX_CODE\":\"engineering_classification\",\"F_TX_NAME\":\"工程\",\"F_RES_NAME\":\"水泵\",\"F_PROCESS_NAME\":\"王五\","
            + "\"F_LOCATION\":\"泵房\",\"F_CREATE_TIME\":1700000000000,\"createTime\":1700000000000,\"F_DEADLINE_TIME\":1700086400000,"
            + "\"taskId\":\"t1\",\"proInsId\":\"p1\",\"taskNodeId\":\"n1\",\"F_DIVIDE_ID\":\"d1\",\"isExperimental\":false}]}}";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        server = new WorkOrderServer().start()
                .answer("res-order/plan/wait-process-list", ROWS)
                .answer("res-order/plan/done", ROWS.replace("JHGD0001", "JHGD0009").replace("\"F_STATUS\":\"1\"", "\"F_STATUS\":\"4\""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The work tab's 计划工单 tile opens the screen. */
    private Activity openFromWorkTab() {
        Activity tab = server.openWorkTab();
        tab.findViewById(R.id.ll_work_jiahuaagongdan).performClick();
        Intent next = WorkOrderServer.nextStarted(tab);
        assertEquals(PlanningWorkOrdersActivity.class.getName(), next.getComponent().getClassName());
        return server.open(PlanningWorkOrdersActivity.class, next);
    }

    @Test
    public void workTabTileOpensPendingPlanOrders() {
        Activity screen = openFromWorkTab();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "JHGD0001")));
    }

    @Test
    public void pendingListAlwaysSendsPeriodDoneListOnlyWhenSet() {
        Activity screen = openFromWorkTab();
        // The pending list always sends period, here as an empty string, while the done list,
        // loaded after selecting tab 1, leaves it out.
        assertTrue(server.request("plan/wait-process-list").getBody().readUtf8().contains("\"period\":\"\""));
        ((TabLayout) screen.findViewById(R.id.tbl_jihuagongdan)).getTabAt(1).select();
        assertFalse(server.request("plan/done").getBody().readUtf8().contains("period"));
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "JHGD0009")));
    }

    /** After a rotation the pager shows restored pages; a tab switch must refresh the shown one. */
    @Test
    public void tabSwitchAfterRecreateRefreshesShownPage() {
        // The activity is built directly, not from the work tab, so the controller can recreate
        // it; setup alone loads both pages, as the done row appears before any tab switch.
        ActivityController<PlanningWorkOrdersActivity> controller = Robolectric.buildActivity(PlanningWorkOrdersActivity.class).setup();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(controller.get(), "JHGD0009")));
        // After recreate, both restored pages must show their rows before the done answer is
        // changed.
        Activity screen = controller.recreate().get();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "JHGD0001") && WorkOrderServer.shows(screen, "JHGD0009")));
        // A new done answer makes a refresh visible: JHGD0010 appears only if selecting tab 1
        // loads that list again.
        server.answer("res-order/plan/done", ROWS.replace("JHGD0001", "JHGD0010"));
        ((TabLayout) screen.findViewById(R.id.tbl_jihuagongdan)).getTabAt(1).select();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "JHGD0010")));
        // The test built this activity itself, so it takes it through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void processButtonOpensPlayOrderPage() {
        Activity screen = openFromWorkTab();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "JHGD0001")));
        screen.findViewById(R.id.ll_chuli).performClick();

        Intent web = WorkOrderServer.nextStarted(screen);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webUrl");
        // The shown row's process button opens PlayOrder with its taskId and the signed-in
        // account, and gd_key must be zyjhgd.
        assertTrue(url, url.contains("h5-mobile/url/PlayOrder?taskId=t1") && url.contains("account=zhangsan"));
        assertEquals("zyjhgd", web.getStringExtra("gd_key"));
    }
}
