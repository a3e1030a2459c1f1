/*
 * Covers the 享和 repair form opened from 创建工单 through ll_hexin_bx. setUp answers a two-level
 * category tree, the post list and the project list. Opening waits until the post name is shown,
 * and the first test then picks a project through SearchHeXingProjectActivity and fills the rest
 * before posting to START. The second test checks that submit and the second-level picker are
 * refused while no first-level category is set.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ck.internalcontrol.ui.SearchHeXingProjectActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create a 享和 repair order from 创建工单 → 报修工单 (its messages are kept as the code writes them). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class CreateHeXinBillActivityTest {

    /**
     * Unlike the customer repair form, this one posts to a startWorkFlow path.
     */
    static final String START = "hxCustomerRepair/v1/startWorkFlow";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        // Categories form a flat list linked by parentId: c1 has parentId 0 and c11 points at c1.
        // Picking c1 therefore leaves only 电梯 for the second level. The two projects let the
        // search be narrowed by typing.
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
        CreateWorkListsActivity menu = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(), "创建工单"));
        CreateHeXinBillActivity form = WorkOrderSupport.launch(WorkOrderSupport.click(menu, R.id.ll_hexin_bx));
        assertEquals("创建-报修工单", WorkOrderSupport.textOf(form, R.id.title));
        assertNotNull(s.sent("typeKey=hxbxlb"));
        // The post name arrives asynchronously from the hxbxgw answer; its key gcgw later becomes
        // handle1_post.
        WorkOrderSupport.waitFor(() -> "工程岗".equals(WorkOrderSupport.textOf(form, R.id.hexin_cyr_tv)));
        return form;
    }

    @Test
    public void sendsTheRepairOrderForTheChosenProject() {
        s.answer(START, "{\"state\":true,\"message\":\"ok\"}");
        CreateHeXinBillActivity form = openForm();
        form.findViewById(R.id.repair_tv_divide).performClick();
        // The divide click must start SearchHeXingProjectActivity. That activity is launched for
        // real, and its own result is handed back to the form.
        Intent search = WorkOrderSupport.next(form);
        assertEquals(SearchHeXingProjectActivity.class.getName(), search.getComponent().getClassName());
        SearchHeXingProjectActivity projects = WorkOrderSupport.launch(search);
        WorkOrderSupport.type(projects, R.id.et_search, "二期");
        WorkOrderSupport.clickRow(projects.getWindow().getDecorView(), "享和二期");
        // Copies the search screen's result code and intent, so the form receives exactly what the
        // row click produced; here that is pj2.
        WorkOrderSupport.answerResult(form, search, org.robolectric.Shadows.shadowOf(projects).getResultCode(), org.robolectric.Shadows.shadowOf(projects).getResultIntent());
        assertEquals("享和二期", WorkOrderSupport.textOf(form, R.id.repair_tv_divide));

        WorkOrderSupport.pick(form, R.id.repair_ll_area);
        WorkOrderSupport.pick(form, R.id.repair_ll_area2);
        // Only c11 has c1 as parent, so the second-level pick lands on 电梯.
        assertEquals("电梯", WorkOrderSupport.textOf(form, R.id.repair_tv_area2));
        WorkOrderSupport.pick(form, R.id.hexin_bill_jj_ll);
        WorkOrderSupport.type(form, R.id.hexin_bill_wz_tv, "3栋电梯厅");
        WorkOrderSupport.type(form, R.id.repair_et_content, "电梯按钮失灵");
        WorkOrderSupport.pick(form, R.id.repair_ll_time);
        form.findViewById(R.id.repair_tv_submit).performClick();

        String body = s.body(START);
        assertNotNull(WorkOrderSupport.lastToast(), body);
        // Only the leading digits of c_deadline_time are checked, since its value comes from the
        // time picker. bx_severity 1 comes from the hexin_bill_jj_ll pick.
        assertTrue(body, body.contains("\"u_project_id\":\"pj2\"") && body.contains("\"bx_cate_lv1_id\":\"c1\"")
                && body.contains("\"bx_cate_lv2_id\":\"c11\"") && body.contains("\"bx_severity\":1")
                && body.contains("\"bx_area\":\"3栋电梯厅\"") && body.contains("\"bx_content\":\"电梯按钮失灵\"")
                && body.contains("\"handle1_post\":\"gcgw\"")
                && body.contains("\"flowKey\":\"hx_ext_customer_repair_flow\"") && body.contains("\"c_deadline_time\":\"20"));
        // The form closes only after its async reply is handled, hence the settle before the
        // finishing check.
        WorkOrderSupport.settle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusesUntilTheCategoriesArePicked() {
        CreateHeXinBillActivity form = openForm();
        form.findViewById(R.id.repair_tv_submit).performClick();
        // The expected text is written as escapes and passed to toast unchanged, so this is an
        // exact match on the message shown when no first-level category is set.
        assertEquals("\u8bf7\u9009\u62e9\u62a5\u4fee\u7c7b\u522b(\u4e00\u7ea7)", WorkOrderSupport.toast("\u8bf7\u9009\u62e9\u62a5\u4fee\u7c7b\u522b(\u4e00\u7ea7)"));
        // The second-level picker is refused while the first level is empty, with a different
        // message.
        form.findViewById(R.id.repair_ll_area2).performClick();
        assertEquals("\u8bf7\u9009\u62e9\u4e00\u7ea7", WorkOrderSupport.toast("\u8bf7\u9009\u62e9\u4e00\u7ea7"));
        // Neither refusal posts anything.
        assertEquals(0, s.count(START));
    }
}
