/*
 * Brings up LowPowerActivity the way TabActivity does when the on-blacklist check answers state
 * false on the 我的 tab, then taps its ll_worktai tab to run the check again. The on-blacklist reply
 * is swapped between the two steps: the first answer opens the screen, and the second decides the
 * outcome. With state true the screen finishes and starts LoginActivity; with state false it stays
 * with nothing started.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The session-expired screen: a tab tap rechecks the login and returns to login only when the server says so. */
@RunWith(RobolectricTestRunner.class)
public class LowPowerActivityTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // userList and Satisfaction are answered with empty arrays.
        api = new ApiServer().start()
                .answer("/user-center/api/usercenter/v1/ucOrg/userList", "[]")
                .answer("/user-center/api/Satisfaction", "[]");
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** The screen as the 我的 tab opens it when the session check fails; then a tap on its other tab. */
    private LowPowerActivity openFromMineTabAndTapWork(String stateThen) throws Exception {
        // With state false, a tap on 我的 closes TabActivity, and the screen is taken from the
        // intent it started.
        api.answer("/user-center/api/on-blacklist", "{\"state\":false}");
        TabActivity tabs = MainScreenSupport.tabs();
        tabs.findViewById(R.id.tv_tab_mine).performClick();
        ApiServer.waitUntil(tabs::isFinishing);
        // Started intents without a component are passed over until the one naming the screen is
        // reached.
        Intent next;
        while ((next = shadowOf(tabs).getNextStartedActivity()).getComponent() == null) {
            // permission requests
        }
        LowPowerActivity low = Robolectric.buildActivity(LowPowerActivity.class, next).setup().get();
        // The reply is replaced only after the screen is set up, so the tap below sees stateThen.
        api.answer("/user-center/api/on-blacklist", stateThen);
        low.findViewById(R.id.ll_worktai).performClick();
        return low;
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        LowPowerActivity low = openFromMineTabAndTapWork("{\"state\":true}");
        ApiServer.waitUntil(low::isFinishing);
        // With state true, the screen finishes and the next started activity is LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(low).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stateFalseKeepsTheUserHere() throws Exception {
        LowPowerActivity low = openFromMineTabAndTapWork("{\"state\":false}");
        ApiServer.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the check's answer arrived
        // With state false, the screen neither finishes nor starts another activity.
        assertFalse(low.isFinishing());
        assertNull(shadowOf(low).getNextStartedActivity());
    }
}
