/*
 * Tests WorkFragment hosted in a bare FragmentActivity against canned server answers for the
 * work-order dashboard, the finance allocation, the user menu and the org list. show() adds the
 * fragment, lays it out and waits for the menu request, so each test registers its menu answer
 * before calling show(). Checks run through MainScreenSupport.waitUntil, because the answers reach
 * the fragment only while the main looper runs. The tests cover the panel totals, the year and
 * month the fragment sends, which screen each tile starts, and the fall back to login when the
 * menu enables no panel.
 */
package com.example.shimaostaff.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateWorkListsActivity;
import com.example.shimaostaff.activity.GrabSheetActivity;
import com.example.shimaostaff.checkworkorders.CheckWorkOrdersActivity;
import com.example.shimaostaff.kehuwokr.KeHuWokrActivity;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.planningworkorders.PlanningWorkOrdersActivity;
import com.example.shimaostaff.sendworkorders.SendWorkOrdersActivity;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.SimpleScannerActivity;
import com.example.shimaostaff.worklists.WorkListsActivity;
import com.example.shimaostaff.worklook.WorkLookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** The old work tab (nothing hosts it now; shown in a plain activity as a tab host would). */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {

    /**
     * Path fragment of the menu request; answer() and request() match it against request paths.
     */
    private static final String MENU = "portal/sys/sysMenu/v1/getCurrentUserMenu";
    /**
     * Menu whose 工作台 entry holds all eight child aliases the tests use.
     * menuWithoutAnyPanelSendsUserBackToLogin swaps it for one with only the alias "other".
     */
    private static final String FULL_MENU = "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":["
            + "{\"alias\":\"sjlck\"},{\"alias\":\"dclgdck\"},{\"alias\":\"cygn\"},{\"alias\":\"gdclqkzl\"},"
            + "{\"alias\":\"khmyd\"},{\"alias\":\"jyxqdc\"},{\"alias\":\"gdlbck\"},{\"alias\":\"qd\"}]}]}";

    private MainScreenSupport api;
    private FragmentActivity host;
    private WorkFragment work;

    @Before
    public void setUp() throws Exception {
        api = MainScreenSupport.start().workTab()
                .answer("dashboard/dashboard/api/workOrderData", "{\"state\":true,\"value\":{\"workOrder\":["
                        + "{\"type\":1,\"name\":\"派工单\",\"count\":1200},{\"type\":2,\"name\":\"计划工单\",\"count\":34}]}}")
                .answer("finance-allocate/financeallocate-api/v1/financeDetailDay/app/allocation",
                        "[{\"typeName\":\"收入合计\",\"amountRatio\":75.6,\"budgetAmount\":200000,\"factAmount\":151200},"
                        + "{\"typeName\":\"支出合计\",\"amountRatio\":40.0,\"budgetAmount\":100000,\"factAmount\":40000}]");
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * commitNow attaches the fragment and builds its view at once, so work.getView() is usable
     * right after. The fixed 1080x1920 measure and layout happen before the menu request is
     * awaited, which the comment below explains.
     */
    private void show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        work = new WorkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, work).commitNow();
        // a device draws the screen (the function pager fills its pages) before the menu answer
        // arrives; answers reach the fragment only when the main looper runs
        View decor = host.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        api.request(MENU);
    }

    /**
     * Reads the current text of a TextView in the fragment; an id that is not a TextView throws
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) work.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void menuShowsPanelsAndTilesOpenTheirScreens() {
        api.answer(MENU, FULL_MENU);
        show();
        // Both values are awaited together, because the dashboard and finance answers arrive
        // separately. "1,234" is the sum of the two counts with grouping.
        assertTrue(MainScreenSupport.waitUntil(() -> text(R.id.gdcl_zl).equals("1,234") && text(R.id.tv_jydc_sj).equals("151,200.00")));
        assertEquals("40,000.00", text(R.id.tv_jydc_csj));
        // Reads the recorded workOrderData body and checks that it names the current year and
        // month; Calendar.MONTH is zero-based, hence the + 1.
        JSONObject sent = JSON.parseObject(api.request("workOrderData").getBody().readUtf8());
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), sent.getString("year"));
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), sent.getString("month"));

        // LinkedHashMap keeps the insertion order, so tiles are clicked in the order listed and a
        // failure names the first tile that went wrong.
        Map<Integer, Class<?>> tiles = new LinkedHashMap<>();
        tiles.put(R.id.ll_work_paigongdan, SendWorkOrdersActivity.class);
        tiles.put(R.id.ll_work_jiahuaagongdan, PlanningWorkOrdersActivity.class);
        tiles.put(R.id.ll_work_xunchagongdan, CheckWorkOrdersActivity.class);
        tiles.put(R.id.ll_work_tousu, KeHuWokrActivity.class);
        tiles.put(R.id.ll_work_gongdanliebiao, WorkListsActivity.class);
        tiles.put(R.id.ll_work_chuangjiangongdan, CreateWorkListsActivity.class);
        tiles.put(R.id.ll_work_gongzuoyulan, WorkLookActivity.class);
        tiles.put(R.id.ll_saoma, SimpleScannerActivity.class);
        tiles.put(R.id.rl_lookmore, PaiGongDanDBWebActivity.class);
        tiles.put(R.id.ll_work_qiangdan, GrabSheetActivity.class);
        for (Map.Entry<Integer, Class<?>> tile : tiles.entrySet()) {
            work.getView().findViewById(tile.getKey()).performClick();
            // Runs work the click posted to the main looper, so a start issued through a post is
            // queued before it is read.
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the start caused by its own tile.
            Intent next = shadowOf(host).getNextStartedActivity();
            // A tile that starts nothing compares null with the expected class name, so the test
            // fails with an assertion, not a NullPointerException.
            assertEquals(tile.getValue().getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void menuWithoutAnyPanelSendsUserBackToLogin() {
        // The only child alias is "other", so the menu enables none of the panels.
        api.answer(MENU, "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":[{\"alias\":\"other\"}]}]}");
        show();
        // The dialog appears only after the menu answer has been processed, so it is awaited.
        assertTrue(MainScreenSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals(View.GONE, work.getView().findViewById(R.id.isHome).getVisibility());
        // Clicks the 确认 button in the dialog's own window, since the dialog is not part of the
        // host's view tree.
        assertTrue(MainScreenSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Besides starting LoginActivity, confirming must also finish the host.
        assertTrue(host.isFinishing());
    }

    @Test
    public void aRegionWithoutDisabledValueStillNamesTheProjectPanels() {
        // The region q1 has no disabled field, and its project x1 has disabled "1". Both project
        // panels are still expected to show 一号项目.
        api.answer(MENU, FULL_MENU)
                .answer("user-center/api/usercenter/v1/ucOrg/userList", "[{\"id\":\"q1\",\"name\":\"华东区域\",\"grade\":\"ORG_QuYu\"},"
                        + "{\"id\":\"x1\",\"code\":\"X1\",\"name\":\"一号项目\",\"grade\":\"ORG_XiangMu\",\"parentId\":\"q1\",\"disabled\":\"1\"}]");
        show();
        assertTrue(MainScreenSupport.waitUntil(() -> text(R.id.gdcl_name).equals("一号项目")));
        assertEquals("一号项目", text(R.id.jyxq_name));
    }
}
