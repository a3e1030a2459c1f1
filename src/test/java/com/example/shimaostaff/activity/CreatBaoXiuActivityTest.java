/*
 * Drives the customer repair form end to end under Robolectric. Each test opens it from the work
 * tab's 创建工单 menu and fills the shared fields through openForm. It then either checks the JSON
 * posted to START or checks the toasts that block submission. The WorkOrderSupport instance is
 * started before every test and stopped after it. setUp answers the dictionary, duration and
 * repair-type requests the form makes while opening, so its pickers have data.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create a repair order from 创建工单 → 客户报修. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class CreatBaoXiuActivityTest {

    /**
     * Path fragment that submit posts to; body and count look the request up by this same
     * fragment.
     */
    static final String START = "customerRepair/v1/start";

    /**
     * Started in setUp and stopped in tearDown, so every test gets fresh canned answers and a
     * fresh record of sent requests.
     */
    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
        // Only 公共照明 under outdoor carries a child chain (路灯, then 灯泡损坏), which the second- and
        // third-level pickers need. The indoor list is empty, so the tests must choose the outdoor
        // area.
        s.answer("typeKey=complaint_method", "[{\"key\":\"owner_app\",\"name\":\"业主APP\"},{\"key\":\"phone\",\"name\":\"电话\"}]")
                .answer("typeKey=repair_area", "[{\"key\":\"outdoor\",\"name\":\"公区\"},{\"key\":\"indoor\",\"name\":\"户内\"}]")
                .answer("typeKey=repair_nature_assessment", "[{\"key\":\"paid\",\"name\":\"有偿\"}]")
                .answer("typeKey=appoint_time_period", "[{\"key\":\"am\",\"name\":\"上午\"}]")
                .answer("build/begin/repair", "{\"value\":\"dur-2\"}")
                // 跑腿服务 is an errand, not a public-area repair: the form leaves it out
                .answer("customerRepair/v1/getRepairTypeMapList", "{\"indoor\":[],\"outdoor\":["
                        + "{\"dataName\":\"跑腿服务\",\"dataKey\":\"pt\",\"expand\":{\"majorLine\":{\"key\":\"kf\",\"name\":\"客服\"}},\"children\":[]},"
                        + "{\"dataName\":\"公共照明\",\"dataKey\":\"ggzm\",\"expand\":{\"majorLine\":{\"key\":\"gc\",\"name\":\"工程\"}},"
                        + "\"children\":[{\"dataName\":\"路灯\",\"dataKey\":\"ld\",\"children\":[{\"dataName\":\"灯泡损坏\",\"dataKey\":\"dpsh\"}]}]}]}");
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    /**
     * Opens the form through the menu's ll_worklist_fw_bx entry and waits for the repair-type
     * request to be sent and settled, so later picks have data. It then fills phone, name, content
     * and report way. Area, categories, block, assessment and time stay unset, so each test
     * decides which of them to choose.
     */
    private CreatBaoXiuActivity openForm() {
        CreateWorkListsActivity menu = WorkOrderSupport.launch(WorkOrderSupport.clickGrid(s.workTab(), "创建工单"));
        CreatBaoXiuActivity form = WorkOrderSupport.launch(WorkOrderSupport.click(menu, R.id.ll_worklist_fw_bx));
        assertNotNull(s.sent("getRepairTypeMapList"));
        WorkOrderSupport.settle();
        WorkOrderSupport.type(form, R.id.repair_tv_phone, "13700004444");
        WorkOrderSupport.type(form, R.id.repair_tv_name, "吴九");
        WorkOrderSupport.type(form, R.id.repair_et_content, "小区东门路灯不亮");
        WorkOrderSupport.pick(form, R.id.repair_ll_way);
        return form;
    }

    @Test
    public void sendsAPublicAreaRepairAndCloses() {
        // The reply is registered before the form opens, so it is already in place when submit
        // posts.
        s.answer(START, "{\"state\":true,\"message\":\"报修工单创建成功\"}");
        CreatBaoXiuActivity form = openForm();
        // The divide click starts a block-picker activity. answerResult returns RESULT_OK with
        // block dk9 / DK-009, which later shows up as bx_dk_id and stagingCode.
        form.findViewById(R.id.repair_tv_divide).performClick();
        WorkOrderSupport.answerResult(form, WorkOrderSupport.next(form), Activity.RESULT_OK, WorkOrderSupport.block("dk9", "DK-009", "一期"));
        WorkOrderSupport.pick(form, R.id.repair_ll_area);
        WorkOrderSupport.pick(form, R.id.repair_ll_type);
        // Guards the exclusion noted in setUp: the first-level choice must be 公共照明, whose
        // majorLine key gc is what line_key carries.
        assertEquals("公共照明", WorkOrderSupport.textOf(form, R.id.repair_tv_type));
        WorkOrderSupport.pick(form, R.id.repair_ll_type2);
        WorkOrderSupport.pick(form, R.id.repair_ll_type3);
        WorkOrderSupport.pick(form, R.id.repair_ll_evaluate);
        WorkOrderSupport.pick(form, R.id.repair_ll_time);
        // Only the suffix is fixed; it is the period name 上午 (key am) from the appoint_time_period
        // answer.
        assertTrue(WorkOrderSupport.textOf(form, R.id.repair_tv_time).endsWith(" 上午"));

        form.findViewById(R.id.repair_tv_submit).performClick();
        // A null body means submit never reached START; the last toast then serves as the failure
        // message and shows which check refused.
        String body = s.body(START);
        assertNotNull(WorkOrderSupport.lastToast(), body);
        // Ties each choice to its dictionary key: phone way, outdoor area, ggzm/ld/dpsh
        // categories, gc line, paid assessment and am period. dur-2 comes from the
        // build/begin/repair answer.
        assertTrue(body, body.contains("\"flowKey\":\"customer_repair_flow\"") && body.contains("\"stagingCode\":\"DK-009\"")
                && body.contains("\"buildDurationId\":\"dur-2\""));
        assertTrue(body, body.contains("\"bx_way_id\":\"phone\"") && body.contains("\"bx_area_id\":\"outdoor\"")
                && body.contains("\"bx_cate_lv1_id\":\"ggzm\"") && body.contains("\"bx_cate_lv2_id\":\"ld\"")
                && body.contains("\"bx_cate_lv3_id\":\"dpsh\"") && body.contains("\"line_key\":\"gc\"")
                && body.contains("\"bx_property_ass_id\":\"paid\"") && body.contains("\"bx_appoint_time_period_id\":\"am\"")
                && body.contains("\"bx_dk_id\":\"dk9\"") && body.contains("\"bx_mobile\":\"13700004444\"")
                && body.contains("\"bx_user\":\"吴九\"") && body.contains("\"bx_content\":\"小区东门路灯不亮\""));
        assertEquals("报修工单创建成功", WorkOrderSupport.toast("报修工单创建成功"));
        // After a successful state the form finishes itself.
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusesUntilAreaAndCategoriesAreChosen() {
        CreatBaoXiuActivity form = openForm();
        form.findViewById(R.id.repair_tv_submit).performClick();
        assertEquals("请选择报修区域", WorkOrderSupport.toast("请选择报修区域"));
        form.findViewById(R.id.repair_ll_type).performClick();
        assertEquals("请先选择报修区域", WorkOrderSupport.toast("请先选择报修区域"));
        WorkOrderSupport.pick(form, R.id.repair_ll_area);
        form.findViewById(R.id.repair_ll_type2).performClick();
        assertEquals("请先选择报修类别(一级)", WorkOrderSupport.toast("请先选择报修类别(一级)"));
        form.findViewById(R.id.repair_tv_submit).performClick();
        assertEquals("请选择一级报修类别", WorkOrderSupport.toast("请选择一级报修类别"));
        form.findViewById(R.id.repair_ll_house).performClick();
        assertEquals("请选择地块", WorkOrderSupport.toast("请选择地块"));
        // No START reply was registered here, and none of the refused actions may post to it.
        assertEquals(0, s.count(START));
    }
}
