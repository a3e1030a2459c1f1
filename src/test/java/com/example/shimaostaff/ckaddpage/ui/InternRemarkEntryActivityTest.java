package com.example.shimaostaff.ckaddpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.ui.AuditServer;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.ui.MainListActivity;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationListActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.phasellnk.zgd.RectificationPhasellListActivity;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.work.DeskFragment;
import com.tamic.jswebview.view.ProgressBarWebView;

import java.lang.reflect.Method;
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

/** J64: the workbench tab's 内控管理 tile opens the entry screen, which lists the audit types the server names. */
@RunWith(RobolectricTestRunner.class)
public class InternRemarkEntryActivityTest {

    private AuditServer server;

    @Before
    public void startServer() throws Exception {
        server = new AuditServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    @Test
    public void workbenchTileOpensEntryWhoseAuditTypesOpenTheirLists() throws Exception {
        server.answer("portal/sys/dataDict/v1/getByTypeKey", "["
                + "{\"id\":\"1\",\"key\":\"internal_audit\",\"name\":\"内控评分\",\"typeId\":\"t\"},"
                + "{\"id\":\"2\",\"key\":\"purchases_audit\",\"name\":\"采购评分\",\"typeId\":\"t\"},"
                + "{\"id\":\"3\",\"key\":\"other_audit\",\"name\":\"其它\",\"typeId\":\"t\"}]");
        // the work tab (first tab) reads these two as lists
        server.answer("usercenter/v1/ucOrg/userList", "[]")
                .answer("satisfaction/getAllSatisfactionNoAuth", "[]");
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        tab.setUserMenu("[{\"alias\":\"nkgl\"}]");
        tab.findViewById(R.id.tv_tab_desk).performClick();
        Fragment desk = null;
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeskFragment) {
                desk = fragment;
            }
        }
        WebView web = ((ProgressBarWebView) desk.getView().findViewById(R.id.webview)).getWebView();
        Object bridge = shadowOf(web).getJavascriptInterface("JsWebViewNative");
        // the page's bridge call, as the H5 tile makes it
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "htmlJumpToApp", "{\"key\":\"appExamineManage\"}", "");

        Intent opened = AuditServer.awaitStarted(tab);
        assertEquals(InternRemarkEntryActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("nkgl", false));

        InternRemarkEntryActivity entry = Robolectric.buildActivity(InternRemarkEntryActivity.class, opened).setup().get();
        RecyclerView types = entry.findViewById(R.id.rv_remark_entry);
        assertTrue(AuditServer.await(() -> types.getAdapter().getItemCount() == 2));
        assertEquals("INTERNAL_AUDIT_TYPE", server.awaitRequest("getByTypeKey").getRequestUrl().queryParameter("typeKey"));
        assertEquals("[采购评分]", AuditServer.texts(AuditServer.row(types, 1)).toString());

        AuditServer.row(types, 1).performClick();
        Intent list = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("purchases_audit", list.getStringExtra("auditType"));
        assertEquals("采购评分", list.getStringExtra("auditTypeName"));
    }

    @Test
    public void reportsFollowTheMenuAliasesAndOpenTheirPageWithTheUsersToken() throws Exception {
        TempDataManager.getInstance().setMenuAliasList(Arrays.asList("auditReport", "reviewReport"));
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserToken", "tk9");
        InternRemarkEntryActivity entry = Robolectric.buildActivity(InternRemarkEntryActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), InternRemarkEntryActivity.class).putExtra("nkgl", true)).setup().get();
        RecyclerView reports = entry.findViewById(R.id.recycler_view);
        assertEquals(2, reports.getAdapter().getItemCount());
        assertEquals("[内控报表]", AuditServer.texts(AuditServer.row(reports, 0)).toString());
        assertEquals("[评分进度总览]", AuditServer.texts(AuditServer.row(reports, 1)).toString());

        AuditServer.row(reports, 1).performClick();
        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Consts.commonBaseUrl + "h5-ext/report.html#/scoreProgress?token=tk9", page.getStringExtra("webUrl"));
        assertEquals("show_action", page.getStringExtra("rightAction"));
    }

    @Test
    public void withoutScoringRightsOnlyTheRectificationEntriesShow() throws Exception {
        AppDefaultBean issues = new AppDefaultBean();
        issues.setAlias("internal_issues");
        issues.setName("内控整改");
        issues.setItemAliasList("整改单#zgd_list");
        // what the work tab stores from the user's menu (Room refuses the main thread)
        ExecutorService io = Executors.newSingleThreadExecutor();
        io.submit(() -> AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()).appObjectAuditDao().saveData(issues)).get();
        io.shutdown();
        InternRemarkEntryActivity entry = Robolectric.buildActivity(InternRemarkEntryActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), InternRemarkEntryActivity.class)
                        .putExtra("nkgl", false).putExtra("rectification", true)).setup().get();

        assertEquals(View.GONE, entry.findViewById(R.id.tv_remark_entry).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.rv_remark_entry).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.zg_ll).getVisibility());
        assertTrue(AuditServer.await(() -> entry.findViewById(R.id.ll_nk_phaseLL).getVisibility() == View.VISIBLE));

        entry.findViewById(R.id.ll_normal_check).performClick();
        assertEquals(RectificationListActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        entry.findViewById(R.id.ll_nk_phaseLL).performClick();
        Intent phase2 = shadowOf(entry).getNextStartedActivity();
        assertEquals(RectificationPhasellListActivity.class.getName(), phase2.getComponent().getClassName());
        assertEquals("整改单#zgd_list", phase2.getStringExtra("alias"));
    }
}
