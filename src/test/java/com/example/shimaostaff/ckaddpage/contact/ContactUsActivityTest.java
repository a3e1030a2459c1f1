/*
 * Tests the integrity report screen reached from the 我的 row ll_yijianfankui. They fill the event,
 * attach a file through the screen's own picker dialog and read the feedback request the submit
 * button sends. setUp gives answer bodies for the user lookup and the upload. Each test gives its
 * own FEEDBACK reply so it can choose between acceptance and refusal. attachFile is static so
 * ContactUsActivityAgainTest can run the same steps.
 */
package com.example.shimaostaff.ckaddpage.contact;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Integrity report: 我的 → 廉洁举报 → event, an attached file → sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class ContactUsActivityTest {

    /**
     * Path of the report submission, shared with ContactUsActivityAgainTest.
     */
    static final String FEEDBACK = "/appcenter/api/appcenter/v1/feedback/add";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // The fullname, account and mobile here are the values the first test expects both on
        // screen and in the sent body.
        p6.answer("/uc/api/user/v1/user/getUser", "{\"account\":\"zhangsan\",\"fullname\":\"张三\",\"mobile\":\"13800000000\"}")
                .answer("/portal/system/file/v1/upload",
                        "{\"state\":true,\"value\":\"{\\\"fileName\\\":\\\"proof.jpg\\\",\\\"filePath\\\":\\\"report/proof.jpg\\\"}\"}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /** Picks a file through the report's 文件 choice and waits until it is listed. */
    static void attachFile(DeskAndMineSupport p6, Activity report) throws Exception {
        report.findViewById(R.id.upload_file).performClick();
        // The dialog from upload_file is the latest one shown, and tv_dialog_video is the 文件
        // choice that this helper follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_video).performClick();
        // The choice starts a picker for a result. Its intent is kept so the result can be
        // delivered against it.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        // A three-byte file in the activity's cache dir gives the result a real file: URI to read.
        File file = new File(report.getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Returning RESULT_OK with the file's URI as data should make the screen upload it.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload must be sent before the name can appear, because the listed name "proof.jpg"
        // is the fileName from the upload reply.
        assertNotNull("the file was not uploaded", p6.request("/portal/system/file/v1/upload"));
        assertTrue(texts(report), waitFor(() -> texts(report).contains("proof.jpg")));
    }

    @Test
    public void mineRowSendsTheReportWithTheReportersDetailsAndFile() throws Exception {
        p6.answer(FEEDBACK, "{\"state\":true,\"message\":\"提交成功\"}");
        // mineRow gives the intent that the 我的 row ll_yijianfankui starts, and the next line pins
        // it to ContactUsActivity.
        Intent intent = DeskAndMineSupport.mineRow(R.id.ll_yijianfankui);
        assertEquals(ContactUsActivity.class.getName(), intent.getComponent().getClassName());
        Activity report = launch(intent);
        // Waits for the mobile from getUser, and the next line checks the fullname, so both
        // reporter details are on screen before the form is used.
        assertTrue(texts(report), waitFor(() -> texts(report).contains("13800000000")));
        assertTrue(texts(report).contains("张三"));

        ((EditText) report.findViewById(R.id.et_event)).setText("收受礼品");
        attachFile(p6, report);
        report.findViewById(R.id.tv_submit).performClick();

        RecordedRequest sent = p6.request(FEEDBACK);
        assertNotNull(sent);
        String body = sent.getBody().readUtf8();
        // The body has to carry the typed event, the reporter's fullname as feedbackName, the
        // account and the uploaded filePath under "media/".
        assertTrue(body, body.contains("\"event\":\"收受礼品\"") && body.contains("\"feedbackName\":\"张三\"")
                && body.contains("\"account\":\"zhangsan\"") && body.contains("media/report/proof.jpg"));
        assertEquals("提交成功", toastShows("提交成功"));
        assertTrue(report.isFinishing());
    }

    @Test
    public void aReportNeedsAnEventAndAFileAndStaysOpenWhenRefused() throws Exception {
        // A refusal reply is set up first, so the last submit in this test is refused by the
        // server.
        p6.answer(FEEDBACK, "{\"state\":false,\"message\":\"举报过于频繁\"}");
        Activity report = launch(DeskAndMineSupport.mineRow(R.id.ll_yijianfankui));
        // With nothing typed, the event check comes first and gives 请输入事件.
        report.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入事件", toastShows("请输入事件"));
        ((EditText) report.findViewById(R.id.et_event)).setText("收受礼品");
        report.findViewById(R.id.tv_submit).performClick();
        // Once the event is filled, the missing file gives 请上传文件.
        assertEquals("请上传文件", toastShows("请上传文件"));
        // Neither rejected submit sent anything to FEEDBACK, so both checks run on the phone
        // before any request.
        assertTrue(p6.nothingSentTo(FEEDBACK));

        attachFile(p6, report);
        report.findViewById(R.id.tv_submit).performClick();
        // With event and file both present the request is sent, and the refusal's message is shown
        // while the screen stays open for another try.
        assertNotNull(p6.request(FEEDBACK));
        assertEquals("举报过于频繁", toastShows("举报过于频繁"));
        assertFalse(report.isFinishing());
    }

    @Test
    public void cancellingTheAlbumPickKeepsTheReportOpen() throws Exception {
        Activity report = launch(DeskAndMineSupport.mineRow(R.id.ll_yijianfankui));
        report.findViewById(R.id.upload_file).performClick();
        // tv_dialog_xiangce is the album choice, not the 文件 choice that attachFile uses.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_xiangce).performClick();
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        // A cancelled pick comes back with no data intent. The test expects no upload and the
        // screen to stay open.
        shadowOf(report).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(p6.nothingSentTo("/portal/system/file/v1/upload"));
        assertFalse(report.isFinishing());
    }
}
