/*
 * Exercises the door-access list under Robolectric. setUp grants location permission and answers
 * the service check, the buildings and the plot's devices. Each test chooses a plot through
 * ShareUtils, launches the screen from the desk tile and polls for the list before acting. The
 * device answer holds one remote gate and one Bluetooth-only door, so the same data checks both
 * that the gate opens through remoteOpenDoor and that the Bluetooth door is left out when no scan
 * reports it. With an empty stored plot name, the screen starts the plot picker instead.
 */
package com.example.shimaostaff.opendoor;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;
import com.example.shimaostaff.tools.ShareUtils;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Door access: 工作台 tile appOpenTheDoor → the plot's gates → remote opening. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class OpenDoorListActivityTest {

    static final String AC = "/customer/api/AcProperty/v1/acProperty/";
    /**
     * A gate the list shows directly; its id dev1 is what remoteOpenDoor must carry as equipId,
     * and its orgId d1 matches the plot id choosePlot stores.
     */
    static final String GATE = "{\"id\":\"dev1\",\"equipName\":\"东门\",\"supplierCode\":\"1\",\"orgId\":\"d1\",\"equipNo\":\"E1\"}";
    /** A Bluetooth-only door: listed only once the door SDK's scan reports it. */
    static final String BT_DOOR = "{\"id\":\"dev2\",\"equipName\":\"蓝牙门\",\"supplierCode\":\"5\",\"equipTypeCode\":\"BC100\",\"orgId\":\"d1\",\"equipNo\":\"E2\"}";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // the user allowed location, which the Bluetooth door scan needs
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Answers are registered by path and chained; getDevicesByOrgId returns the gate first and
        // the Bluetooth door second.
        p6.answer("/app/proxy/customer/api/appConf/v1/bannerConf/checkService", "{\"state\":true}")
                .answer("/customer/app/house/getBuildingByDivideId", "[{\"id\":\"b1\",\"code\":\"B1\",\"name\":\"1栋\"}]")
                .answer(AC + "getDevicesByOrgId", "[" + GATE + "," + BT_DOOR + "]");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /**
     * Loading is asynchronous, so the test polls until the gate's name is on screen; the collected
     * texts are the failure message.
     */
    private static void waitForGate(Activity doors) throws Exception {
        assertTrue(texts(doors), waitFor(() -> texts(doors).contains("东门")));
    }

    /**
     * Stores the plot name, id and code under the keys the screen reads; the id d1 is what the
     * device request must send as orgId.
     */
    private static void choosePlot() {
        Application app = ApplicationProvider.getApplicationContext();
        ShareUtils.setShareString(app, "示范地块", "plot_select_name");
        ShareUtils.setShareString(app, "d1", "plot_select_id");
        ShareUtils.setShareString(app, "c1", "plot_select_code");
    }

    @Test
    public void deskTileListsTheGatesAndOpensOneRemotely() throws Exception {
        choosePlot();
        // Code 0 from remoteOpenDoor is what the screen reports as 开门成功.
        p6.answer(AC + "remoteOpenDoor", "{\"code\":0}");
        Intent intent = DeskAndMineSupport.deskTile("appOpenTheDoor");
        assertEquals(OpenDoorListActivity.class.getName(), intent.getComponent().getClassName());
        Activity doors = launch(intent);
        waitForGate(doors);
        // The chosen plot's name is shown, and the device request is scoped to the plot id.
        assertTrue(texts(doors).contains("示范地块"));
        RecordedRequest devices = p6.request(AC + "getDevicesByOrgId");
        assertTrue(devices.getBody().readUtf8().contains("\"orgId\":\"d1\""));

        // Only the gate is listed, so the first iv_lock found belongs to it.
        doors.findViewById(R.id.iv_lock).performClick();
        RecordedRequest open = p6.request(AC + "remoteOpenDoor");
        assertNotNull(open);
        String body = open.getBody().readUtf8();
        assertTrue(body, body.contains("\"equipId\":\"dev1\"") && body.contains("\"account\":\"zhangsan\""));
        assertEquals("开门成功", toastShows("开门成功"));
    }

    @Test
    public void aRefusedOpeningShowsTheServersMessage() throws Exception {
        choosePlot();
        // A non-zero code makes the screen toast msg instead of the success text.
        p6.answer(AC + "remoteOpenDoor", "{\"code\":1,\"msg\":\"设备离线\"}");
        Activity doors = launch(DeskAndMineSupport.deskTile("appOpenTheDoor"));
        waitForGate(doors);
        doors.findViewById(R.id.iv_lock).performClick();
        assertEquals("设备离线", toastShows("设备离线"));
    }

    @Test
    public void aBluetoothDoorStaysHiddenWhenTheDoorSdkFindsNothing() throws Exception {
        choosePlot();
        // No remoteOpenDoor answer is registered because only the list contents are checked.
        Activity doors = launch(DeskAndMineSupport.deskTile("appOpenTheDoor"));
        waitForGate(doors);
        // The Bluetooth door shares the plot's orgId but stays out of the list because no scan
        // reports it.
        assertFalse(texts(doors), texts(doors).contains("蓝牙门"));
    }

    @Test
    public void withoutAChosenPlotThePlotPickerOpensFirst() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // An empty stored plot name counts as no chosen plot.
        ShareUtils.setShareString(app, "", "plot_select_name");
        Activity doors = launch(DeskAndMineSupport.deskTile("appOpenTheDoor"));
        Intent picker;
        do { // the screen also asks for location permission
            // Started-for-result Intents are taken in order until one names a component, skipping
            // the permission request.
            picker = shadowOf(doors).getNextStartedActivityForResult().intent;
        } while (picker.getComponent() == null);
        assertEquals(BlockChooseActivity.class.getName(), picker.getComponent().getClassName());
        // The picker must receive menjin as true; the false default makes a missing extra fail.
        assertTrue(picker.getBooleanExtra("menjin", false));
    }
}
