/*
 * Exercises GrabSheetActivity from the work tab's 抢单 entry against canned replies for the pool
 * query and the grab call. It checks that the pool request filters on the WorkOrderPoolGrab node
 * and that rows are drawn. Grabbing must put the row's taskId in the URL, and tapping a row must
 * open the order's web page. A full first page must lead to a page-2 request on pull-up, and a
 * failed grab must toast without reloading the list.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work tab's 抢单 entry lists the repair orders in the grab pool; 抢单 takes one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class GrabSheetActivityTest {

    /**
     * setUp answers this pool path with ROWS, so every test starts with one row unless it replaces
     * the reply.
     */
    static final String POOL = "getTodoListAliaForApp/customer_repair_flow/NORMAL,DELIVERTO";
    static final String GRAB = "customerRepair/v1/orderGrab";
    /**
     * One grabbable row. Building and house give the displayed 5栋-302, taskId t555 ends up in the
     * grab URL, and bx_code BX2024555 is the text used to find the row.
     */
    static final String ROWS = "{\"page\":1,\"rows\":[{\"bx_code\":\"BX2024555\",\"bx_area_id\":\"indoor\",\"state\":\"for_grab\","
            + "\"building_name\":\"5栋\",\"house_code\":\"302\",\"bx_cate_lv1\":\"水电\",\"bx_content\":\"跳闸\",\"bx_time\":1700000000000,"
            + "\"taskId\":\"t555\",\"taskNodeId\":\"WorkOrderPoolGrab\",\"proInsId\":\"p555\"}]}";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        s.answer(POOL, ROWS);
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    private GrabSheetActivity open() {
        Intent intent = WorkOrderSupport.clickGrid(s.workTab(), "抢单");
        assertEquals(GrabSheetActivity.class.getName(), intent.getComponent().getClassName());
        return WorkOrderSupport.launch(intent);
    }

    @Test
    public void listsThePoolGrabsAndOpensAnOrder() {
        // The grab call answers state true.
        s.answer(GRAB, "{\"state\":true}");
        GrabSheetActivity grab = open();
        String body = s.body(POOL);
        // The pool request body must name the grab node and owner_id_, and the message prints the
        // body when it fails.
        assertTrue(body, body.contains("WorkOrderPoolGrab") && body.contains("owner_id_"));
        View root = grab.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "5栋-302"));

        // layout_action_3 inside the row showing BX2024555 is the control that grabs it.
        WorkOrderSupport.clickIn(root, "BX2024555", R.id.layout_action_3);
        // The taskId travels as a query parameter on orderGrab.
        assertTrue(s.sent(GRAB).getPath().endsWith("orderGrab?taskId=t555"));
        assertEquals("抢单成功", WorkOrderSupport.toast("抢单成功"));

        // Tapping the row body opens PaiGongDanDBWebActivity on repair/orderResponse with
        // visitType=1.
        WorkOrderSupport.clickIn(root, "BX2024555", R.id.ll_body);
        Intent web = WorkOrderSupport.next(grab);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("repair/orderResponse") && web.getExtras().toString().contains("visitType=1"));
    }

    @Test
    public void pullingUpAFullPageAsksForTheNextOne() {
        // Builds ten rows, BX900 to BX909, each with its own taskId, to form a full first page.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"bx_code\":\"BX90").append(i).append("\",\"bx_area_id\":\"outdoor\",")
                    .append("\"state\":\"for_grab\",\"bx_time\":1700000000000,\"taskId\":\"t").append(i).append("\"}");
        }
        s.answer(POOL, "{\"page\":1,\"rows\":[" + rows + "]}");
        GrabSheetActivity grab = open();
        // Waiting for the first row makes sure page 1 has loaded before the pull-up.
        WorkOrderSupport.text(grab.getWindow().getDecorView(), "BX900");
        assertTrue(s.body(POOL).contains("\"page\":1"));
        WorkOrderSupport.pullUp(grab.findViewById(R.id.srf_list));
        // bodyWith finds the pool request whose body asks for page 2, and the node filter must
        // still be in it.
        String next = s.bodyWith(POOL, "\"page\":2");
        assertNotNull(next);
        assertTrue(next, next.contains("WorkOrderPoolGrab"));
    }

    @Test
    public void aFailedGrabSaysSoAndKeepsTheList() {
        // The grab call fails with HTTP 500.
        s.answer(GRAB, 500, "{}");
        GrabSheetActivity grab = open();
        View root = grab.getWindow().getDecorView();
        WorkOrderSupport.text(root, "BX2024555");
        // The pool request count taken before the grab must be unchanged after it, so a failed
        // grab starts no reload.
        int before = s.count(POOL);
        WorkOrderSupport.clickIn(root, "BX2024555", R.id.layout_action_3);
        assertEquals("抢单失败", WorkOrderSupport.toast("抢单失败"));
        assertEquals(before, s.count(POOL));
    }
}
