package com.example.shimaostaff.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.kehuwokr.P1Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the customer repair screen starts and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = P1Support.SCREEN)
public class CreateCustomerRepairActivityTest {

    private final P1Support s = new P1Support();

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
        CreateCustomerRepairActivity screen = P1Support.launch(new Intent(ApplicationProvider.getApplicationContext(), CreateCustomerRepairActivity.class));
        assertFalse(screen.isFinishing());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
