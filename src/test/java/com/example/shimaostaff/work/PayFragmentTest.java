/*
 * Checks the pay tab of TabActivity against the same mock server setup as the desk tab. Its
 * WebView loads the operationCollectionRate route with the user's id and token, the htmlJumpToApp
 * bridge opens BuildingListActivity for appPos, and gotoLogin returns to the login screen. Each
 * test starts its own server and signs in itself, and tearDown shuts that server down.
 */
package com.example.shimaostaff.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.pos.BuildingListActivity;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.TabActivity;
import com.tamic.jswebview.view.ProgressBarWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 物业费收缴 tab: the collection-rate H5 page with the same htmlJumpToApp bridge as the workbench. */
@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {

    private MainScreenSupport api;

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void payTabLoadsCollectionPageAndBridgeOpensPos() throws Exception {
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
        TabActivity tab = MainScreenSupport.tabs();
        tab.findViewById(R.id.tv_tab_pay).performClick();
        // Keeps the last PayFragment listed; if there is none, pay stays null and the next line
        // throws.
        Fragment pay = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayFragment) {
                pay = f;
            }
        }
        assertTrue(pay.isVisible());
        assertEquals("物业费收缴", ((TextView) pay.getView().findViewById(R.id.headerTitle)).getText().toString());
        WebView web = ((ProgressBarWebView) pay.getView().findViewById(R.id.webview)).getWebView();
        // Same page as the desk but on the #/operationCollectionRate route.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/operationCollectionRate.html#/operationCollectionRate?userId=u-1&token=tok-1",
                shadowOf(web).getLastLoadedUrl());
        // Clearing here means the next started activity can only come from the bridge call below.
        shadowOf(tab).clearNextStartedActivities();

        // appPos needs no URL or menu entry to open its screen.
        MainScreenSupport.callFromPage(web, "htmlJumpToApp", "{\"key\":\"appPos\"}");
        assertEquals(BuildingListActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
        TabActivity tab = MainScreenSupport.tabs();
        tab.findViewById(R.id.tv_tab_pay).performClick();
        // The call is made inside the loop, so it runs once for each PayFragment found; with none,
        // no toast appears and the assertions below fail.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayFragment) {
                MainScreenSupport.callFromPage(((ProgressBarWebView) f.getView().findViewById(R.id.webview)).getWebView(), "gotoLogin", "");
            }
        }
        assertEquals("账户已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(tab.isFinishing());
        // As on the desk, the login start is read from the application's shadow rather than the
        // tab's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
