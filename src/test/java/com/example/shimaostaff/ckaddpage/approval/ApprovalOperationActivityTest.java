/*
 * Walks an older-type appeal from the internal-control approval list to its decision. The list row
 * comes from NKApprovalActivityTest and is reached by PhasellApprovalActivityTest's route from the
 * hub. Its id, ap-7, appears both in the detail request path and in the approve body, while
 * auditTurnsPrjId comes from the detail reply. The test checks that agreeing with no comment is
 * refused with a toast. It then checks that a commented agree sends status 1, shows the server's
 * message and finishes the screen.
 */
package com.example.shimaostaff.ckaddpage.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.phasellnk.approval.PhasellApprovalActivityTest;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deciding an appeal of the older audit types (内控审批 detail), from the 内控审批 list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ApprovalOperationActivityTest {

    /**
     * Detail reply, answered on the path built from the row id ap-7. The appeal inside has no id
     * field, so the approve body's id must come from the list row.
     */
    public static final String DETAIL = "{\"appeal\":{\"appealCode\":\"SS-2023-017\",\"appealType\":\"内控-检查申诉\",\"appealUser\":\"赵六\",\"appealRole\":\"项目经理\","
            + "\"appealDate\":\"2023-11-02\",\"appealComment\":\"已整改\",\"auditTurnsPrjId\":\"tp-7\",\"status\":0},"
            + "\"projects\":{\"checkLevel\":\"ORG_XiangMu\",\"projectName\":\"滨江一期\",\"pmName\":\"孙八\",\"finalScore\":86.456,"
            + "\"auditorsName\":\"钱七\",\"checkDate\":\"2023-10-20\"}}";

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("auditTurnsProjectAppeal/getDetails/ap-7", DETAIL);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    @Test
    public void approverAgreesWithAComment() {
        // in the 内控审批 list, confirming the filter without an audit type lists the older appeals
        TempDataManager.getInstance().setMenuAliasList(Arrays.asList("internal_audit_appeal"));
        server.answer("auditTurnsProjectAppeal/approveList/1", "{\"page\":1,\"rows\":[" + NKApprovalActivityTest.ROW + "]}");
        Activity list = PhasellApprovalActivityTest.listFromHub();
        CheckScreens.click(list, R.id.tv_sx);
        CheckScreens.click(list, R.id.btn_confirm);
        CheckScreens.waitForText(list, "SS-2023-017");
        Activity detail = CheckScreens.openFromText(list, "SS-2023-017");
        assertEquals(ApprovalOperationActivity.class, detail.getClass());
        TextView project = detail.findViewById(R.id.tv_project);
        // Waits for the project name, since the detail reply arrives after the screen has opened.
        CheckScreens.waitFor("detail", () -> "滨江一期".contentEquals(project.getText()));
        // finalScore 86.456 is shown to two decimals; the third decimal 6 rounds the second up,
        // giving 86.46.
        assertEquals("86.46", ((TextView) detail.findViewById(R.id.tv_check_score)).getText().toString());
        assertEquals("孙八", ((TextView) detail.findViewById(R.id.tv_project_manager)).getText().toString());

        CheckScreens.click(detail, R.id.approval_tv_agree);
        // The empty agree only toasts. The approve answer is registered after it, and no approve
        // request is expected from this click.
        assertEquals("请输入文字信息!", CheckScreens.lastToast());
        ((TextView) detail.findViewById(R.id.et_des)).setText("同意");
        server.answer("auditTurnsProjectAppeal/approve", "{\"state\":true,\"message\":\"审批成功\"}");
        CheckScreens.click(detail, R.id.approval_tv_agree);
        // bodyWhere picks the approve request that carries approveComment, which is the one sent
        // after the comment was typed.
        JSONObject sent = JSON.parseObject(server.bodyWhere("auditTurnsProjectAppeal/approve", body -> body.contains("approveComment")));
        assertEquals("ap-7", sent.getString("id"));
        assertEquals(1, sent.getIntValue("status"));
        assertEquals("tp-7", sent.getString("auditTurnsPrjId"));
        CheckScreens.waitFor("message", () -> "审批成功".equals(CheckScreens.lastToast()));
        assertTrue(detail.isFinishing());
    }
}
