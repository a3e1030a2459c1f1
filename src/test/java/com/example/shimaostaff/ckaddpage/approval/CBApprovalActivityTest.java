/*
 * Drives the meter-reading approval screens against a CheckScreens.Server that answers the list
 * and detail endpoints registered in setUp. Each test becomes an approver by putting the
 * "appeal_approve" alias into the TempDataManager singleton. It then opens the list from the
 * approval hub and either inspects the Intent the tapped row starts or opens the detail. On the
 * detail it checks the status header and the two requests a rejection sends. The alias list
 * outlives a test because the manager is a singleton, so tearDown empties it again.
 */
package com.example.shimaostaff.ckaddpage.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Meter-reading approvals (抄表审批): the list and deciding one reading. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CBApprovalActivityTest {

    /**
     * The single list row; its meterId, not its approvalId, is what the detail screen receives as
     * the "id" extra, and approvalStatus passes through unchanged as "status".
     */
    static final String ROW = "{\"approvalId\":\"CB-0042\",\"approvalStatus\":\"dealing\",\"approvalType\":\"抄表异常\",\"createBy\":\"周九\","
            + "\"createTime\":\"2024-06-03\",\"meterId\":\"m-42\",\"projectName\":\"滨江一期\"}";
    /**
     * Detail answer nested under "value"; meterCode is the text openDetail waits for, and taskId
     * comes back in the reject call's doNextParam. With no approvalResult field the header reads
     * as pending.
     */
    static final String DETAIL = "{\"value\":{\"approvalNo\":\"CB-0042\",\"approvalType\":\"抄表异常\",\"massifName\":\"滨江一期\","
            + "\"meterName\":\"周九\",\"meterCode\":\"E-1-301\",\"lastReadAll\":\"1200\",\"readAll\":\"980\",\"reason\":\"换表\","
            + "\"createTime\":\"2024-06-03\",\"taskId\":\"task-42\"}}";

    /**
     * A new server per test, since JUnit builds a fresh instance of the class for every test
     * method.
     */
    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The list answer is one page holding just ROW, so "CB-0042" is the only clickable entry.
        server.answer("readMeter/getApprovalList", "{\"page\":1,\"rows\":[" + ROW + "]}");
        server.answer("readMeter/getMeterInfoByMeterId", DETAIL);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Without this reset the approver alias set by one test would still be in place for the
        // next.
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    @Test
    public void approverSeesPendingReadingsAndOpensOne() {
        TempDataManager.getInstance().setMenuAliasList(Arrays.asList("appeal_approve"));
        Activity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_caobiao_approval);
        CheckScreens.waitForText(list, "CB-0042");
        // Looks among the list requests for one whose JSON body has "status" equal to "3".
        server.bodyWhere("getApprovalList", body -> "3".equals(JSON.parseObject(body).getString("status")));
        CheckScreens.clickText(list, "CB-0042");
        Intent detail = CheckScreens.next(list);
        assertEquals(CBApprovalOperationActivity.class.getName(), detail.getComponent().getClassName());
        // The row's meterId "m-42" is forwarded as "id", while "CB-0042" is only the displayed
        // number.
        assertEquals("m-42", detail.getStringExtra("id"));
        assertEquals("dealing", detail.getStringExtra("status"));
    }

    @Test
    public void approverRejectsAReadingInTwoSteps() {
        Activity detail = openDetail();
        // DETAIL has no approvalResult, and the header shows 待审核.
        assertEquals("待审核", ((TextView) detail.findViewById(R.id.tv_top_status)).getText().toString());

        // At this point the description is empty and no answers exist for the complete or update
        // paths, so the tap must stop at the toast.
        CheckScreens.click(detail, R.id.approval_tv_refuse);
        assertEquals("请输入文字信息!", CheckScreens.lastToast());
        ((TextView) detail.findViewById(R.id.et_des)).setText("读数倒退");
        server.answer("meterReading/v1/complete", "{\"state\":true}");
        server.answer("readMeter/updateReadMeter", "{\"state\":true,\"message\":\"已驳回\"}");
        CheckScreens.click(detail, R.id.approval_tv_refuse);
        // The complete call carries the detail's taskId and a bizData block holding "reject" and
        // the typed reason.
        JSONObject completed = JSON.parseObject(server.body("meterReading/v1/complete", 1));
        assertEquals("task-42", completed.getJSONObject("doNextParam").getString("taskId"));
        assertEquals("reject", completed.getJSONObject("bizData").getString("F_PROC_RESULT"));
        assertEquals("读数倒退", completed.getJSONObject("bizData").getString("F_PROC_CONTENT"));
        // The second call updates the reading itself by its meter id, with approveType "2".
        JSONObject updated = JSON.parseObject(server.body("readMeter/updateReadMeter", 1));
        assertEquals("m-42", updated.getString("id"));
        assertEquals("2", updated.getString("approveType"));
        // The toast text is the "message" of the update answer, and the screen finishes after it.
        CheckScreens.waitFor("message", () -> "已驳回".equals(CheckScreens.lastToast()));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRejectedReadingShowsAsRejected() {
        // Inserting the new fields just before "reason" keeps the JSON valid; approvalResult
        // "reject" changes the header to 已驳回.
        server.answer("readMeter/getMeterInfoByMeterId", DETAIL.replace("\"reason\"", "\"approvalResult\":\"reject\",\"bigType\":\"电表\",\"reason\""));
        Activity detail = openDetail();
        assertEquals("已驳回", ((TextView) detail.findViewById(R.id.tv_top_status)).getText().toString());
    }

    /** Opens reading CB-0042 from the approval list as an approver and waits for its detail. */
    private static Activity openDetail() {
        TempDataManager.getInstance().setMenuAliasList(Arrays.asList("appeal_approve"));
        Activity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_caobiao_approval);
        CheckScreens.waitForText(list, "CB-0042");
        Activity detail = CheckScreens.openFromText(list, "CB-0042");
        // tv_check_score is filled with meterCode "E-1-301", so waiting on it signals the detail
        // answer has been applied.
        TextView meter = detail.findViewById(R.id.tv_check_score);
        CheckScreens.waitFor("detail", () -> "E-1-301".contentEquals(meter.getText()));
        return detail;
    }
}
