/*
 * Checks the all-dispatch-orders list reached from the work-lists hub. setUp signs in and answers
 * the list endpoint with one row. openFromHub clicks the hub entry, checks the started Intent and
 * opens the list with that Intent. Tests poll the screen for row texts, or click a row to trigger
 * the type lookup that picks the detail page. Others swap the list answer for a server error or an
 * answer without rows to check paging and the empty view. An answer set inside a test replaces
 * setUp's for the same path, so it must come before openFromHub when the first load depends on it.
 */
package com.example.shimaostaff.paigongdanlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** All dispatch orders (工单列表 → 派工单). */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class PaiGongDanListActivityTest {

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        // Signing in comes before the server starts; the list request is then expected to carry u1
        // as F_CHECK_ID.
        WorkOrderServer.signIn();
        server = new WorkOrderServer().start()
                .answer("distribute/listByResource", "{\"value\":{\"rows\":[{\"id\":\"id7\",\"forderNo\":\"PGD0007\",\"fstatus\":\"2\","
                        + "\"ftxCode\":\"order_classification\",\"ftxName\":\"秩序\",\"ftypeName\":\"巡逻\",\"fprocName\":\"赵六\","
                        + "\"flocation\":\"南门\",\"fCreateTime\":\"2024-01-02 08:00\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Activity openFromHub() {
        Activity hub = server.open(WorkListsActivity.class, null);
        hub.findViewById(R.id.ll_worklist_gd_pgd).performClick();
        // The hub only starts an Intent; the test opens the list with that same Intent so its
        // extras reach the screen.
        Intent next = WorkOrderServer.nextStarted(hub);
        assertEquals(PaiGongDanListActivity.class.getName(), next.getComponent().getClassName());
        return server.open(PaiGongDanListActivity.class, next);
    }

    @Test
    public void hubOpensTheUsersDispatchOrders() {
        Activity screen = openFromHub();
        String body = server.request("distribute/listByResource").getBody().readUtf8();
        // The first load asks for page 1 for the signed-in user.
        assertTrue(body, body.contains("\"F_CHECK_ID\":\"u1\"") && body.contains("\"page\":1"));
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0007") && WorkOrderServer.shows(screen, "巡逻")));
    }

    @Test
    public void rowWithoutTypeCodeIsListed() {
        // A row with only id, number and status checks that missing type fields do not keep it off
        // the list.
        server.answer("distribute/listByResource", "{\"value\":{\"rows\":[{\"id\":\"id8\",\"forderNo\":\"PGD0008\",\"fstatus\":\"1\"}]}}");
        Activity screen = openFromHub();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0008")));
    }

    @Test
    public void rowOpensHistoryPageOfItsType() {
        // The type lookup answer supplies the fTypeId that the detail URL must carry, alongside
        // the row id id7 and whetherEnd=2.
        server.answer("patrol/getTypeId", "{\"code\":0,\"value\":{\"fTypeId\":\"service_check\",\"taskId\":\"xt\",\"procInstId\":\"xp\","
                + "\"fPlanWorkOrderState\":0,\"fLineName\":\"秩序\",\"flineCode\":\"order_classification\"}}");
        Activity screen = openFromHub();
        // The click is polled because the row may not be laid out yet; polling stops once
        // clickText reports the click.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(screen, "PGD0007")));

        Intent web = WorkOrderServer.nextStarted(screen);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webUrl");
        assertTrue(url, url.contains("HistoryPaiOrder?ID_=id7") && url.contains("F_type_id=service_check") && url.contains("whetherEnd=2"));
        assertEquals("PGD0007", web.getStringExtra("gd_code"));
    }

    @Test
    public void failedTypeLookupShowsErrorAndOpensNothing() {
        // A 500 from the type lookup must leave the screen in place, showing an error toast and
        // starting no activity.
        server.answer("patrol/getTypeId", new MockResponse().setResponseCode(500));
        Activity screen = openFromHub();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(screen, "PGD0007")));

        assertTrue(WorkOrderServer.waitFor(() -> "获取工单详情失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() {
        Activity screen = openFromHub();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "PGD0007")));
        // Counting requests before the failing pull lets the next two list requests be picked out
        // by index; with one earlier request, before is 1, the failed load-more is index 1 and the
        // retry index 2.
        int before = server.requests("distribute/listByResource").size();
        // From here every list request fails, the retry included; only the retry's body matters.
        server.answer("distribute/listByResource", new MockResponse().setResponseCode(500));
        WorkOrderSupport.pullUp(screen.findViewById(R.id.srf_list));
        assertTrue(WorkOrderServer.waitFor(() -> server.requests("distribute/listByResource").size() == before + 1));
        // pulled again once the failure has ended the first load-more
        assertTrue(WorkOrderServer.waitFor(() -> {
            // The pull is repeated on each poll until a second request arrives, since an early
            // pull may land while the failed load-more is still ending.
            if (server.requests("distribute/listByResource").size() < before + 2) {
                WorkOrderSupport.pullUp(screen.findViewById(R.id.srf_list));
            }
            return server.requests("distribute/listByResource").size() >= before + 2;
        }));
        // The retry at index before + 1 must ask for page 2 again, so the failed page was not
        // counted as loaded.
        String body = server.requests("distribute/listByResource").get(before + 1).getBody().readUtf8();
        assertTrue(body, body.contains("\"page\":2"));
    }

    @Test
    public void answerWithoutRowsShowsTheEmptyView() {
        // A false state with no value carries no rows, so the screen must show ll_listwsj.
        server.answer("distribute/listByResource", "{\"state\":false,\"message\":\"查询失败\"}");
        Activity screen = openFromHub();
        assertTrue(WorkOrderServer.waitFor(() -> screen.findViewById(R.id.ll_listwsj).getVisibility() == View.VISIBLE));
    }
}
