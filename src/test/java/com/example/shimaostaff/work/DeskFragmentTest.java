/*
 * Drives the desk tab of TabActivity through MainScreenSupport. A local server answers the
 * user-menu request; the test then signs in, waits until the tab host holds the menu, opens the
 * desk tab and takes the fragment's inner WebView. Each test calls bridge methods through
 * callFromPage as the page would, then reads the next activity the tab started. Between them they
 * cover the loaded URL, the screen each key opens, how the h5 key builds its URL, the extras the
 * menu decides, session expiry and unreadable input.
 */
package com.example.shimaostaff.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ck.internalcontrol.ui.rentandsale.RentAndSaleListActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.AfterSalesActivity;
import com.example.shimaostaff.activity.CenterStoreHouseActivity;
import com.example.shimaostaff.activity.RiskListsActivity;
import com.example.shimaostaff.activity.ThirdCheckDividesActivity;
import com.example.shimaostaff.ckaddpage.approval.ApprovalEntryActivity;
import com.example.shimaostaff.ckaddpage.meter.MeterReadListActivity;
import com.example.shimaostaff.ckaddpage.pos.BuildingListActivity;
import com.example.shimaostaff.ckaddpage.ui.InternRemarkEntryActivity;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.opendoor.OpenDoorListActivity;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;
import com.tamic.jswebview.view.ProgressBarWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** 工作台 tab: the H5 page and the keys its htmlJumpToApp bridge call turns into screens. */
@RunWith(RobolectricTestRunner.class)
public class DeskFragmentTest {

    /**
     * Handle to the mock server, shut down after every test.
     */
    private MainScreenSupport api;
    private TabActivity tab;
    /**
     * The desk fragment's inner WebView, the target of every bridge call.
     */
    private WebView web;

