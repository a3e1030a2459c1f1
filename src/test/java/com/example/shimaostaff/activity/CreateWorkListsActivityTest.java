package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.kehuwokr.P1Support;
import com.example.shimaostaff.view.PublicWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The work tab's 创建工单 entry lists the orders that can be created and opens each create screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = P1Support.SCREEN)
public class CreateWorkListsActivityTest {

    private final P1Support s = new P1Support();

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
        Intent intent = P1Support.clickGrid(s.workTab(), "创建工单");
        assertEquals(CreateWorkListsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hxcjgd", intent.getStringExtra("type"));
        assertEquals("old", intent.getStringExtra("type1"));
        CreateWorkListsActivity menu = P1Support.launch(intent);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.hexin_1).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_worklist_fw).getVisibility());

        assertEquals(CreateTouSuActivity.class.getName(), P1Support.click(menu, R.id.ll_worklist_fw_ts).getComponent().getClassName());
        assertEquals(CreatBaoXiuActivity.class.getName(), P1Support.click(menu, R.id.ll_worklist_fw_bx).getComponent().getClassName());
        assertEquals(CreateAskAboutActivity.class.getName(), P1Support.click(menu, R.id.ll_worklist_fw_wx).getComponent().getClassName());
        Intent repair = P1Support.click(menu, R.id.ll_hexin_bx);
        assertEquals(CreateHeXinBillActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("创建-报修工单", repair.getStringExtra("title"));
        assertEquals("创建-临时工单", P1Support.click(menu, R.id.ll_hexin_ls).getStringExtra("title"));
        Intent rectify = P1Support.click(menu, R.id.ll_hexin_gz);
        assertEquals(CreateHeXinZGLSBillActivity.class.getName(), rectify.getComponent().getClassName());
        assertEquals("创建-整改工单", rectify.getStringExtra("title"));
        Intent demand = P1Support.click(menu, R.id.ll_hexin_xq);
        assertEquals(PublicWebActivity.class.getName(), demand.getComponent().getClassName());
        assertTrue(demand.getExtras().toString(), demand.getExtras().toString().contains("hexing-h5/workOrder.html#/createOrder?token=" + P1Support.TOKEN));
    }

    @Test
    public void onlyTheSectionsTheMenuGrantsAreShown() {
        CreateWorkListsActivity hexinOnly = P1Support.launch(P1Support.clickGrid(s.workTab(menu("hxcjgd")), "创建工单"));
        assertEquals(View.VISIBLE, hexinOnly.findViewById(R.id.hexin_1).getVisibility());
        assertEquals(View.GONE, hexinOnly.findViewById(R.id.ll_worklist_fw).getVisibility());

        CreateWorkListsActivity old = P1Support.launch(P1Support.clickGrid(s.workTab(menu("dclgdck")), "创建工单"));
        assertEquals(View.GONE, old.findViewById(R.id.hexin_1).getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.ll_worklist_fw).getVisibility());
    }

    private static String menu(String alias) {
        return "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":[{\"alias\":\"" + alias + "\",\"name\":\"创建工单\"}]}]}";
    }
}
