/*
 * Checks which approval types the hub shows for a user's grants, reaching it once from the mine
 * tab and once from a desk jump. grant sets the menu aliases in TempDataManager, clears the
 * mao_share preferences and stores the two PLOT grant strings through SPUtil. The overtime grant
 * comes instead from the current user menu that TabActivity fetches, so each test answers
 * getCurrentUserMenu before building it. tearDown empties the alias list, because the
 * TempDataManager instance keeps it from one test to the next.
 */
package com.example.shimaostaff.ckaddpage.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.OutTimeApprovalActivity;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.activity.QualityCheckOtherActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.phasellnk.approval.PhasellApprovalActivity;
import com.example.shimaostaff.mine.MineFragment;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.view.TabActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The approvals hub (我的审批), showing the approval types the user's menu grants. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ApprovalEntryActivityTest {

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    /**
     * grant(true) gives the nkgl and internal_audit_appeal aliases plus both third-check codes;
     * grant(false) gives no aliases and empty strings. mao_share is cleared first so stored grants
     * from earlier tests are gone. commit writes synchronously, so the change is in place before
     * any screen reads it.
     */
    private static void grant(boolean all) {
        Context context = ApplicationProvider.getApplicationContext();
        TempDataManager.getInstance().setMenuAliasList(all ? Arrays.asList("nkgl", "internal_audit_appeal") : Collections.emptyList());
        context.getSharedPreferences("mao_share", Context.MODE_PRIVATE).edit().clear().commit();
        SPUtil.putString(context, "PLOTTHIRDCHECKAPPEAL", all ? "thirdCheckComplain,thirdCheckAudit" : "");
        SPUtil.putString(context, "PLOTQUALITYCHECKAPPEAL", "");
    }

    @Test
    public void mineTabOpensTheHubWithEveryGrantedType() {
        grant(true);
        // the work tab stores the overtime grant from the user's menu, where over_time_audit need not come last
        server.answer("getCurrentUserMenu", "{\"value\":[{\"alias\":\"gzt\",\"children\":[{\"alias\":\"over_time_audit\"},{\"alias\":\"qd\"}]}]}");
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Waits until the tab holds the fetched menu, so the overtime grant is stored before the
        // hub opens.
        CheckScreens.waitFor("the user's menu", () -> tab.getUserMenu().contains("over_time_audit"));
        tab.findViewById(R.id.tv_tab_mine).performClick();
        // Lets the mine fragment come up after the tab switch, so its approval row can be found.
        CheckScreens.settle();
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                fragment.getView().findViewById(R.id.ll_my_approval).performClick();
            }
        }
        Activity entry = CheckScreens.open(CheckScreens.next(tab));
        // The quality-check label contains a line break, so it is matched with the break included.
        for (String type : new String[]{"工单审批", "内控审批", "抄表审批", "超时审批", "品质检查\n审批"}) {
            CheckScreens.waitForText(entry, type);
        }
        // Each tap is followed by next, which checks the screen that this tap started, so the four
        // checks follow the tap order.
        CheckScreens.clickText(entry, "内控审批");
        assertEquals(PhasellApprovalActivity.class.getName(), CheckScreens.next(entry).getComponent().getClassName());
        CheckScreens.click(entry, R.id.ll_sheet_outtime);
        assertEquals(OutTimeApprovalActivity.class.getName(), CheckScreens.next(entry).getComponent().getClassName());
        CheckScreens.click(entry, R.id.qualityCheckOther);
        assertEquals(QualityCheckOtherActivity.class.getName(), CheckScreens.next(entry).getComponent().getClassName());
        CheckScreens.clickText(entry, "抄表审批");
        assertEquals(CBApprovalActivity.class.getName(), CheckScreens.next(entry).getComponent().getClassName());
    }

    @Test
    public void deskPageOpensTheHubWhichWithoutGrantsShowsOnlyOrderAndMeterApprovals() {
        grant(false);
        // an overtime grant left from an earlier user's menu goes when the work tab takes a menu without it
        ShareUtils.setShareString(ApplicationProvider.getApplicationContext(), "over_time_audit", "PLOTSELECTOUTTIME");
        server.answer("getCurrentUserMenu", "{\"value\":[{\"alias\":\"gzt\",\"children\":[{\"alias\":\"auditReport\"}]}]}");
        TabActivity tab = CheckScreens.deskJump("", "{\"key\":\"appApprove\"}");
        // Waiting for auditReport among the aliases shows the fetched menu has been applied over
        // the empty list from grant(false).
        CheckScreens.waitFor("the user's menu", () -> TempDataManager.getInstance().getMenuAliasList().contains("auditReport"));
        Intent opened = CheckScreens.next(tab);
        assertEquals(ApprovalEntryActivity.class.getName(), opened.getComponent().getClassName());
        Activity entry = CheckScreens.open(opened);
        CheckScreens.waitForText(entry, "工单审批");
        CheckScreens.waitForText(entry, "抄表审批");
        assertNull(CheckScreens.findText(entry, "内控审批"));
        assertNull(CheckScreens.findText(entry, "超时审批"));
        assertNull(CheckScreens.findText(entry, "品质检查\n审批"));
        // The internal-control row is GONE and takes no space. The overtime and quality-check rows
        // are INVISIBLE and keep their place in the layout.
        assertEquals(View.GONE, entry.findViewById(R.id.ll_nk_approval).getVisibility());
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.ll_sheet_outtime).getVisibility());
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.qualityCheckOther).getVisibility());
    }
}
