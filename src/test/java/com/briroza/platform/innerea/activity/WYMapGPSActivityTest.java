/*
 * Robolectric tests for attendance check-in, from tapping 员工打卡 on the 我的 tab to the map check-in
 * screen and its calendar, plus storing a new check-in token. tapCheckIn sets the token endpoint's
 * reply, opens the tab, checks the token request's query, waits until the tab has handled the
 * reply, then taps check-in. Tests then read what the tab started: a permission request whose
 * result is fed straight to the MineFragment, and then the map intent, which is launched on its
 * own. A shared support object is started before each test and stopped after it, and the face
 * endpoint always gets the same reply.
 */
package com.briroza.platform.innerea.activity;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.next;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.briroza.platform.common.application.BaseApplication;
import com.briroza.platform.innerea.InternalEA;
import com.briroza.platform.innerea.TokenCallBack;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;
import com.example.shimaostaff.mine.MineFragment;
import com.example.shimaostaff.view.TabActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Attendance check-in: 我的 → 员工打卡 (check-in token, permissions) → the map check-in screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class WYMapGPSActivityTest {

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // This reply carries no face data; the first test depends on that to find the
        // face-collection button.
        p6.answer("/eattendance/face/getUserFace", "{\"ok\":true}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /** The 我的 tab once the check-in token answer has arrived; taps 员工打卡. */
    private TabActivity tapCheckIn(String tokenAnswer) throws Exception {
        p6.answer("/eattendance/user/getToken", tokenAnswer);
        TabActivity tab = DeskAndMineSupport.tab(R.id.tv_tab_mine);
        RecordedRequest token = p6.request("/eattendance/user/getToken");
        // The request must carry both the login name and the session token in its query string.
        assertTrue(token.getPath(), token.getPath().contains("loginName=zhangsan") && token.getPath().contains("token=tok-1"));
        // Waits until the tab has either stored an error message or marked the token valid;
        // tapping earlier could run check-in before the reply was handled.
        waitFor(() -> !tab.cheinkInTokenMsg.isEmpty() || tab.isCheckinTokenVaild);
        tab.findViewById(R.id.ll_checkin).performClick();
        return tab;
    }

    @Test
    public void mineCheckInOpensTheMapWhichAsksForTheUsersFace() throws Exception {
        TabActivity tab = tapCheckIn("{\"result\":true,\"value\":\"wy-token\"}");
        // The first thing started must be the system permission request, started for a result.
        Intent permissions = shadowOf(tab).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, permissions.getAction());
        // the user allows all
        int[] granted = new int[TabActivity.PERMISSIONS_STORAGE.length];
        // The permission result is delivered straight to the fragment with request code 100, with
        // no system dialog.
        mine(tab).onRequestPermissionsResult(100, TabActivity.PERMISSIONS_STORAGE, granted);
        Intent intent = next(tab);
        assertEquals(WYMapGPSActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default tells a missing extra apart from flag 0.
        assertEquals(0, intent.getIntExtra("flag", -1));

        Activity map = launch(intent);
        assertTrue(texts(map).contains("定位打卡"));
        RecordedRequest face = p6.request("/eattendance/face/getUserFace");
        assertNotNull(face);
        assertTrue(face.getPath(), face.getPath().endsWith("loginName=zhangsan"));
        // no face stored yet: the face must be collected first
        assertTrue(texts(map), waitFor(() -> map.findViewById(R.id.btn_face_collect).isShown()));
        assertTrue(texts(map).contains("人脸采集"));
    }

    @Test
    public void aRefusedCheckInTokenShowsTheServersMessage() throws Exception {
        TabActivity tab = tapCheckIn("{\"result\":false,\"message\":\"账号未开通打卡\"}");
        assertEquals("账号未开通打卡", toastShows("账号未开通打卡"));
        // After a refusal only the toast appears and no activity is started.
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void aDeniedPermissionIsNamedAndTheMapStaysClosed() throws Exception {
        TabActivity tab = tapCheckIn("{\"result\":true,\"value\":\"wy-token\"}");
        int[] results = new int[TabActivity.PERMISSIONS_STORAGE.length];
        // PERMISSIONS_STORAGE must hold at least five entries or this index throws; only the fifth
        // is denied, the rest stay granted.
        results[4] = PackageManager.PERMISSION_DENIED;
        mine(tab).onRequestPermissionsResult(100, TabActivity.PERMISSIONS_STORAGE, results);
        // The expected toast is the denied permission's name followed by 权限未开启.
        String tip = TabActivity.PERMISSIONS_STORAGE[4] + "权限未开启";
        assertEquals(tip, toastShows(tip));
        // Drains every started intent; each must have no component, so none of them is the map
        // screen.
        for (Intent started; (started = shadowOf(tab).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the permission request
        }
    }

    @Test
    public void withoutALocationFromTheMapSdkPunchingShowsTheChecksFailed() throws Exception {
        LocationManager lm = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // GPS is reported as enabled, so the failure shown can only come from having no location
        // fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity map = p6.checkInMap();
        map.findViewById(R.id.gps_submit).performClick();
        assertTrue(texts(map), texts(map).contains("定位失败") && texts(map).contains("WiFi验证失败"));
        // Submitting must not reach the punch endpoint when the checks failed.
        assertTrue(p6.nothingSentTo("/eattendance/punchCard"));
    }

    @Test
    public void theCalendarShowsTodayWithoutPunches() throws Exception {
        Activity map = p6.checkInMap();
        map.findViewById(R.id.btn_gps_calender).performClick();
        Activity calendar = launch(next(map));
        // Uses the default locale and the yyyy-MM-dd pattern to build the date the calendar is
        // expected to show for today.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        assertTrue(texts(calendar), texts(calendar).contains(today) && texts(calendar).contains("当天无打卡记录"));
    }

    @Test
    public void theNewCheckInTokenIsStoredWhenSuccessIsSignalled() throws Exception {
        p6.answer("/eattendance/user/getToken", "{\"result\":true,\"value\":\"wy-new\"}");
        // Seeding an old value makes it visible whether the callback sees the new token.
        BaseApplication.Token_WY = "wy-old";
        // A one-element array lets the anonymous callback record a result.
        String[] seen = new String[1];
        InternalEA.setToken("zhangsan", 1L, "tok-1", new TokenCallBack() {
            @Override
            public void sucess(String response) {
                seen[0] = BaseApplication.Token_WY;
            }

            @Override
            public void error(Exception e) {
                seen[0] = "error";
            }
        });
        // Waits for either callback; error writes "error", which then fails the equality check
        // below.
        assertTrue(waitFor(() -> seen[0] != null));
        assertEquals("wy-new", seen[0]);
    }

    /**
     * Returns the first MineFragment among the tab's fragments and fails the test with an
     * AssertionError if there is none.
     */
    private static MineFragment mine(TabActivity tab) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no 我的 tab");
    }
}
