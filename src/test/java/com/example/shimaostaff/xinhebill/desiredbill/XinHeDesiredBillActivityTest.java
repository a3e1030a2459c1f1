/*
 * Checks the 享和 demand-order list. setUp starts a WorkOrderSupport and answers the daily-order
 * query with two dealing rows: q1's beginDate has passed and q2's lies far ahead. The first test
 * follows the tile, checks that the query asks for order type 1 for the signed-in user, and opens
 * q1's web page. The second clicks q2 and expects a toast and no new screen. A third swaps in a
 * sparse row to show it still renders.
 */
package com.example.shimaostaff.xinhebill.desiredbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.PublicWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work tab's 享和 需求工单 tile lists the demand orders; one not yet started cannot be handled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class XinHeDesiredBillActivityTest {

    /**
     * Same path the daily list uses, which sends fOrderType 0; this list is told apart by sending
     * 1.
     */
    static final String TODO = "wDailyWrokOrderFlowMaster/queryDailyOrderInfoApp";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        // Against the current clock only q1 can be handled, so the second test depends on q2's
        // beginDate staying in the future.
        s.answer(TODO, "{\"page\":1,\"total\":2,\"rows\":["
                + "{\"id\":\"q1\",\"fplanWorkOrderCode\":\"XQ2024001\",\"fprincipalName\":\"王五\",\"serviceTypeName\":\"工程\","
                + "\"fplanWorkOrderState\":\"dealing\",\"beginDate\":\"2020-01-01 08:00:00\",\"taskId\":\"tq1\",\"fprojectId\":\"pj1\"},"
                + "{\"id\":\"q2\",\"fplanWorkOrderCode\":\"XQ2024002\",\"fprincipalName\":\"赵六\",\"serviceTypeName\":\"接待\","
                + "\"fplanWorkOrderState\":\"dealing\",\"beginDate\":\"2099-01-01 08:00:00\",\"taskId\":\"tq2\",\"fprojectId\":\"pj1\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    @Test
    public void tileListsDemandOrdersAndOpensAStartedOne() {
        Intent intent = WorkOrderSupport.click(s.workTab(), R.id.hexin_desired_ll);
        assertEquals(XinHeDesiredBillActivity.class.getName(), intent.getComponent().getClassName());
        XinHeDesiredBillActivity list = WorkOrderSupport.launch(intent);
        String body = s.body(TODO);
        // Both parts are checked in one assertion, with the body as the failure message so a
        // mismatch shows what was sent.
        assertTrue(body, body.contains("\"fOrderType\":1") && body.contains("\"userId\":\"" + WorkOrderSupport.USER_ID + "\""));
        View root = list.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "XQ2024001"));

        WorkOrderSupport.clickIn(root, "XQ2024001", R.id.ll_item);
        Intent web = WorkOrderSupport.next(list);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // Demand orders open the needOrderPro route by id; only the id part of the URL is checked
        // here, not the token.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("hexing-h5/#/needOrderPro?id=q1"));
    }

    @Test
    public void anOrderWhoseStartIsStillAheadCannotBeHandled() {
        XinHeDesiredBillActivity list = WorkOrderSupport.launch(WorkOrderSupport.click(s.workTab(), R.id.hexin_desired_ll));
        View root = list.getWindow().getDecorView();
        // The result is unused; the row is looked up before it is clicked.
        WorkOrderSupport.text(root, "XQ2024002");
        WorkOrderSupport.clickIn(root, "XQ2024002", R.id.ll_item);
        assertEquals("未到工单开始执行时间，无法处理", WorkOrderSupport.toast("未到工单开始执行时间，无法处理"));
        // With no next started activity, the click on a not-yet-started order opened neither the
        // web page nor any other screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aRowWithoutServiceTypeIsListed() {
        // This reply replaces the one from setUp. The row has no serviceTypeName, principal, begin
        // date or total, and it must still appear.
        s.answer(TODO, "{\"page\":1,\"rows\":[{\"id\":\"q3\",\"fplanWorkOrderCode\":\"XQ2024003\",\"fplanWorkOrderState\":\"dealing\"}]}");
        // Launched directly rather than through the tile, since only the rendering of the row is
        // under test.
        XinHeDesiredBillActivity list = WorkOrderSupport.launch(new Intent(ApplicationProvider.getApplicationContext(), XinHeDesiredBillActivity.class));
        assertNotNull(WorkOrderSupport.text(list.getWindow().getDecorView(), "XQ2024003"));
    }
}
