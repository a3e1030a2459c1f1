package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ck.internalcontrol.ui.SearchHeXingProjectActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.P1Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create a 享和 repair order from 创建工单 → 报修工单 (its messages are kept as the code writes them). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = P1Support.SCREEN)
public class CreateHeXinBillActivityTest {

    static final String START = "hxCustomerRepair/v1/startWorkFlow";

    private final P1Support s = new P1Support();

    @Before
    public void setUp() throws Exception {
        s.start();
        s.answer("typeKey=hxbxlb", "[{\"id\":\"c1\",\"key\":\"gg\",\"name\":\"公共区域\",\"open\":\"true\",\"parentId\":\"0\"},"
                        + "{\"id\":\"c11\",\"key\":\"gg-dt\",\"name\":\"电梯\",\"open\":\"false\",\"parentId\":\"c1\"}]")
                .answer("typeKey=hxbxgw", "[{\"id\":\"g1\",\"key\":\"gcgw\",\"name\":\"工程岗\"}]")
                .answer("ucOrg/queryHxGridOrgList", "{\"state\":true,\"value\":[{\"id\":\"pj1\",\"name\":\"享和一期\",\"code\":\"HX01\"},"
                        + "{\"id\":\"pj2\",\"name\":\"享和二期\",\"code\":\"HX02\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    private CreateHeXinBillActivity openForm() {
        CreateWorkListsActivity menu = P1Support.launch(P1Support.clickGrid(s.workTab(), "创建工单"));
        CreateHeXinBillActivity form = P1Support.launch(P1Support.click(menu, R.id.ll_hexin_bx));
        assertEquals("创建-报修工单", P1Support.textOf(form, R.id.title));
        assertNotNull(s.sent("typeKey=hxbxlb"));
        P1Support.waitFor(() -> "工程岗".equals(P1Support.textOf(form, R.id.hexin_cyr_tv)));
        return form;
    }

    @Test
    public void sendsTheRepairOrderForTheChosenProject() {
        s.answer(START, "{\"state\":true,\"message\":\"ok\"}");
        CreateHeXinBillActivity form = openForm();
        form.findViewById(R.id.repair_tv_divide).performClick();
        Intent search = P1Support.next(form);
        assertEquals(SearchHeXingProjectActivity.class.getName(), search.getComponent().getClassName());
        SearchHeXingProjectActivity projects = P1Support.launch(search);
        P1Support.type(projects, R.id.et_search, "二期");
        P1Support.clickRow(projects.getWindow().getDecorView(), "享和二期");
        P1Support.answerResult(form, search, org.robolectric.Shadows.shadowOf(projects).getResultCode(), org.robolectric.Shadows.shadowOf(projects).getResultIntent());
        assertEquals("享和二期", P1Support.textOf(form, R.id.repair_tv_divide));

        P1Support.pick(form, R.id.repair_ll_area);
        P1Support.pick(form, R.id.repair_ll_area2);
        assertEquals("电梯", P1Support.textOf(form, R.id.repair_tv_area2));
        P1Support.pick(form, R.id.hexin_bill_jj_ll);
        P1Support.type(form, R.id.hexin_bill_wz_tv, "3栋电梯厅");
        P1Support.type(form, R.id.repair_et_content, "电梯按钮失灵");
        P1Support.pick(form, R.id.repair_ll_time);
        form.findViewById(R.id.repair_tv_submit).performClick();

        String body = s.body(START);
        assertNotNull(P1Support.lastToast(), body);
        assertTrue(body, body.contains("\"u_project_id\":\"pj2\"") && body.contains("\"bx_cate_lv1_id\":\"c1\"")
                && body.contains("\"bx_cate_lv2_id\":\"c11\"") && body.contains("\"bx_severity\":1")
                && body.contains("\"bx_area\":\"3栋电梯厅\"") && body.contains("\"bx_content\":\"电梯按钮失灵\"")
                && body.contains("\"handle1_post\":\"gcgw\"")
                && body.contains("\"flowKey\":\"hx_ext_customer_repair_flow\"") && body.contains("\"c_deadline_time\":\"20"));
        P1Support.settle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusesUntilTheCategoriesArePicked() {
        CreateHeXinBillActivity form = openForm();
        form.findViewById(R.id.repair_tv_submit).performClick();
        assertEquals("\u8bf7\u9009\u62e9\u62a5\u4fee\u7c7b\u522b(\u4e00\u7ea7)", P1Support.toast("\u8bf7\u9009\u62e9\u62a5\u4fee\u7c7b\u522b(\u4e00\u7ea7)"));
        form.findViewById(R.id.repair_ll_area2).performClick();
        assertEquals("\u8bf7\u9009\u62e9\u4e00\u7ea7", P1Support.toast("\u8bf7\u9009\u62e9\u4e00\u7ea7"));
        assertEquals(0, s.count(START));
    }
}
