/*
 * Drives the 享和 repair-order flow in Robolectric. A canned reply for LIST is set, the work tab's
 * tile is clicked, and the intent it produces is launched. The test then checks the body the list
 * sent, the category text on the row, and the web page a row opens. Each test gets its own
 * WorkOrderSupport, started before the test and stopped after it.
 */
package com.example.shimaostaff.xinhebill.bx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.PublicWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work tab's 享和 报修工单 tile lists the repair orders; a row opens the page for its state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class XinHeBXBillActivityTest {

    /**
     * Path of the list request; the same constant keys both the canned reply and the lookup of the
     * body that was sent.
     */
    static final String LIST = "hxRepairOrderFlow/app/pageList";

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
    public void tileListsRepairOrdersAndOpensOne() {
        // The reply is set before the tile is clicked because the list asks for it while
        // launching, as the body check right after launch relies on.
        s.answer(LIST, "{\"page\":1,\"total\":1,\"rows\":[{\"id\":\"b1\",\"bxCode\":\"HXBX2024001\",\"bxCateLv1\":\"给排水\",\"bxCateLv2\":\"堵塞\","
                + "\"handle1UserName\":\"孙七\",\"state\":\"added\",\"bxTime\":1700000000000,\"cdeadlineTime\":1700086400000,"
                + "\"taskId\":\"tb1\",\"uprojectId\":\"pj1\"}]}");
        Intent intent = WorkOrderSupport.click(s.workTab(), R.id.hexin_baoxiu_ll);
        assertEquals(XinHeBXBillActivity.class.getName(), intent.getComponent().getClassName());
        XinHeBXBillActivity list = WorkOrderSupport.launch(intent);
        // The list asks with state "0" even though the row's own state is "added"; the assertion
        // only needs some sent body to contain that text.
        String body = s.bodyWith(LIST, "\"state\":\"0\"");
        assertNotNull(body);
        View root = list.getWindow().getDecorView();
        // The row title joins bxCateLv1 and bxCateLv2 with a dash: 给排水 and 堵塞 give 给排水-堵塞.
        assertNotNull(WorkOrderSupport.text(root, "给排水-堵塞"));

        WorkOrderSupport.clickIn(root, "HXBX2024001", R.id.ll_item);
        Intent web = WorkOrderSupport.next(list);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // The row id b1 and WorkOrderSupport.TOKEN are placed in the Transfer route; extras are
        // matched as text, and that text is the failure message.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("hexing-h5/guarantee.html#/Transfer?id=b1&token=" + WorkOrderSupport.TOKEN));
    }
}
