/*
 * Checks the 享和 rectification-order list. A canned reply for LIST holds one dealing row; the tile
 * opens XinHeZGDBillActivity, the list request is sent and the order number shows. On that row,
 * the body opens the Rectification web page, and the ll_zhuanpai button opens the 转单 screen with
 * the row's taskId. A second test shows that a row lacking source, content and severity is still
 * listed.
 */
package com.example.shimaostaff.xinhebill.zgd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.SendHeXinZGLSBillActivity;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.PublicWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work tab's 享和 整改工单 tile lists the rectification orders; a row opens its page or 转单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class XinHeZGDBillActivityTest {

    static final String LIST = "modifyWorkOrder/app/pageList";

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
    public void tileListsRectificationOrdersAndOpensOne() {
        // The row is dealing, not added, and still offers 转单; zgSeverity is given as a string.
        s.answer(LIST, "{\"page\":1,\"total\":1,\"rows\":[{\"id\":\"z1\",\"orderNumber\":\"ZG2024001\",\"serviceType\":\"保洁\",\"distributionSource\":\"日常整改\",\"zgSeverity\":\"1\","
                + "\"zgContent\":\"地面污渍\",\"handle2User\":\"周八\",\"state\":\"dealing\",\"bxDkId\":\"pj1\",\"taskId\":\"tz1\"}]}");
        Intent intent = WorkOrderSupport.click(s.workTab(), R.id.hexin_abarbeitung_ll);
        assertEquals(XinHeZGDBillActivity.class.getName(), intent.getComponent().getClassName());
        XinHeZGDBillActivity list = WorkOrderSupport.launch(intent);
        assertNotNull(s.sent(LIST));
        View root = list.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "ZG2024001"));

        WorkOrderSupport.clickIn(root, "ZG2024001", R.id.ll_item);
        Intent web = WorkOrderSupport.next(list);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // z1 and WorkOrderSupport.TOKEN go into the Rectification route.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("hexing-h5/guarantee.html#/Rectification?id=z1&token=" + WorkOrderSupport.TOKEN));

        // The list stays open after the first click, so the same root is reused, and next is
        // called again to take the intent started by the second click.
        WorkOrderSupport.clickIn(root, "ZG2024001", R.id.ll_zhuanpai);
        Intent transfer = WorkOrderSupport.next(list);
        assertEquals(SendHeXinZGLSBillActivity.class.getName(), transfer.getComponent().getClassName());
        // tz1 comes from the row's taskId field.
        assertEquals("tz1", transfer.getStringExtra("taskId"));
    }

    @Test
    public void aRowWithoutSourceIsListed() {
        s.answer(LIST, "{\"page\":1,\"rows\":[{\"id\":\"z2\",\"orderNumber\":\"ZG2024002\",\"state\":\"added\"}]}");
        XinHeZGDBillActivity list = WorkOrderSupport.launch(new Intent(ApplicationProvider.getApplicationContext(), XinHeZGDBillActivity.class));
        assertNotNull(WorkOrderSupport.text(list.getWindow().getDecorView(), "ZG2024002"));
    }
}
