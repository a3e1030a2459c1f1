/*
 * Checks the face camera screens under Robolectric with CAMERA and RECORD_AUDIO granted. The first
 * test goes from the check-in map's face-collect button to CameraActivity. It reads the intent the
 * map started for a result, then builds the camera from that same intent, which must show its 人脸采集
 * title and then report 初始化失败. The second test builds Camera2Activity directly with isLogin true
 * and expects 人脸识别. Each camera is paused, stopped and destroyed in a finally block, so a failed
 * assertion still tears it down.
 */
package com.dorrira.facesdk;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Face liveness (the check-in map's face collection opens the face camera) and the face
 * camera variant nothing opens. The vendor face engine is a stand-in that refuses to start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class CameraActivityTest {

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // The face lookup the map makes gets an ok answer.
        p6.answer("/eattendance/face/getUserFace", "{\"ok\":true}");
        // Granted up front so that neither screen stops at a permission request.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    @Test
    public void theMapsFaceCollectionOpensTheFaceCameraWhichReportsTheEngineFailing() throws Exception {
        Activity map = p6.checkInMap();
        assertTrue(waitFor(() -> map.findViewById(R.id.btn_face_collect).isShown()));
        map.findViewById(R.id.btn_face_collect).performClick();
        // Moves the main looper's clock two seconds ahead, so work the click posts with a delay
        // runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        // getBooleanExtra defaults to false, so this holds whether the map passes isLogin false or
        // leaves it out.
        assertFalse(intent.getBooleanExtra("isLogin", false));

        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        try {
            assertTrue(texts(camera.get()).contains("人脸采集"));
            // The screen's text list is the failure message, so a missing 初始化失败 shows what was on
            // screen instead.
            assertTrue(texts(camera.get()), waitFor(() -> texts(camera.get()).contains("初始化失败")));
        } finally {
            camera.pause().stop().destroy();
        }
    }

    @Test
    public void theOtherFaceCameraStartsForRecognition() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Camera2Activity.class).putExtra("isLogin", true);
        ActivityController<Camera2Activity> camera = Robolectric.buildActivity(Camera2Activity.class, intent).setup();
        try {
            assertTrue(texts(camera.get()), texts(camera.get()).contains("人脸识别"));
        } finally {
            camera.pause().stop().destroy();
        }
    }
}
