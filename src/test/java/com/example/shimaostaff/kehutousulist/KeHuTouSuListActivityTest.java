/*
 * Tests the complaint list reached from the work tab grid through the order-list hub, against a
 * WorkOrderSupport that is started and stopped around each test. openFromOrderLists performs the
 * navigation and returns the list activity. The tests inspect the list request bodies and the
 * started web intents. One test opens a row and checks its detail URL. The other applies the
 * property filter and then switches to the non-owner flow, which needs the list to have settled
 * first.
 */
package com.example.shimaostaff.kehutousulist;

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

/** From the order lists: work tab grid 工单列表 → 客户投诉 lists the complaints this user recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class KeHuTouSuListActivityTest {

    /**
     * Fragment used both to register the list answer and to find its recorded requests.
     */
    static final String LIST = "getWorkListBydefKeyForApp?defKey=customer_complain_flow";
    /**
     * A single complaint row; its ID_ and instance_id reappear in the detail URL.
     */
    static final String ROWS = "{\"page\":1,\"rows\":[{\"ID_\":\"id-1\",\"instance_id\":\"inst-1\",\"F_ts_code\":\"TS2024101\","
            + "\"F_ts_cate\":\"环境保洁类\",\"F_state\":\"added\",\"F_ts_property\":\"一般投诉\",\"F_ts_user\":\"赵六\","
            + "\"F_ts_content\":\"垃圾未清运\",\"F_ts_time\":1700000000000}]}";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    /**
     * Static and package-visible, and it takes the support object and hub entry id as arguments.
     * It asserts the hub intent before launching, so a wrong grid target fails here rather than
     * later.
     */
    static Activity openFromOrderLists(WorkOrderSupport s, int entry) {
        Intent lists = WorkOrderSupport.clickGrid(s.workTab(), "工单列表");
        assertEquals(WorkListsActivity.class.getName(), lists.getComponent().getClassName());
        return WorkOrderSupport.launch(WorkOrderSupport.click(WorkOrderSupport.launch(lists), entry));
    }

    @Test
    public void listsMyComplaintsAndOpensOne() {
        s.answer(LIST, ROWS);
        Activity list = openFromOrderLists(s, R.id.ll_worklist_fw_ts);
        assertTrue(list instanceof KeHuTouSuListActivity);
        String body = s.body(LIST);
        // The list is filtered on the recorder field with the signed-in user's id.
        assertTrue(body, body.contains("F_ts_recorder_id") && body.contains(WorkOrderSupport.USER_ID));
        View root = list.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "垃圾未清运"));

        WorkOrderSupport.clickRow(root, "TS2024101");
        Intent web = WorkOrderSupport.next(list);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getExtras().toString();
        assertTrue(url, url.contains("complants/commonDetail?id=id-1&proInstId=inst-1"));
    }

    @Test
    public void filterSendsTheChosenPropertyAndNonOwnerUsesItsFlow() {
        // The complain_property lookup supplies the filter's options, here one option with key
        // prop_major.
        s.answer(LIST, ROWS).answer("typeKey=complain_property", "[{\"key\":\"prop_major\",\"name\":\"重大投诉\"}]");
        Activity list = openFromOrderLists(s, R.id.ll_worklist_fw_ts);
        View root = list.getWindow().getDecorView();
        // Waits for the first row so the filter opens on a loaded list; the returned view is not
        // needed.
        WorkOrderSupport.text(root, "TS2024101");
        list.findViewById(R.id.tv_sx).performClick();
        // The click is limited to rl_container so it picks the option inside the filter panel.
        WorkOrderSupport.clickIn(root, "重大投诉", R.id.rl_container);
        list.findViewById(R.id.btn_confirm).performClick();
        // After confirming, a list request must carry the chosen option's key as the filter value.
        assertNotNull(s.bodyWith(LIST, "\"value\":\"prop_major\""));

        // a reload asked while the list is still loading is dropped, so the answer is let arrive
        WorkOrderSupport.settle();
        // The non-owner choice switches the flow key to customer_complain_flow_fz.
        list.findViewById(R.id.cc_rd_no).performClick();
        assertNotNull(s.sent("defKey=customer_complain_flow_fz"));
    }
}
