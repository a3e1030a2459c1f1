/*
 * Opens the project list through AuditServer, switches to the second tab and taps the row action,
 * which must land on ComplainActivity, then submits an appeal. The submit first asks the id
 * service for a code by alias. It then posts addAppeal with that code, the trimmed reason and the
 * project's turn and ids, and the appeal type follows the project's checkLevel. One test covers an
 * empty reason and then a successful post; the other covers a server error that leaves the form
 * open.
 */
package com.ck.internalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.utils.TempDataManager;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Appealing a scored project (申诉) from the project list. */
@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {

    /**
     * One scored project at checkLevel ORG_XiangMu; the second test swaps that for ORG_QuYu to get
     * the regional appeal type.
     */
    static final String SCORED = "{\"code\":0,\"value\":[{\"turnsProjectsId\":\"TP1\",\"projectId\":\"P1\",\"projectName\":\"一号项目\","
            + "\"targetYear\":\"2024\",\"turnsNo\":\"01\",\"scoreStatus\":1,\"checkStatus\":9,\"confirmStatus\":0,\"complainStatus\":0,"
            + "\"finalScore\":\"87.456\",\"checkType\":\"SELF\",\"checkLevel\":\"ORG_XiangMu\"}]}";

    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        server = new AuditServer().start();
        // Both confirm_score and complain_score are granted for these tests and emptied in
        // stopServer.
        TempDataManager.getInstance().setMenuAliasList(Arrays.asList("confirm_score", "complain_score"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        com.example.shimaostaff.ApiServer.closeDatabase(CommonDatabase.getInstance(), CommonDatabase::clear);
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    /** Opens the project list with these projects and taps 申诉 on the first scored one (已评分 tab). */
    private ComplainActivity appealFromList(String projects) {
        MainListActivityTest.answerRound(server);
        server.answer("auditTurnsProjects/getTurnsProjects", projects);
        MainListActivity list = Robolectric.buildActivity(MainListActivity.class, MainListActivityTest.listIntent(server)).setup().get();
        // The list is waited on in steps: its projects request, then its items request (bounded,
        // not asserted), then the row count after switching tabs.
        server.awaitRequest("auditTurnsProjects/getTurnsProjects");
        AuditServer.await(() -> !server.requests("appOffline/getOfflineTurnsItems").isEmpty());
        list.findViewById(R.id.tv_tab_2).performClick();
        assertTrue(AuditServer.await(() -> MainListActivityTest.projects(list).getAdapter().getItemCount() == 1));
        // row lays the list out first, so the row's views exist and can be clicked.
        AuditServer.row(MainListActivityTest.projects(list), 0).findViewById(R.id.action_panel_2).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ComplainActivity.class, opened).setup().get();
    }

    @Test
    public void appealFromTheListSendsReasonWithANewAppealCode() throws Exception {
        ComplainActivity appeal = appealFromList(SCORED);
        appeal.findViewById(R.id.tv_submit).performClick();
        // An empty reason stops at a toast before either request is made.
        assertTrue(ShadowToast.showedToast("请填写申诉原因!"));
        assertTrue(server.requests("auditTurnsProjectAppeal/addAppeal").isEmpty());

        server.answer("identity/v1/getNextIdByAlias", "{\"state\":true,\"value\":\"SS2024001\"}")
                .answer("auditTurnsProjectAppeal/addAppeal", "{\"message\":\"申诉已提交\"}");
        ((EditText) appeal.findViewById(R.id.et_input)).setText("  扣分依据不足  ");
        // The spaces around the typed reason are gone by the time it reaches appealComment.
        appeal.findViewById(R.id.tv_submit).performClick();

        JSONObject sent = new JSONObject(server.awaitRequest("auditTurnsProjectAppeal/addAppeal").getBody().readUtf8());
        // The id service is queried with alias NKLC_XMSS, and the value it returns becomes
        // appealCode.
        assertEquals("NKLC_XMSS", server.awaitRequest("identity/v1/getNextIdByAlias").getRequestUrl().queryParameter("alias"));
        assertEquals("SS2024001", sent.getString("appealCode"));
        // ORG_XiangMu gives the project appeal type; auditType purchases_audit is sent with it.
        assertEquals("采购评分-项目申诉", sent.getString("appealType"));
        assertEquals("扣分依据不足", sent.getString("appealComment"));
        assertEquals("T1", sent.getString("auditTurnsId"));
        assertEquals("TP1", sent.getString("auditTurnsPrjId"));
        assertEquals("P1", sent.getString("projectId"));
        assertEquals("purchases_audit", sent.getString("auditType"));
        assertTrue(AuditServer.await(appeal::isFinishing));
        // The toast repeats the message field of the addAppeal reply.
        assertTrue(ShadowToast.showedToast("申诉已提交"));
    }

    @Test
    public void appealErrorShowsTheMessageAndKeepsTheForm() throws Exception {
        // Registered before the list opens. appealFromList adds its own paths without replacing
        // these.
        server.answer("identity/v1/getNextIdByAlias", "{\"state\":true,\"value\":\"SS2024002\"}")
                .answer("auditTurnsProjectAppeal/addAppeal", 500, "{}");
        ComplainActivity appeal = appealFromList(SCORED.replace("ORG_XiangMu", "ORG_QuYu"));
        ((EditText) appeal.findViewById(R.id.et_input)).setText("区域层级申诉");
        appeal.findViewById(R.id.tv_submit).performClick();

        JSONObject sent = new JSONObject(server.awaitRequest("auditTurnsProjectAppeal/addAppeal").getBody().readUtf8());
        assertEquals("采购评分-区域申诉", sent.getString("appealType"));
        // With status 500 the toast carries the HTTP error text, and the activity stays open so
        // the same reason can be sent again.
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("HTTP 500 Server Error")));
        assertFalse(appeal.isFinishing());
    }
}
