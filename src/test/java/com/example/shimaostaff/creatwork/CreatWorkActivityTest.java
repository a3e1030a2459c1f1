/*
 * Tests the create-order menu opened directly by an explicit intent: one tab hides the 服务 panel
 * and shows the 工单 panel, the other shows 服务 again, and the two 服务 entries start the complaint and
 * repair forms.
 */
package com.example.shimaostaff.creatwork;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreatBaoXiuActivity;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the old create-order menu switches its two panels and opens the complaint and repair forms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class CreatWorkActivityTest {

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
    public void switchesPanelsAndOpensTheForms() {
        // Launched directly by class through an explicit intent.
        CreatWorkActivity menu = WorkOrderSupport.launch(new Intent(ApplicationProvider.getApplicationContext(), CreatWorkActivity.class));
        menu.findViewById(R.id.tv_worklist_wygd).performClick();
        // Clicking 物业工单 hides the 服务 panel and shows the 工单 panel.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_worklist_fw).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_worklist_gd).getVisibility());
        // Clicking 客户服务 shows the 服务 panel again, so the entries clicked next are the visible
        // ones.
        menu.findViewById(R.id.tv_worklist_khfw).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_worklist_fw).getVisibility());

        // Only the started intents' component class names are compared. The forms are not
        // launched.
        assertEquals(CreateTouSuActivity.class.getName(), WorkOrderSupport.click(menu, R.id.ll_worklist_fw_ts).getComponent().getClassName());
        assertEquals(CreatBaoXiuActivity.class.getName(), WorkOrderSupport.click(menu, R.id.ll_worklist_fw_bx).getComponent().getClassName());
    }
}
