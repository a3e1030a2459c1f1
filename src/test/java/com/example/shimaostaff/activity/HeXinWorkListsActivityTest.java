/*
 * Launches HeXinWorkListsActivity directly with type hxcjgd, type1 old and type2 gy, then checks
 * the target and extras of each tile. The daily-list intent it starts is then launched in turn, to
 * show that the h5 type makes that list query only orders in the dealing state. WorkOrderSupport
 * supplies the backend and sign-in around the test.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.xinhebill.billlist.XinHeListBillActivity;
import com.example.shimaostaff.xinhebill.everyday.XinHeEveryDayBillActivity;
import com.example.shimaostaff.xinhebill.lsgz.XinHeLSGZBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the 享和 work-list menu, started with the extras its code reads, opens the 享和 lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class HeXinWorkListsActivityTest {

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
    public void menuOpensTheHeXinLists() {
        // type2 gy must be handed on to the daily list unchanged.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HeXinWorkListsActivity.class)
                .putExtra("type", "hxcjgd").putExtra("type1", "old").putExtra("type2", "gy");
        HeXinWorkListsActivity menu = WorkOrderSupport.launch(intent);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_worklist_fw).getVisibility());

        // Tile ids are shared with CreateWorkListsActivity's layout, but here ll_worklist_fw_ts
        // opens the daily list instead of CreateTouSuActivity.
        Intent daily = WorkOrderSupport.click(menu, R.id.ll_worklist_fw_ts);
        assertEquals(XinHeEveryDayBillActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals("h5", daily.getStringExtra("type"));
        assertEquals("gy", daily.getStringExtra("type2"));
        assertEquals(XinHeListBillActivity.class.getName(), WorkOrderSupport.click(menu, R.id.ll_worklist_gd_pgd).getComponent().getClassName());
        assertEquals(XinHeLSGZBillActivity.class.getName(), WorkOrderSupport.click(menu, R.id.ll_worklist_gd_jhgd).getComponent().getClassName());
        assertEquals("创建-整改工单", WorkOrderSupport.click(menu, R.id.ll_hexin_gz).getStringExtra("title"));

        // the daily list opened from here ("h5") asks for the dealing orders this user is on
        s.answer("wDailyWrokOrderFlowMaster/query", "{\"page\":1,\"rows\":[]}");
        // The query is answered with an empty page, so only the request body is of interest.
        WorkOrderSupport.launch(daily);
        // Passes only if some query body carried fPlanWorkOrderState dealing.
        assertNotNull(s.bodyWith("wDailyWrokOrderFlowMaster/query", "\"fPlanWorkOrderState\":\"dealing\""));
    }
}
