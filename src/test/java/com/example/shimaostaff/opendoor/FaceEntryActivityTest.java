/*
 * Drives the face-enrolment screen end to end under Robolectric against canned server answers.
 * setUp answers the current-face lookup and the file upload, and each test adds its own answer for
 * the face update before calling pickPhoto. pickPhoto walks the screen from the Mine row, through
 * the two dialogs, to the album result. It returns the recorded update request, so each test only
 * decides what the server says and checks the body or toast that follows. The server started in
 * setUp is stopped in tearDown.
 */
package com.example.shimaostaff.opendoor;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.clickInDialog;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

/** Face enrolment: 我的 → 人脸录入 → pick a photo → upload → the door service's face is updated. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class FaceEntryActivityTest {

    /**
     * Common path prefix of the door-service endpoints that are answered and read back below; the
     * face lookup appends the signed-in account to getFaceUrl.
     */
    static final String AC = "/customer/api/AcProperty/v1/acProperty/";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // The upload answer nests the file path as a JSON string inside value, so the escaping is
        // doubled; the update sent later must carry face/new.jpg from that inner string, not
        // face/old.jpg from the lookup.
        p6.answer(AC + "getFaceUrl/zhangsan", "{\"userPic\":\"face/old.jpg\"}")
                .answer("/portal/system/file/v1/upload", "{\"state\":true,\"value\":\"{\\\"filePath\\\":\\\"face/new.jpg\\\"}\"}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /** Opens the screen from 我的, picks a photo from the album and returns the face update sent. */
    private RecordedRequest pickPhoto() throws Exception {
        // The Mine row must resolve to FaceEntryActivity before it is launched, and the recorded
        // lookup shows the screen asked for the current face on start.
        Intent intent = DeskAndMineSupport.mineRow(R.id.ll_input_face);
        assertEquals(FaceEntryActivity.class.getName(), intent.getComponent().getClassName());
        Activity face = launch(intent);
        assertNotNull(p6.request(AC + "getFaceUrl/zhangsan"));

        // Order matters: the first click shows a notice that must be dismissed with 我知道了 before
        // the photo-source dialog appears, and that dialog's album option starts the picker.
        face.findViewById(R.id.tv_to_sel_pic).performClick();
        clickInDialog("我知道了");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sel_phote).performClick();
        // The album picker is started for a result, so its Intent is taken from that queue and
        // reused below to deliver the answer.
        Intent album = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());

        // A real file in the cache directory backs the returned Uri, so the screen has bytes to
        // read and upload.
        File photo = new File(face.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Returning RESULT_OK with the file Uri triggers the upload; the update request comes
        // after it, so it is read last, and callers assert it is not null.
        shadowOf(face).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertNotNull("the photo was not uploaded", p6.request("/portal/system/file/v1/upload"));
        return p6.request(AC + "updateFace");
    }

    @Test
    public void minePickedPhotoIsUploadedAndSetAsTheFace() throws Exception {
        // The update answer must be registered before pickPhoto, since the request is sent during
        // it.
        p6.answer(AC + "updateFace", "{\"state\":true}");
        RecordedRequest update = pickPhoto();
        assertNotNull(update);
        String body = update.getBody().readUtf8();
        // Both the new path and the account must be in the body; the body doubles as the failure
        // message.
        assertTrue(body, body.contains("\"userPic\":\"face/new.jpg\"") && body.contains("\"account\":\"zhangsan\""));
        assertEquals("更新人脸成功", toastShows("更新人脸成功"));
    }

    @Test
    public void anEmptyFaceAnswerKeepsTheScreenUsable() throws Exception {
        // An empty lookup body replaces setUp's answer, checking that the upload and update still
        // happen when there is no current face.
        p6.answer(AC + "getFaceUrl/zhangsan", "");
        p6.answer(AC + "updateFace", "{\"state\":true}");
        assertNotNull(pickPhoto());
        assertEquals("更新人脸成功", toastShows("更新人脸成功"));
    }

    @Test
    public void aRefusedFaceShowsTheServersMessage() throws Exception {
        // A false state with a message makes the screen toast that message instead of the success
        // text.
        p6.answer(AC + "updateFace", "{\"state\":false,\"message\":\"未检测到人脸\"}");
        assertNotNull(pickPhoto());
        assertEquals("未检测到人脸", toastShows("未检测到人脸"));
    }
}
