/*
 * Builds the POS pay-type list screen directly and checks that it stays open after setup and sends
 * no owing-building request. p6 is started before the test and stopped after it.
 */
package com.example.shimaostaff.ckaddpage.pos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The POS pay-type list (nothing opens it): it starts as declared and asks the server nothing. */
@RunWith(RobolectricTestRunner.class)
public class SelectPosPayTypeListActivityTest {

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    @Test
    public void startsWithoutLoading() throws Exception {
        // setup() runs the activity through create, start and resume, so any loading started in
        // those steps would already show in the check below.
        Activity list = Robolectric.buildActivity(SelectPosPayTypeListActivity.class).setup().get();
        assertFalse(list.isFinishing());
        assertTrue(p6.nothingSentTo("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding"));
    }
}
