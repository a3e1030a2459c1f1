/*
 * Robolectric tests that open a project's scoring from the project list, score an item or a
 * last-round common issue, and then check both the body sent to the submit endpoint and what the
 * Room database kept for later upload. Each test gets a fresh server and the check_score menu
 * alias, and teardown closes the shared database singleton and resets the alias. The helpers
 * chain: scoringIntent sets the replies and calls tapScoring, which taps 评分 and returns the
 * started intent; openDimension or commonIssuesPage then waits for a page's fragment and shows it.
 * db runs each database query off the main thread and waits for its result.
 */
package com.ck.internalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.utils.TempDataManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Scoring one project's dimension offline and submitting it from the offline-audit database. */
@RunWith(RobolectricTestRunner.class)
public class ICRemarkActivityTest {

    /**
     * One dimension DIM1 (appId TP1D01, checkStatus 0) with empty items, commonIssues and
     * projects. Tests build variants with String.replace on exact substrings such as
     * "\"commonIssues\":[]", and replace with no match returns the text unchanged, so changing the
     * spacing here would quietly break those variants.
     */
    static final String AUDIT_DATA = "{\"code\":0,\"value\":{\"timestamp\":200,\"dimetions\":[{\"appId\":\"TP1D01\",\"bizDimCode\":\"D01\","
            + "\"bizDimId\":\"DIM1\",\"bizDimName\":\"采购管理\",\"checkStatus\":0}],\"items\":[],\"commonIssues\":[],\"projects\":[]}}";

    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        server = new AuditServer().start();
        // Every test starts in check mode; one test switches to review_score to get the review
        // fragment.
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("check_score"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Passes the shared database singleton and its clear method on after every test; without
        // this, rows one test stored would be visible to the next.
        com.example.shimaostaff.ApiServer.closeDatabase(CommonDatabase.getInstance(), CommonDatabase::clear);
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    /** Opens the project list and taps 评分 on its project, as a user does; returns the intent it starts. */
    static Intent scoringIntent(AuditServer server) {
        // Both replies must be in place before tapScoring opens the list.
        MainListActivityTest.answerRound(server);
        server.answer("appOffline/getOfflineTurnsAuditData", AUDIT_DATA);
        return tapScoring(server);
    }

    /** Opens the project list and taps 评分 on its one project; returns the intent it starts. */
    private static Intent tapScoring(AuditServer server) {
        // setup() drives the activity through create, start and resume.
        MainListActivity list = Robolectric.buildActivity(MainListActivity.class, MainListActivityTest.listIntent(server)).setup().get();
        // Waits for exactly one project row, the one tapped below.
        assertTrue(AuditServer.await(() -> MainListActivityTest.projects(list).getAdapter().getItemCount() == 1));
        // Also waits until the items endpoint has been requested, so the tap comes after that
        // fetch started.
        assertTrue(AuditServer.await(() -> !server.requests("appOffline/getOfflineTurnsItems").isEmpty()));
        AuditServer.row(MainListActivityTest.projects(list), 0).findViewById(R.id.action_panel_2).performClick();
        // Returns the intent without launching it, or null if the tap started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Opens the scoring screen and shows its first dimension page (page 0 is the score board). */
    static ICRemarkFragment openDimension(ICRemarkActivity activity) {
        // A one-element array lets the polling lambda hand the found fragment back.
        ICRemarkFragment[] page = new ICRemarkFragment[1];
        assertTrue(AuditServer.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A non-null view means the fragment has built its layout; when several match, the
                // last one wins.
                if (fragment instanceof ICRemarkFragment && fragment.getView() != null) {
                    page[0] = (ICRemarkFragment) fragment;
                }
            }
            return page[0] != null;
        }));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        TextView title = page[0].getView().findViewById(R.id.tv_cur_item_title);
        assertTrue(AuditServer.await(() -> "1.1-供应商准入".equals(title.getText().toString())));
        // the user's stored scores are loaded after the items; they end with the points taking part
        TextView tips = page[0].getView().findViewById(R.id.tv_score_tips);
        assertTrue(AuditServer.await(() -> tips.getText().toString().startsWith("参与考核：8")));
        return page[0];
    }

    /** Opens the project's scoring from the list and shows the common-issues page of the given type, its one stored photo loaded. */
    private static View commonIssuesPage(AuditServer server, Class<? extends Fragment> type) throws Exception {
        // Builds the scoring screen straight from tapScoring, so callers must set the audit-data
        // reply first.
        ICRemarkActivity activity = Robolectric.buildActivity(ICRemarkActivity.class, tapScoring(server)).setup().get();
        Fragment[] page = new Fragment[1];
        assertTrue(AuditServer.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    page[0] = fragment;
                }
            }
            return page[0] != null;
        }));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView photos = page[0].getView().findViewById(R.id.rv_photo_selector);
        // Waits for the photo adapter to report two items; the fixture stores one photo.
        assertTrue(AuditServer.await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2));
        return page[0].getView();
    }

    /**
     * Uses a new single-thread executor per call and shuts it down in finally, even if the query
     * throws; get() rethrows a query failure wrapped in ExecutionException.
     */
    static <T> T db(Callable<T> query) throws Exception {
        // Room refuses the main thread; the app reads it on io threads as well.
        java.util.concurrent.ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(query).get();
        } finally {
            io.shutdown();
        }
    }

    @Test
    public void scoreSavedOfflineOnNetworkFailureIsSubmittedFromTheDatabaseLater() throws Exception {
        Intent scoring = scoringIntent(server);
        // A 500 reply makes the first upload fail, which is the path that keeps the score offline.
        server.answer("appOffline/submitOfflineTurnsAuditData", 500, "{}");
        ActivityController<ICRemarkActivity> first = Robolectric.buildActivity(ICRemarkActivity.class, scoring).setup();
        ICRemarkFragment page = openDimension(first.get());
        View view = page.getView();
        assertEquals("一号项目", ((TextView) first.get().findViewById(R.id.tv_project_name)).getText().toString());

        // deduct 2 points with a reason, then 上传评分 while the server is unreachable
        View minusAdd = view.findViewById(R.id.minus_add_view);
        // Three taps here give a kept deduction of 2, while two taps in the later tests give 1.
        for (int i = 0; i < 3; i++) {
            minusAdd.findViewById(R.id.iv_add).performClick();
        }
        ((EditText) view.findViewById(R.id.et_points_deduction)).setText("缺少供应商资质");
        view.findViewById(R.id.tv_upload_score).performClick();

        // Polls until the DAO returns one row for round T1, project TP1, dimension DIM1;
        // exceptions from a not-yet-ready database count as not yet.
        assertTrue(AuditServer.await(() -> {
            try {
                return db(() -> CommonDatabase.getInstance().turnsUserAuditItemDao().selectById("T1", "TP1", "DIM1").blockingFirst()).size() == 1;
            } catch (Exception e) {
                return false;
            }
        }));
        OfflineTurnsAuditDataBean.ValueBean.ItemsBean kept = db(() -> CommonDatabase.getInstance().turnsUserAuditItemDao()
                .selectById("T1", "TP1", "DIM1").blockingFirst()).get(0);
        // Marks the item as kept locally and not yet uploaded.
        assertTrue(kept.isLocalCacheNoUpload());
        assertEquals(Integer.valueOf(2), kept.getCheckDeductScore());
        assertEquals("缺少供应商资质", kept.getCheckComment());
        // The project-level row is keyed "T1TP1", the round id followed by the project id.
        assertTrue(AuditServer.await(() -> {
            try {
                return db(() -> CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2("T1TP1")).localCacheNoUpload;
            } catch (Exception e) {
                return false;
            }
        }));
        // The first screen is fully destroyed before the second opens, so the reason can only come
        // back from the database.
        first.pause().stop().destroy();

        // later, online again: the stored score comes back on screen and goes up with the next upload
        server.answer("appOffline/submitOfflineTurnsAuditData", "{\"code\":0,\"value\":{\"timestamp\":300,\"dimetions\":[],\"items\":[],\"commonIssues\":[]}}");
        // The same intent is reused, so the second screen opens the same round and project.
        ICRemarkActivity second = Robolectric.buildActivity(ICRemarkActivity.class, scoring).setup().get();
        View again = openDimension(second).getView();
        EditText reason = again.findViewById(R.id.et_points_deduction);
        assertTrue(AuditServer.await(() -> "缺少供应商资质".equals(reason.getText().toString())));
        again.findViewById(R.id.tv_upload_score).performClick();

        // Two submit requests in all, the failed one and this one; get(1) is the second.
        assertTrue(AuditServer.await(() -> server.requests("appOffline/submitOfflineTurnsAuditData").size() == 2));
        JSONObject sent = new JSONObject(server.requests("appOffline/submitOfflineTurnsAuditData").get(1).getBody().readUtf8());
        JSONArray items = sent.getJSONArray("items");
        // Only the kept item I1 is sent, with its deduction of 2 and its comment.
        assertEquals(1, items.length());
        assertEquals("I1", items.getJSONObject(0).getString("itemId"));
        assertEquals(2, items.getJSONObject(0).getInt("checkDeductScore"));
        assertEquals("缺少供应商资质", items.getJSONObject(0).getString("checkComment"));
        assertEquals("TP1", sent.getJSONArray("projects").getJSONObject(0).getString("id"));
        // A successful upload must clear the project's kept-offline flag.
        assertTrue(AuditServer.await(() -> {
            try {
                return !db(() -> CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2("T1TP1")).localCacheNoUpload;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void lastRoundsCommonIssuesGetTheirOwnPageAndTheServersRefusalIsShown() throws Exception {
        MainListActivityTest.answerRound(server);
        // Adds one last-round common issue CI1 to DIM1, worth 4 points.
        server.answer("appOffline/getOfflineTurnsAuditData", AUDIT_DATA.replace("\"commonIssues\":[]",
                "\"commonIssues\":[{\"id\":\"CI1\",\"itemId\":\"CII1\",\"itemCode\":\"B01\",\"bizDimId\":\"DIM1\","
                        + "\"bizSubDimName\":\"合同审批\",\"settingScore\":4,\"standardsOfGrading\":\"上轮问题未整改扣分\"}]"));
        ICRemarkActivity activity = Robolectric.buildActivity(ICRemarkActivity.class, tapScoring(server)).setup().get();

        CommonIssuesRemarkFragment[] page = new CommonIssuesRemarkFragment[1];
        assertTrue(AuditServer.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CommonIssuesRemarkFragment && fragment.getView() != null) {
                    page[0] = (CommonIssuesRemarkFragment) fragment;
                }
            }
            return page[0] != null;
        }));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals("上一轮共性问题", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        View view = page[0].getView();
        TextView title = view.findViewById(R.id.tv_cur_item_title);
        // The title joins the issue's number and its sub-dimension name.
        assertTrue(AuditServer.await(() -> "1-合同审批".equals(title.getText().toString())));
        View minusAdd = view.findViewById(R.id.minus_add_view);
        minusAdd.findViewById(R.id.iv_add).performClick();
        minusAdd.findViewById(R.id.iv_add).performClick();
        ((EditText) view.findViewById(R.id.et_points_deduction)).setText("上轮合同问题仍在");

        // A code of 1 with a message is a refusal, as opposed to the earlier HTTP failure.
        server.answer("appOffline/submitOfflineTurnsAuditData", "{\"code\":1,\"message\":\"本轮评分已关闭\"}");
        view.findViewById(R.id.tv_upload_score).performClick();
        JSONObject sent = new JSONObject(server.awaitRequest("appOffline/submitOfflineTurnsAuditData").getBody().readUtf8());
        // No items are sent, only the issue: two taps give a deduction of 1.
        assertEquals(0, sent.getJSONArray("items").length());
        JSONObject issue = sent.getJSONArray("commonIssues").getJSONObject(0);
        assertEquals("CI1", issue.getString("id"));
        assertEquals(1, issue.getInt("checkDeductScore"));
        assertEquals("上轮合同问题仍在", issue.getString("checkComment"));
        assertTrue(AuditServer.await(() -> ShadowToast.showedToast("本轮评分已关闭")));
        // a refusal is not kept for a later upload
        assertFalse(db(() -> CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2("T1TP1")).localCacheNoUpload);
    }

    @Test
    public void aCommonIssuesPhotoRemovedBeforeUploadingIsNotSentAgain() throws Exception {
        MainListActivityTest.answerRound(server);
        // checkPictures is a string that holds a JSON array, whose one element is itself a JSON
        // object encoded as a string.
        String pictures = new JSONArray().put(new JSONObject().put("filePath", "/files/old.jpg").toString()).toString();
        JSONObject stored = new JSONObject("{\"id\":\"CI1\",\"itemId\":\"CII1\",\"itemCode\":\"B01\",\"bizDimId\":\"DIM1\","
                + "\"bizSubDimName\":\"合同审批\",\"settingScore\":4,\"doCheck\":1,\"checkDeductScore\":1,\"checkComment\":\"上轮合同问题仍在\"}")
                .put("checkPictures", pictures);
        server.answer("appOffline/getOfflineTurnsAuditData", AUDIT_DATA.replace("\"commonIssues\":[]", "\"commonIssues\":[" + stored + "]"));
        View view = commonIssuesPage(server, CommonIssuesRemarkFragment.class);
        RecyclerView photos = view.findViewById(R.id.rv_photo_selector);

        // the user takes the stored photo away, then uploads
        AuditServer.row(photos, 0).findViewById(R.id.img_remove).performClick();
        server.answer("appOffline/submitOfflineTurnsAuditData", "{\"code\":0,\"value\":{\"timestamp\":300,\"dimetions\":[],\"items\":[],\"commonIssues\":[]}}");
        view.findViewById(R.id.tv_upload_score).performClick();

        JSONObject sent = new JSONObject(server.awaitRequest("appOffline/submitOfflineTurnsAuditData").getBody().readUtf8());
        JSONObject issue = sent.getJSONArray("commonIssues").getJSONObject(0);
        assertEquals("CI1", issue.getString("id"));
        // optString gives "" both when the key is absent and when it is empty, so either form
        // passes.
        assertEquals("", issue.optString("checkPictures"));
    }

    @Test
    public void aReviewedCommonIssuesPhotoRemovedBeforeUploadingIsNotSentAgain() throws Exception {
        // The review_score alias makes the common-issues page a CommonIssuesReviewFragment, whose
        // pictures field is reviewPictures.
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("review_score"));
        MainListActivityTest.answerRound(server);
        String pictures = new JSONArray().put(new JSONObject().put("filePath", "/files/old.jpg").toString()).toString();
        JSONObject stored = new JSONObject("{\"id\":\"CI1\",\"itemId\":\"CII1\",\"itemCode\":\"B01\",\"bizDimId\":\"DIM1\",\"bizSubDimName\":\"合同审批\","
                + "\"settingScore\":4,\"doCheck\":1,\"checkDeductScore\":1,\"doReviewCheck\":1,\"reviewDeductScore\":1,\"reviewComment\":\"仍未整改\"}")
                .put("reviewPictures", pictures);
        // answer calls chain; this projects reply has goReview 1 for project TP1.
        server.answer("auditTurnsProjects/getTurnsProjects", "{\"code\":0,\"value\":[{\"turnsProjectsId\":\"TP1\",\"projectId\":\"P1\","
                + "\"projectName\":\"一号项目\",\"scoreStatus\":0,\"goReview\":1,\"checkType\":\"SELF\"}]}")
                .answer("appOffline/getOfflineTurnsAuditData", AUDIT_DATA.replace("\"commonIssues\":[]", "\"commonIssues\":[" + stored + "]"));
        View view = commonIssuesPage(server, CommonIssuesReviewFragment.class);
        RecyclerView photos = view.findViewById(R.id.rv_photo_selector);

        AuditServer.row(photos, 0).findViewById(R.id.img_remove).performClick();
        server.answer("appOffline/submitOfflineTurnsAuditData", "{\"code\":0,\"value\":{\"timestamp\":300,\"dimetions\":[],\"items\":[],\"commonIssues\":[]}}");
        view.findViewById(R.id.tv_upload_score).performClick();

        JSONObject sent = new JSONObject(server.awaitRequest("appOffline/submitOfflineTurnsAuditData").getBody().readUtf8());
        JSONObject issue = sent.getJSONArray("commonIssues").getJSONObject(0);
        assertEquals("CI1", issue.getString("id"));
        assertEquals("", issue.optString("reviewPictures"));
    }

    @Test
    public void finishingADimensionNeedsDeductionAndReasonThenSendsItDoneWithTheChecker() throws Exception {
        Intent scoring = scoringIntent(server);
        server.answer("appOffline/submitOfflineTurnsAuditData", "{\"code\":0,\"value\":{\"timestamp\":300,\"dimetions\":[],\"items\":[],\"commonIssues\":[]}}");
        ICRemarkActivity activity = Robolectric.buildActivity(ICRemarkActivity.class, scoring).setup().get();
        View view = openDimension(activity).getView();

        // The first tap has no deduction, the second has a deduction but no reason, and only the
        // third reaches the dialogs.
        view.findViewById(R.id.tv_finish_this).performClick();
        assertTrue(ShadowToast.showedToast("参与考核时请填写扣分！"));
        View minusAdd = view.findViewById(R.id.minus_add_view);
        minusAdd.findViewById(R.id.iv_add).performClick();
        minusAdd.findViewById(R.id.iv_add).performClick();
        view.findViewById(R.id.tv_finish_this).performClick();
        assertTrue(ShadowToast.showedToast("请填写扣分说明！"));
        ((EditText) view.findViewById(R.id.et_points_deduction)).setText("资质复印件缺失");

        view.findViewById(R.id.tv_finish_this).performClick();
        android.app.Dialog checker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("当前维度评分完成？", ((TextView) checker.findViewById(R.id.tv_message)).getText().toString());
        ((EditText) checker.findViewById(R.id.edit_text)).setText("王检查");
        // Confirms with a checker's name, which is sent as auditorsName.
        checker.findViewById(R.id.sureButton).performClick();
        // the second item is still unscored
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("当前有未评分项，是否继续提交？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        // Accepting this second prompt is what triggers the submit.
        ask.findViewById(R.id.sureButton).performClick();

        JSONObject sent = new JSONObject(server.awaitRequest("appOffline/submitOfflineTurnsAuditData").getBody().readUtf8());
        JSONObject dimension = sent.getJSONArray("dimensions").getJSONObject(0);
        assertEquals("TP1D01", dimension.getString("appId"));
        // 9 is the status sent for a finished dimension; the next test's fixture uses it the same
        // way.
        assertEquals(9, dimension.getInt("checkStatus"));
        assertEquals("王检查", dimension.getString("auditorsName"));
        assertEquals(1, sent.getJSONArray("items").getJSONObject(0).getInt("checkDeductScore"));
        // the finished dimension is shown read-only
        assertTrue(AuditServer.await(() -> view.findViewById(R.id.remarked_detail_panel).getVisibility() == View.VISIBLE));
        // A finished dimension hides its finish button and shows the read-only detail panel.
        assertEquals(View.GONE, view.findViewById(R.id.tv_finish_this).getVisibility());
    }

    @Test
    public void finishingAllAsksWhenOnlyAFinishedDimensionHasPendingEdits() throws Exception {
        MainListActivityTest.answerRound(server);
        // These replace calls depend on the fixtures ending in "}]}}" and "]}}"; they add
        // dimension DIM2 and its item I3.
        server.answer("appOffline/getOfflineTurnsDimension", MainListActivityTest.DIMENSIONS.replace("}]}}",
                        "},{\"auditTurnsId\":\"T1\",\"bizDimCode\":\"D02\",\"bizDimId\":\"DIM2\",\"bizDimName\":\"仓储管理\"}]}}"))
                .answer("appOffline/getOfflineTurnsItems", MainListActivityTest.ITEMS.replace("]}}",
                        ",{\"auditTurnsId\":\"T1\",\"bizDimId\":\"DIM2\",\"bizSubDimName\":\"入库登记\",\"itemCode\":\"B01\",\"itemId\":\"I3\",\"settingScore\":2,\"sn\":\"1\"}]}}"))
                // 采购管理 is finished and holds a score kept offline; 仓储管理's one item is unscored
                .answer("appOffline/getOfflineTurnsAuditData", AUDIT_DATA.replace("\"checkStatus\":0}]", "\"checkStatus\":9},"
                        + "{\"appId\":\"TP1D02\",\"bizDimCode\":\"D02\",\"bizDimId\":\"DIM2\",\"bizDimName\":\"仓储管理\",\"checkStatus\":0}]")
                        .replace("\"items\":[]", "\"items\":[{\"appId\":\"TP1I1\",\"bizDimId\":\"DIM1\",\"itemId\":\"I1\",\"itemCode\":\"A01\","
                                + "\"doCheck\":1,\"checkDeductScore\":1,\"checkComment\":\"资质过期\",\"localCacheNoUpload\":true}]"));
        ICRemarkActivity activity = Robolectric.buildActivity(ICRemarkActivity.class, tapScoring(server)).setup().get();
        // The pager needs its adapter before setCurrentItem has any effect.
        assertTrue(AuditServer.await(() -> ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter() != null));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Waits until a dimension page shows the read-only panel, which means the finished
        // dimension has loaded.
        assertTrue(AuditServer.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ICRemarkFragment && fragment.getView() != null
                        && fragment.getView().findViewById(R.id.remarked_detail_panel).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
            return false;
        }));

        activity.findViewById(R.id.tv_finish_all).performClick();
        assertTrue(AuditServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("当前有未评分项，是否继续提交？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        // Nothing is started while the prompt waits for an answer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyCommonIssuesListKeepsTheOtherProjectsIssues() throws Exception {
        Intent scoring = scoringIntent(server);
        // A common issue from another project, TP2, in the same round, flagged as not uploaded.
        com.ck.internalcontrol.database.CommonIssuesData other = new com.ck.internalcontrol.database.CommonIssuesData();
        other.setId("CI2");
        other.setItemId("CII2");
        other.setAuditTurnsId("T1");
        other.setAuditTurnsPrjId("TP2");
        other.setLocalCacheNoUpload(true);
        // Returns null only to fit Callable.
        db(() -> {
            CommonDatabase.getInstance().commonIssuesDao().saveList(Collections.singletonList(other));
            return null;
        });

        // this project's answer has no common issues
        openDimension(Robolectric.buildActivity(ICRemarkActivity.class, scoring).setup().get());
        List<com.ck.internalcontrol.database.CommonIssuesData> kept = db(() -> CommonDatabase.getInstance().commonIssuesDao().selectByPrjId("T1", "TP2").blockingGet());
        assertEquals(1, kept.size());
        assertEquals("CI2", kept.get(0).getId());
    }

    @Test
    public void finishingAllWithNoStoredDimensionsAsksBeforeSubmitting() throws Exception {
        Intent scoring = scoringIntent(server);
        // The non-greedy regex stops at the first "]", which closes the dimension array since the
        // dimension holds no nested array, so "[{...\"checkStatus\":0}]" becomes "[]".
        server.answer("appOffline/getOfflineTurnsAuditData", AUDIT_DATA.replaceFirst("\"dimetions\":\\[.*?\\]", "\"dimetions\":[]"));
        ICRemarkActivity activity = Robolectric.buildActivity(ICRemarkActivity.class, scoring).setup().get();
        // One tap on the first dimension gives the project a pending edit before 全部完成 is tapped.
        openDimension(activity).getView().findViewById(R.id.minus_add_view).findViewById(R.id.iv_add).performClick();

        activity.findViewById(R.id.tv_finish_all).performClick();
        assertTrue(AuditServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("当前有未评分项，是否继续提交？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        // The prompt appears and nothing starts while it is open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
