/*
 * Drives the 享和 order-transfer screen end to end through the real list screens, with canned server
 * answers keyed by request path. setUp answers the three lookups the pickers chain through for
 * project pj1: post, then work post, then person, each with exactly one choice. The tests reach
 * the screen either from a 整改 list row or from a repair order's page. They then pick in that
 * order, type a reason, submit, and read back the JSON body that reached the server. The same
 * screen posts to a different endpoint depending on where it was opened from.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 转单 on a 享和 list row hands the order to another person; a repair order's page reassigns it (转派) through its flow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class SendHeXinZGLSBillActivityTest {

    /**
     * Answered per test: a success answer in one test and a refusal with a message in another, so
     * the same path covers both outcomes.
     */
    static final String TRANSFER = "hxDailyOrder/v1/transferOrder";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        s.answer("ucWorkPost/getPostByOrgId/pj1", "[{\"id\":\"post1\",\"postName\":\"保洁主管\"}]")
                .answer("getAllWorkPostByOrgIdAndPostId/pj1/post1", "[{\"id\":\"wp1\",\"code\":\"WP01\",\"workPostName\":\"楼层保洁\"}]")
                .answer("getAllUserWorkPost/pj1/post1/wp1", "[{\"id\":\"user9\",\"fullname\":\"钱十一\"}]");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    /** The work tab's 享和 整改工单 tile, then 转单 on a row: the transfer screen with the row's project, task and id. */
    private SendHeXinZGLSBillActivity open() {
        // The row's bxDkId pj1 is the project the post lookup is keyed on, and its id z1 and
        // taskId tz1 are what the transfer body must carry back.
        s.answer("modifyWorkOrder/app/pageList", "{\"page\":1,\"rows\":[{\"id\":\"z1\",\"orderNumber\":\"ZG2024001\","
                + "\"distributionSource\":\"日常整改\",\"state\":\"dealing\",\"bxDkId\":\"pj1\",\"taskId\":\"tz1\"}]}");
        Activity list = WorkOrderSupport.launch(WorkOrderSupport.click(s.workTab(), R.id.hexin_abarbeitung_ll));
        // Taps the 转派 control inside the row whose text contains the order number, so the intent
        // is built from that row's fields.
        WorkOrderSupport.clickIn(list.getWindow().getDecorView(), "ZG2024001", R.id.ll_zhuanpai);
        SendHeXinZGLSBillActivity transfer = WorkOrderSupport.launch(WorkOrderSupport.next(list));
        assertEquals("转单", WorkOrderSupport.textOf(transfer, R.id.title));
        // Proves the project id travelled from the row into the transfer screen, since only pj1
        // has an answered post lookup.
        assertNotNull(s.sent("ucWorkPost/getPostByOrgId/pj1"));
        // The lookups answer asynchronously; without settling, the pickers below would open with
        // empty choices.
        WorkOrderSupport.settle();
        return transfer;
    }

    /**
     * The pick order matters: the third test shows the work-post and person pickers refuse while
     * no post is chosen.
     */
    private static void pickPersonAndGiveReason(SendHeXinZGLSBillActivity transfer, String reason) {
        WorkOrderSupport.pick(transfer, R.id.hexin_cyr_ll_gw);
        WorkOrderSupport.pick(transfer, R.id.hexin_cyr_zy_ll);
        WorkOrderSupport.pick(transfer, R.id.hexin_cyr_ll);
        WorkOrderSupport.type(transfer, R.id.repair_et_content, reason);
        transfer.findViewById(R.id.repair_tv_submit).performClick();
    }

    @Test
    public void handsTheOrderToThePickedPerson() {
        s.answer(TRANSFER, "{\"state\":true,\"message\":\"ok\"}");
        SendHeXinZGLSBillActivity transfer = open();
        pickPersonAndGiveReason(transfer, "不在本岗位");
        String body = s.body(TRANSFER);
        // The first argument is the failure message. If no body was sent, the last toast (usually
        // a validation refusal) explains why.
        assertNotNull(WorkOrderSupport.lastToast(), body);
        // Each value traces to a source. taskId tz1 and id z1 come from the row, userId user9 from
        // the person answer, and positionId post1 from the post answer. workPostCode is the work
        // post's code WP01, not its id wp1, and opinion is the typed reason.
        assertTrue(body, body.contains("\"taskId\":\"tz1\"") && body.contains("\"id\":\"z1\"") && body.contains("\"userId\":\"user9\"")
                && body.contains("\"positionId\":\"post1\"") && body.contains("\"workPostCode\":\"WP01\"")
                && body.contains("\"opinion\":\"不在本岗位\""));
        assertEquals("转单成功", WorkOrderSupport.toast("转单成功"));
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void aRepairOrderPageReassignsThroughTheFlow() {
        // The repair row names its project in uprojectId rather than bxDkId, yet the same pj1
        // lookup must fire.
        s.answer("hxRepairOrderFlow/app/pageList", "{\"page\":1,\"rows\":[{\"id\":\"b1\",\"bxCode\":\"HXBX2024001\","
                        + "\"state\":\"added\",\"taskId\":\"tb1\",\"uprojectId\":\"pj1\"}]}")
                .answer("hxCustomerRepair/v1/complete", "{\"state\":true}");
        Activity list = WorkOrderSupport.launch(WorkOrderSupport.click(s.workTab(), R.id.hexin_baoxiu_ll));
        WorkOrderSupport.clickIn(list.getWindow().getDecorView(), "HXBX2024001", R.id.ll_zhuanpai);
        Activity page = WorkOrderSupport.launch(WorkOrderSupport.next(list));
        // The transfer screen is not started from the repair list row; it is reached through this
        // page call, and only then does the next intent appear.
        WorkOrderSupport.pageCalls(page, "toOrderList", "Transfer");
        Intent intent = WorkOrderSupport.next(page);
        assertEquals(SendHeXinZGLSBillActivity.class.getName(), intent.getComponent().getClassName());
        SendHeXinZGLSBillActivity transfer = WorkOrderSupport.launch(intent);
        assertNotNull(s.sent("ucWorkPost/getPostByOrgId/pj1"));
        WorkOrderSupport.settle();

        pickPersonAndGiveReason(transfer, "非本岗位报修");
        // Opened from a repair order, the screen submits to the repair flow's complete endpoint
        // instead of transferOrder. It sends actionName agree and the picked person as
        // receive_user_id.
        String body = s.body("hxCustomerRepair/v1/complete");
        assertNotNull(WorkOrderSupport.lastToast(), body);
        assertTrue(body, body.contains("\"taskId\":\"tb1\"") && body.contains("\"actionName\":\"agree\"")
                && body.contains("\"receive_user_id\":\"user9\"") && body.contains("\"handle1_conent\":\"非本岗位报修\""));
        assertEquals("转派成功", WorkOrderSupport.toast("转派成功"));
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void refusesWithoutPostAndShowsTheServersRefusal() {
        s.answer(TRANSFER, "{\"state\":false,\"message\":\"该工单已处理\"}");
        SendHeXinZGLSBillActivity transfer = open();
        // Submitting with nothing picked is refused locally with the post prompt.
        transfer.findViewById(R.id.repair_tv_submit).performClick();
        assertEquals("请选择执行人岗位", WorkOrderSupport.toast("请选择执行人岗位"));
        // Opening the work-post picker before a post is chosen gives the same refusal.
        transfer.findViewById(R.id.hexin_cyr_zy_ll).performClick();
        assertEquals("请选择执行人岗位", WorkOrderSupport.toast("请选择执行人岗位"));
        // None of the refusals above may reach the server.
        assertEquals(0, s.count(TRANSFER));

        WorkOrderSupport.pick(transfer, R.id.hexin_cyr_ll_gw);
        // With a post chosen but no work post, the person picker asks for the work post instead.
        transfer.findViewById(R.id.hexin_cyr_ll).performClick();
        assertEquals("执行人作业岗位", WorkOrderSupport.toast("执行人作业岗位"));
        pickPersonAndGiveReason(transfer, "重复派单");
        // The server answered state false. Its message is shown as the toast, and the screen stays
        // open so the user can retry.
        assertEquals("该工单已处理", WorkOrderSupport.toast("该工单已处理"));
        assertFalse(transfer.isFinishing());
    }
}
