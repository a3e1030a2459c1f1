/*
 * Robolectric tests of the append-to-order flow from start to finish. A stubbed server answers the
 * customer's order lookup and the append call. Each test walks from a create form, through the
 * lookup rows, into AdditionalComplaintInformationActivity, then checks the request bodies and how
 * the screen reacts. The shared WorkOrderSupport holds the answers and the recorded requests, so
 * it is started before each test and stopped after it. Every answer is registered before the
 * screen that sends the matching request is opened.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/**
 * A create form looks up the caller's recent orders by phone; 追加投诉信息 / 追加报修信息 on one of
 * them opens this screen, which appends the text to that order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class AdditionalComplaintInformationActivityTest {

    /**
     * Path fragment of the append endpoint; both tests stub it and read back the body sent to it.
     */
    static final String APPEND = "task/v1/appendWorkOrder";

    /**
     * JUnit makes a fresh test instance per test, so each test gets its own helper and no answers
     * or recorded requests carry over.
     */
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
    public void complaintFormFindsCallersOrdersAndAppendsToOne() {
        // The row supplies wo-7 and customer_complain_flow, which the append body must later carry
        // as boId and defKey, and TS2024777, the text used to find that row's append button.
        s.answer("getPersonWorkByKey/customer_complain_flow", "{\"rows\":[{\"ID_\":\"wo-7\",\"defKey\":\"customer_complain_flow\","
                + "\"F_ts_code\":\"TS2024777\",\"F_ts_content\":\"噪音扰民\",\"F_state\":\"dealing\",\"createTime\":1700000000000}]}")
                .answer(APPEND, "{\"state\":true}");
        // the work tab's 客户拜访工单 page (the grid shows the label on two lines) opens the
        // complaint form with the caller's phone, name and block
        String menu = WorkOrderSupport.MENU.replace("]}]}", ",{\"alias\":\"khbf\",\"name\":\"客户拜访工单\"}]}]}");
        // The menu gets a khbf child spliced in ahead of MENU's closing brackets, so the grid
        // offers the visit tile that is clicked here.
        Activity visits = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(menu), "客户拜访\n工单"));
        // Acts as the H5 page calling openBillByType with type gotoTS; the phone 13900002222 and
        // block id dk9 passed here are what the lookup body is checked for below.
        WorkOrderSupport.pageCalls(visits, "openBillByType", "{\"type\":\"gotoTS\",\"visitOrderId\":\"v1\",\"ts_mobile\":\"13900002222\","
                + "\"ts_user\":\"周八\",\"ts_dk\":\"一期\",\"ts_dk_id\":\"dk9\",\"dk_code\":\"DK-009\"}");
        Intent open = WorkOrderSupport.next(visits);
        assertEquals(CreateTouSuActivity.class.getName(), open.getComponent().getClassName());
        CreateTouSuActivity form = WorkOrderSupport.launch(open);
        String lookup = s.body("getPersonWorkByKey/customer_complain_flow");
        assertTrue(lookup, lookup.contains("\"value\":\"13900002222\"") && lookup.contains("\"value\":\"dk9\"") && lookup.contains("\"pageSize\":3"));
        View root = form.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "噪音扰民"));

        // Clicks the tv_zhuijia button inside the row that shows TS2024777, which starts the
        // append screen for order wo-7.
        WorkOrderSupport.clickIn(root, "TS2024777", R.id.tv_zhuijia);
        Intent intent = WorkOrderSupport.next(form);
        assertEquals(AdditionalComplaintInformationActivity.class.getName(), intent.getComponent().getClassName());
        AdditionalComplaintInformationActivity add = WorkOrderSupport.launch(intent);

        // Submitting an empty text only toasts; the append count of 0 shows the server was never
        // called.
        add.findViewById(R.id.additional_tv_tijiao).performClick();
        assertEquals("请填写投诉信息", WorkOrderSupport.toast("请填写投诉信息"));
        assertEquals(0, s.count(APPEND));

        WorkOrderSupport.type(add, R.id.additional_et_content, "晚上十点后仍有噪音");
        add.findViewById(R.id.additional_tv_tijiao).performClick();
        String body = s.body(APPEND);
        // The body must tie the typed text to wo-7 and its defKey, with the signed-in user's id as
        // editorId.
        assertTrue(body, body.contains("\"boId\":\"wo-7\"") && body.contains("\"defKey\":\"customer_complain_flow\"")
                && body.contains("\"desc\":\"晚上十点后仍有噪音\"") && body.contains("\"editorId\":\"" + WorkOrderSupport.USER_ID + "\""));
        assertEquals("提交成功", WorkOrderSupport.toast("提交成功"));
        // The answer state true is what lets the screen close after 提交成功.
        assertTrue(add.isFinishing());
    }

    @Test
    public void repairFormLooksUpWhenThePhoneIsLeftAndAppendsAsRepair() {
        // The row's defKey is x, yet the append body must carry customer_repair_flow, so the key
        // sent does not come from the row; state false makes the append fail.
        s.answer("getPersonWorkByKey/customer_repair_flow", "{\"rows\":[{\"ID_\":\"wo-9\",\"defKey\":\"x\",\"bx_code\":\"BX2024999\","
                + "\"bx_content\":\"水管爆裂\",\"state\":\"closed\",\"createTime\":1700000000000}]}")
                .answer(APPEND, "{\"state\":false}");
        CreateWorkListsActivity menu = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(), "创建工单"));
        CreatBaoXiuActivity form = WorkOrderSupport.launch(WorkOrderSupport.click(menu, R.id.ll_worklist_fw_bx));
        View phone = form.findViewById(R.id.repair_tv_phone);
        WorkOrderSupport.type(form, R.id.repair_tv_phone, "13900003333");
        // Focus enters the filled phone field and then leaves it for the name field; leaving it is
        // what sends the lookup, since no phone arrives by intent on this form.
        phone.requestFocus();
        form.findViewById(R.id.repair_tv_name).requestFocus();
        assertTrue(s.body("getPersonWorkByKey/customer_repair_flow").contains("\"value\":\"13900003333\""));
        View root = form.getWindow().getDecorView();
        // The same row layout is labelled 追加报修信息 on the repair form.
        assertEquals("追加报修信息", WorkOrderSupport.text(root, "追加报修信息").getText().toString());

        WorkOrderSupport.clickIn(root, "BX2024999", R.id.tv_zhuijia);
        AdditionalComplaintInformationActivity add = WorkOrderSupport.launch(WorkOrderSupport.next(form));
        WorkOrderSupport.type(add, R.id.additional_et_content, "楼下也渗水");
        add.findViewById(R.id.additional_tv_tijiao).performClick();
        String body = s.body(APPEND);
        // Repair appends also carry type repair, next to the repair flow key.
        assertTrue(body, body.contains("\"defKey\":\"customer_repair_flow\"") && body.contains("\"type\":\"repair\""));
        // the server said no: the screen stays with the text
        WorkOrderSupport.settle();
        // Runs only after settle has let the failed answer be handled, so a screen about to close
        // would already be finishing.
        assertFalse(add.isFinishing());
    }
}
