/*
 * Checks the internal-control entry screen as opened from the workbench tab. Every test goes
 * through entryFromDesk, which answers the two lists the work tab loads, fires the tile through
 * the page bridge, checks the started intent and builds the entry screen from it. For that reason,
 * server answers and stored data must be in place before that call. The cases cover audit types
 * from the data dictionary, report rows chosen by menu aliases and the user's token, and the
 * rectification-only layout for a menu without scoring rights.
 */
package com.example.shimaostaff.ckaddpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.ui.AuditServer;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.ui.MainListActivity;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationListActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.phasellnk.zgd.RectificationPhasellListActivity;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The workbench tab's 内控管理 tile opens the entry screen, which lists the audit types the server names. */
@RunWith(RobolectricTestRunner.class)
public class InternRemarkEntryActivityTest {

    /**
     * A new server per test, started in startServer and stopped in stopServer.
     */
    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        server = new AuditServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // TempDataManager is a single shared instance, so aliases set by one test would stay for
        // the tests that follow unless cleared here.
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    /** The 工作台 page's 内控管理 tile, called through its JS bridge with the user's menu; builds the screen it opens. */
    static InternRemarkEntryActivity entryFromDesk(AuditServer server, String menu) {
        // the work tab (first tab) reads these two as lists
        server.answer("usercenter/v1/ucOrg/userList", "[]")
                .answer("satisfaction/getAllSatisfactionNoAuth", "[]");
        // The second argument is the JSON the page sends with the tile tap; its key is what picks
        // the entry screen.
        TabActivity tab = CheckScreens.deskJump(menu, "{\"key\":\"appExamineManage\"}");
        // The intent the tab started must name the entry screen before the screen is built from
        // it.
        Intent opened = AuditServer.awaitStarted(tab);
        assertEquals(InternRemarkEntryActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the captured intent keeps whatever extras the tab put on it.
        return Robolectric.buildActivity(InternRemarkEntryActivity.class, opened).setup().get();
    }

    @Test
    public void workbenchTileOpensEntryWhoseAuditTypesOpenTheirLists() throws Exception {
        // Three dictionary entries are answered but only two rows are expected, so the screen
        // leaves one entry out.
        server.answer("portal/sys/dataDict/v1/getByTypeKey", "["
                + "{\"id\":\"1\",\"key\":\"internal_audit\",\"name\":\"内控评分\",\"typeId\":\"t\"},"
                + "{\"id\":\"2\",\"key\":\"purchases_audit\",\"name\":\"采购评分\",\"typeId\":\"t\"},"
                + "{\"id\":\"3\",\"key\":\"other_audit\",\"name\":\"其它\",\"typeId\":\"t\"}]");
        InternRemarkEntryActivity entry = entryFromDesk(server, "[{\"alias\":\"nkgl\"}]");
        RecyclerView types = entry.findViewById(R.id.rv_remark_entry);
        // The list fills only after the dictionary answer arrives, so the count is awaited.
        assertTrue(AuditServer.await(() -> types.getAdapter().getItemCount() == 2));
        assertEquals("INTERNAL_AUDIT_TYPE", server.awaitRequest("getByTypeKey").getRequestUrl().queryParameter("typeKey"));
        // Row 1 must hold a single text, 采购评分.
        assertEquals("[采购评分]", AuditServer.texts(AuditServer.row(types, 1)).toString());

        AuditServer.row(types, 1).performClick();
        Intent list = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), list.getComponent().getClassName());
        // The tapped row hands its dictionary key and name to the audit list.
        assertEquals("purchases_audit", list.getStringExtra("auditType"));
        assertEquals("采购评分", list.getStringExtra("auditTypeName"));
    }

    @Test
    public void reportsFollowTheMenuAliasesAndOpenTheirPageWithTheUsersToken() throws Exception {
        // These two aliases are expected to give the two report rows; stopServer clears them
        // again.
        TempDataManager.getInstance().setMenuAliasList(Arrays.asList("auditReport", "reviewReport"));
        // The stored token must reappear as the token query parameter of the report URL opened
        // below.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserToken", "tk9");
        InternRemarkEntryActivity entry = entryFromDesk(server, "[{\"alias\":\"nkgl\"}]");
        RecyclerView reports = entry.findViewById(R.id.recycler_view);
        // There is no wait here, so both report rows must already exist once the screen is built.
        assertEquals(2, reports.getAdapter().getItemCount());
        assertEquals("[内控报表]", AuditServer.texts(AuditServer.row(reports, 0)).toString());
        assertEquals("[评分进度总览]", AuditServer.texts(AuditServer.row(reports, 1)).toString());

        AuditServer.row(reports, 1).performClick();
        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), page.getComponent().getClassName());
        // The second row opens the score-progress page under Consts.commonBaseUrl with the token
        // appended.
        assertEquals(Consts.commonBaseUrl + "h5-ext/report.html#/scoreProgress?token=tk9", page.getStringExtra("webUrl"));
        assertEquals("show_action", page.getStringExtra("rightAction"));
    }

    @Test
    public void withoutScoringRightsOnlyTheRectificationEntriesShow() throws Exception {
        // A stored menu item whose item alias list is what the phase-two row must pass on.
        AppDefaultBean issues = new AppDefaultBean();
        issues.setAlias("internal_issues");
        issues.setName("内控整改");
        issues.setItemAliasList("整改单#zgd_list");
        // what the work tab stores from the user's menu (Room refuses the main thread)
        ExecutorService io = Executors.newSingleThreadExecutor();
        // get() blocks until the save has finished, so the item is stored before the screen is
        // built.
        io.submit(() -> AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()).appObjectAuditDao().saveData(issues)).get();
        io.shutdown();
        // The menu holds only rectification, so the scoring and report sections must be hidden.
        InternRemarkEntryActivity entry = entryFromDesk(server, "[{\"alias\":\"rectification\"}]");

        assertEquals(View.GONE, entry.findViewById(R.id.tv_remark_entry).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.rv_remark_entry).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.zg_ll).getVisibility());

        // The normal-check row opens the rectification list directly.
        entry.findViewById(R.id.ll_normal_check).performClick();
        assertEquals(RectificationListActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // the row's aliases come from an asynchronous lookup of the stored menu
        Intent phase2 = CheckScreens.tapUntil(entry, R.id.ll_nk_phaseLL, started -> started.getStringExtra("alias") != null);
        // The row stays visible, and the intent it finally starts carries the stored item alias
        // list unchanged.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_nk_phaseLL).getVisibility());
        assertEquals(RectificationPhasellListActivity.class.getName(), phase2.getComponent().getClassName());
        assertEquals("整改单#zgd_list", phase2.getStringExtra("alias"));
    }
}
