/*
 * Checks the first-run guide's button. startAfter stores an account and password in SP_PEOPLE,
 * builds the guide, clicks the button and waits for the guide to finish. It then returns the class
 * of the activity the guide started. A token in the auth answer leads to TabActivity, while a
 * tokenless answer or an empty stored account leads to LoginActivity.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run guide (nothing opens it): its button logs in silently with the stored account. */
@RunWith(RobolectricTestRunner.class)
public class FistGuideActivityTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private String startAfter(String account, String password) throws Exception {
        // commit writes synchronously, so the values are stored before the guide is built and
        // reads them.
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE)
                .edit().putString("UserAccount", account).putString("UserPassword", password).commit();
        FistGuideActivity activity = Robolectric.buildActivity(FistGuideActivity.class).setup().get();
        activity.findViewById(R.id.bt_now).performClick();
        // The login answer arrives asynchronously, so the started activity is read only once the
        // guide is finishing.
        ApiServer.waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storedAccountLogsInSilentlyAndATokenlessAnswerFallsBackToLogin() throws Exception {
        api.answer("/user-center/auth", "{\"token\":\"tk\",\"userId\":\"7\"}");
        assertEquals(TabActivity.class.getName(), startAfter("zs", "pw"));
        // The auth body must be exactly the stored username and password, in that order.
        assertEquals("{\"username\":\"zs\",\"password\":\"pw\"}", api.request("/user-center/auth").getBody().readUtf8());

        // The same server is reused with a tokenless answer, and startAfter builds a second guide
        // for it.
        api.answer("/user-center/auth", "{\"code\":401}");
        assertEquals(LoginActivity.class.getName(), startAfter("zs", "pw"));
    }

    @Test
    public void noStoredAccountOpensLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), startAfter("", ""));
    }
}
