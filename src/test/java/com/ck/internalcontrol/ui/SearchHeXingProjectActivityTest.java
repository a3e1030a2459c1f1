/*
 * Opens the 享和 repair list from the work tab, taps its 项目 button, searches the project picker that
 * opens, and checks that the chosen project's id both comes back as the picker's result and
 * reaches the list's next request. The picker's result is fed back to the list by hand because the
 * picker was built separately from the intent the list started.
 */
package com.ck.internalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwokr.WorkOrderSupport;
import com.example.shimaostaff.xinhebill.bx.XinHeBXBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The 享和 project picker, opened from a 享和 list's 项目 button: the list filters by the project chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class SearchHeXingProjectActivityTest {

    /**
     * The list is answered with an empty page so it opens without rows; the test then searches its
     * request bodies for the project filter.
     */
    static final String LIST = "hxRepairOrderFlow/app/pageList";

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
    public void searchesProjectsAndTheListFiltersByTheChosenOne() {
        s.answer("ucOrg/queryHxGridOrgList", "{\"state\":true,\"value\":[{\"id\":\"pj1\",\"name\":\"享和一期\",\"code\":\"HX01\"},"
                + "{\"id\":\"pj2\",\"name\":\"享和二期\",\"code\":\"HX02\"}]}").answer(LIST, "{\"page\":1,\"rows\":[]}");
        XinHeBXBillActivity list = WorkOrderSupport.launch(WorkOrderSupport.click(s.workTab(), R.id.hexin_baoxiu_ll));
        WorkOrderSupport.text(list.getWindow().getDecorView(), "项目");
        list.findViewById(R.id.tv_pgd_divide).performClick();
        Intent open = WorkOrderSupport.next(list);
        SearchHeXingProjectActivity picker = WorkOrderSupport.launch(open);
        View root = picker.getWindow().getDecorView();
        WorkOrderSupport.type(picker, R.id.et_search, "二期");
        // The search runs asynchronously, so the test waits until the non-matching 享和一期 row is
        // gone.
        assertTrue(WorkOrderSupport.waitFor(() -> WorkOrderSupport.find(root, "享和一期") == null));
        WorkOrderSupport.clickRow(root, "享和二期");
        // -1 is Activity.RESULT_OK; the chosen id travels in the DiKuaiID extra.
        assertEquals(-1, shadowOf(picker).getResultCode());
        assertEquals("pj2", shadowOf(picker).getResultIntent().getStringExtra("DiKuaiID"));

        WorkOrderSupport.answerResult(list, open, -1, shadowOf(picker).getResultIntent());
        // The list must send the chosen id as uProjectId on a later page request.
        assertTrue(s.bodyWith(LIST, "\"uProjectId\":\"pj2\"") != null);
    }
}
