/*
 * Opens the older rectification list directly by intent, since no screen leads to it. setUp
 * answers the to-do list with the row shared from RectificationListActivityTest. The single test
 * taps that row's issue text and checks that the fix screen starts. It then selects the third tab
 * and waits for the rectificationOrder/list request that tab makes, which is the only check of the
 * third tab.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the older rectification list screen with the same tabbed list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RectificationListOldActivityTest {

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("rectificationOrder/todoList", "{\"page\":1,\"total\":1,\"rows\":[" + RectificationListActivityTest.ROW + "]}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void listsToDoOrdersOpensOneAndSwitchesTabs() {
        Activity list = CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), RectificationListOldActivity.class));
        CheckScreens.clickText(list, "前台无人值守");
        assertEquals(RectificationFixActivity.class.getName(), CheckScreens.next(list).getComponent().getClassName());

        ((TabLayout) list.findViewById(R.id.rec_tab)).getTabAt(2).select();
        server.request("rectificationOrder/list");
    }
}
