/*
 * Checks that the work tab grid's order-list entry, followed by the hub's inquiry entry, opens the
 * inquiry list. The list is filtered by the signed-in user and shows the canned row. Tapping the
 * row starts the inquiry detail web page. A WorkOrderSupport started and stopped around the test
 * answers requests by URL fragment and records their bodies.
 */
package com.example.shimaostaff.kehuwenxunlist;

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

/** From the order lists: work tab grid 工单列表 → 客户问询 lists this user's inquiry orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class KeHuWenXunListActivityTest {

    /**
     * Fragment that both matches the answer and finds the recorded list request.
     */
    static final String LIST = "getWorkListBydefKeyForApp?defKey=customer_enquiry_flow";
    /**
     * One closed inquiry row; its code is what the row tap looks for.
     */
    static final String ROWS = "{\"page\":1,\"rows\":[{\"ID_\":\"w-1\",\"instance_id\":\"wi-1\",\"wx_code\":\"WX2024301\","
            + "\"wx_cate\":\"其他类\",\"state\":\"closed\",\"wx_way\":\"来访\",\"wx_user\":\"孙七\",\"wx_content\":\"门禁卡办理\","
            + "\"wx_time\":1700000000000}]}";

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
    public void listsMyInquiriesAndOpensOne() {
        // Registered before navigating, because the list loads as soon as it opens.
        s.answer(LIST, ROWS);
        Intent lists = WorkOrderSupport.clickGrid(s.workTab(), "工单列表");
        assertEquals(WorkListsActivity.class.getName(), lists.getComponent().getClassName());
        Activity list = WorkOrderSupport.launch(WorkOrderSupport.click(WorkOrderSupport.launch(lists), R.id.ll_worklist_fw_wx));
        assertTrue(list instanceof KeHuWenXunListActivity);
        String body = s.body(LIST);
        // The filter field for inquiries is wx_recorder_id, paired with the signed-in user's id.
        assertTrue(body, body.contains("wx_recorder_id") && body.contains(WorkOrderSupport.USER_ID));
        View root = list.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "门禁卡办理"));

        WorkOrderSupport.clickRow(root, "WX2024301");
        Intent web = WorkOrderSupport.next(list);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        // Printing the extras on failure shows the actual URL that was opened.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("enquiry/commonDetail"));
    }
}
