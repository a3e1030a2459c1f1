/*
 * Opens the history screen with no extras and checks only that it lays out its root LinearLayout
 * and stays open.
 */
package com.example.shimaostaff.ProjectPolling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;

import com.example.shimaostaff.worklists.WorkOrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Patrol: the history screen (no screen of the code opens it; it reads no extras). */
@RunWith(RobolectricTestRunner.class)
public class PollingHistoryActivityTest {

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        server = new WorkOrderServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void opensItsLayout() {
        // A null intent is enough because the screen reads no extras; the server is started but
        // given no answers.
        Activity screen = server.open(PollingHistoryActivity.class, null);
        assertTrue(shadowOf(screen).getContentView() instanceof LinearLayout);
        assertFalse(screen.isFinishing());
    }
}
