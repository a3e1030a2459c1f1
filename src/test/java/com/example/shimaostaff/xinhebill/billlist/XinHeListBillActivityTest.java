/*
 * Tests the 享和 repair-order list. One path goes from the work tab's repair tile, through a row's
 * web page and its toOrderList "repair" call, to XinHeListBillActivity, and then from one of its
 * rows to the detail page. Another launches the list directly and checks that a row rebound after
 * a refresh shows its own severity tag. The ALL answer is registered in setUp and replaced per
 * test where needed.
 */
package com.example.shimaostaff.xinhebill.billlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** A 享和 repair order's page asks the app for its order list (toOrderList "repair"); the list shows all repair orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class XinHeListBillActivityTest {

    /**
     * Path of the list's all-orders request, which the list must send with page 1.
     */
    static final String ALL = "hxRepairOrderFlow/app/pageListForAppAll";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        s.answer(ALL, "{\"page\":1,\"total\":1,\"rows\":[{\"id\":\"a1\",\"bxCode\":\"HXBX2024888\",\"bxCateLv1\":\"门窗\",\"bxCateLv2\":\"玻璃\","
                + "\"handle1UserName\":\"冯十二\",\"state\":\"closed\",\"bxSeverity\":\"2\",\"bxTime\":1700000000000,"
                + "\"cdeadlineTime\":1700086400000,\"bxDkId\":\"pj1\",\"taskId\":\"ta1\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    @Test
    public void pageOpensTheListWhichOpensAnOrder() {
        // the work tab's 享和 报修工单 tile, a row's page, and that page's link to the order list
        s.answer("hxRepairOrderFlow/app/pageList", "{\"page\":1,\"rows\":[{\"id\":\"b1\",\"bxCode\":\"HXBX2024001\",\"state\":\"added\"}]}");
        // Clicks the 享和 repair tile on the work tab and launches the screen it started.
        Activity repairs = WorkOrderSupport.launch(WorkOrderSupport.click(s.workTab(), R.id.hexin_baoxiu_ll));
        // Clicks the ll_item container of the row showing HXBX2024001, which opens that order's
        // web page.
        WorkOrderSupport.clickIn(repairs.getWindow().getDecorView(), "HXBX2024001", R.id.ll_item);
        Activity web = WorkOrderSupport.launch(WorkOrderSupport.next(repairs));
        // Plays the page calling toOrderList with "repair", which must start the list screen.
        WorkOrderSupport.pageCalls(web, "toOrderList", "repair");
        Intent intent = WorkOrderSupport.next(web);
        assertEquals(XinHeListBillActivity.class.getName(), intent.getComponent().getClassName());
        // The started list must be marked as opened from a page, with type "h5".
        assertEquals("h5", intent.getStringExtra("type"));
        XinHeListBillActivity list = WorkOrderSupport.launch(intent);
        assertTrue(s.body(ALL).contains("\"page\":1"));
        View root = list.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "门窗-玻璃"));

        WorkOrderSupport.clickIn(root, "HXBX2024888", R.id.ll_item);
        Intent detail = WorkOrderSupport.next(list);
        assertEquals(PublicWebActivity.class.getName(), detail.getComponent().getClassName());
        // The detail extras must contain the guarantee detail URL with id=a1 and the support
        // token. The extras' text serves as the failure message.
        assertTrue(detail.getExtras().toString(), detail.getExtras().toString().contains("guarantee.html#/guaranteeDetail?id=a1&token=" + WorkOrderSupport.TOKEN));
    }

    @Test
    public void aRowBoundAfterOneWithoutSeverityShowsItsSeverity() {
        // Replaces the setUp answer with a single row whose bxSeverity is an empty string.
        s.answer(ALL, "{\"page\":1,\"rows\":[{\"id\":\"a2\",\"bxCode\":\"HXBX2024777\",\"state\":\"added\",\"bxSeverity\":\"\"}]}");
        XinHeListBillActivity list = WorkOrderSupport.launch(new Intent(ApplicationProvider.getApplicationContext(), XinHeListBillActivity.class));
        // Keeps the first fragment's view, so the refresh below rebinds rows inside this same
        // view.
        View page = list.fragments.get(0).getView();
        // Waits until this row is bound, so its holder exists before the refresh.
        WorkOrderSupport.row(page, "HXBX2024777");

        // the refreshed list binds its row into the holder the row without severity used
        s.answer(ALL, "{\"page\":1,\"rows\":[{\"id\":\"a3\",\"bxCode\":\"HXBX2024666\",\"state\":\"added\",\"bxSeverity\":\"2\"}]}");
        ((XinHeListBillFragment) list.fragments.get(0)).onRefresh();
        // After the refresh the new row, with bxSeverity "2", must show its tag visible and
        // reading 紧急, whatever the reused holder showed before.
        View tag = WorkOrderSupport.row(page, "HXBX2024666").findViewById(R.id.tv_tesk_pic);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals("紧急", ((TextView) tag).getText().toString());
    }
}
