/*
 * Tests the phase-II self-check project list. The entry screen's tile opens it. The filter's
 * preselected values shape the page query. The scoring row starts an init request and then the
 * detail screen. The done tab offers score confirmation and an appeal, and the project search
 * narrows the list. The row fixtures and the helpers listFromEntry, rows and pageQuery are shared
 * with the other test classes in this package. Each test stubs its endpoints before building the
 * list, because the list queries as soon as it is set up.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.bean.phasell.PhasellListBean;
import com.ck.internalcontrol.ui.AuditServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.ui.InternRemarkEntryActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phase-II internal-control self-check (二期内控评分): project list, open for scoring, confirm a score. */
@RunWith(RobolectricTestRunner.class)
public class PhasellNKListActivityTest {

    /**
     * Nested filter of year, then turn, then turn state, each entry flagged true. The list
     * preselects these, so the year and turnsNo "02" end up in the page query.
     */
    static final String QUERY_PARAM = "{\"value\":{\"auditType\":{\"desc\":\"审计年度\",\"value\":[{\"name\":\"2024\",\"value\":2024,\"flag\":true,"
            + "\"content\":[{\"name\":\"02\",\"value\":\"02\",\"flag\":true,\"content\":[{\"name\":\"进行中\",\"value\":\"1\",\"flag\":true}]}]}]}}}";
    /**
     * Row in the scoring state (checkStatus 1, finalStatus 1), which shows the scoring action
     * action_panel_2.
     */
    static final String SCORING_ROW = "{\"id\":\"TP9\",\"projectId\":\"P9\",\"projectName\":\"九号项目\",\"turnsId\":\"TN2\",\"turnsNo\":\"02\","
            + "\"targetYear\":2024,\"endDate\":\"2024-06-30\",\"checkStatus\":1,\"finalStatus\":1,\"regionFlag\":\"0\"}";
    /**
     * Row in the confirm state (checkStatus 4, finalStatus 9), which shows the confirm and appeal
     * actions. Its finalScore 92.5 is shown as "92.5分".
     */
    static final String CONFIRM_ROW = "{\"id\":\"TP8\",\"projectId\":\"P8\",\"projectName\":\"八号项目\",\"turnsId\":\"TN2\",\"turnsNo\":\"02\","
            + "\"targetYear\":2024,\"checkStatus\":4,\"finalStatus\":9,\"regionFlag\":\"0\",\"selfCheckScore\":\"95\",\"finalScore\":\"92.5\"}";

    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        server = new AuditServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The entry screen's 内控评分 tile, as the server names it, opens this list. */
    static Intent listFromEntry(AuditServer server) {
        // The dictionary entry's name becomes the auditTypeName extra of the list intent.
        server.answer("portal/sys/dataDict/v1/getByTypeKey", "[{\"id\":\"1\",\"key\":\"internal_audit\",\"name\":\"内控评分\",\"typeId\":\"t\"}]");
        // The entry screen is started with nkgl set to true.
        Intent toEntry = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), InternRemarkEntryActivity.class)
                .putExtra("nkgl", true);
        InternRemarkEntryActivity entry = Robolectric.buildActivity(InternRemarkEntryActivity.class, toEntry).setup().get();
        RecyclerView types = entry.findViewById(R.id.rv_remark_entry);
        // The tile list fills asynchronously from the dictionary answer.
        assertTrue(AuditServer.await(() -> types.getAdapter().getItemCount() == 1));
        AuditServer.row(types, 0).performClick();
        // Returns the intent rather than an activity, so each caller builds the list after adding
        // its own stubs.
        return shadowOf(entry).getNextStartedActivity();
    }

    static RecyclerView rows(PhasellNKListActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The params of a page query sent with key = value, or null. */
    static JSONObject pageQuery(AuditServer server, String key, String value) {
        // Every page request is scanned and the last match is kept, so a later query with the same
        // value wins. The result is null when nothing matches.
        JSONObject found = null;
        for (RecordedRequest page : server.requests("internal/projects/v2/pageList")) {
            try {
                // Reads a clone of the body, because await re-runs this helper and must be able to
                // read each request again.
                JSONObject params = new JSONObject(page.getBody().clone().readUtf8()).getJSONObject("params");
                if (value.equals(params.optString(key))) {
                    found = params;
                }
            } catch (org.json.JSONException e) {
                // Malformed JSON fails the test instead of being treated as no match.
                throw new AssertionError(e);
            }
        }
        return found;
    }

    @Test
    public void entryOpensTheListWhoseScoringRowOpensTheSelfCheck() throws Exception {
        server.answer("internal/projects/v2/queryParam", QUERY_PARAM)
                .answer("internal/projects/v2/pageList", "{\"total\":1,\"rows\":[" + SCORING_ROW + "]}")
                .answer("projectItem/initProjectItem", "{\"state\":true}");
        Intent opened = listFromEntry(server);
        assertEquals(PhasellNKListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("内控评分", opened.getStringExtra("auditTypeName"));

        PhasellNKListActivity list = Robolectric.buildActivity(PhasellNKListActivity.class, opened).setup().get();
        assertTrue(AuditServer.await(() -> rows(list).getAdapter().getItemCount() == 1));
        // the filter's preselected year, turn and turn state go into the page query
        assertTrue(AuditServer.await(() -> pageQuery(server, "targetYear", "2024") != null));
        // Fetched again after the wait, because the awaited lambda's result is not kept.
        JSONObject query = pageQuery(server, "targetYear", "2024");
        assertEquals("02", query.getString("turnsNo"));
        // optType is 1 on the first tab, 2 on the done tab and 3 for the project search.
        assertEquals(1, query.getInt("optType"));
        assertEquals(3, query.getInt("client"));
        View row = AuditServer.row(rows(list), 0);
        assertEquals("九号项目", ((TextView) row.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("2024-06-30", ((TextView) row.findViewById(R.id.tv_check_date)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.action_panel_2).getVisibility());

        row.findViewById(R.id.action_panel_2).performClick();
        Intent detail = AuditServer.awaitStarted(list);
        // The list POSTs initProjectItem with the row id in the path before it starts the detail
        // screen.
        assertTrue(server.awaitRequest("projectItem/initProjectItem/TP9").getMethod().equals("POST"));
        assertEquals(PhasellNKDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TP9", ((PhasellListBean.RowsBean) detail.getSerializableExtra("bean")).getId());
        // The default of true would fail this assertion if the extra were missing.
        assertEquals(false, detail.getBooleanExtra("defaultInfo", true));
    }

    @Test
    public void confirmingAFinalScoreSendsItOnTheDoneTab() throws Exception {
        server.answer("internal/projects/v2/queryParam", QUERY_PARAM)
                .answer("internal/projects/v2/pageList", "{\"total\":1,\"rows\":[" + CONFIRM_ROW + "]}")
                .answer("internal/projects/v2/sureScore", "{\"state\":true,\"message\":\"确认成功\"}");
        PhasellNKListActivity list = Robolectric.buildActivity(PhasellNKListActivity.class, listFromEntry(server)).setup().get();
        // Switches to the done tab.
        list.findViewById(R.id.tv_tab_2).performClick();
        // The pageList stub returns the same row for every query, so a row count of 1 alone would
        // not prove the tab switched. The optType 2 query is awaited as well.
        assertTrue(AuditServer.await(() -> pageQuery(server, "optType", "2") != null && rows(list).getAdapter().getItemCount() == 1));
        View row = AuditServer.row(rows(list), 0);
        assertEquals("92.5分", ((TextView) row.findViewById(R.id.tv_confirm_date)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.action_panel_3).getVisibility());

        row.findViewById(R.id.action_panel_3).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确认项目得分", ((TextView) ask.findViewById(com.ck.internalcontrol.R.id.tv_message)).getText().toString());
        // Only the confirm button of the dialog sends sureScore, with the row id TP8.
        ask.findViewById(com.ck.internalcontrol.R.id.sureButton).performClick();
        JSONObject sent = new JSONObject(server.awaitRequest("internal/projects/v2/sureScore").getBody().readUtf8());
        assertEquals("TP8", sent.getString("id"));
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("确认成功")));
    }

    @Test
    public void appealNeedsAReasonThenSendsItWithANewAppealCode() throws Exception {
        server.answer("internal/projects/v2/queryParam", QUERY_PARAM)
                .answer("internal/projects/v2/pageList", "{\"total\":1,\"rows\":[" + CONFIRM_ROW + "]}")
                .answer("identity/v1/getNextIdByAlias", "{\"state\":true,\"value\":\"SS2024009\"}")
                .answer("internal/projects/v2/addAppeal", "{\"state\":true,\"message\":\"申诉成功\"}");
        PhasellNKListActivity list = Robolectric.buildActivity(PhasellNKListActivity.class, listFromEntry(server)).setup().get();
        list.findViewById(R.id.tv_tab_2).performClick();
        assertTrue(AuditServer.await(() -> rows(list).getAdapter().getItemCount() == 1));
        View row = AuditServer.row(rows(list), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.action_panel_4).getVisibility());

        row.findViewById(R.id.action_panel_4).performClick();
        Dialog appeal = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason shows a toast and leaves the dialog open.
        appeal.findViewById(com.ck.internalcontrol.R.id.sureButton).performClick();
        assertTrue(ShadowToast.showedToast("请填写申诉原因"));
        assertTrue(appeal.isShowing());
        ((TextView) appeal.findViewById(com.ck.internalcontrol.R.id.et_points_deduction)).setText("区域抽查扣分有误");
        appeal.findViewById(com.ck.internalcontrol.R.id.sureButton).performClick();

        JSONObject sent = new JSONObject(server.awaitRequest("internal/projects/v2/addAppeal").getBody().readUtf8());
        assertEquals("TP8", sent.getString("auditTurnsPrjId"));
        // appealCode is the value returned by getNextIdByAlias.
        assertEquals("SS2024009", sent.getString("appealCode"));
        assertEquals("区域抽查扣分有误", sent.getString("appealComment"));
        assertEquals(3, sent.getInt("client"));
        // With no pictures attached, appealPictures is sent as the string "[]".
        assertEquals("[]", sent.getString("appealPictures"));
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("申诉成功")));
    }

    @Test
    public void pickingAProjectInTheSearchAsksForThatProjectOnly() throws Exception {
        server.answer("internal/projects/v2/queryParam", QUERY_PARAM)
                .answer("internal/projects/v2/pageList", "{\"total\":2,\"rows\":[" + SCORING_ROW + "," + CONFIRM_ROW + "]}");
        PhasellNKListActivity list = Robolectric.buildActivity(PhasellNKListActivity.class, listFromEntry(server)).setup().get();
        // Both stubbed rows are listed before the search is opened.
        assertTrue(AuditServer.await(() -> rows(list).getAdapter().getItemCount() == 2));
        list.findViewById(R.id.tv_sel_project).performClick();
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(PhasellSearchProjectActivity.class.getName(), search.getComponent().getClassName());

        PhasellSearchProjectActivity searching = Robolectric.buildActivity(PhasellSearchProjectActivity.class, search).setup().get();
        RecyclerView found = searching.findViewById(R.id.recyclerView);
        assertTrue(AuditServer.await(() -> found.getAdapter().getItemCount() == 2));
        // The search screen loads its projects with its own optType 3 query.
        assertTrue(pageQuery(server, "optType", "3") != null);
        ((android.widget.EditText) searching.findViewById(R.id.et_search)).setText("八号");
        assertEquals(1, found.getAdapter().getItemCount());
        AuditServer.row(found, 0).performClick();
        // Picking a project closes the search screen.
        assertTrue(searching.isFinishing());

        // The list then re-queries with projectIds set to the picked row's projectId P8, and shows
        // its name in the project selector.
        assertTrue(AuditServer.await(() -> pageQuery(server, "projectIds", "[\"P8\"]") != null));
        assertEquals("八号项目", ((TextView) list.findViewById(R.id.tv_sel_project)).getText().toString());
    }
}
