/*
 * Checks what happens when the process starts, using the Application that Robolectric builds from
 * the manifest. The first test covers the addresses the internal-control module reads and
 * ARouter's route table. The others cover the floating button added to screens other than login
 * and tabs, using MainScreenSupport for a server, a signed-in user and tab screens. The button's
 * expanded state carries over from one LowPowerActivity to the next, so the order of steps in the
 * second test matters.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.ui.centerstorehouse.approve.CenterHouseMyApproveActivity;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.LowPowerActivity;
import com.example.shimaostaff.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The process start: the manifest's Application runs its init tasks and puts the floating button on the screens, which opens the matter page. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startPointsEveryServerAtTheSettingAndRegistersTheRouteTables() {
        // Every module address must equal the same baseUrl property the mock server listens on.
        String url = System.getProperty("baseUrl");
        assertSame(MyApplication.get(), CoreManage.getContext());
        assertEquals(url, CoreManage.getBaseUrl());
        assertEquals(url, CoreManage.getMenJinUrl());
        assertEquals(url, CoreManage.getmCenterHouseUrl());

        Postcard postcard = ARouter.getInstance().build("/center/apply/myapprove");
        // completion resolves the path against the route groups loaded at start and fills in the
        // destination class.
        LogisticsCenter.completion(postcard);
        assertEquals(CenterHouseMyApproveActivity.class, postcard.getDestination());
    }

    @Test
    public void floatingButtonShowsOnScreensButLoginAndTabsKeepsItsStateAcrossThemAndOpensTheMatterPage() throws Exception {
        MainScreenSupport api = MainScreenSupport.start().workTab();
        try {
            MainScreenSupport.signIn();
            // Neither login nor the tab screen gets the button: img_ai is absent from their views.
            assertNull(Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.img_ai));
            assertNull(MainScreenSupport.tabs().findViewById(R.id.img_ai));

            Activity screen = Robolectric.buildActivity(LowPowerActivity.class).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.img_ai).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.img_ai_show).getVisibility());
            // Tapping the collapsed button shows the expanded one, img_ai_show.
            screen.findViewById(R.id.img_ai).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.img_ai_show).getVisibility());

            // A new screen opens already expanded, so the state is kept outside any single
            // activity.
            Activity next = Robolectric.buildActivity(LowPowerActivity.class).setup().get();
            assertEquals(View.GONE, next.findViewById(R.id.img_ai).getVisibility());
            assertEquals(View.VISIBLE, next.findViewById(R.id.img_ai_show).getVisibility());

            Consts.matterNew = ""; // as at the program's start: the tap fetches the matter page's address and opens it
            api.answer("user-center/matter-new", "{\"state\":true,\"value\":\"http://h5.test/matter\"}");
            shadowOf(next).clearNextStartedActivities(); // the login screen's permission request
            next.findViewById(R.id.img_ai_show).performClick();
            // The body must name the menu, and it is compared verbatim.
            assertEquals("{\"menuUrl\":\"茂管家\"}", api.request("user-center/matter-new").getBody().readUtf8());
            // The reply arrives asynchronously, so the start of the page is polled for.
            assertTrue(MainScreenSupport.waitUntil(() -> shadowOf(next).peekNextStartedActivity() != null));
            assertEquals("http://h5.test/matter", shadowOf(next).getNextStartedActivity().getStringExtra("webUrl"));
            // After the page opens, the button is back to its collapsed form.
            assertEquals(View.VISIBLE, next.findViewById(R.id.img_ai).getVisibility());
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void aScreenLeftAndResumedShowsOneFloatingButton() throws Exception {
        MainScreenSupport api = MainScreenSupport.start().workTab();
        try {
            MainScreenSupport.signIn();
            // pause() then resume() runs the resume path a second time, which must not add a
            // second button to the content view.
            Activity screen = Robolectric.buildActivity(LowPowerActivity.class).setup().pause().resume().get();
            android.view.ViewGroup content = screen.findViewById(android.R.id.content);
            int buttons = 0;
            for (int i = 0; i < content.getChildCount(); i++) {
                // Counts the direct children of android.R.id.content that hold img_ai, one for
                // each button layer added.
                if (content.getChildAt(i).findViewById(R.id.img_ai) != null) buttons++;
            }
            assertEquals(1, buttons);
        } finally {
            api.shutdown();
        }
    }
}
