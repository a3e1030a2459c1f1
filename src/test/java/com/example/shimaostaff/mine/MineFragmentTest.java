/*
 * Runs the 我的 tab of TabActivity against MainScreenSupport's server. setUp registers answers for
 * the profile and done-count paths and then signs in. Each test opens the tab screen, switches to
 * the mine tab, finds its fragment and polls until the answers land in its views. Intents started
 * while the tab opens are cleared, so click() returns only the screen a row starts. The check-in
 * test plays permission outcomes by calling onRequestPermissionsResult directly, and the last test
 * destroys the screen while its requests are still out.
 */
package com.example.shimaostaff.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.briroza.platform.innerea.activity.WYMapGPSActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.PersonalInformationActivity;
import com.example.shimaostaff.activity.SettingActivity;
import com.example.shimaostaff.ckaddpage.approval.ApprovalEntryActivity;
import com.example.shimaostaff.ckaddpage.contact.ContactUsActivity;
import com.example.shimaostaff.health.HealthSubmitActivity;
import com.example.shimaostaff.opendoor.FaceEntryActivity;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/** 我的 tab: profile summary from the server and the rows that open the personal screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * The path part of the check-in token request; each check-in scenario replaces its answer.
     */
    private static final String CHECKIN_TOKEN = "eattendance/user/getToken";

    private MainScreenSupport api;
    private TabActivity tab;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        // The answers are keyed on their query values, so they match only requests for that
        // account and for userId u-1.
        api = MainScreenSupport.start().workTab()
                .answer("uc/api/user/v1/user/getUser?account=zhangsan",
                        "{\"account\":\"zhangsan\",\"fullname\":\"张三\",\"address\":\"A区1号\",\"mobile\":\"13800000000\",\"photo\":\"\"}")
                .answer("resource-workorder/res-order/plan/getOrderDoneCount?userId=u-1", "12");
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private void openMineTab() {
        tab = MainScreenSupport.tabs();
        tab.findViewById(R.id.tv_tab_mine).performClick();
        // Keeps the last MineFragment among the manager's fragments; mine stays as it was if none
        // is found.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        // Clears whatever was started while the tab opened, so the next getNextStartedActivity
        // reflects a row click only.
        shadowOf(tab).clearNextStartedActivities();
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        // Idles so the click's work runs. The result is null when the click started no screen, and
        // reading it removes it from the queue.
        mine.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(tab).getNextStartedActivity();
    }

    @Test
    public void mineTabShowsProfileAndRowsOpenTheirScreens() {
        api.answer("appcenter/api/appcenter/v1/userSloganRef/getByUserId/u-1", "今天也要加油");
        openMineTab();
        // All three views are awaited because their values come from three separate requests that
        // may be answered in any order.
        MainScreenSupport.waitUntil(() -> text(R.id.done_tv_num).equals("12单") && text(R.id.mine_tv_slogan).equals("今天也要加油")
                && text(R.id.tv_mine_address).equals("A区1号"));
        assertEquals("12单", text(R.id.done_tv_num));
        assertEquals("今天也要加油", text(R.id.mine_tv_slogan));
        assertEquals("张三", text(R.id.tv_mine_name));
        assertEquals("A区1号", text(R.id.tv_mine_address));
        // The exact path shows the account is sent as a query value on the user service path.
        assertEquals("/uc/api/user/v1/user/getUser?account=zhangsan", api.request("getUser?account=").getPath());

        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.mine_rl_head, PersonalInformationActivity.class);
        rows.put(R.id.ll_setting, SettingActivity.class);
        rows.put(R.id.ll_yijianfankui, ContactUsActivity.class);
        rows.put(R.id.ll_my_approval, ApprovalEntryActivity.class);
        rows.put(R.id.ll_health, HealthSubmitActivity.class);
        rows.put(R.id.ll_input_face, FaceEntryActivity.class);
        rows.put(R.id.ll_setting_info, PublicWebActivity.class);
        // Rows are clicked in insertion order; each click removes its own intent. A click that
        // starts nothing compares null against the class name, so the failure names the row's
        // expected screen.
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            Intent next = click(row.getKey());
            assertEquals(row.getValue().getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void emptySloganShowsPlaceholder() {
        // An empty slogan body must fall back to the placeholder text.
        api.answer("appcenter/api/appcenter/v1/userSloganRef/getByUserId/u-1", "");
        openMineTab();
        MainScreenSupport.waitUntil(() -> text(R.id.mine_tv_slogan).equals("这个人很懒什么都没有写"));
        assertEquals("这个人很懒什么都没有写", text(R.id.mine_tv_slogan));
    }

    @Test
    public void checkInNeedsValidTokenAndAllPermissions() {
        // Three token answers in turn, reopening the tab each time so it asks for the token again:
        // a refusal with a message, a refusal without one, and success.
        api.answer(CHECKIN_TOKEN, "{\"result\":false,\"message\":\"打卡账号不存在\"}");
        openMineTab();
        assertTrue(MainScreenSupport.waitUntil(() -> "打卡账号不存在".equals(tab.cheinkInTokenMsg)));
        // A click while the token is invalid starts no screen and shows the server's message
        // instead.
        assertNull(click(R.id.ll_checkin));
        assertEquals("打卡账号不存在", ShadowToast.getTextOfLatestToast());

        api.answer(CHECKIN_TOKEN, "{\"result\":false,\"message\":\"\"}");
        openMineTab();
        assertNull(click(R.id.ll_checkin));
        // With an empty message the fallback toast text is shown.
        assertEquals("校验token失败！", ShadowToast.getTextOfLatestToast());

        api.answer(CHECKIN_TOKEN, "{\"result\":true,\"value\":\"wy-1\"}");
        openMineTab();
        assertTrue(MainScreenSupport.waitUntil(() -> tab.isCheckinTokenVaild));
        click(R.id.ll_checkin);
        // The second of five results is denied, so the toast names PERMISSIONS_STORAGE[1] and no
        // screen is started; requestCode 100 is the one the row uses.
        int[] denied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, 0, 0, 0};
        mine.onRequestPermissionsResult(100, TabActivity.PERMISSIONS_STORAGE, denied);
        assertEquals(TabActivity.PERMISSIONS_STORAGE[1] + "权限未开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab).getNextStartedActivity());
        // new int[5] is all zeros, and 0 is PERMISSION_GRANTED, so every permission counts as
        // granted and the GPS screen starts with flag 0.
        mine.onRequestPermissionsResult(100, TabActivity.PERMISSIONS_STORAGE, new int[5]);
        Intent gps = shadowOf(tab).getNextStartedActivity();
        assertEquals(WYMapGPSActivity.class.getName(), gps.getComponent().getClassName());
        assertEquals(0, gps.getIntExtra("flag", -1));
    }

    @Test
    public void leavingBeforeTheProfileArrivesDoesNotCrash() throws Exception {
        // An explicit empty from_h5_url, so no web page is opened on top.
        ActivityController<TabActivity> main = Robolectric.buildActivity(TabActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TabActivity.class).putExtra("from_h5_url", "")).setup();
        main.get().findViewById(R.id.tv_tab_mine).performClick();
        // The screen is taken down right after the tab click, before any profile reply has been
        // delivered.
        main.pause().stop().destroy();
        Field client = Class.forName("com.example.shimaostaff.net.okhttp.OkHttpUtils").getDeclaredField("CLIENT");
        client.setAccessible(true);
        // Reads OkHttpUtils' private static client so the wait below can tell when its calls are
        // finished.
        OkHttpClient http = (OkHttpClient) client.get(null);
        // The replies reach the main looper only after the page is gone; delivering them must not throw.
        assertTrue(MainScreenSupport.waitUntil(() -> api.requests.stream().anyMatch(r -> r.getPath().contains("getUser?account="))
                && http.dispatcher().runningCallsCount() == 0));
        // Delivers the replies to the destroyed screen; the test passes as long as this throws
        // nothing.
        ShadowLooper.idleMainLooper();
    }
}
