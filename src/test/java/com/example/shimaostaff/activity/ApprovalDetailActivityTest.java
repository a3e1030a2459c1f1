/*
 * Robolectric tests of the approval detail screen, opened from the first to-do row of the
 * approvals list. openDetail stubs the audit instance and an empty history, opens the list through
 * ApprovalActivityTest's helpers, and waits until the audit code shows. The tests then check the
 * close-approval request built from the list row and the instance, the rule that an opinion is
 * required, and that the order code opens the inspection check bill.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.checkworkorders.WorkTab;
import com.example.shimaostaff.checkworkordersdetail.CheckBillDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApprovalDetailActivityTest {
    /**
     * Audit instance; form_data is a JSON text inside the JSON, so its quotes are escaped twice,
     * and it supplies code XC-001 and extensionApplicationId e1.
     */
    static final String INST = "{\"data\":{\"workorder_audit_model\":{\"apply_biz_id\":\"x1\",\"audit_code\":\"SP-001\",\"audit_type\":\"INNER_AUDIT_FORCE_CLOSE\","
            + "\"audit_sub_type\":\"FORCE_CLOSE_PATROL\",\"divide_name\":\"一期\",\"apply_user\":\"李四\",\"apply_date\":\"2024-05-01 09:00\","
            + "\"form_data\":\"{\\\"code\\\":\\\"XC-001\\\",\\\"flowType\\\":\\\"巡查\\\",\\\"applyReason\\\":\\\"设备已拆除\\\",\\\"extensionApplicationId\\\":\\\"e1\\\",\\\"applyTaskId\\\":\\\"at1\\\"}\"}}}";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** The approvals list's to-do row opens the approval detail; it loads the audit instance. */
    private ApprovalDetailActivity openDetail() throws Exception {
        // Both answers are stubbed before the row is tapped, because the detail loads the instance
        // and its history when it opens.
        api.answer("/bpm-runtime/runtime/instance/v1/getInstBO", INST)
                .answer("/workOrder/workOrder/workOrderInnerAudit/v1/getAuditHisByAuditId", "{\"total\":0,\"rows\":[]}");
        ApprovalActivity approvals = ApprovalActivityTest.openApprovals(api, ApprovalActivityTest.ROW);
        ApprovalActivityTest.firstRow(approvals).performClick();
        ApprovalDetailActivity detail = WorkTab.follow(approvals, ApprovalDetailActivity.class);
        TextView number = detail.findViewById(R.id.detail_tv_shenpidanhao);
        // The audit code SP-001 showing is the sign that the instance answer has been handled.
        ApiServer.waitUntil(() -> "SP-001".contentEquals(number.getText()));
        return detail;
    }

    @Test
    public void agreeingToAForcedPatrolCloseSendsItToThePatrolCloseApproval() throws Exception {
        api.answer("/resource-workorder/res-order/patrol/closeApprove", "{\"state\":true}");
        ApprovalDetailActivity detail = openDetail();
        assertEquals("强制关闭-巡查强制关闭", ((TextView) detail.findViewById(R.id.detail_tv_shenpileixing)).getText().toString());
        assertEquals("XC-001", ((TextView) detail.findViewById(R.id.code)).getText().toString());

        ((EditText) detail.findViewById(R.id.approval_tv_opinion)).setText("同意关闭");
        // Agreeing sends one body that mixes both sources: id x1 and e1 from the instance, pi1 and
        // tk1 from the list row, plus the typed comment and actionName agree.
        detail.findViewById(R.id.approval_tv_agree).performClick();
        ApiServer.waitUntil(() -> detail.isFinishing() && ShadowToast.showedToast("审批成功"));
        JSONObject sent = new JSONObject(api.request("/resource-workorder/res-order/patrol/closeApprove").getBody().readUtf8());
        assertEquals("x1", sent.getString("id"));
        assertEquals("e1", sent.getString("extensionApplicationId"));
        JSONObject handle = sent.getJSONObject("innerAuditHandleParam");
        assertEquals("pi1", handle.getString("auditInsId"));
        assertEquals("tk1", handle.getString("auditTaskId"));
        assertEquals("同意关闭", handle.getString("comment"));
        assertEquals("agree", handle.getString("actionName"));
    }

    @Test
    public void anOpinionIsRequired() throws Exception {
        ApprovalDetailActivity detail = openDetail();
        // Refusing with an empty opinion only toasts: the screen stays open and no closeApprove
        // request is recorded.
        detail.findViewById(R.id.approval_tv_refuse).performClick();
        assertTrue(ShadowToast.showedToast("请输入文字信息"));
        assertFalse(detail.isFinishing());
        assertNull(api.request("/resource-workorder/res-order/patrol/closeApprove"));
    }

    @Test
    public void theOrderCodeOpensASpecialInspectionsCheckBill() throws Exception {
        // getTypeId returns taskId t1 and type public_check; waitDetail returns the matching order
        // with one check node.
        api.answer("/resource-workorder/res-order/patrol/getTypeId", "{\"code\":200,\"value\":{\"fTypeId\":\"public_check\",\"fPlanWorkOrderState\":2,"
                + "\"taskId\":\"t1\",\"procInstId\":\"p1\",\"flineCode\":\"engineering_classification\",\"fPlanWorkOrderCode\":\"XC-001\"}}")
                .answer("/resource-workorder/res-order/patrol/waitDetail", "{\"message\":\"获取成功\",\"value\":{\"data\":{\"zyxcgd\":{\"proc_inst_id_\":\"p1\",\"id_\":\"x1\","
                        + "\"F_plan_work_order_code\":\"XC-001\",\"F_files\":\"\",\"F_type_id\":\"public_check\",\"F_line_code\":\"engineering_classification\",\"F_line_name\":\"工程\","
                        + "\"sub_inspection_work_order_flow_node\":[{\"id\":\"n1\",\"procInstId\":\"p1\",\"checkName\":\"配电房\",\"status\":\"1\",\"itemList\":[]}]}}}}");
        ApprovalDetailActivity detail = openDetail();
        // Waits until the type lookup has been sent before tapping the code.
        WorkTab.awaitRequest(api, "/resource-workorder/res-order/patrol/getTypeId");
        // Taps until a start is recorded, because taps made before the lookup answer is handled
        // start nothing.
        ApiServer.waitUntil(() -> {
            detail.findViewById(R.id.code).performClick();
            return org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null;
        });
        CheckBillDetailActivity bill = WorkTab.follow(detail, CheckBillDetailActivity.class);
        TextView code = bill.findViewById(R.id.tv_ticket_number);
        ApiServer.waitUntil(() -> "XC-001".contentEquals(code.getText()));
        // The check bill's detail request carries taskId t1 from the getTypeId answer.
        assertEquals("t1", new JSONObject(WorkTab.awaitRequest(api, "/resource-workorder/res-order/patrol/waitDetail").getBody().readUtf8()).getString("taskId"));
    }
}
