/*
 * Checks that the customer repair screen can be started directly by an explicit Intent and renders
 * a non-empty content view without finishing.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the customer repair screen starts and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class CreateCustomerRepairActivityTest {

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    @Test
    public void startsWithItsLayout() {
        // Built by class name because no menu entry leads here; the test passes as long as
        // onCreate completes and inflates a layout.
        CreateCustomerRepairActivity screen = WorkOrderSupport.launch(new Intent(ApplicationProvider.getApplicationContext(), CreateCustomerRepairActivity.class));
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
