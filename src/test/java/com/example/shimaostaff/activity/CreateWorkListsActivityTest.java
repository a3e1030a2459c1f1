/*
 * Checks CreateWorkListsActivity as reached from the work tab's 创建工单 grid entry. It covers the
 * extras the tab puts on the intent, which sections the menu reply leaves visible, and the screen
 * and extras each tile starts. WorkOrderSupport owns the canned backend and the sign-in, and its
 * start and stop bracket every test. The second test feeds the tab single-alias menus: hxcjgd
 * shows only hexin_1, and dclgdck shows only ll_worklist_fw.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.PublicWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work tab's 创建工单 entry lists the orders that can be created and opens each create screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class CreateWorkListsActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh support object.
     */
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
    public void createEntryOpensEachCreateScreen() {
        // With the default menu, the grid entry carries type hxcjgd and type1 old, and both
        // sections are visible.
        Intent intent = WorkOrderSupport.clickGrid(s.workTab(), "创建工单");
        assertEquals(CreateWorkListsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hxcjgd", intent.getStringExtra("type"));
        assertEquals("old", intent.getStringExtra("type1"));
        CreateWorkListsActivity menu = WorkOrderSupport.launch(intent);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.hexin_1).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_worklist_fw).getVisibility());

        // Tiles are checked in turn on the same menu screen. Each click returns the intent that
        // tile started.
        assertEquals(CreateTouSuActivity.class.getName(), WorkOrderSupport.click(menu, R.id.ll_worklist_fw_ts).getComponent().getClassName());
        assertEquals(CreatBaoXiuActivity.class.getName(), WorkOrderSupport.click(menu, R.id.ll_worklist_fw_bx).getComponent().getClassName());
        assertEquals(CreateAskAboutActivity.class.getName(), WorkOrderSupport.click(menu, R.id.ll_worklist_fw_wx).getComponent().getClassName());
        Intent repair = WorkOrderSupport.click(menu, R.id.ll_hexin_bx);
        assertEquals(CreateHeXinBillActivity.class.getName(), repair.getComponent().getClassName());
        // The 核心 repair, temporary and rectify tiles are told apart by their title extra.
        assertEquals("创建-报修工单", repair.getStringExtra("title"));
        assertEquals("创建-临时工单", WorkOrderSupport.click(menu, R.id.ll_hexin_ls).getStringExtra("title"));
        Intent rectify = WorkOrderSupport.click(menu, R.id.ll_hexin_gz);
        assertEquals(CreateHeXinZGLSBillActivity.class.getName(), rectify.getComponent().getClassName());
        assertEquals("创建-整改工单", rectify.getStringExtra("title"));
        Intent demand = WorkOrderSupport.click(menu, R.id.ll_hexin_xq);
        assertEquals(PublicWebActivity.class.getName(), demand.getComponent().getClassName());
        // The demand tile opens a web page. The URL, found in the extras' string form, must carry
        // the signed-in TOKEN, and the assertion message prints the extras when it fails.
        assertTrue(demand.getExtras().toString(), demand.getExtras().toString().contains("hexing-h5/workOrder.html#/createOrder?token=" + WorkOrderSupport.TOKEN));
    }

    @Test
    public void onlyTheSectionsTheMenuGrantsAreShown() {
        // The alias alone decides which section shows, since the entry's name stays the same.
        CreateWorkListsActivity hexinOnly = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(menu("hxcjgd")), "创建工单"));
        assertEquals(View.VISIBLE, hexinOnly.findViewById(R.id.hexin_1).getVisibility());
        assertEquals(View.GONE, hexinOnly.findViewById(R.id.ll_worklist_fw).getVisibility());

        CreateWorkListsActivity old = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(menu("dclgdck")), "创建工单"));
        assertEquals(View.GONE, old.findViewById(R.id.hexin_1).getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.ll_worklist_fw).getVisibility());
    }

    /**
     * The child is always named 创建工单, so clickGrid finds the entry whatever alias is passed.
     */
    private static String menu(String alias) {
        return "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":[{\"alias\":\"" + alias + "\",\"name\":\"创建工单\"}]}]}";
    }
}
