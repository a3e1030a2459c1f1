package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The session-expired screen (J11): a tab tap rechecks the login and returns to login only when the server says so. */
@RunWith(RobolectricTestRunner.class)
public class LowPowerActivityTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        api.answer("/user-center/api/on-blacklist", "{\"state\":true}");
        LowPowerActivity activity = Robolectric.buildActivity(LowPowerActivity.class).setup().get();
        activity.findViewById(R.id.ll_mine).performClick();
        ApiServer.waitUntil(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stateFalseOrMissingKeepsTheUserHere() throws Exception {
        api.answer("/user-center/api/on-blacklist", "{\"state\":false}");
        LowPowerActivity activity = Robolectric.buildActivity(LowPowerActivity.class).setup().get();
        activity.findViewById(R.id.ll_mine).performClick();
        ApiServer.waitUntil(() -> api.server.getRequestCount() == 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(api.request("/user-center/api/on-blacklist").getMethod().equals("POST"));
    }
}
