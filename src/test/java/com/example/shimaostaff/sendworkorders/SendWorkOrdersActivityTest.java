/*
 * Tests the dispatch order screen and its pending (wait) and done tabs through WorkOrderServer.
 * setUp signs in and answers resource types and the wait list with PGD0001 in status "1". The done
 * list is answered with a copy renamed PGD0009 in status "4". openFromWorkTab taps the work tab's
 * 派工单 tile and builds the screen from the started Intent. Tests check the wait request's userId,
 * switching tabs and the three-level label of an environmental order. They also cover the
 * check-type lookup before the web page opens, both when it succeeds and when it fails. Two more
 * cover block filtering through BlockChooseActivity's result, once after a normal load and once
 * after a failed first load.
 */
package com.example.shimaostaff.sendworkorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.shimaostaff.R;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;

/** 派工单 待跟进/已跟进. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class SendWorkOrdersActivityTest {

    /**
     * Rows sit under "value" beside "state"; taskId t1 is the value the web URL must start its
     * query with.
     */
    private static final String ROWS = "{\"state\":true,\"value\":{\"page\":1,\"rows\":[{\"F_ORDER_NO\":\"PGD0001\",\"F_STATUS\":\"1\","
            + "\"F_TX_CODE\":\"engineering_classification\",\"F_TX_NAME\":\"工程\",\"F_TYPE_NAME\":\"周维护\",\"F_PROC_NAME\":\"李四\","
            + "\"F_LOCATION\":\"1号楼\",\"F_CREATE_TIME\":1700000000000,\"ID_\":\"id1\",\"taskId\":\"t1\",\"taskNodeId\":\"n1\",\"proInsId\":\"p1\"}]}}";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        server = new WorkOrderServer().start()
                .answer("typeKey=RESOURCE_TYPE", "[{\"id\":\"r1\",\"name\":\"工程\",\"typeKey\":\"engineering_classification\"}]")
                .answer("res-order/distribute/wait", ROWS)
                .answer("res-order/distribute/done", ROWS.replace("PGD0001", "PGD0009").replace("\"F_STATUS\":\"1\"", "\"F_STATUS\":\"4\""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The work tab's 派工单 tile opens the screen. */
    private Activity openFromWorkTab() {
        Activity tab = server.openWorkTab();
        tab.findViewById(R.id.ll_work_paigongdan).performClick();
        Intent next = WorkOrderServer.nextStarted(tab);
        assertEquals(SendWorkOrdersActivity.class.getName(), next.getComponent().getClassName());
        return server.open(SendWorkOrdersActivity.class, next);
    }

    @Test
    public void workTabTileOpensPendingDispatchOrders() {
        Activity screen = openFromWorkTab();
        // The first wait request is sent on opening and must name user u1.
        assertTrue(server.request("res-order/distribute/wait").getBody().readUtf8().contains("\"userId\":\"u1\""));
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0001")));
    }

    @Test
    public void doneTabLoadsClosedOrders() {
        Activity screen = openFromWorkTab();
        TabLayout tabs = screen.findViewById(R.id.tbl_paigongdan);
        // Tab index 1 is the done tab, whose load uses the distribute/done answer.
        tabs.getTabAt(1).select();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0009")));
    }

    @Test
    public void environmentalRowShowsAllThreeTypeLevels() {
        // Switches the row to the environmental type and adds type-2 and type-3 names next to
        // F_TYPE_NAME.
        server.answer("res-order/distribute/wait", ROWS.replace("\"engineering_classification\",\"F_TX_NAME\":\"工程\",\"F_TYPE_NAME\":\"周维护\"",
                "\"environmental_classification\",\"F_TX_NAME\":\"环境\",\"F_TYPE_NAME\":\"保洁\",\"F_ENVIRMENT_TYPE2_NAME\":\"公区\",\"F_ENVIRMENT_TYPE3_NAME\":\"地面\""));
        Activity screen = openFromWorkTab();
        // The three levels are joined with em dashes as "保洁—公区—地面".
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "保洁—公区—地面")));
    }

    @Test
    public void processButtonOpensPageOfTheOrdersCheckType() {
        // The lookup answer's fTypeId "public_check" must reach the web URL as F_type_id.
        server.answer("patrol/getTypeId", "{\"code\":0,\"value\":{\"fTypeId\":\"public_check\",\"taskId\":\"xt1\",\"procInstId\":\"xp1\",\"fPlanWorkOrderState\":2}}");
        Activity screen = openFromWorkTab();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0001")));
        screen.findViewById(R.id.ll_chuli).performClick();

        // The lookup is called with the order number as code and type=1.
        assertTrue(server.request("patrol/getTypeId").getPath().contains("code=PGD0001&type=1"));
        Intent web = WorkOrderServer.nextStarted(screen);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webUrl");
        assertTrue(url, url.contains("ApplyOrder?taskId=t1") && url.contains("F_type_id=public_check") && url.contains("whetherEnd=1"));
        // On a successful lookup the URL has no visitType.
        assertFalse(url.contains("visitType"));
    }

    @Test
    public void failedTypeLookupStillOpensTheOrder() {
        // The lookup fails with 500 for this test.
        server.answer("patrol/getTypeId", new MockResponse().setResponseCode(500));
        Activity screen = openFromWorkTab();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0001")));
        // Tapping the row body also runs the lookup before the order opens.
        screen.findViewById(R.id.ll_item).performClick();

        Intent web = WorkOrderServer.nextStarted(screen);
        // On failure the screen shows 获取工单详情失败 but still starts the page, with visitType=1 and no
        // F_type_id.
        assertEquals("获取工单详情失败", ShadowToast.getTextOfLatestToast());
        String url = web.getStringExtra("webUrl");
        assertTrue(url, url.contains("ApplyOrder?taskId=t1") && url.contains("visitType=1") && !url.contains("F_type_id"));
    }

    @Test
    public void chosenBlockFiltersTheList() {
        Activity screen = openFromWorkTab();
        // Takes the first wait request so that the count below reaches 2 only after the block
        // choice.
        server.request("res-order/distribute/wait");
        // The first refresh ends on a delayed task, which runs only once the clock moves on.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0001")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_pgd_divide).performClick();
        Intent choose = WorkOrderServer.nextStarted(screen);
        assertEquals(BlockChooseActivity.class.getName(), choose.getComponent().getClassName());

        // Hands the chooser's result back with block name "一期" and id "d1", as BlockChooseActivity
        // would.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("DiKuaiValue", "一期").putExtra("DiKuaiID", "d1"));
        // Choosing a block sends a second wait request whose body holds F_DIVIDE_ID "d1".
        assertTrue(WorkOrderServer.waitFor(() -> server.requests("res-order/distribute/wait").size() == 2));
        assertTrue(server.requests("res-order/distribute/wait").get(1).getBody().readUtf8().contains("\"F_DIVIDE_ID\":\"d1\""));
        // The chosen block's name is shown on the screen.
        assertTrue(WorkOrderServer.shows(screen, "一期"));
    }

    @Test
    public void aFailedLoadLetsAChosenBlockReloadTheList() {
        // The first load fails with 500.
        server.answer("res-order/distribute/wait", new MockResponse().setResponseCode(500));
        Activity screen = openFromWorkTab();
        server.request("res-order/distribute/wait");
        // Waits for the refreshing text to go; its result is not asserted.
        WorkOrderServer.waitFor(() -> !WorkOrderServer.shows(screen, "正在刷新..."));
        // Restores the normal answer so the reload after the block choice can list PGD0001.
        server.answer("res-order/distribute/wait", ROWS);
        screen.findViewById(R.id.tv_pgd_divide).performClick();
        Intent choose = WorkOrderServer.nextStarted(screen);
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("DiKuaiValue", "一期").putExtra("DiKuaiID", "d1"));
        // The reload after the failed first load must show the order.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0001")));
    }
}
