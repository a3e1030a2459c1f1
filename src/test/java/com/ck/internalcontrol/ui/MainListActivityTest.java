/*
 * Robolectric tests for the offline-audit project list, run against a local AuditServer that
 * answers requests by path fragment. Each test reaches MainListActivity through listIntent, so the
 * list gets the same intent the entry screen's tile starts; answerRound supplies the round,
 * dimensions, items, levels, turn numbers and projects the list downloads. The menu aliases held
 * in the TempDataManager singleton decide which row actions appear: setup grants check_score, and
 * single tests replace it before opening the list. Teardown stops the server, closes and clears
 * the shared database and empties the aliases, so no round, stored project or right carries into
 * the next test.
 */
package com.ck.internalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.database.ProjectUserDataUpdate;
import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.ckaddpage.ui.InternRemarkEntryActivity;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The offline-audit project list of one audit type (内控管理 → 采购评分). */
@RunWith(RobolectricTestRunner.class)
public class MainListActivityTest {

    /**
     * One purchases_audit round T1 for 2024, turn 01, at level ORG_XiangMu, the values the
     * projects request is later checked for.
     */
    static final String TURNS = "{\"code\":0,\"value\":{\"timestamp\":100,\"turns\":[{\"auditTurnsId\":\"T1\",\"auditType\":\"purchases_audit\","
            + "\"targetYear\":2024,\"turnsNo\":\"01\",\"checkLevel\":\"ORG_XiangMu\"}]}}";
    /**
     * One dimension, DIM1, belonging to round T1; the items below hang under it.
     */
    static final String DIMENSIONS = "{\"code\":0,\"value\":{\"timestamp\":101,\"turnsDims\":[{\"auditTurnsId\":\"T1\",\"bizDimCode\":\"D01\","
            + "\"bizDimId\":\"DIM1\",\"bizDimName\":\"采购管理\"}]}}";
    /**
     * Two scoring items under DIM1, worth 5 and 3 points, each with its own grading rule.
     */
    static final String ITEMS = "{\"code\":0,\"value\":{\"timestamp\":102,\"items\":["
            + "{\"auditTurnsId\":\"T1\",\"bizDimId\":\"DIM1\",\"bizSubDimName\":\"供应商准入\",\"itemCode\":\"A01\",\"itemId\":\"I1\",\"settingScore\":5,\"sn\":\"1\",\"standardsOfGrading\":\"缺一项扣1分\"},"
            + "{\"auditTurnsId\":\"T1\",\"bizDimId\":\"DIM1\",\"bizSubDimName\":\"比价记录\",\"itemCode\":\"A02\",\"itemId\":\"I2\",\"settingScore\":3,\"sn\":\"2\",\"standardsOfGrading\":\"无记录不得分\"}]}}";
    /**
     * One project TP1 that is unscored (scoreStatus 0), not under review and of checkType SELF,
     * which with check_score shows the 评分 action; scoring is opened with turnsProjectsId TP1, not
     * projectId P1.
     */
    static final String PROJECTS = "{\"code\":0,\"value\":[{\"turnsProjectsId\":\"TP1\",\"projectId\":\"P1\",\"projectName\":\"一号项目\","
            + "\"targetYear\":\"2024\",\"turnsNo\":\"01\",\"scoreStatus\":0,\"goReview\":0,\"checkType\":\"SELF\",\"checkLevel\":\"ORG_XiangMu\"}]}";

