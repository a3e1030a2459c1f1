/*
 * Runs the finishing step end to end against AuditServer. A project is scored on ICRemarkActivity
 * through the helpers of ICRemarkActivityTest and MainListActivityTest, the finish-all button
 * leads to AllFinishedActivity, and that form is filled and submitted. One test follows a check
 * round to a successful upload and asserts the validation order and the JSON that is sent. The
 * other follows a review round with the server down and reads back what was kept in
 * CommonDatabase. The menu alias set in TempDataManager selects check or review, and it is emptied
 * after each test.
 */
package com.ck.internalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.utils.TempDataManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 全部完成 — finishing a project's round with manager, checker and date after scoring. */
@RunWith(RobolectricTestRunner.class)
public class AllFinishedActivityTest {

    /**
     * A fresh server for each test, bound in startServer and shut down in stopServer.
     */
    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        server = new AuditServer().start();
        // Grants check_score for the first test; the review test replaces it with review_score.
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("check_score"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Runs after the server is stopped, and hands ApiServer.closeDatabase the database
        // together with CommonDatabase.clear.
        com.example.shimaostaff.ApiServer.closeDatabase(CommonDatabase.getInstance(), CommonDatabase::clear);
        // Emptied so the aliases granted here do not stay in the instance
        // TempDataManager.getInstance returns for later tests.
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    /**
     * Finds a touchable TextView by its exact text, such as the date picker's 确定 button, whose id
     * the test does not know. It fails with an AssertionError when nothing matches. contentEquals
     * compares against any CharSequence, so styled text matches as well.
     */
    private static View clickable(View root, String text) {
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void finishingAfterScoringAsksAboutUnscoredItemsThenSubmitsTheRound() throws Exception {
        ICRemarkActivity scoring = Robolectric.buildActivity(ICRemarkActivity.class, ICRemarkActivityTest.scoringIntent(server)).setup().get();
        ICRemarkFragment dimension = ICRemarkActivityTest.openDimension(scoring);
        View page = dimension.getView();
        View minusAdd = page.findViewById(R.id.minus_add_view);
        // Two taps on add end with a deduction of 1 on item I1, as checkDeductScore in the
        // submitted item shows.
        minusAdd.findViewById(R.id.iv_add).performClick();
        minusAdd.findViewById(R.id.iv_add).performClick();
        ((EditText) page.findViewById(R.id.et_points_deduction)).setText("资质过期");
        // a photo taken as evidence, as the picture picker hands it back
        File photo = File.createTempFile("evidence", ".jpg");
        LocalMedia picked = new LocalMedia(photo.getPath(), 0, 1, "image/jpeg");
        picked.setCompressPath(photo.getPath());
        // Hands the photo straight to the fragment as a picker result, with the compress path set
        // to the same file. The later upload must carry the name I1_0.jpg for it.
        dimension.onActivityResult(188, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(picked))));

        // the second item is still unscored: the app asks before going on
        scoring.findViewById(R.id.tv_finish_all).performClick();
        // The question dialog appears asynchronously, so the test waits for it (bounded); the next
        // lines rely on it being the latest dialog.
        assertTrue(AuditServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前有未评分项，是否继续提交？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        ask.findViewById(R.id.sureButton).performClick();
        // Robolectric only records the start, so the intent is built into a live
        // AllFinishedActivity below.
        Intent next = shadowOf(scoring).getNextStartedActivity();
        assertEquals(AllFinishedActivity.class.getName(), next.getComponent().getClassName());

        AllFinishedActivity finish = Robolectric.buildActivity(AllFinishedActivity.class, next).setup().get();
        // Submit checks the fields in a fixed order: manager, then checker name, then date.
        // Filling one field at a time brings out each field's own toast in turn.
        finish.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("项目经理不能为空"));
        ((EditText) finish.findViewById(R.id.et_manager)).setText("李经理");
        finish.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("请输入检查人员姓名"));
        ((EditText) finish.findViewById(R.id.et_checker_name)).setText("王检查");
        finish.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("请选择检查日期"));
        // No submission request leaves the screen while any of the three fields is empty.
        assertTrue(server.requests("appOffline/submitOfflineTurnsAuditData").isEmpty());

        finish.findViewById(R.id.tv_sel_date).performClick();
        // Confirming the picker's default date fills tv_sel_date, which must read as a four-digit
        // year, month and day joined by dashes.
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String date = ((TextView) finish.findViewById(R.id.tv_sel_date)).getText().toString();
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        // Registered only now, so these paths got the catch-all {} until this point. The upload
        // reply's value is itself a JSON string that holds the server's file name and path.
        server.answer("appOffline/submitOfflineTurnsAuditData", "{\"code\":0,\"value\":{\"dimetions\":[],\"items\":[],\"commonIssues\":[]}}")
                .answer("system/file/v1/upload", "{\"state\":true,\"value\":\"{\\\"fileName\\\":\\\"I1_0.jpg\\\",\\\"filePath\\\":\\\"/files/I1_0.jpg\\\"}\"}");
        finish.findViewById(R.id.tv_submit).performClick();

        // awaitRequest returns the first request to the path, and the earlier failed submits sent
        // none.
        JSONObject sent = new JSONObject(server.awaitRequest("appOffline/submitOfflineTurnsAuditData").getBody().readUtf8());
        JSONObject project = sent.getJSONArray("projects").getJSONObject(0);
        assertEquals("TP1", project.getString("id"));
        assertEquals("李经理", project.getString("pmName"));
        assertEquals("王检查", project.getString("auditorsName"));
        assertEquals(date, project.getString("checkDate"));
        // The project goes up with the manager, the checker, the picked date and checkStatus 9.
        assertEquals(9, project.getInt("checkStatus"));
        JSONObject item = sent.getJSONArray("items").getJSONObject(0);
        assertEquals("I1", item.getString("itemId"));
        assertEquals(1, item.getInt("checkDeductScore"));
        // the photo goes up first; the item then carries the server's picture, not the phone's file
        assertTrue(server.awaitRequest("system/file/v1/upload").getBody().readUtf8().contains("I1_0.jpg"));
        String pictures = item.getString("checkPictures");
        assertTrue(pictures, pictures.contains("/files/I1_0.jpg"));
        assertFalse(pictures, pictures.contains(photo.getPath()));
        // After a successful submit the screen finishes itself; the bounded wait catches that.
        assertTrue(AuditServer.await(finish::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    @Test
    public void reviewFinishedWhileTheServerIsDownIsKeptOnThePhone() throws Exception {
        // The review alias replaces the check alias, and the row below is expected to be labelled
        // 复核.
        TempDataManager.getInstance().setMenuAliasList(Collections.singletonList("review_score"));
        MainListActivityTest.answerRound(server);
        // One project with goReview 1. Its audit data has dimension DIM1 already at checkStatus 9,
        // and item I1 with a check deduction of 2 and doReviewCheck 1, which the review screen
        // starts from.
        server.answer("auditTurnsProjects/getTurnsProjects", "{\"code\":0,\"value\":[{\"turnsProjectsId\":\"TP1\",\"projectId\":\"P1\","
                + "\"projectName\":\"一号项目\",\"scoreStatus\":0,\"goReview\":1,\"checkType\":\"SELF\"}]}")
                .answer("appOffline/getOfflineTurnsAuditData", "{\"code\":0,\"value\":{\"timestamp\":200,\"dimetions\":[{\"appId\":\"TP1D01\","
                + "\"bizDimCode\":\"D01\",\"bizDimId\":\"DIM1\",\"bizDimName\":\"采购管理\",\"checkStatus\":9,\"checkFinalScore\":\"6\"}],"
                + "\"items\":[{\"appId\":\"TP1A01\",\"itemId\":\"I1\",\"itemCode\":\"A01\",\"bizDimId\":\"DIM1\",\"doCheck\":1,"
                + "\"checkDeductScore\":2,\"settingScore\":5,\"doReviewCheck\":1}],\"commonIssues\":[],\"projects\":[]}}");
        MainListActivity list = Robolectric.buildActivity(MainListActivity.class, MainListActivityTest.listIntent(server)).setup().get();
        assertTrue(AuditServer.await(() -> MainListActivityTest.projects(list).getAdapter().getItemCount() == 1));
        // Not asserted: the wait only gives the items request time to be made before the row is
        // tapped.
        AuditServer.await(() -> !server.requests("appOffline/getOfflineTurnsItems").isEmpty());
        View row = AuditServer.row(MainListActivityTest.projects(list), 0);
        assertEquals("复核", ((TextView) row.findViewById(R.id.tv_action_2)).getText().toString());
        row.findViewById(R.id.action_panel_2).performClick();
        Intent review = shadowOf(list).getNextStartedActivity();
        // Passing true as the default means a missing extra would fail the check; the review row
        // must set it to false.
        assertEquals(false, review.getBooleanExtra("isCheckOrReview", true));

        ICRemarkActivity scoring = Robolectric.buildActivity(ICRemarkActivity.class, review).setup().get();
        ICRemarkReviewFragment[] page = new ICRemarkReviewFragment[1];
        // The review page is an ICRemarkReviewFragment, not an ICRemarkFragment. The last one
        // found with a view is kept.
        assertTrue(AuditServer.await(() -> {
            for (androidx.fragment.app.Fragment fragment : scoring.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ICRemarkReviewFragment && fragment.getView() != null) {
                    page[0] = (ICRemarkReviewFragment) fragment;
                }
            }
            return page[0] != null;
        }));
        ((androidx.viewpager.widget.ViewPager) scoring.findViewById(R.id.view_pager)).setCurrentItem(1);
        View view = page[0].getView();
        TextView title = view.findViewById(R.id.tv_cur_item_title);
        assertTrue(AuditServer.await(() -> "1.1-供应商准入".equals(title.getText().toString())));
        TextView tips = view.findViewById(R.id.tv_score_tips);
        // The tip starts with 参与考核：8 once the stored scores are loaded, the same point
        // openDimension waits for on the check screen.
        assertTrue(AuditServer.await(() -> tips.getText().toString().startsWith("参与考核：8")));
        View minusAdd = view.findViewById(R.id.minus_add_view);
        minusAdd.findViewById(R.id.iv_add).performClick();
        // Two taps give a review deduction of 1, which is read back from the database below
        // through getReviewDeductScore.
        minusAdd.findViewById(R.id.iv_add).performClick();
        ((EditText) view.findViewById(R.id.et_points_deduction)).setText("复核加扣");

        scoring.findViewById(R.id.tv_finish_all).performClick();
        assertTrue(AuditServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        Intent next = shadowOf(scoring).getNextStartedActivity();
        AllFinishedActivity finish = Robolectric.buildActivity(AllFinishedActivity.class, next).setup().get();
        ((EditText) finish.findViewById(R.id.et_manager)).setText("李经理");
        ((EditText) finish.findViewById(R.id.et_checker_name)).setText("赵复核");
        finish.findViewById(R.id.tv_sel_date).performClick();
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // From here every request gets a 503, so the submit fails and the round has to be kept on
        // the phone.
        server.setDown(true);
        finish.findViewById(R.id.tv_submit).performClick();

        // The dialog's message says the network is poor and the data was saved locally.
        assertTrue(AuditServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null
                && "网络不好，已保存至本地！".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText())));
        // Reads the rows for turn T1, project TP1 and dimension DIM1 off the main thread through
        // ICRemarkActivityTest.db.
        OfflineTurnsAuditDataBean.ValueBean.ItemsBean kept = ICRemarkActivityTest.db(() -> CommonDatabase.getInstance()
                .turnsUserAuditItemDao().selectById("T1", "TP1", "DIM1").blockingFirst()).get(0);
        assertEquals("I1", kept.getItemId());
        assertTrue(kept.isLocalCacheNoUpload());
        assertEquals(Integer.valueOf(1), kept.getReviewDeductScore());
        assertEquals("复核加扣", kept.getReviewComment());
        // The project row keyed T1TP1 (the turn and project ids run together) is flagged as well;
        // ICRemarkActivityTest shows such a flagged round going up with a later upload.
        assertTrue(ICRemarkActivityTest.db(() -> CommonDatabase.getInstance().projectUserDataUpdateDao().selectById2("T1TP1")).localCacheNoUpload);
    }
}
