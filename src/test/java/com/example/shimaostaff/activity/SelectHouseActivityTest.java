/*
 * Walks from the create-work-order menu to the complaint form and fakes the block picker's result
 * for block dk9. It then drives the house picker through building, unit and house against stub
 * answers keyed by the parent id, and checks the ids returned and the house shown on the form.
 * WorkOrderSupport holds the stub server, started and stopped around each test.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A create form's 房产 row opens the three-level picker (building → unit → house) for its block. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class SelectHouseActivityTest {

    /**
     * Building query for block dk9; each lower level appends &id= with the parent row's id.
     */
    static final String HOUSES = "grid-basic-info/getHouseByCondition?divide=dk9";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    /** 创建工单 → 客户投诉 with a block chosen; its 房产 row opens the picker. */
    private CreateTouSuActivity formWithBlock() {
        // Opens the create menu from its work-tab grid tile, then the complaint form from its menu
        // row.
        CreateWorkListsActivity menu = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(), "创建工单"));
        CreateTouSuActivity form = WorkOrderSupport.launch(WorkOrderSupport.click(menu, R.id.ll_worklist_fw_ts));
        form.findViewById(R.id.create_tv_dikuai).performClick();
        // Answers the block picker opened by the block row as if block dk9 had been chosen, so the
        // house row has a block to query.
        WorkOrderSupport.answerResult(form, WorkOrderSupport.next(form), Activity.RESULT_OK, WorkOrderSupport.block("dk9", "DK-009", "一期"));
        return form;
    }

    @Test
    public void picksBuildingUnitHouseAndReturnsThemToTheForm() {
        // One building, one unit under it and one house under that, each answered at its
        // parent-keyed path.
        s.answer(HOUSES, "[{\"id\":\"b1\",\"name\":\"3栋\"}]")
                .answer(HOUSES + "&id=b1", "[{\"id\":\"u2\",\"name\":\"2单元\"}]")
                .answer(HOUSES + "&id=u2", "[{\"id\":\"h3\",\"name\":\"1201\"}]");
        CreateTouSuActivity form = formWithBlock();
        Intent open = WorkOrderSupport.click(form, R.id.ts_ll_house);
        assertEquals(SelectHouseActivity.class.getName(), open.getComponent().getClassName());

        SelectHouseActivity picker = WorkOrderSupport.launch(open);
        View root = picker.getWindow().getDecorView();
        // Each click loads the next level, so the rows must be clicked in this order.
        WorkOrderSupport.clickRow(root, "3栋");
        WorkOrderSupport.clickRow(root, "2单元");
        WorkOrderSupport.clickRow(root, "1201");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries the chosen building, unit and house ids as id_1, id_2 and id_3.
        assertEquals("b1", result.getStringExtra("id_1"));
        assertEquals("u2", result.getStringExtra("id_2"));
        assertEquals("h3", result.getStringExtra("id_3"));

        // Handing the result back to the form must fill the house row with the house name.
        WorkOrderSupport.answerResult(form, open, Activity.RESULT_OK, result);
        assertEquals("1201", WorkOrderSupport.textOf(form, R.id.ts_tv_house));
    }

    @Test
    public void aBlockWithoutBuildingsSaysSo() {
        // An empty building list for the block.
        s.answer(HOUSES, "[]");
        WorkOrderSupport.launch(WorkOrderSupport.click(formWithBlock(), R.id.ts_ll_house));
        // The picker reports the empty block with a toast instead of showing an empty list.
        assertEquals("目前小区暂无楼栋数据", WorkOrderSupport.toast("目前小区暂无楼栋数据"));
    }
}
