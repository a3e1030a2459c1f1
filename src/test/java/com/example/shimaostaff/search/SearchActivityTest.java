/*
 * Tests complaint-order search through WorkOrderSupport's fake server. The work tab's 投诉 tile
 * opens KeHuWokrActivity, whose search entry starts SearchActivity. A search posts a filter on
 * property F_ts_code with the typed value to the complaint list. Tapping the result starts the web
 * detail, and launching the same Intent again shows the term in the history. A 500 answer must
 * still end the load, so the list accepts a new refresh.
 */
package com.example.shimaostaff.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.KeHuWokrActivity;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hub's 搜索 finds complaint orders by number, opens one as the lists do and keeps the term in its history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class SearchActivityTest {

    /**
     * The path and query shared by every complaint list request, used both to answer and to find
     * the request.
     */
    static final String LIST = "getWorkListBydefKeyForApp?defKey=customer_complain_flow";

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
    public void searchShowsTheMatchingOrderAndOpensIt() {
        // One matching complaint row, with the ID_ and instance_id that the detail URL must carry.
        s.answer(LIST, "{\"page\":1,\"rows\":[{\"ID_\":\"id-7\",\"instance_id\":\"inst-7\",\"F_ts_code\":\"TS2024107\","
                + "\"F_ts_cate\":\"其他类\",\"F_state\":\"added\",\"F_ts_content\":\"电梯异响\",\"F_ts_time\":1700000000000}]}");
        KeHuWokrActivity hub = WorkOrderSupport.launch(WorkOrderSupport.click(s.workTab(), R.id.ll_work_tousu));
        Intent intent = WorkOrderSupport.click(hub, R.id.kehu_ll_search);
        SearchActivity search = WorkOrderSupport.launch(intent);
        WorkOrderSupport.type(search, R.id.et_search, "TS2024");
        search.findViewById(R.id.tv_search).performClick();
        String body = s.body(LIST);
        // The request body holds the filter as a property/value pair for F_ts_code and the typed
        // prefix.
        assertTrue(body, body.contains("\"property\":\"F_ts_code\"") && body.contains("\"value\":\"TS2024\""));
        View root = search.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "电梯异响"));

        WorkOrderSupport.clickRow(root, "TS2024107");
        Intent web = WorkOrderSupport.next(search);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        // The detail URL joins the row's ID_ as id and its instance_id as proInstId.
        assertTrue(web.getExtras().toString().contains("complants/commonDetail?id=id-7&proInstId=inst-7"));
        // A copy of the original search Intent opens a fresh screen, and the typed term must
        // appear there from the history.
        assertNotNull(WorkOrderSupport.text(WorkOrderSupport.launch(new Intent(intent)).getWindow().getDecorView(), "TS2024"));
    }

    @Test
    public void failedSearchEndsTheLoad() {
        // The list answers status 500 with an empty body.
        s.answer(LIST, 500, "");
        KeHuWokrActivity hub = WorkOrderSupport.launch(WorkOrderSupport.click(s.workTab(), R.id.ll_work_tousu));
        SearchActivity search = WorkOrderSupport.launch(WorkOrderSupport.click(hub, R.id.kehu_ll_search));
        WorkOrderSupport.type(search, R.id.et_search, "TS2024");
        search.findViewById(R.id.tv_search).performClick();
        // Confirms that the request carrying the term was sent before the screen is settled.
        assertNotNull(s.bodyWith(LIST, "TS2024"));
        WorkOrderSupport.settle();
        // the failed load has ended, so the list takes a new pull
        assertTrue(((SmartRefreshLayout) search.findViewById(R.id.srf_list)).autoRefresh());
    }
}
