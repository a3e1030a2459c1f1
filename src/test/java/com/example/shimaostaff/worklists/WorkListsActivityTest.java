/*
 * Tests the 工单列表 hub. A menu holding the gdlbck child makes the work tab show a 工单列表 tile, and
 * clicking it starts WorkListsActivity. That activity is opened with the same intent, and each of
 * its four tiles is clicked in turn to check which list screen it starts. assertOpens returns the
 * started intent so that extras can be checked, such as the type that the inspection tile passes.
 */
package com.example.shimaostaff.worklists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.shimaostaff.ProjectPolling.PollingListActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.ui.MonitorAlarmWorkSheetActivity;
import com.example.shimaostaff.jihugongdanlist.JiHuGongDanListActivity;
import com.example.shimaostaff.paigongdanlist.PaiGongDanListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 工单列表: the hub of the property work-order lists. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class WorkListsActivityTest {

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        // Sign-in data is written before any screen opens, so the tab reads the test user on its
        // first requests.
        WorkOrderServer.signIn();
        server = new WorkOrderServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void menuTileOpensHubAndHubOpensEachList() {
        // The menu is answered before openWorkTab, which sends the menu request when the tab is
        // created.
        server.answer("sysMenu/v1/getCurrentUserMenu", "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":["
                + "{\"alias\":\"cygn\",\"name\":\"常用功能\"},{\"alias\":\"gdlbck\",\"name\":\"工单列表\"}]}]}");
        Activity tab = server.openWorkTab();
        // Retries clicking until the 工单列表 text exists, since the tile appears only after the menu
        // answer runs on the main looper.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(tab, "工单列表")));
        Intent next = WorkOrderServer.nextStarted(tab);
        assertEquals(WorkListsActivity.class.getName(), next.getComponent().getClassName());

        // Opens the hub with the very intent the tab started, as Android would.
        Activity hub = server.open(WorkListsActivity.class, next);
        assertOpens(hub, R.id.ll_worklist_gd_pgd, PaiGongDanListActivity.class);
        assertOpens(hub, R.id.ll_worklist_gd_jhgd, JiHuGongDanListActivity.class);
        assertOpens(hub, R.id.ll_worklist_gd_jkbj, MonitorAlarmWorkSheetActivity.class);
        // Besides its target, the 工程巡查 tile must pass the extra type = "gdlb_gcxj".
        assertEquals("gdlb_gcxj", assertOpens(hub, R.id.ll_worklist_gd_gcxj, PollingListActivity.class).getStringExtra("type"));
    }

    /**
     * Clicks a tile, waits for the started intent, asserts its target class and returns the intent
     * for further checks.
     */
    private static Intent assertOpens(Activity hub, int tile, Class<?> screen) {
        hub.findViewById(tile).performClick();
        Intent started = WorkOrderServer.nextStarted(hub);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
