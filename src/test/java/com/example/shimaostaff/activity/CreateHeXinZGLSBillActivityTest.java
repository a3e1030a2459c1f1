/*
 * Covers the 享和 rectification and temporary forms, which share one activity opened through
 * different menu entries. open picks a project, then post, work post and person in that order,
 * because each lookup needs the ids chosen before it. It also fills the shared fields. The third
 * test reaches the same form from a daily order's web page and checks that the handed-over values
 * are posted without repeating those picks.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create a 享和 rectification or temporary order (from 创建工单, or from a daily order page's 派单 bridge). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class CreateHeXinZGLSBillActivityTest {

    /**
     * Each entry posts to its own startWorkFlow path, so a test can check that the other path was
     * never used.
     */
    static final String RECTIFY = "hxRectificationOrder/v1/startWorkFlow";
    static final String TEMPORARY = "hxTemporaryOrder/v1/startWorkFlow";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        // The empty answer covers the post lookup before any project is chosen. The pj1 answers
        // form one chain: post1, then wp1 under pj1/post1, then user9 under pj1/post1/wp1.
        s.answer("typeKey=fwlx", "[{\"id\":\"f1\",\"key\":\"bj\",\"name\":\"保洁\"}]")
                .answer("typeKey=zgpdly", "[{\"id\":\"s1\",\"key\":\"rczg\",\"name\":\"日常整改\"}]")
                .answer("ucWorkPost/getPostByOrgId/", "[]")
                .answer("ucWorkPost/getPostByOrgId/pj1", "[{\"id\":\"post1\",\"postName\":\"保洁主管\"}]")
                .answer("getAllWorkPostByOrgIdAndPostId/pj1/post1", "[{\"id\":\"wp1\",\"code\":\"WP01\",\"workPostName\":\"楼层保洁\"}]")
                .answer("getAllUserWorkPost/pj1/post1/wp1", "[{\"id\":\"user9\",\"fullname\":\"钱十一\"}]");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    /**
     * entry picks rectification or temporary, and title confirms which one opened. The project
     * result must come first: the post request for pj1 is only sent after it, and each later pick
     * waits for its request to settle. The source picker (repair_ll_area) is left for the test to
     * handle.
     */
    private CreateHeXinZGLSBillActivity open(int entry, String title) {
        CreateWorkListsActivity menu = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(), "创建工单"));
        CreateHeXinZGLSBillActivity form = WorkOrderSupport.launch(WorkOrderSupport.click(menu, entry));
        assertEquals(title, WorkOrderSupport.textOf(form, R.id.title));
        form.findViewById(R.id.repair_tv_divide).performClick();
        WorkOrderSupport.answerResult(form, WorkOrderSupport.next(form), Activity.RESULT_OK, WorkOrderSupport.block("pj1", "HX01", "享和一期"));
        assertNotNull(s.sent("ucWorkPost/getPostByOrgId/pj1"));
        WorkOrderSupport.settle();
        WorkOrderSupport.pick(form, R.id.hexin_cyr_ll_gw);
        assertNotNull(s.sent("getAllWorkPostByOrgIdAndPostId/pj1/post1"));
        WorkOrderSupport.settle();
        WorkOrderSupport.pick(form, R.id.hexin_cyr_ll_gw_add);
        WorkOrderSupport.pick(form, R.id.hexin_cyr_ll);
        // The person picked last is shown in hexin_cyr_tv and posted as handle2_user_id.
        assertEquals("钱十一", WorkOrderSupport.textOf(form, R.id.hexin_cyr_tv));
        WorkOrderSupport.pick(form, R.id.repair_ll_area2);
        WorkOrderSupport.pick(form, R.id.hexin_bill_jj_ll);
        WorkOrderSupport.type(form, R.id.repair_et_content, "走廊有杂物");
        WorkOrderSupport.pick(form, R.id.repair_ll_time);
        return form;
    }

    @Test
    public void sendsARectificationOrder() {
        s.answer(RECTIFY, "{\"state\":true,\"message\":\"已派单\"}");
        CreateHeXinZGLSBillActivity form = open(R.id.ll_hexin_gz, "创建-整改工单");
        form.findViewById(R.id.repair_tv_submit).performClick();
        // For rectification the distribution source is required, and it is checked before any
        // post.
        assertEquals("请选择派单来源", WorkOrderSupport.toast("请选择派单来源"));
        assertEquals(0, s.count(RECTIFY));
        // Picking the source sets rczg, after which the same submit goes through.
        WorkOrderSupport.pick(form, R.id.repair_ll_area);
        form.findViewById(R.id.repair_tv_submit).performClick();

        String body = s.body(RECTIFY);
        assertNotNull(WorkOrderSupport.lastToast(), body);
        // post1 and wp1 come from the chained lookups; zg_severity 1 comes from the
        // hexin_bill_jj_ll pick.
        assertTrue(body, body.contains("\"distribution_source_key\":\"rczg\"") && body.contains("\"u_project_id\":\"pj1\"")
                && body.contains("\"service_type_key\":\"bj\"") && body.contains("\"zg_severity\":1")
                && body.contains("\"zg_content\":\"走廊有杂物\"") && body.contains("\"handle1_post_id\":\"post1\"")
                && body.contains("\"handle1_work_post_id\":\"wp1\"") && body.contains("\"handle2_user_id\":\"user9\"")
                && body.contains("\"flowKey\":\"hx_rectification_order_flow\""));
        assertEquals("整改工单创建成功", WorkOrderSupport.toast("整改工单创建成功"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void sendsATemporaryOrderWithoutASource() {
        s.answer(TEMPORARY, "{\"state\":true,\"message\":\"ok\"}");
        CreateHeXinZGLSBillActivity form = open(R.id.ll_hexin_ls, "创建-临时工单");
        // The temporary form hides the source picker, so open leaves it unset.
        assertEquals(View.GONE, form.findViewById(R.id.repair_ll_area).getVisibility());
        form.findViewById(R.id.repair_tv_submit).performClick();
        String body = s.body(TEMPORARY);
        assertNotNull(WorkOrderSupport.lastToast(), body);
        // Temporary orders use unprefixed field names (content, severity) and carry no
        // distribution source key at all.
        assertTrue(body, body.contains("\"flowKey\":\"hx_temporary_flow\"") && body.contains("\"content\":\"走廊有杂物\"")
                && body.contains("\"severity\":1") && !body.contains("distribution_source"));
        assertEquals("临时工单创建成功", WorkOrderSupport.toast("临时工单创建成功"));
    }

    @Test
    public void aPageHandsOverItsOrderToRectify() {
        // Reaches the form from a daily order page, not from the menu.
        s.answer(RECTIFY, "{\"state\":true,\"message\":\"ok\"}");
        // the work tab's 享和 日常工单 tile, a daily order's page, and that page's 派单
        s.answer("getDailyOrderFrequencyCount", "{\"state\":true,\"value\":{\"day\":1}}")
                .answer("queryDailyOrderInfoApp", "{\"page\":1,\"rows\":[{\"id\":\"d1\",\"fplanWorkOrderCode\":\"RC2024001\","
                        + "\"serviceTypeName\":\"保洁\",\"frequencyTypeKey\":\"day\",\"fplanWorkOrderState\":\"dealing\",\"ftypeId\":\"0\",\"fprojectId\":\"pj1\"}]}");
        // The 享和 日常工单 tile opens the daily order list, which shows the single row from
        // queryDailyOrderInfoApp.
        Activity daily = WorkOrderSupport.launch(WorkOrderSupport.click(s.workTab(), R.id.hexin_everyday_ll));
        // Clicking the row's ll_item opens that order's web page.
        WorkOrderSupport.clickIn(daily.getWindow().getDecorView(), "RC2024001", R.id.ll_item);
        Activity web = WorkOrderSupport.launch(WorkOrderSupport.next(daily));
        // Simulates the page calling leaflets with the order's data. The ids match the chain
        // answered in setUp, so the form can fill in its fields from this payload.
        WorkOrderSupport.pageCalls(web, "leaflets", "{\"fromId\":\"d1\",\"distributionSource\":\"日常整改\",\"distributionSourceKey\":\"rczg\","
                + "\"fprojectId\":\"pj1\",\"fprojectName\":\"享和一期\",\"fWorkPostName\":\"楼层保洁\",\"fWorkPostId\":\"wp1\","
                + "\"ftitName\":\"保洁主管\",\"ftitId\":\"post1\",\"staffId\":\"user9\",\"staffName\":\"钱十一\","
                + "\"serviceTypeKey\":\"bj\",\"serviceTypeName\":\"保洁\"}");
        Intent intent = WorkOrderSupport.next(web);
        // The page's call must open the rectification form.
        assertEquals(CreateHeXinZGLSBillActivity.class.getName(), intent.getComponent().getClassName());
        CreateHeXinZGLSBillActivity form = WorkOrderSupport.launch(intent);
        // The handed-over person is shown at once, with no project, post or person picks needed.
        assertEquals("钱十一", WorkOrderSupport.textOf(form, R.id.hexin_cyr_tv));
        WorkOrderSupport.settle();
        WorkOrderSupport.pick(form, R.id.hexin_bill_jj_ll);
        WorkOrderSupport.type(form, R.id.repair_et_content, "复查未通过");
        WorkOrderSupport.pick(form, R.id.repair_ll_time);
        form.findViewById(R.id.repair_tv_submit).performClick();
        String body = s.body(RECTIFY);
        assertNotNull(WorkOrderSupport.lastToast(), body);
        // The source order's id d1 is posted as daily_node_id, and the handed-over post, person
        // and source arrive unchanged.
        assertTrue(body, body.contains("\"daily_node_id\":\"d1\"") && body.contains("\"handle2_user_id\":\"user9\"")
                && body.contains("\"handle1_post_id\":\"post1\"") && body.contains("\"distribution_source_key\":\"rczg\""));
    }
}
