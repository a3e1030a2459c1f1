package com.example.shimaostaff.xinhebill.everyday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** The work tab's 享和 日常工单 tile lists the daily orders by frequency; a row opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class XinHeEveryDayBillActivityTest {

    /**
     * Supplies the number shown on each frequency tab's label.
     */
    static final String COUNT = "wDailyWrokOrderFlowMaster/getDailyOrderFrequencyCount";
    static final String TODO = "wDailyWrokOrderFlowMaster/queryDailyOrderInfoApp";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        // day 2 and week 0 make the day tab read 日工作2; answer returns the helper, so the two
        // replies are chained.
        s.answer(COUNT, "{\"state\":true,\"value\":{\"day\":2,\"week\":0,\"month\":0,\"quarter\":0,\"half_year\":0,\"year\":0}}")
                .answer(TODO, "{\"page\":1,\"total\":2,\"rows\":["
                        + "{\"id\":\"d1\",\"fplanWorkOrderCode\":\"RC2024001\",\"finspectionWorkPlanName\":\"大堂巡检\",\"fprincipalName\":\"张三\","
                        + "\"serviceTypeName\":\"保洁\",\"frequencyTypeKey\":\"day\",\"fplanWorkOrderState\":\"dealing\",\"ftypeId\":\"0\",\"taskId\":\"tk1\",\"fprojectId\":\"pj1\"},"
                        + "{\"id\":\"d2\",\"fplanWorkOrderCode\":\"RC2024002\",\"finspectionWorkPlanName\":\"车库巡检\",\"fprincipalName\":\"李四\","
                        + "\"serviceTypeName\":\"秩维\",\"frequencyTypeKey\":\"day\",\"fplanWorkOrderState\":\"added\",\"ftypeId\":\"0\",\"taskId\":\"tk2\",\"fprojectId\":\"pj1\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    @Test
    public void tileListsDailyOrdersByFrequencyAndOpensOne() {
        Intent intent = WorkOrderSupport.click(s.workTab(), R.id.hexin_everyday_ll);
        assertEquals(XinHeEveryDayBillActivity.class.getName(), intent.getComponent().getClassName());
        XinHeEveryDayBillActivity list = WorkOrderSupport.launch(intent);
        View root = list.getWindow().getDecorView();
        // The count request is sent with type pending.
        assertNotNull(s.bodyWith(COUNT, "\"type\":\"pending\""));
        assertNotNull(WorkOrderSupport.text(root, "日工作2"));
        // The list is asked for the first tab's frequency, day, which matches the rows'
        // frequencyTypeKey.
        String body = s.bodyWith(TODO, "\"frequencyTypeKey\":\"day\"");
        assertNotNull(body);
        assertTrue(body, body.contains("\"userId\":\"" + WorkOrderSupport.USER_ID + "\"") && body.contains("\"fOrderType\":0"));
        assertNotNull(WorkOrderSupport.text(root, "大堂巡检"));

        WorkOrderSupport.clickIn(root, "RC2024001", R.id.ll_item);
        Intent web = WorkOrderSupport.next(list);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // The dealing row d1 opens workerProcessing with its id and WorkOrderSupport.TOKEN.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("hexing-h5/#/workerProcessing?id=d1&token=" + WorkOrderSupport.TOKEN));

        // a new (added) order offers 转单
        WorkOrderSupport.clickIn(root, "RC2024002", R.id.ll_zhuanpai);
        Intent transfer = WorkOrderSupport.next(list);
        assertEquals(SendHeXinZGLSBillActivity.class.getName(), transfer.getComponent().getClassName());
        // The transfer screen gets the row's taskId tk2, id d2 and fprojectId pj1, the last under
        // the extra name diKuaiId.
        assertEquals("tk2", transfer.getStringExtra("taskId"));
        assertEquals("d2", transfer.getStringExtra("id"));
        assertEquals("pj1", transfer.getStringExtra("diKuaiId"));
    }

    @Test
    public void aRowWithoutServiceTypeIsListed() {
        // Only id, number, frequency and state are given; the row must still render.
        s.answer(TODO, "{\"page\":1,\"rows\":[{\"id\":\"d3\",\"fplanWorkOrderCode\":\"RC2024003\",\"frequencyTypeKey\":\"day\",\"fplanWorkOrderState\":\"dealing\"}]}");
        XinHeEveryDayBillActivity list = WorkOrderSupport.launch(new Intent(ApplicationProvider.getApplicationContext(), XinHeEveryDayBillActivity.class));
        assertNotNull(WorkOrderSupport.text(list.getWindow().getDecorView(), "RC2024003"));
    }

    @Test
    public void aProjectPickedAfterAnotherFrequencyTabGetsItsOwnCounts() {
        // week 3 makes a tab read 周工作3, which is looked up below before the second tab is
        // selected.
        s.answer(COUNT, "{\"state\":true,\"value\":{\"day\":2,\"week\":3,\"month\":0,\"quarter\":0,\"half_year\":0,\"year\":0}}");
        XinHeEveryDayBillActivity list = WorkOrderSupport.launch(new Intent(ApplicationProvider.getApplicationContext(), XinHeEveryDayBillActivity.class));
        // The first fragment holds the frequency tabs and the block picker used below.
        XinHeEveryDayBillFragment page = (XinHeEveryDayBillFragment) list.fragments.get(0);
        WorkOrderSupport.text(page.getView(), "周工作3");
        // Pending work is settled on both sides of the tab switch, so the block is picked on a
        // page that has finished switching.
        WorkOrderSupport.settle();
        page.tablayout.getTabAt(1).select();
        WorkOrderSupport.settle();

        // tv_pgd_divide starts the block picker; next gives the intent it started, and
        // answerResult returns RESULT_OK with block pj9.
        page.getView().findViewById(R.id.tv_pgd_divide).performClick();
        WorkOrderSupport.answerResult(list, WorkOrderSupport.next(list), Activity.RESULT_OK, WorkOrderSupport.block("pj9", "HX09", "享和九期"));
        // The picked block's id pj9 must reach a count request as gridId, even after the tab was
        // changed.
        assertNotNull(s.bodyWith(COUNT, "\"gridId\":\"pj9\""));
    }
}
