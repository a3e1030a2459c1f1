/*
 * Follows an inspection work order from the work tab's list into handling, using a local ApiServer
 * whose answers are queued before each screen asks. clickHandle formats the row with the current
 * rowNode, opens the list and taps 处理 on the row; the isClosed answer then decides whether the
 * handling screen or the detail screen opens. openPerform also queues the work-order rule and
 * waits for the detail to fill in. The tests check the process request (including its Base64 form
 * data), a refusal that keeps the screen open, the photo demand when the rule gives no value, the
 * reply-only path for an approval node, and the detail view for a closed order.
 */
package com.example.shimaostaff.checkworkorderperform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.checkworkorders.CheckWorkOrdersActivity;
import com.example.shimaostaff.checkworkorders.WorkTab;
import com.example.shimaostaff.checkworkordersdetail.CheckWorkOrdersDetailActivity;
import com.example.shimaostaff.view.TabActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckWorkOrderPerformActivityTest {
    /**
     * Read by clickHandle when it formats ROW, so a test must set it before calling openPerform.
     */
    private String rowNode = "UserTask1";
    /**
     * %s takes rowNode as the row's taskNodeId; taskId t2 and ID_ x2 reappear in the submitted
     * request.
     */
    private static final String ROW = "{\"ID_\":\"x2\",\"taskId\":\"t2\",\"proInsId\":\"p2\",\"taskNodeId\":\"%s\",\"F_line_code\":\"engineering_classification\","
            + "\"F_line_name\":\"工程\",\"F_plan_work_order_code\":\"XC-002\",\"F_plan_work_order_state\":2,\"F_type_id\":\"device_check\"}";
    /**
     * Detail answer for the row: its code XC-002 is what openPerform waits for, and its one flow
     * node belongs to UserTask1.
     */
    static final String DETAIL = "{\"message\":\"获取成功\",\"value\":{\"data\":{\"zyxcgd\":{\"id_\":\"x2\",\"proc_inst_id_\":\"p2\",\"F_plan_work_order_code\":\"XC-002\","
            + "\"F_line_code\":\"engineering_classification\",\"F_line_name\":\"工程\",\"F_type_id\":\"device_check\",\"F_house_code\":\"\",\"F_floor\":\"3\","
            + "\"F_plan_work_order_state\":2,\"F_creation_date\":\"2024-05-01 08:00:00\",\"F_massif_name\":\"一期\","
            + "\"sub_inspection_work_order_flow_node\":[{\"F_WK_ID\":\"1\",\"F_WK_CONTENT\":\"检查水泵\",\"F_WK_NODE\":\"UserTask1\",\"F_WK_RESULT\":\"1\"}]}}}}";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** Work tab → inspection list → 处理 on an ordinary row; the server's isClosed answer picks the screen. */
    private CheckWorkOrdersActivity clickHandle(String isClosed) throws Exception {
        // All three answers are queued before the tab opens, because the list loads at once and
        // the tap asks isClosed and then the detail.
        api.answer("/resource-workorder/res-order/patrol/wait", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[" + String.format(ROW, rowNode) + "]}}")
                .answer("/resource-workorder/res-order/distribute/isClosed", isClosed)
                .answer("/resource-workorder/res-order/patrol/waitDetail", DETAIL);
        TabActivity tab = WorkTab.open(api, "dclgdck");
        tab.findViewById(R.id.ll_work_xunchagongdan).performClick();
        CheckWorkOrdersActivity orders = WorkTab.follow(tab, CheckWorkOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.xrv_checkworkorder_list);
        ApiServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measure and layout create the row views so the first row's button can be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).findViewById(R.id.ll_chuli).performClick();
        // The next screen starts only after the isClosed answer arrives, hence the wait.
        ApiServer.waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        return orders;
    }

    private CheckWorkOrderPerformActivity openPerform(String rule) throws Exception {
        // Each test picks its rule answer: minimumImg 0 lets submit go on without photos, while
        // "{}" has no value at all.
        api.answer("//resource-workorder/api/WorkOrderRule/v1/workOrderRule/getWorkOrderRule", rule);
        CheckWorkOrderPerformActivity perform = WorkTab.follow(clickHandle("{\"state\":true}"), CheckWorkOrderPerformActivity.class);
        TextView code = perform.findViewById(R.id.tv_ticket_number);
        // Waiting for the ticket number means the detail has loaded before any button is pressed.
        ApiServer.waitUntil(() -> "XC-002".contentEquals(code.getText()));
        return perform;
    }

    @Test
    public void handlingAnOpenOrderSubmitsTheNodesAndDescription() throws Exception {
        api.answer("/resource-workorder/res-order/patrol/process", "{\"state\":true}");
        CheckWorkOrderPerformActivity perform = openPerform("{\"state\":true,\"value\":{\"minimumImg\":0}}");
        ((EditText) perform.findViewById(R.id.tv_perform_description)).setText("水泵运行正常");
        perform.findViewById(R.id.tv_submit).performClick();
        ApiServer.waitUntil(perform::isFinishing);

        assertTrue(ShadowToast.showedToast("提交成功"));
        JSONObject sent = new JSONObject(api.request("/resource-workorder/res-order/patrol/process").getBody().readUtf8());
        assertEquals("t2", sent.getString("taskId"));
        assertEquals("agree", sent.getString("actionName"));
        assertEquals("x2", sent.getString("businessKey"));
        // The form goes out as Base64 of UTF-8 JSON; its zyxcgd object holds the edited fields.
        JSONObject form = new JSONObject(new String(Base64.decode(sent.getString("data"), Base64.DEFAULT), "UTF-8")).getJSONObject("zyxcgd");
        assertEquals("水泵运行正常", form.getString("F_processing_instructions"));
        // The state moves from 2 in DETAIL to 4 on handling.
        assertEquals(4, form.getInt("F_plan_work_order_state"));
    }

    @Test
    public void refusedSubmitShowsTheServersMessageAndStays() throws Exception {
        api.answer("/resource-workorder/res-order/patrol/process", "{\"state\":false,\"message\":\"工单已被转派\"}");
        CheckWorkOrderPerformActivity perform = openPerform("{\"state\":true,\"value\":{\"minimumImg\":0}}");
        ((EditText) perform.findViewById(R.id.tv_perform_description)).setText("水泵运行正常");
        perform.findViewById(R.id.tv_submit).performClick();
        ApiServer.waitUntil(() -> ShadowToast.showedToast("工单已被转派"));
        // On refusal the server's message is shown and the screen stays open for another try.
        assertTrue(!perform.isFinishing());
    }

    @Test
    public void withoutAPhotoRuleAPhotoIsRequiredAndADescriptionAlways() throws Exception {
        CheckWorkOrderPerformActivity perform = openPerform("{}");
        // until the rule's answer is in, a press only asks for the description
        ApiServer.waitUntil(() -> {
            // Pressing inside the wait repeats submit until the rule answer has arrived and the
            // photo demand appears.
            perform.findViewById(R.id.tv_submit).performClick();
            return ShadowToast.showedToast("请添加处理图片");
        });
        // No process request has been recorded, so no press got past the checks.
        assertNull(api.request("/resource-workorder/res-order/patrol/process"));
    }

    @Test
    public void anApprovalNodeOnlyReplies() throws Exception {
        // UserTask2 makes the row an approval node, so the screen offers only the reply.
        rowNode = "UserTask2";
        api.answer("/resource-workorder/res-order/patrol/reply/", "{\"state\":true}");
        CheckWorkOrderPerformActivity perform = openPerform("{}");
        perform.findViewById(R.id.tv_pifu).performClick();
        ApiServer.waitUntil(() -> perform.isFinishing() && ShadowToast.showedToast("批复成功"));
        // The answer is queued under the path prefix; the request actually sent ends with the
        // row's taskId t2.
        assertEquals("/resource-workorder/res-order/patrol/reply/t2", api.request("/resource-workorder/res-order/patrol/reply/").getPath());
    }

    @Test
    public void aClosedOrderOpensItsDetailInstead() throws Exception {
        // An isClosed state of false opens the read-only detail instead of the handling screen.
        CheckWorkOrdersDetailActivity detail = WorkTab.follow(clickHandle("{\"state\":false}"), CheckWorkOrdersDetailActivity.class);
        TextView code = detail.findViewById(R.id.tv_ticket_number);
        ApiServer.waitUntil(() -> "XC-002".contentEquals(code.getText()));
    }
}