    @Before
    public void setUp() throws Exception {
        // the work tab fetches the user's menu and hands it to the tab host; the bridge reads it there
        api = MainScreenSupport.start().workTab().answer("portal/sys/sysMenu/v1/getCurrentUserMenu",
                "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":[{\"alias\":\"nkgl\",\"name\":\"内控管理\",\"children\":[]},"
                        + "{\"alias\":\"qualityCheckDivides\",\"name\":\"品质核查\",\"children\":[]},{\"alias\":\"smcrk\",\"name\":\"扫码出入库\",\"children\":[]}]}]}");
        MainScreenSupport.signIn();
        tab = MainScreenSupport.tabs();
        // The menu request completes asynchronously, so the test blocks until the nkgl alias has
        // reached the tab host before opening the desk.
        assertTrue(MainScreenSupport.waitUntil(() -> tab.getUserMenu().contains("nkgl")));
        tab.findViewById(R.id.tv_tab_desk).performClick();
        Fragment desk = null;
        // Keeps the last DeskFragment the manager lists; if there is none, desk stays null and the
        // next line throws NullPointerException.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeskFragment) {
                desk = f;
            }
        }
        assertTrue(desk.isVisible());
        assertEquals("工作台", ((TextView) desk.getView().findViewById(R.id.headerTitle)).getText().toString());
        web = ((ProgressBarWebView) desk.getView().findViewById(R.id.webview)).getWebView();
        // Clears activities started during setup, so getNextStartedActivity in each test sees only
        // what its own bridge call started.
        shadowOf(tab).clearNextStartedActivities();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Sends one htmlJumpToApp call and returns the activity it started, or null when nothing was
     * started.
     */
    private Intent jump(String json) throws Exception {
        MainScreenSupport.callFromPage(web, "htmlJumpToApp", json);
        return shadowOf(tab).getNextStartedActivity();
    }

    @Test
    public void pageKeysOpenTheirScreens() throws Exception {
        // The desk loads the staging route of the collection-rate page, with the signed-in user's
        // id and token appended.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/operationCollectionRate.html#/staging?userId=u-1&token=tok-1",
                shadowOf(web).getLastLoadedUrl());
        // A LinkedHashMap keeps the keys in insertion order; appEmployeeServiceHall and h5 both
        // map to PublicWebActivity.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("appPos", BuildingListActivity.class);
        screens.put("appApprove", ApprovalEntryActivity.class);
        screens.put("appExamineManage", InternRemarkEntryActivity.class);
        screens.put("appQualityInspection", ThirdCheckDividesActivity.class);
        screens.put("appEngineerMeterRead", MeterReadListActivity.class);
        screens.put("appCentralWarehouse", CenterStoreHouseActivity.class);
        screens.put("appRiskMatters", RiskListsActivity.class);
        screens.put("appRentSale", RentAndSaleListActivity.class);
        screens.put("appAfterSalesWorkorder", AfterSalesActivity.class);
        screens.put("appEmployeeServiceHall", PublicWebActivity.class);
        screens.put("appOpenTheDoor", OpenDoorListActivity.class);
        screens.put("h5", PublicWebActivity.class);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            // Every call carries a non-empty URL, so keys that need one, such as h5, still start a
            // screen.
            MainScreenSupport.callFromPage(web, "htmlJumpToApp", "{\"key\":\"" + e.getKey() + "\",\"url\":\"https://other.example/p.html\"}");
            Intent next = shadowOf(tab).getNextStartedActivity();
            // The key serves as the assertion message, and a null intent is compared as null, so a
            // key that opened nothing fails with its own name rather than a NullPointerException.
            assertEquals(e.getKey(), e.getValue().getName(), next == null ? null : next.getComponent().getClassName());
        }
        // A key absent from the table starts nothing.
        assertNull(jump("{\"key\":\"noSuchTool\"}"));
    }

    @Test
    public void h5KeyAddsUserOnlyForAppHostAndNeedsUrl() throws Exception {
        // A URL under baseUrl gets userId and token appended, joined with & after an existing
        // query and with ? otherwise.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/a.html?x=1&userId=u-1&token=tok-1",
                jump("{\"key\":\"h5\",\"url\":\"" + System.getProperty("baseUrl") + "h5-ext/a.html?x=1\"}").getStringExtra("webUrl"));
        assertEquals(System.getProperty("baseUrl") + "h5-ext/a.html?userId=u-1&token=tok-1",
                jump("{\"key\":\"h5\",\"url\":\"" + System.getProperty("baseUrl") + "h5-ext/a.html\"}").getStringExtra("webUrl"));
        // A URL on another host passes through unchanged.
        assertEquals("https://other.example/a.html",
                jump("{\"key\":\"h5\",\"url\":\"https://other.example/a.html\"}").getStringExtra("webUrl"));
        // An empty URL with the h5 key starts no activity.
        assertNull(jump("{\"key\":\"h5\",\"url\":\"\"}"));
    }

    @Test
    public void menuDecidesToolFlags() throws Exception {
        // The menu from setUp holds nkgl, qualityCheckDivides and smcrk, and the extras checked
        // below follow from that menu.
        Intent remark = jump("{\"key\":\"appExamineManage\"}");
        assertTrue(remark.getBooleanExtra("nkgl", false));
        // Each default given to getBooleanExtra is the opposite of the expected value, so a
        // missing extra also fails.
        assertFalse(remark.getBooleanExtra("rectification", true));
        Intent check = jump("{\"key\":\"appQualityInspection\"}");
        assertFalse(check.getBooleanExtra("third", true));
        assertTrue(check.getBooleanExtra("quality", false));
        Intent store = jump("{\"key\":\"appCentralWarehouse\"}");
        assertEquals("sm", store.getStringExtra("type"));
        // The warehouse gets type sm and no type1 extra at all.
        assertFalse(store.hasExtra("type1"));
    }

    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        // gotoLogin shows the expiry toast, finishes the tab host and starts LoginActivity.
        MainScreenSupport.callFromPage(web, "gotoLogin", "");
        assertEquals("账户已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(tab.isFinishing());
        // The login start is read from the application's shadow, not the tab's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void unreadableCallShowsItsText() throws Exception {
        // Input that is not JSON starts nothing, and the toast repeats the raw text after its
        // prefix.
        assertNull(jump("not json"));
        assertEquals("参数错误 not json", ShadowToast.getTextOfLatestToast());
    }
}
