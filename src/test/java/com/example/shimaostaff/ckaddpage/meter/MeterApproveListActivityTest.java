/*
 * Launches MeterApproveListActivity directly, checks its three tab labels, and walks its plot
 * choice through BlockChooseActivity. The chosen plot's name is expected on screen, and its id is
 * expected in the activity's static divideId field. That field is static, so its value persists
 * after the activity instance is gone.
 */
package com.example.shimaostaff.ckaddpage.meter;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The meter approval tasks (nothing opens them): started as declared, they show their tabs and take a plot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class MeterApproveListActivityTest {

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
    public void approvalTasksShowTheirTabsAndTakeAPlot() throws Exception {
        // Plain intent with no extras, and no answers are given before launch.
        Activity approvals = launch(new Intent(ApplicationProvider.getApplicationContext(), MeterApproveListActivity.class));
        assertTrue(texts(approvals), texts(approvals).contains("待审批") && texts(approvals).contains("已审批") && texts(approvals).contains("我发起的"));
        // approval_tv_divide is the plot control. It has to start BlockChooseActivity for a
        // result.
        approvals.findViewById(R.id.approval_tv_divide).performClick();
        Intent picker = shadowOf(approvals).getNextStartedActivityForResult().intent;
        assertEquals(BlockChooseActivity.class.getName(), picker.getComponent().getClassName());
        // The picker returns the plot under the DiKuaiValue key for its name and DiKuaiID for its
        // id.
        shadowOf(approvals).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("DiKuaiValue", "示范地块").putExtra("DiKuaiID", "d1"));
        assertTrue(texts(approvals), texts(approvals).contains("示范地块"));
        // Read from the static field, so it checks what the activity stored rather than anything
        // shown on screen.
        assertEquals("d1", MeterApproveListActivity.divideId);
    }
}
