/*
 * Starts ContactUsActivityAgain with an intent that has no extras and runs a full report through
 * it, reusing the file-attach steps and the FEEDBACK path from ContactUsActivityTest. setUp gives
 * answer a body for the user lookup, the upload and the feedback call, so this test only drives
 * the screen and reads back what was sent.
 */
package com.example.shimaostaff.ckaddpage.contact;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The integrity report variant (nothing opens it): started as declared, it sends a report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class ContactUsActivityAgainTest {

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // The upload reply's value is itself a JSON string with escaped quotes, not an object. The
        // fileName and filePath inside it are what the report later shows and sends.
        p6.answer("/uc/api/user/v1/user/getUser", "{\"account\":\"zhangsan\",\"fullname\":\"张三\",\"mobile\":\"13800000000\"}")
                .answer("/portal/system/file/v1/upload",
                        "{\"state\":true,\"value\":\"{\\\"fileName\\\":\\\"proof.jpg\\\",\\\"filePath\\\":\\\"report/proof.jpg\\\"}\"}")
                .answer(ContactUsActivityTest.FEEDBACK, "{\"state\":true,\"message\":\"提交成功\"}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    @Test
    public void startedAsDeclaredItSendsTheReportWithTheFilesAddress() throws Exception {
        // No extras are set, so the user details on screen can come only from the getUser reply.
        Activity report = launch(new Intent(ApplicationProvider.getApplicationContext(), ContactUsActivityAgain.class));
        // "张三" is the fullname from getUser, so waiting for it means the user lookup has finished
        // before the form is filled.
        assertTrue(texts(report), waitFor(() -> texts(report).contains("张三")));
        ((EditText) report.findViewById(R.id.et_event)).setText("收受礼品");
        ContactUsActivityTest.attachFile(p6, report);
        report.findViewById(R.id.tv_submit).performClick();

        RecordedRequest sent = p6.request(ContactUsActivityTest.FEEDBACK);
        assertNotNull(sent);
        String body = sent.getBody().readUtf8();
        // The filePath "report/proof.jpg" from the upload reply is expected with "/media/" in
        // front of it and followed by "]", as the last entry of a JSON array.
        assertTrue(body, body.contains("\"event\":\"收受礼品\"") && body.contains("/media/report/proof.jpg\"]"));
        assertEquals("提交成功", toastShows("提交成功"));
        // A successful send is expected to close the screen.
        assertTrue(report.isFinishing());
    }
}
