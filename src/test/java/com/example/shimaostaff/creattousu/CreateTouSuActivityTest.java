/*
 * Tests the complaint form reached from the work tab through 创建工单 and then 客户投诉. A full submission
 * must send the expected flow and form values to the start endpoint, show a success toast and
 * close the form. Missing fields must be refused one at a time with a prompt, and nothing may be
 * sent. A server refusal must show the server's message and keep the form open. `setUp` registers
 * the dictionary answers that the form's pickers and duration lookup read.
 */
package com.example.shimaostaff.creattousu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateWorkListsActivity;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create a complaint order from 创建工单 → 客户投诉. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class CreateTouSuActivityTest {

    /**
     * The start endpoint, registered through `WorkOrderSupport.answer`, read back with `body` and
     * counted with `count`.
     */
    static final String START = "workOrder/taskRun/v1/start";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        // 400 is one of the channels the form leaves out of its picker
        s.answer("typeKey=complaint_method", "[{\"id\":\"m0\",\"key\":\"400\",\"name\":\"400热线\"},{\"id\":\"m1\",\"key\":\"walk_in\",\"name\":\"来访\"}]")
                .answer("typeKey=complain_property", "[{\"key\":\"normal\",\"name\":\"一般投诉\"}]")
                .answer("categoryKey=workorder_type_and_line", "[{\"dataKey\":\"gcwx\",\"dataName\":\"工程维修类\",\"majorLine\":{\"key\":\"gc\",\"name\":\"工程\"}}]")
                .answer("build/begin/complainant", "{\"value\":\"dur-1\"}");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    private CreateTouSuActivity openForm() {
        // Opens the menu from the 创建工单 grid entry on the work tab, then takes the complaint entry.
        CreateWorkListsActivity menu = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(), "创建工单"));
        Intent intent = WorkOrderSupport.click(menu, R.id.ll_worklist_fw_ts);
        CreateTouSuActivity form = WorkOrderSupport.launch(intent);
        // The form asks for its category list when it opens. This assertion proves it did so
        // before the form is settled and used.
        assertNotNull(s.sent("categoryKey=workorder_type_and_line"));
        WorkOrderSupport.settle();
        return form;
    }

    /**
     * Enters phone, name and content, then picks the method, type and nature. Tests that check
     * validation order follow the same sequence.
     */
    static void fill(CreateTouSuActivity form) {
        WorkOrderSupport.type(form, R.id.create_et_phone, "13800001111");
        WorkOrderSupport.type(form, R.id.create_et_name, "李四");
        WorkOrderSupport.type(form, R.id.et_tousuneirong, "楼道灯坏了三天");
        WorkOrderSupport.pick(form, R.id.ts_ll_fangshi);
        WorkOrderSupport.pick(form, R.id.ts_ll_type);
        WorkOrderSupport.pick(form, R.id.ts_ll_nature);
    }

    @Test
    public void sendsTheComplaintAndCloses() {
        s.answer(START, "{\"state\":true,\"message\":\"ok\"}");
        CreateTouSuActivity form = openForm();
        form.findViewById(R.id.create_tv_dikuai).performClick();
        // Answers the block picker the form started with RESULT_OK and block dk9, code DK-009,
        // name 一期. The asserts below expect the name on screen, the id in F_ts_dk_id and the code
        // as stagingCode.
        WorkOrderSupport.answerResult(form, WorkOrderSupport.next(form), Activity.RESULT_OK, WorkOrderSupport.block("dk9", "DK-009", "一期"));
        assertEquals("一期", WorkOrderSupport.textOf(form, R.id.create_tv_dikuai));
        fill(form);
        // The picked method is 来访, the only channel besides 400 in the answer, so its key walk_in
        // should reach the body.
        assertEquals("来访", WorkOrderSupport.textOf(form, R.id.ts_tv_fangshi));

        form.findViewById(R.id.create_tv_tijiao).performClick();
        String body = s.body(START);
        // The last toast is used as the failure message, so a missing body shows what the form
        // reported.
        assertNotNull(WorkOrderSupport.lastToast(), body);
        // dur-1 is the value from the build/begin/complainant answer in `setUp`.
        assertTrue(body, body.contains("\"flowKey\":\"customer_complain_flow\"") && body.contains("\"stagingCode\":\"DK-009\"")
                && body.contains("\"buildDurationId\":\"dur-1\""));
        // gcwx and gc come from the category answer's dataKey and majorLine key, and normal comes
        // from the complaint property answer.
        assertTrue(body, body.contains("\"F_ts_mobile\":\"13800001111\"") && body.contains("\"F_ts_user\":\"李四\"")
                && body.contains("\"F_ts_dk_id\":\"dk9\"") && body.contains("\"F_ts_way_id\":\"walk_in\"")
                && body.contains("\"F_ts_cate_id\":\"gcwx\"") && body.contains("\"F_line_key\":\"gc\"")
                && body.contains("\"F_ts_property_id\":\"normal\"") && body.contains("\"F_ts_content\":\"楼道灯坏了三天\""));
        assertEquals("投诉工单创建成功", WorkOrderSupport.toast("投诉工单创建成功"));
        // `isFinishing` confirms the form closed itself after a successful start.
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusesMissingFieldsInOrderAndSendsNothing() {
        CreateTouSuActivity form = openForm();
        form.findViewById(R.id.create_tv_tijiao).performClick();
        assertEquals("请输入联系方式", WorkOrderSupport.toast("请输入联系方式"));
        WorkOrderSupport.type(form, R.id.create_et_phone, "13800001111");
        form.findViewById(R.id.create_tv_tijiao).performClick();
        assertEquals("请输入联系人姓名", WorkOrderSupport.toast("请输入联系人姓名"));
        WorkOrderSupport.type(form, R.id.create_et_name, "李四");
        WorkOrderSupport.type(form, R.id.et_tousuneirong, "噪音");
        form.findViewById(R.id.create_tv_tijiao).performClick();
        assertEquals("请选择投诉方式", WorkOrderSupport.toast("请选择投诉方式"));
        // Tapping the house row before any block is chosen is refused with a block prompt.
        form.findViewById(R.id.ts_ll_house).performClick();
        assertEquals("请选择地块", WorkOrderSupport.toast("请选择地块"));
        // No answer for START is registered here, and the count proves the form never reached the
        // request.
        assertEquals(0, s.count(START));
        assertFalse(form.isFinishing());
    }

    @Test
    public void serverRefusalShowsItsMessageAndKeepsTheForm() {
        s.answer(START, "{\"state\":false,\"message\":\"该业主已有处理中的投诉\"}");
        CreateTouSuActivity form = openForm();
        fill(form);
        form.findViewById(R.id.create_tv_tijiao).performClick();
        assertEquals("该业主已有处理中的投诉", WorkOrderSupport.toast("该业主已有处理中的投诉"));
        assertFalse(form.isFinishing());
    }
}
