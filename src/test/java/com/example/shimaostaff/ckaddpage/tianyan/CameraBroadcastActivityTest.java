/*
 * Tests the live-camera screen reached through the plot picker in its "ty" mode. setUp answers the
 * data dictionary with an empty list and the regional data with two blocks. open() answers the
 * plot list, picks the only plot and launches what the picker starts, so each test must register
 * its camera answers before calling it. The cases are: a first block whose first camera's video
 * URL feeds the live view, a failed camera list that shows a no-device text, and a plot change in
 * an open area that fetches the blocks again without doubling the tabs.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.clickText;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.next;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;
import com.google.android.material.tabs.TabLayout;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Live cameras (the plot picker with flagAgain "ty", which nothing passes, opens them): blocks → cameras → live view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class CameraBroadcastActivityTest {

    /**
     * Common prefix of every camera endpoint; each call appends its method name.
     */
    static final String EYE = "/appcenter/api/appcenter/v1/monitorEye/";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        p6.answer("/portal/sys/dataDict/v1/getByTypeKey", "[]")
                .answer(EYE + "getRegionalBasicData", "{\"data\":{\"blocks\":[\"A区\",\"B区\"]}}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /** The plot picker in its 天眼 mode (flagAgain "ty", which no caller passes): picking a plot opens the cameras. */
    private Activity open() throws Exception {
        // The plot's code c1, not its id d1, is what the camera list request must carry as areaId.
        p6.answer("/user-center/api/usercenter/v1/ucOrg/queryChildrenByUserId",
                "[{\"id\":\"d1\",\"code\":\"c1\",\"name\":\"示范地块\",\"grade\":\"ORG_DiKuai\",\"parentId\":\"p1\"}]");
        Activity picker = launch(new Intent(ApplicationProvider.getApplicationContext(), BlockChooseActivity.class)
                .putExtra("select", true).putExtra("flagAgain", "ty"));
        assertTrue(texts(picker), waitFor(() -> texts(picker).contains("示范地块")));
        clickText(picker.findViewById(R.id.rv_block1), "示范地块");
        // Launches the screen the picker started after the tap.
        return launch(next(picker));
    }

    @Test
    public void listsTheFirstBlocksCamerasAndPlaysTheFirst() throws Exception {
        // These answers are registered before open(), because the camera screen asks for them
        // while it loads.
        p6.answer(EYE + "getCameraList", "{\"data\":[{\"cameraName\":\"大门\",\"cameraIndexCode\":\"cam-1\"},{\"cameraName\":\"车库\",\"cameraIndexCode\":\"cam-2\"}]}")
                .answer(EYE + "getVideoUrl", "{\"data\":{\"url\":\"rtsp://127.0.0.1/cam-1\"}}");
        Activity cameras = open();
        assertTrue(texts(cameras), waitFor(() -> texts(cameras).contains("车库")));
        assertTrue(texts(cameras).contains("示范地块") && texts(cameras).contains("A区") && texts(cameras).contains("B区"));
        RecordedRequest list = p6.request(EYE + "getCameraList");
        String body = list.getBody().readUtf8();
        // The body must pair the picked plot's code c1 with the first block A区, so the first tab
        // is the one loaded first.
        assertTrue(body, body.contains("\"areaId\":\"c1\"") && body.contains("\"block\":\"A区\""));
        // The video request names cam-1, the first camera in the list, and its answer is what the
        // live view must receive as spUrl.
        assertTrue(p6.request(EYE + "getVideoUrl").getBody().readUtf8().contains("cam-1"));

        // The click repeats inside waitFor until some activity has been started, so a tap that
        // lands before the video URL is known does not fail the test.
        assertTrue(waitFor(() -> {
            cameras.findViewById(R.id.tianyan_bg).performClick();
            return DeskAndMineSupport.peekNext(cameras) != null;
        }));
        Intent live = next(cameras);
        assertEquals(LiveCameraPlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("rtsp://127.0.0.1/cam-1", live.getStringExtra("spUrl"));
        assertEquals("大门", live.getStringExtra("title"));
        assertNotNull(launch(live));
    }

    @Test
    public void aFailedCameraListShowsNoDevice() throws Exception {
        // With the camera list failing, the screen must show the no-device text and only toast on
        // a tap of the video area.
        p6.fail(EYE + "getCameraList");
        Activity cameras = open();
        assertTrue(texts(cameras), waitFor(() -> texts(cameras).contains("该区域无设备")));
        cameras.findViewById(R.id.tianyan_bg).performClick();
        assertEquals("该区域无设备", toastShows("该区域无设备"));
    }

    @Test
    public void pickingAnotherOpenAreaShowsItsBlocksOnce() throws Exception {
        // With isOpen true, the plot change below is expected to bring a second regional-data
        // request.
        p6.answer(EYE + "isOpen", "{\"data\":{\"isopen\":true}}");
        Activity cameras = open();
        TabLayout tabs = cameras.findViewById(R.id.horizon_tab_layout);
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        // Tapping the address starts a plot chooser. Its result is fed straight back as RESULT_OK
        // with the new plot name and code c2.
        cameras.findViewById(R.id.address).performClick();
        shadowOf(cameras).receiveResult(next(cameras), Activity.RESULT_OK,
                new Intent().putExtra("DiKuaiValue", "二号地块").putExtra("DiKuaiCode", "c2"));
        // Two regional-data requests must be recorded: one from the first load and one after the
        // plot change.
        assertNotNull(p6.request(EYE + "getRegionalBasicData"));
        assertNotNull(p6.request(EYE + "getRegionalBasicData"));
        // The count is still two after the reload, so the new blocks replace the old tabs rather
        // than being added to them.
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
    }
}