    /**
     * A fresh server per test, started in setup and stopped in teardown.
     */
    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        server = new AuditServer().start();
        // Grants the scoring right by default; tests for other rights overwrite this list before
        // building the activity.
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("check_score"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Closes the singleton database with CommonDatabase::clear, so rounds and upload marks
        // stored by one test are gone before the next.
        com.example.shimaostaff.ApiServer.closeDatabase(CommonDatabase.getInstance(), CommonDatabase::clear);
        // TempDataManager is a process-wide singleton, so the aliases must be emptied or they
        // would leak into later tests.
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    /** Answers the round data a purchases audit downloads when the list opens. */
    static void answerRound(AuditServer server) {
        // The dimension and item paths both begin with appOffline/getOfflineTurns and are
        // registered ahead of that shorter path.
        server.answer("appOffline/getOfflineTurnsDimension", DIMENSIONS)
                .answer("appOffline/getOfflineTurnsItems", ITEMS)
                .answer("appOffline/getOfflineTurns", TURNS)
                .answer("reportController/check/level", "{\"value\":[{\"name\":\"项目\",\"checkLevel\":\"ORG_XiangMu\"}]}")
                .answer("auditTurnsSetting/new/getBizDataByCategoryKey", "{\"value\":[{\"dataName\":\"01\"}]}")
                .answer("auditTurnsProjects/getTurnsProjects", PROJECTS);
    }

    /** The entry screen's 采购评分 tile, as the server names it, opens this list; returns the intent it starts. */
    static Intent listIntent(AuditServer server) {
        // The dictionary answers a single type, purchases_audit named 采购评分, so the entry list
        // holds exactly one tile, as awaited below.
        server.answer("portal/sys/dataDict/v1/getByTypeKey", "[{\"id\":\"2\",\"key\":\"purchases_audit\",\"name\":\"采购评分\",\"typeId\":\"t\"}]");
        InternRemarkEntryActivity entry = Robolectric.buildActivity(InternRemarkEntryActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), InternRemarkEntryActivity.class).putExtra("nkgl", true)).setup().get();
        RecyclerView types = entry.findViewById(com.example.shimaostaff.R.id.rv_remark_entry);
        // The dictionary arrives asynchronously, so the test polls until the adapter shows the one
        // tile before clicking it.
        assertTrue(AuditServer.await(() -> types.getAdapter().getItemCount() == 1));
        AuditServer.row(types, 0).performClick();
        // Returns the started intent without launching it; callers build MainListActivity from it
        // themselves, and may build it twice from the same intent.
        return shadowOf(entry).getNextStartedActivity();
    }

    static RecyclerView projects(MainListActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void downloadsTheRoundListsItsProjectsAndOpensScoring() throws Exception {
        answerRound(server);
        MainListActivity activity = Robolectric.buildActivity(MainListActivity.class, listIntent(server)).setup().get();

        assertTrue(AuditServer.await(() -> projects(activity).getAdapter().getItemCount() == 1));
        View row = AuditServer.row(projects(activity), 0);
        assertEquals("一号项目", ((TextView) row.findViewById(R.id.tv_project_name)).getText().toString());
        // 评分 on the second action appears for an unscored SELF project while check_score is
        // granted.
        assertEquals("评分", ((TextView) row.findViewById(R.id.tv_action_2)).getText().toString());

        // the list is asked for with the round's turn number and level as preselected in the filter
        boolean asked = false;
        for (RecordedRequest request : server.requests("auditTurnsProjects/getTurnsProjects")) {
            // Reads a clone of the body so the recorded buffer itself stays unread.
            JSONObject sent = new JSONObject(request.getBody().clone().readUtf8());
            // The list may be requested more than once, so any one request carrying type, turn 01
            // and level ORG_XiangMu is enough.
            asked |= "purchases_audit".equals(sent.getString("auditType")) && "01".equals(sent.optString("turnsNo"))
                    && "ORG_XiangMu".equals(sent.optString("checkLevel"));
        }
        assertTrue(asked);
        // the round's dimensions and items were kept for offline scoring
        assertTrue(AuditServer.await(() -> !server.requests("appOffline/getOfflineTurnsItems").isEmpty()));
        // T1 is the auditTurnsId from TURNS, kept as the current round.
        assertEquals("T1", TempDataManager.getInstance().getCurTurnsId());

        row.findViewById(R.id.action_panel_2).performClick();
        Intent scoring = shadowOf(activity).getNextStartedActivity();
        assertEquals(ICRemarkActivity.class.getName(), scoring.getComponent().getClassName());
        assertEquals("TP1", scoring.getStringExtra("curProjectId"));
        assertEquals("一号项目", scoring.getStringExtra("projectName"));
        assertTrue(scoring.getBooleanExtra("isCheckOrReview", false));
        // Defaulting to true makes the check fail if the extra is missing, not only if it is true.
        assertFalse(scoring.getBooleanExtra("isForceUpdate", true));
    }

    /**
     * Passes if refresh on a fragment that was never attached returns without throwing; there is
     * nothing else to assert.
     */
    @Test
    public void aRefreshBeforeThePageIsLaidOutIsSkipped() {
        // the round can come back before the pager has laid out its first page
        MainListFragment.newInstance(0, "purchases_audit").refresh();
    }

    @Test
    public void projectsKeptFromTheLastVisitAreListedWhenTheServerFails() throws Exception {
        answerRound(server);
        Intent opened = listIntent(server);
        ActivityController<MainListActivity> online = Robolectric.buildActivity(MainListActivity.class, opened).setup();
        assertTrue(AuditServer.await(() -> projects(online.get()).getAdapter().getItemCount() == 1));
        // Waits for the item download so the round is stored before the first activity is
        // destroyed.
        AuditServer.await(() -> !server.requests("appOffline/getOfflineTurnsItems").isEmpty());
        // The first visit is torn down fully, so only the offline visit is live when the server
        // goes down.
        online.pause().stop().destroy();

        server.setDown(true);
        MainListActivity offline = Robolectric.buildActivity(MainListActivity.class, opened).setup().get();
        assertTrue(AuditServer.await(() -> projects(offline).getAdapter().getItemCount() == 1));
        // Even with the server down, the second visit still asks whether the stored round needs
        // updating.
        assertFalse(server.requests("appOffline/checkIsNeedUpdate").isEmpty());
        assertEquals("一号项目", ((TextView) AuditServer.row(projects(offline), 0).findViewById(R.id.tv_project_name)).getText().toString());
        // On the offline path the tv_sx view stays hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.tv_sx).getVisibility());
    }

    @Test
    public void aRefusedUpdateCheckClosesTheLoadingDialog() throws Exception {
        answerRound(server);
        Intent opened = listIntent(server);
        ActivityController<MainListActivity> first = Robolectric.buildActivity(MainListActivity.class, opened).setup();
        assertTrue(AuditServer.await(() -> projects(first.get()).getAdapter().getItemCount() == 1));
        AuditServer.await(() -> !server.requests("appOffline/getOfflineTurnsItems").isEmpty());
        first.pause().stop().destroy();

        // A refusing update check: code 1 with a message the list must show as a toast.
        server.answer("appOffline/checkIsNeedUpdate", "{\"code\":1,\"message\":\"本轮已关闭\"}");
        Robolectric.buildActivity(MainListActivity.class, opened).setup();
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("本轮已关闭")));
        // The loading dialog must be closed after the refusal, not left spinning.
        assertFalse(com.ck.internalcontrol.wedgit.ProgressDialog.isLoading());
    }

    @Test
    public void scoringNeedsItsPermissionAndHeadquartersChecksNeedTheirs() throws Exception {
        // Only the review right: no check_score, so scoring actions stay hidden.
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("review_score"));
        answerRound(server);
        // TP1 is a SELF project; TP2 is a headquarters (HQ) project under review, which needs a
        // right of its own.
        server.answer("auditTurnsProjects/getTurnsProjects", "{\"code\":0,\"value\":["
                + "{\"turnsProjectsId\":\"TP1\",\"projectName\":\"一号项目\",\"scoreStatus\":0,\"goReview\":0,\"checkType\":\"SELF\"},"
                + "{\"turnsProjectsId\":\"TP2\",\"projectName\":\"二号项目\",\"scoreStatus\":0,\"goReview\":1,\"checkType\":\"HQ\"}]}");
        MainListActivity activity = Robolectric.buildActivity(MainListActivity.class, listIntent(server)).setup().get();
        assertTrue(AuditServer.await(() -> projects(activity).getAdapter().getItemCount() == 2));

        View self = AuditServer.row(projects(activity), 0);
        assertEquals(View.GONE, self.findViewById(R.id.action_panel_2).getVisibility());
        self.findViewById(R.id.container).performClick();
        assertTrue(ShadowToast.showedToast("当前没有评分权限！"));
        View headquarters = AuditServer.row(projects(activity), 1);
        assertEquals(View.GONE, headquarters.findViewById(R.id.action_panel_2).getVisibility());
        headquarters.findViewById(R.id.container).performClick();
        assertTrue(ShadowToast.showedToast("当前没有总部抽查项目的权限！"));
        // Neither refused click may start an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmingAScoreSendsTheConfirmationAndShowsTheServerMessage() throws Exception {
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("confirm_score"));
        answerRound(server);
        // The SCORED list gives project TP1 a score shown as 87.46; the update path answers
        // success with its message.
        server.answer("auditTurnsProjects/getTurnsProjects", ComplainActivityTest.SCORED)
                .answer("auditTurnsProjects/update", "{\"code\":0,\"message\":\"确认成功\"}");
        MainListActivity activity = Robolectric.buildActivity(MainListActivity.class, listIntent(server)).setup().get();
        // The first list request is awaited before switching to the second tab.
        server.awaitRequest("auditTurnsProjects/getTurnsProjects");
        activity.findViewById(R.id.tv_tab_2).performClick();
        assertTrue(AuditServer.await(() -> projects(activity).getAdapter().getItemCount() == 1));
        View row = AuditServer.row(projects(activity), 0);
        assertEquals("87.46", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("得分确认", ((TextView) row.findViewById(R.id.tv_action_1)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.action_panel_2).getVisibility());

        row.findViewById(R.id.action_panel_1).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确认得分？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        ask.findViewById(R.id.sureButton).performClick();

        RecordedRequest confirm = server.awaitRequest("auditTurnsProjects/update");
        // The confirmation goes out as a PATCH whose body names the project id TP1 and
        // confirmStatus 1.
        assertEquals("PATCH", confirm.getMethod());
        JSONObject sent = new JSONObject(confirm.getBody().readUtf8());
        assertEquals("TP1", sent.getString("id"));
        assertEquals(1, sent.getInt("confirmStatus"));
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("确认成功")));
    }

    @Test
    public void aUserWhoMayOnlyAppealSeesTheAppealButton() throws Exception {
        // Only the appeal right: the action area and its second action show, the score
        // confirmation action does not.
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("complain_score"));
        answerRound(server);
        server.answer("auditTurnsProjects/getTurnsProjects", ComplainActivityTest.SCORED);
        MainListActivity activity = Robolectric.buildActivity(MainListActivity.class, listIntent(server)).setup().get();
        server.awaitRequest("auditTurnsProjects/getTurnsProjects");
        activity.findViewById(R.id.tv_tab_2).performClick();
        assertTrue(AuditServer.await(() -> projects(activity).getAdapter().getItemCount() == 1));
        View row = AuditServer.row(projects(activity), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.action_panel).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.action_panel_2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.action_panel_1).getVisibility());
    }

    @Test
    public void updateAsksBeforeOverwritingScoresNotYetUploaded() throws Exception {
        answerRound(server);
        server.answer("appOffline/getOfflineTurnsAuditData", ICRemarkActivityTest.AUDIT_DATA);
        ICRemarkActivityTest.db(() -> {
            // Marks project TP1 of round T1 as holding scores stored only on the phone; the id
            // T1TP1 joins the round and project ids, and this record is what lights the cloud
            // mark.
            CommonDatabase.getInstance().projectUserDataUpdateDao().saveData(new ProjectUserDataUpdate("T1TP1", "T1", "TP1", 200L, true));
            return null;
        });
        MainListActivity activity = Robolectric.buildActivity(MainListActivity.class, listIntent(server)).setup().get();
        assertTrue(AuditServer.await(() -> projects(activity).getAdapter().getItemCount() == 1));
        AuditServer.await(() -> !server.requests("appOffline/getOfflineTurnsItems").isEmpty());
        View row = AuditServer.row(projects(activity), 0);
        // the cloud mark: this project has scores kept on the phone only
        assertTrue(AuditServer.await(() -> AuditServer.row(projects(activity), 0).findViewById(R.id.iv_no_upload).getVisibility() == View.VISIBLE));

        AuditServer.row(projects(activity), 0).findViewById(R.id.action_panel_1).performClick();
        assertTrue(AuditServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("本地有待提交数据，更新将覆盖，是否更新？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        // The download must wait for the user's answer, so nothing is requested before sure is
        // tapped.
        assertTrue(server.requests("appOffline/getOfflineTurnsAuditData").isEmpty());
        ask.findViewById(R.id.sureButton).performClick();

        // The download names the project as auditTurnsPrjId TP1 and the round as auditTurnsId T1.
        JSONObject sent = new JSONObject(server.awaitRequest("appOffline/getOfflineTurnsAuditData").getBody().readUtf8());
        assertEquals("TP1", sent.getString("auditTurnsPrjId"));
        assertEquals("T1", sent.getString("auditTurnsId"));
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("更新成功")));
        // After a successful update the local-only mark is cleared from the row.
        assertTrue(AuditServer.await(() -> AuditServer.row(projects(activity), 0).findViewById(R.id.iv_no_upload).getVisibility() == View.GONE));
    }

    @Test
    public void pickingAProjectInTheSearchNarrowsTheList() throws Exception {
        answerRound(server);
        // Two projects with only the fields the rows need, so a search can narrow two to one.
        server.answer("auditTurnsProjects/getTurnsProjects", "{\"code\":0,\"value\":["
                + "{\"turnsProjectsId\":\"TP1\",\"projectName\":\"一号项目\",\"scoreStatus\":0},"
                + "{\"turnsProjectsId\":\"TP2\",\"projectName\":\"二号项目\",\"scoreStatus\":0}]}");
        MainListActivity activity = Robolectric.buildActivity(MainListActivity.class, listIntent(server)).setup().get();
        assertTrue(AuditServer.await(() -> projects(activity).getAdapter().getItemCount() == 2));
        // The project selector opens SearchProjectActivity instead of filtering in place.
        activity.findViewById(R.id.tv_sel_project).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchProjectActivity.class.getName(), search.getComponent().getClassName());

        SearchProjectActivity searching = Robolectric.buildActivity(SearchProjectActivity.class, search).setup().get();
        RecyclerView found = searching.findViewById(R.id.recyclerView);
        // The search starts with both listed projects.
        assertEquals(2, found.getAdapter().getItemCount());
        ((android.widget.EditText) searching.findViewById(R.id.et_search)).setText("二号");
        // Typing filters at once: 二号 leaves only the second project.
        assertEquals(1, found.getAdapter().getItemCount());
        AuditServer.row(found, 0).performClick();
        assertTrue(searching.isFinishing());

        // After the pick the list holds only 二号项目, and the selector text shows the picked name.
        assertTrue(AuditServer.await(() -> projects(activity).getAdapter().getItemCount() == 1));
        assertEquals("二号项目", ((TextView) AuditServer.row(projects(activity), 0).findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("二号项目", ((TextView) activity.findViewById(R.id.tv_sel_project)).getText().toString());
    }
}
