/*
 * Robolectric tests that reach the 整改单 entry the way the work tab does, then check which list each
 * row opens. entryFromWorkTab builds TabActivity, gives the tool pager in WorkFragment2 the "zgd"
 * alias, clicks the tool and opens the started screen. The phase-two tests first save an
 * AppDefaultBean with alias internal_issues. Its item alias list decides whether that row shows
 * and what it passes on. tearDown clears the app database so that a saved menu does not leak into
 * the next test.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.phasellnk.zgd.RectificationPhasellListActivity;
import com.example.shimaostaff.view.SlideShowView;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.work.WorkFragment2;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rectification entry (整改单) reached from the work tab's tool pager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RectificationEntryActivityTest {

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        com.example.shimaostaff.ApiServer.closeDatabase(AppBaseDao.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()), AppBaseDao::clear);
    }

    /** The work tab's 整改单 tool (shown for the menu's "zgd") opens the entry; builds it. */
    public static Activity entryFromWorkTab() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        SlideShowView tools = null;
        // Scans the tab's fragments for WorkFragment2, the one that holds the tool pager.
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkFragment2) {
                tools = fragment.getView().findViewById(R.id.slideshowview);
            }
        }
        // Gives the pager only the zgd tool; settle lets the pager rebuild before the click.
        tools.setImageData2(Arrays.asList("zgd"));
        CheckScreens.settle();
        tab.findViewById(R.id.ll_work_rectification_list).performClick();
        // The started intent is checked for the entry screen before that screen is built.
        Intent intent = CheckScreens.next(tab);
        assertEquals(RectificationEntryActivity.class.getName(), intent.getComponent().getClassName());
        return CheckScreens.open(intent);
    }

    @Test
    public void workTabToolOpensEntryAndInternalCheckOpensList() {
        Activity entry = entryFromWorkTab();
        CheckScreens.click(entry, R.id.ll_normal_check);
        assertEquals(RectificationListActivity.class.getName(), CheckScreens.next(entry).getComponent().getClassName());
    }

    @Test
    public void phaseTwoRowFollowsTheStoredMenuAndPassesItsAliases() {
        AppDefaultBean menu = new AppDefaultBean();
        menu.setAlias("internal_issues");
        menu.setName("内控整改");
        // The list alternates a name and an alias, each followed by '#'. The row passes it on
        // unchanged as the alias extra.
        menu.setItemAliasList("整改处理#zgd_deal#整改审批#zgd_approve#");
        AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()).appObjectAuditDao().saveData(menu);

        Activity entry = entryFromWorkTab();
        // tapUntil accepts only a start that carries an alias extra.
        Intent list = CheckScreens.tapUntil(entry, R.id.ll_nk_phaseLL, started -> started.getStringExtra("alias") != null);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_nk_phaseLL).getVisibility());
        assertEquals(RectificationPhasellListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("整改处理#zgd_deal#整改审批#zgd_approve#", list.getStringExtra("alias"));
    }

    @Test
    public void phaseTwoRowHidesWhenTheMenuGrantsNothingUnderIt() {
        AppDefaultBean menu = new AppDefaultBean();
        menu.setAlias("internal_issues");
        // An empty list grants nothing under internal_issues.
        menu.setItemAliasList("");
        AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()).appObjectAuditDao().saveData(menu);

        Activity entry = entryFromWorkTab();
        // The row is expected to become INVISIBLE rather than GONE, so the check is for that exact
        // value.
        CheckScreens.waitFor("phase-II row hidden", () -> entry.findViewById(R.id.ll_nk_phaseLL).getVisibility() == View.INVISIBLE);
    }
}
