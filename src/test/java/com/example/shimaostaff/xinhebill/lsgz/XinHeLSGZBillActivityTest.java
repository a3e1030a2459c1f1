/*
 * Checks the 享和 temporary-order list. With a canned reply for LIST, the tile opens
 * XinHeLSGZBillActivity, which must send the list request and show the order number. A row click
 * opens the temporaryOrderDetail page for that id and token. A second test launches the list
 * directly with a minimal row to show that missing fields do not stop it from being listed.
 */
package com.example.shimaostaff.xinhebill.lsgz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/** The work tab's 享和 临时工单 tile lists the temporary orders; a row opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class XinHeLSGZBillActivityTest {

    static final String LIST = "extraWorkOrder/app/pageList";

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
    public void tileListsTemporaryOrdersAndOpensOne() {
        // A closed row still opens its detail page; CDeadlineTime keeps its capital letters
        // because that is the reply's field name.
        s.answer(LIST, "{\"page\":1,\"rows\":[{\"id\":\"l1\",\"orderNumber\":\"LS2024001\",\"serviceType\":\"工程\",\"handle2User\":\"吴九\","
                + "\"createTime\":\"2024-05-01 09:00\",\"CDeadlineTime\":\"2024-05-02 09:00\",\"state\":\"closed\",\"bxDkId\":\"pj1\",\"taskId\":\"tl1\"}]}");
        Intent intent = WorkOrderSupport.click(s.workTab(), R.id.hexin_linshi_ll);
        assertEquals(XinHeLSGZBillActivity.class.getName(), intent.getComponent().getClassName());
        XinHeLSGZBillActivity list = WorkOrderSupport.launch(intent);
        // Only that the request was sent is checked, not what its body holds.
        assertNotNull(s.sent(LIST));
        View root = list.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "LS2024001"));

        WorkOrderSupport.clickIn(root, "LS2024001", R.id.ll_item);
        Intent web = WorkOrderSupport.next(list);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // l1 and WorkOrderSupport.TOKEN go into the guarantee.html temporaryOrderDetail route.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("hexing-h5/guarantee.html#/temporaryOrderDetail?id=l1&token=" + WorkOrderSupport.TOKEN));
    }

    @Test
    public void aRowWithoutServiceTypeIsListed() {
        // Only id, number and state are given; the row must still render.
        s.answer(LIST, "{\"page\":1,\"rows\":[{\"id\":\"l2\",\"orderNumber\":\"LS2024002\",\"state\":\"added\"}]}");
        XinHeLSGZBillActivity list = WorkOrderSupport.launch(new Intent(ApplicationProvider.getApplicationContext(), XinHeLSGZBillActivity.class));
        assertNotNull(WorkOrderSupport.text(list.getWindow().getDecorView(), "LS2024002"));
    }
}
