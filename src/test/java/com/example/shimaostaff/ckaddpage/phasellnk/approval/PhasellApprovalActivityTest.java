/*
 * Robolectric tests that drive the internal-control appeal approval flow against the local stub
 * server from CheckScreens. The approvals hub opens the list, a tap on a pending appeal starts
 * PhasellApprovalOperationActivity, and that screen loads the appeal detail and posts a decision
 * to verifyAppeal. setUp stubs the list and detail endpoints and registers the
 * internal_audit_appeal menu alias before any screen is built, because the hub row depends on that
 * alias. Each test may override an answer, but only before it opens the screens that send that
 * request.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Internal-control appeal approvals (内控审批): the list and deciding one appeal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PhasellApprovalActivityTest {

    /**
     * One pending row (status 0). Its id ap-1 is the extra handed to the decision screen, and its
     * appealCode is the text the tests wait for and tap.
     */
    static final String ROW = "{\"id\":\"ap-1\",\"appealCode\":\"SS-2024-001\",\"appealName\":\"内控评分申诉\",\"appealType\":\"内控-评分申诉\","
            + "\"appealByName\":\"赵六\",\"projectName\":\"滨江一期\",\"creationDate\":\"2024-06-01\",\"status\":0}";
    /**
     * Detail payload wrapped in value. Its auditTurnsPrjId tp-3 must come back in the decision
     * request, and projects.finalScore 86.5 must appear in the score view.
     */
    static final String DETAIL = "{\"value\":{\"appealCode\":\"SS-2024-001\",\"appealName\":\"内控评分申诉\",\"appealByName\":\"赵六\","
            + "\"appealRole\":\"项目经理\",\"appealComment\":\"扣分项已整改\",\"auditTurnsPrjId\":\"tp-3\",\"creationDate\":\"2024-06-01\",\"status\":0,"
            + "\"projects\":{\"projectName\":\"滨江一期\",\"finalScore\":\"86.5\",\"regionCheckBy\":\"钱七\",\"regionCheckDate\":\"2024-05-20\"}}}";

    /**
     * JUnit creates a new test instance per test, so each test gets a fresh server with no answers
     * or recorded requests carried over.
     */
    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("internal/projects/v2/appealPageList", "{\"page\":1,\"rows\":[" + ROW + "]}");
        server.answer("internal/projects/v2/getDetailsAppeal", DETAIL);
        // This has to be set before listFromHub runs, because the hub decides from this menu alias
        // list whether the 内控审批 row exists.
        TempDataManager.getInstance().setMenuAliasList(Arrays.asList("internal_audit_appeal"));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The approvals hub's 内控审批 row (shown for the menu's internal_audit_appeal) opens the list. */
    public static Activity listFromHub() {
        return CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_nk_approval);
    }

    /** Taps the pending appeal in the list and builds the decision screen it starts. */
    private static Activity detailFromList() {
        Activity list = listFromHub();
        // The row only appears after the asynchronous list response, so tapping before this wait
        // would find nothing.
        CheckScreens.waitForText(list, "SS-2024-001");
        return CheckScreens.openFromText(list, "SS-2024-001");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingAppealsListAndOpenForDecision() {
        Activity list = listFromHub();
        CheckScreens.waitForText(list, "SS-2024-001");
        CheckScreens.waitForText(list, "申请人:赵六");
        // Each poll reads a clone of the recorded body, so the same requests can be checked again
        // on the next poll. The condition passes once any list request is the pending-tab query
        // with optType 2 and client 3.
        CheckScreens.waitFor("pending tab asked", () -> server.sent("appealPageList").stream().map(request ->
                JSON.parseObject(request.getBody().clone().readUtf8()).getJSONObject("params"))
                .anyMatch(params -> params.getIntValue("optType") == 2 && params.getIntValue("client") == 3));

        CheckScreens.clickText(list, "SS-2024-001");
        Intent detail = CheckScreens.next(list);
        assertEquals(PhasellApprovalOperationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ap-1", detail.getStringExtra("id"));
    }

    @Test
    public void approverDecidesWithACommentOnly() {
        Activity detail = detailFromList();
        CheckScreens.waitFor("detail", () -> "滨江一期".equals(text(detail, R.id.tv_project)));
        // The detail request must carry the id ap-1 that the list put into the intent.
        assertEquals("ap-1", JSON.parseObject(server.body("getDetailsAppeal", 1)).getString("id"));
        assertEquals("86.5", text(detail, R.id.tv_check_score));
        assertEquals("待审批", text(detail, R.id.tv_top_status));

        // With an empty comment, refusing is stopped by a toast. verifyAppeal has no stub yet at
        // this point, which keeps any stray request visible.
        CheckScreens.click(detail, R.id.approval_tv_refuse);
        assertEquals("请输入文字信息!", CheckScreens.lastToast());

        ((TextView) detail.findViewById(R.id.et_des)).setText("证据不足");
        // Registered only after the empty-comment check, so it applies only to the second, valid
        // click.
        server.answer("internal/projects/v2/verifyAppeal", "{\"state\":true,\"message\":\"已驳回\"}");
        CheckScreens.click(detail, R.id.approval_tv_refuse);
        JSONObject sent = JSON.parseObject(server.body("verifyAppeal", 1));
        // Refusing sends status 2, together with the auditTurnsPrjId from the detail and the typed
        // comment as approveComment.
        assertEquals(2, sent.getIntValue("status"));
        assertEquals("tp-3", sent.getString("auditTurnsPrjId"));
        assertEquals("证据不足", sent.getString("approveComment"));
        CheckScreens.waitFor("message", () -> "已驳回".equals(CheckScreens.lastToast()));
        // A successful decision closes the screen after its message toast.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void failuresToLoadOrToSubmitAreReported() {
        // These answers replace setUp's detail answer and stub a failing submit. Both must be in
        // place before detailFromList sends the first request.
        server.answer("internal/projects/v2/getDetailsAppeal", 500, "");
        server.answer("internal/projects/v2/verifyAppeal", 502, "");
        Activity detail = detailFromList();
        CheckScreens.waitFor("load failure", () -> "获取详情失败~".equals(CheckScreens.lastToast()));

        ((TextView) detail.findViewById(R.id.et_des)).setText("同意");
        CheckScreens.click(detail, R.id.approval_tv_agree);
        CheckScreens.waitFor("submit failure", () -> "提交失败~".equals(CheckScreens.lastToast()));
        // Unlike a successful decision, a failed submit leaves the decision screen open.
        assertFalse(detail.isFinishing());
    }
}
