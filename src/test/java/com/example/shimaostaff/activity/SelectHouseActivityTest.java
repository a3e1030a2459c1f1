package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.kehuwokr.P1Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A create form's 房产 row opens the three-level picker (building → unit → house) for its block. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = P1Support.SCREEN)
public class SelectHouseActivityTest {

    static final String HOUSES = "grid-basic-info/getHouseByCondition?divide=dk9";

    private final P1Support s = new P1Support();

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
        CreateWorkListsActivity menu = P1Support.launch(P1Support.clickGrid(s.workTab(), "创建工单"));
        CreateTouSuActivity form = P1Support.launch(P1Support.click(menu, R.id.ll_worklist_fw_ts));
        form.findViewById(R.id.create_tv_dikuai).performClick();
        P1Support.answerResult(form, P1Support.next(form), Activity.RESULT_OK, P1Support.block("dk9", "DK-009", "一期"));
        return form;
    }

    @Test
    public void picksBuildingUnitHouseAndReturnsThemToTheForm() {
        s.answer(HOUSES, "[{\"id\":\"b1\",\"name\":\"3栋\"}]")
                .answer(HOUSES + "&id=b1", "[{\"id\":\"u2\",\"name\":\"2单元\"}]")
                .answer(HOUSES + "&id=u2", "[{\"id\":\"h3\",\"name\":\"1201\"}]");
        CreateTouSuActivity form = formWithBlock();
        Intent open = P1Support.click(form, R.id.ts_ll_house);
        assertEquals(SelectHouseActivity.class.getName(), open.getComponent().getClassName());

        SelectHouseActivity picker = P1Support.launch(open);
        View root = picker.getWindow().getDecorView();
        P1Support.clickRow(root, "3栋");
        P1Support.clickRow(root, "2单元");
        P1Support.clickRow(root, "1201");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("b1", result.getStringExtra("id_1"));
        assertEquals("u2", result.getStringExtra("id_2"));
        assertEquals("h3", result.getStringExtra("id_3"));

        P1Support.answerResult(form, open, Activity.RESULT_OK, result);
        assertEquals("1201", P1Support.textOf(form, R.id.ts_tv_house));
    }

    @Test
    public void aBlockWithoutBuildingsSaysSo() {
        s.answer(HOUSES, "[]");
        P1Support.launch(P1Support.click(formWithBlock(), R.id.ts_ll_house));
        assertEquals("目前小区暂无楼栋数据", P1Support.toast("目前小区暂无楼栋数据"));
    }
}
