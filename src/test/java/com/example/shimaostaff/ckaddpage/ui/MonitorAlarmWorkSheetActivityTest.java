/*
 * Covers the monitoring-alarm work-order list opened from the work-list hub. setUp signs in and
 * answers the monitor list with one row, a1. openFromHub taps the hub tile, checks the started
 * intent and opens the screen with it. One test checks that the first request filters by status 0
 * and that tapping the row opens the warning page. The other opens the filter, picks a type and a
 * level, and checks that both are sent as conditions.
 */
package com.example.shimaostaff.ckaddpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.worklists.WorkListsActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 监控告警工单 (工单列表 → 监控报警). */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class MonitorAlarmWorkSheetActivityTest {

    /**
     * Created in setUp and shut down in tearDown for every test.
     */
    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        // Signing in comes before the server starts and before any screen is opened.
        WorkOrderServer.signIn();
        // One row, with id a1 and name 水泵停机. The tests find it by that name, and the warning URL
        // must carry id a1.
        server = new WorkOrderServer().start()
                .answer("res-order/monitor/list", "{\"page\":1,\"pageSize\":10,\"total\":1,\"rows\":[{\"ID_\":\"a1\",\"PROC_INST_ID_\":\"pi1\","
                        + "\"F_ORDER_NO\":\"JK0001\",\"F_EVENT_TYPE\":\"设备故障告警\",\"F_EVENT_NAME\":\"水泵停机\",\"F_EVENT_LEVEL\":\"高\","
                        + "\"F_EVENT_LOCATION\":\"B1泵房\",\"F_EVENT_DESCRIPTION\":\"压力低\",\"F_CREATE_TIME\":1700000000000,"
                        + "\"F_WORK_ORDER_STATUS\":\"dealing\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The 工单列表 hub's 监控报警 tile opens the screen. */
    private Activity openFromHub() {
        Activity hub = server.open(WorkListsActivity.class, null);
        hub.findViewById(R.id.ll_worklist_gd_jkbj).performClick();
        Intent next = WorkOrderServer.nextStarted(hub);
        assertEquals(MonitorAlarmWorkSheetActivity.class.getName(), next.getComponent().getClassName());
        return server.open(MonitorAlarmWorkSheetActivity.class, next);
    }

    @Test
    public void hubOpensPendingAlarmsAndARowOpensItsWarningPage() {
        Activity screen = openFromHub();

        // The first load must include a workOrderStatus condition with value 0.
        assertNotNull(server.body("res-order/monitor/list", "{\"property\":\"workOrderStatus\",\"value\":\"0\""));
        // clickText is retried inside waitFor because the row appears only after the list answer
        // is bound.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(screen, "水泵停机")));
        Intent web = WorkOrderServer.nextStarted(screen);
        // Only the end of the URL is fixed: the token, the row id a1 and type 1.
        assertTrue(web.getStringExtra("webUrl").endsWith("h5-ext/warning.html#/?token=tok1&id=a1&type=1"));
    }

    /** Taps a filter option: its row's container takes the tap. */
    private static void choose(View filter, String option) {
        // getTouchables gives the clickable views in the options list, and each option's title is
        // found through that view's parent.
        for (View row : filter.findViewById(R.id.rv_filter_content).getTouchables()) {
            ViewGroup item = (ViewGroup) row.getParent();
            View title = item.findViewById(R.id.tv_title);
            // contentEquals compares against the CharSequence directly, so a styled title still
            // matches on its text.
            if (title instanceof TextView && option.contentEquals(((TextView) title).getText())) {
                row.performClick();
                return;
            }
        }
        // Reached when no title matches, so a renamed option fails with its name in the message.
        throw new AssertionError("no filter option " + option);
    }

    @Test
    public void filterSendsLevelAndTypeConditions() {
        Activity screen = openFromHub();
        // Waits for the row first so the list has loaded before the filter is opened.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "水泵停机")));
        // The fragment binding wires the filter to tv_sx (laid over dropdownbutton3); the filter starts closed.
        screen.findViewById(R.id.tv_sx).performClick();
        View filter = screen.findViewById(R.id.filter_view);
        // The type option is awaited because the filter's options may not be present right after
        // it opens.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "消防事件报警")));
        choose(filter, "消防事件报警");
        choose(filter, "高");
        filter.findViewById(R.id.btn_confirm).performClick();
        // Confirming sends a new list request. Looking it up by vo.F_EVENT_LEVEL skips the earlier
        // unfiltered request.
        String body = server.body("res-order/monitor/list", "vo.F_EVENT_LEVEL");
        assertTrue(body, body.contains("{\"property\":\"vo.F_EVENT_LEVEL\",\"value\":\"高\"") && body.contains("{\"property\":\"vo.F_EVENT_TYPE\",\"value\":\"消防事件报警\""));
    }
}
