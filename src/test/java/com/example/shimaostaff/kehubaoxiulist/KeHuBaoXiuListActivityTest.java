/*
 * Walks the repair-order list from the work tab: the grid's order-list entry opens the hub, and
 * the hub's repair entry opens the list. A WorkOrderSupport, started and stopped around each test,
 * answers the list request by URL fragment and records what is sent. The test checks three things:
 * the list is filtered by the signed-in user's recorder id, an indoor row shows its address, and
 * indoor repair rows and errand rows open different web pages.
 */
package com.example.shimaostaff.kehubaoxiulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.worklists.WorkListsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the order lists: work tab grid 工单列表 → 客户报修 lists this user's repair orders (公区/户内/跑腿). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class KeHuBaoXiuListActivityTest {

    /**
     * The same fragment registers the answer and finds the recorded list request.
     */
    static final String LIST = "getWorkListBydefKeyForApp?defKey=customer_repair_flow";
    /**
     * r-1 is an indoor order with building, unit and house. r-2 is an outdoor order whose
     * first-level category is the errand service.
     */
    static final String ROWS = "{\"page\":1,\"rows\":["
            + "{\"ID_\":\"r-1\",\"instance_id\":\"ri-1\",\"bx_code\":\"BX2024201\",\"bx_area_id\":\"indoor\",\"state\":\"dealing\","
            + "\"building_name\":\"3栋\",\"unit_name\":\"2单元\",\"house_code\":\"1201\",\"bx_cate_lv1\":\"水电\",\"bx_content\":\"厨房漏水\","
            + "\"bx_time\":1700000000000},"
            + "{\"ID_\":\"r-2\",\"instance_id\":\"ri-2\",\"bx_code\":\"BX2024202\",\"bx_area_id\":\"outdoor\",\"state\":\"added\","
            + "\"bx_cate_lv1\":\"跑腿服务\",\"bx_dk\":\"东门岗亭\",\"bx_way\":\"代取快递\",\"bx_content\":\"取件\",\"bx_time\":1700000000000}]}";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    @Test
    public void listsMyRepairOrdersAndOpensOne() {
        // Registered before navigating, because the list loads as soon as it opens.
        s.answer(LIST, ROWS);
        Intent lists = WorkOrderSupport.clickGrid(s.workTab(), "工单列表");
        assertEquals(WorkListsActivity.class.getName(), lists.getComponent().getClassName());
        // Launches the hub, taps its repair entry and launches the intent that tap started.
        Activity list = WorkOrderSupport.launch(WorkOrderSupport.click(WorkOrderSupport.launch(lists), R.id.ll_worklist_fw_bx));
        assertTrue(list instanceof KeHuBaoXiuListActivity);
        String body = s.body(LIST);
        assertTrue(body, body.contains("bx_recorder_id") && body.contains(WorkOrderSupport.USER_ID));
        View root = list.getWindow().getDecorView();
        // The indoor row's address joins building, unit and house with hyphens.
        assertNotNull(WorkOrderSupport.text(root, "3栋-2单元-1201"));

        WorkOrderSupport.clickRow(root, "BX2024201");
        // The whole extras bundle is searched as text, since the URL sits among the extras.
        String url = WorkOrderSupport.next(list).getExtras().toString();
        // The detail URL takes the row's ID_ as id and its instance_id as proInstId.
        assertTrue(url, url.contains("repair/commonDetail?id=r-1&proInstId=ri-1"));

        // an errand (跑腿服务) order opens the errand page
        WorkOrderSupport.clickRow(root, "BX2024202");
        Intent web = WorkOrderSupport.next(list);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        // The category value on r-2 sends it to the errand page rather than the repair detail.
        assertTrue(web.getExtras().toString().contains("run/runOrder?id=r-2"));
    }
}
