/*
 * Tests the plan work-order list through WorkOrderServer. Each test signs in and answers resource
 * types, dispatch types and a two-row page, then opens the list from the 工单列表 hub's 计划工单 tile. Row
 * JH0001 has status "2" plus task and process ids. Row JH0002 has status "1" and none. The tests
 * check four things. Tapping JH0001 starts the web history page. A handler set through
 * ItemViewSetOnclick receives the tapped position. Tapping JH0002 starts nothing. A failed
 * load-more asks for page 2 again.
 */
package com.example.shimaostaff.jihugongdanlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.JiHuGongDanListAdapter;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.worklists.WorkListsActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;

/** All plan orders (工单列表 → 计划工单); the patrol plans of the hub are in PollingListActivityTest. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class JiHuGongDanListActivityTest {

    /**
     * One page of size 10 with total 2, so both rows arrive in the first load.
     */
    private static final String ROWS = "{\"page\":1,\"pageSize\":10,\"total\":2,\"rows\":["
            + "{\"id_\":\"id1\",\"f_ORDER_NO\":\"JH0001\",\"f_STATUS\":\"2\",\"f_TX_CODE\":\"engineering_classification\",\"f_TX_NAME\":\"工程\","
            + "\"f_RES_NAME\":\"电梯\",\"f_PROCESS_NAME\":\"孙七\",\"f_CREATE_TIME\":1700000000000,\"f_DEADLINE_TIME\":1700086400000,\"taskNodeId\":\"n1\","
            + "\"taskId\":\"t1\",\"procInstId\":\"pi1\",\"f_WP_NAME\":\"电梯巡检\"},"
            + "{\"id_\":\"id2\",\"f_ORDER_NO\":\"JH0002\",\"f_STATUS\":\"1\",\"f_TX_CODE\":\"engineering_classification\",\"f_TX_NAME\":\"工程\","
            + "\"f_CREATE_TIME\":1700000000000,\"f_DEADLINE_TIME\":1700086400000}]}";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        // The plan list answer is registered for every test; the load-more test swaps it for a 500
        // later.
        server = new WorkOrderServer().start()
                .answer("typeKey=RESOURCE_TYPE", "[{\"id\":\"r1\",\"name\":\"工程\",\"typeKey\":\"engineering_classification\"}]")
                .answer("typeKey=pgdlx", "[{\"id\":\"x1\",\"key\":\"engineering_classification_map\",\"name\":\"工程\",\"parentId\":\"x1\",\"typeId\":\"x1\"}]")
                .answer("res-order/plan/queryList", ROWS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The 工单列表 hub's 计划工单 tile opens the list. */
    private Activity openFromHub() {
        // The hub is opened with no Intent, as from a direct launch.
        Activity hub = server.open(WorkListsActivity.class, null);
        hub.findViewById(R.id.ll_worklist_gd_jhgd).performClick();
        // The tile must start the plan list, which is then built from that Intent.
        Intent next = WorkOrderServer.nextStarted(hub);
        assertEquals(JiHuGongDanListActivity.class.getName(), next.getComponent().getClassName());
        return server.open(JiHuGongDanListActivity.class, next);
    }

    @Test
    public void hubOpensPlanOrdersAndAProcessedRowOpensItsHistory() {
        Activity screen = openFromHub();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(screen, "JH0001")));
        Intent web = WorkOrderServer.nextStarted(screen);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        // The history URL carries the row's id_, the token tok1 and the row's taskNodeId in that
        // order.
        assertTrue(web.getStringExtra("webUrl").contains("HistoryPlanOrder?ID_=id1&userToken=tok1&taskNodeId=n1"));
    }

    @Test
    public void aRowClickReachesTheHandlerSetThroughItemViewSetOnclick() {
        Activity screen = openFromHub();
        // The adapter is taken from the screen's own list, so the handler set below replaces
        // whatever the screen registered.
        JiHuGongDanListAdapter adapter = (JiHuGongDanListAdapter) ((RecyclerView) screen.findViewById(R.id.xrv_jhgdlist)).getAdapter();
        // A one-element array lets the lambda record the position it receives.
        int[] clicked = {-1};
        adapter.ItemViewSetOnclick((view, position) -> clicked[0] = position);
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(screen, "JH0002")));
        // JH0002 is the second row of ROWS, so the handler receives position 1.
        assertEquals(1, clicked[0]);
    }

    @Test
    public void newRowOpensNothing() {
        Activity screen = openFromHub();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(screen, "JH0002")));
        // The status "1" row starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() {
        Activity screen = openFromHub();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "JH0001")));
        // Counts the list requests so far, so the checks below only look at load-more calls.
        int before = server.requests("res-order/plan/queryList").size();
        // Every later list request now fails with 500.
        server.answer("res-order/plan/queryList", new MockResponse().setResponseCode(500));
        WorkOrderSupport.pullUp(screen.findViewById(R.id.srf_list));
        // The first pull-up must send exactly one more request.
        assertTrue(WorkOrderServer.waitFor(() -> server.requests("res-order/plan/queryList").size() == before + 1));
        // pulled again once the failure has ended the first load-more
        assertTrue(WorkOrderServer.waitFor(() -> {
            // Pulls again on each poll until a second request arrives.
            if (server.requests("res-order/plan/queryList").size() < before + 2) {
                WorkOrderSupport.pullUp(screen.findViewById(R.id.srf_list));
            }
            return server.requests("res-order/plan/queryList").size() >= before + 2;
        }));
        // Index before + 1 is the second load-more request after the failure.
        String body = server.requests("res-order/plan/queryList").get(before + 1).getBody().readUtf8();
        // The retry still asks for page 2, so the failed page was not counted as loaded.
        assertTrue(body, body.contains("\"page\":2"));
    }
}
