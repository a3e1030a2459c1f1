/*
 * Exercises BlockChooseActivity as its three real callers open it, since each caller's intent sets
 * the mode. From the order list (no extras) it drills region → project → plot, returns DiKuaiID,
 * DiKuaiCode and DiKuaiValue and saves the chosen path in SP_PEOPLE; from POS it runs in select
 * mode and returns divideId and divideName without saving; from the approval list it stops at a
 * project and returns XMId and XMName. setUp queues one org endpoint answered by request body
 * content, and the helpers lay the list out so its rows exist, read row names and the breadcrumb
 * tags, and tap a row once its level has loaded.
 */
package com.example.shimaostaff.blockchoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.approval.NKApprovalActivity;
import com.example.shimaostaff.ckaddpage.pos.BuildingListActivity;
import com.example.shimaostaff.sendworkorders.SendWorkOrdersActivity;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.work.DeskFragment;
import com.example.shimaostaff.work.WorkFragment2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 选择项目: the shared organisation picker, opened by the screens that filter by plot and drilled down level by level. */
@RunWith(RobolectricTestRunner.class)
public class BlockChooseActivityTest {

    /**
     * Every level comes from this one endpoint; setUp tells levels apart by the parentOrgId in the
     * request body.
     */
    private static final String ORGS = "user-center/api/usercenter/v1/ucOrg/queryChildrenByUserId";

    private MainScreenSupport api;
    private SharedPreferences sp;

    @Before
    public void setUp() throws Exception {
        // Two regions at top level. The tests expect 北京区域 as the first row even though it is
        // answered second, so the screen orders the rows itself.
        String top = "[{\"id\":\"o-sh\",\"code\":\"SH\",\"name\":\"上海区域\",\"grade\":\"ORG_QuYu\",\"parentId\":\"0\"},"
                + "{\"id\":\"o-bj\",\"code\":\"BJ\",\"name\":\"北京区域\",\"grade\":\"ORG_QuYu\",\"parentId\":\"0\"}]";
        // the top level: an empty parent, or none at all in select mode
        api = MainScreenSupport.start().workTab().answer("portal/sys/sysType/v1/getTypesListByKey", "[]").answer(ORGS, top)
                .answer(ORGS, "\"parentOrgId\":\"o-bj\"", 200, "[{\"id\":\"p-1\",\"code\":\"XM1\",\"name\":\"朝阳项目\",\"grade\":\"ORG_XiangMu\",\"parentId\":\"o-bj\"}]")
                .answer(ORGS, "\"parentOrgId\":\"p-1\"", 200, "[{\"id\":\"d-1\",\"code\":\"DK1\",\"name\":\"一期\",\"grade\":\"ORG_DiKuai\",\"parentId\":\"p-1\"}]");
        // After this sign-in the tests expect the org requests to carry userId u-1.
        MainScreenSupport.signIn();
        // SP_PEOPLE is where the picker keeps the chosen path; tests read it after a pick and seed
        // it before reopening.
        sp = ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private static BlockChooseActivity open(Intent picker) {
        // The caller's intent is passed as is, so the mode and any extras come from the caller,
        // not from the test.
        return Robolectric.buildActivity(BlockChooseActivity.class, picker).setup().get();
    }

    /** 工作 tab → 派工单 → its 地块 filter: the picker as the order lists open it (no extras). */
    private static Intent fromOrderList() {
        TabActivity tabs = MainScreenSupport.tabs();
        // Taps the 派工单 tile on the work tab, then builds the order list from the intent the tab
        // started.
        MainScreenSupport.tab(tabs, R.id.tv_tab_work, WorkFragment2.class).getView().findViewById(R.id.ll_work_paigongdan).performClick();
        Activity orders = Robolectric.buildActivity(SendWorkOrdersActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        orders.findViewById(R.id.tv_pgd_divide).performClick();
        // The intent the order list's divide filter started, i.e. the picker with no extras.
        return shadowOf(orders).getNextStartedActivity();
    }

    /** 工作台 → POS (appPos) with no plot chosen yet: the fee screen opens the picker in select mode at once. */
    private static Intent fromPos() throws Exception {
        TabActivity tabs = MainScreenSupport.tabs();
        DeskFragment desk = MainScreenSupport.tab(tabs, R.id.tv_tab_desk, DeskFragment.class);
        // Calls the desk web page's bridge the way the page does, asking to jump to appPos.
        MainScreenSupport.callFromPage(MainScreenSupport.web(desk.getView(), R.id.webview), "htmlJumpToApp", "{\"key\":\"appPos\"}");
        Activity pos = Robolectric.buildActivity(BuildingListActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // The POS screen starts the picker during setup because no plot has been chosen, so no tap
        // is needed.
        return shadowOf(pos).getNextStartedActivity();
    }

    /** The appeal approval list's project filter (NKApprovalActivity, which nothing opens): project mode. */
    private static Intent fromApprovalList() {
        // Built with no intent at all, since nothing in the app opens this screen.
        Activity approvals = Robolectric.buildActivity(NKApprovalActivity.class).setup().get();
        approvals.findViewById(R.id.approval_tv_divide).performClick();
        return shadowOf(approvals).getNextStartedActivity();
    }

    private static RecyclerView list(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.rv_block1);
        // Without an exact measure and layout the RecyclerView creates no child views and
        // getChildCount stays 0; only rows that fit in 1080×1920 are created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static List<String> names(Activity picker) {
        RecyclerView list = list(picker);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_itemname)).getText().toString());
        }
        return names;
    }

    /** Waits for the level whose first row is first, then taps the row named name. */
    private static void pick(Activity picker, String first, String name) {
        // Waiting for the expected first row keeps the tap off the previous level's rows while the
        // next level loads; if name is absent, indexOf gives -1, getChildAt returns null and the
        // click throws.
        assertTrue(first, MainScreenSupport.waitUntil(() -> !names(picker).isEmpty() && names(picker).get(0).equals(first)));
        list(picker).getChildAt(names(picker).indexOf(name)).performClick();
    }

    private static List<String> tags(Activity picker) {
        ViewGroup flow = picker.findViewById(R.id.flowlayout);
        List<String> tags = new java.util.ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // The flow layout holds one tag per level chosen, followed by the prompt 请选择组织.
            tags.add(((TextView) flow.getChildAt(i).findViewById(R.id.tv_blockchoose_toptag)).getText().toString());
        }
        return tags;
    }

    @Test
    public void drillsDownToPlotAndReturnsAndSavesIt() {
        BlockChooseActivity picker = open(fromOrderList());
        pick(picker, "北京区域", "北京区域");
        // The first org request recorded is the top-level one, which must name the signed-in user.
        assertEquals("u-1", JSON.parseObject(api.request(ORGS).getBody().readUtf8()).getString("userId"));
        pick(picker, "朝阳项目", "朝阳项目");
        // Only the project's plot 一期 is listed once the plot level is reached.
        assertTrue(MainScreenSupport.waitUntil(() -> names(picker).equals(List.of("一期"))));
        assertEquals(List.of("北京区域", "朝阳项目", "请选择组织"), tags(picker));
        // Tapping a plot finishes the picker at once with its result.
        list(picker).getChildAt(0).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("d-1", result.getStringExtra("DiKuaiID"));
        assertEquals("DK1", result.getStringExtra("DiKuaiCode"));
        assertEquals("一期", result.getStringExtra("DiKuaiValue"));
        // The saved path holds the names and the ids of the levels above the plot, each
        // comma-joined; DiKuaiXPid and XMId both hold the project id p-1.
        assertEquals("北京区域,朝阳项目", sp.getString("DiKuaiTopName", ""));
        assertEquals("o-bj,p-1", sp.getString("DiKuaiTopCode", ""));
        assertEquals("p-1", sp.getString("DiKuaiXPid", ""));
        assertEquals("p-1", sp.getString("XMId", ""));
    }

    @Test
    public void reopensAtSavedLevelAndTagGoesBackUp() {
        // commit() writes synchronously, so the picker sees the saved path when it starts and
        // lists p-1's plots straight away.
        sp.edit().putString("DiKuaiTopName", "北京区域,朝阳项目").putString("DiKuaiTopCode", "o-bj,p-1").putString("DiKuaiXPid", "p-1").commit();
        BlockChooseActivity picker = open(fromOrderList());
        assertTrue(MainScreenSupport.waitUntil(() -> names(picker).equals(List.of("一期"))));
        assertEquals(List.of("北京区域", "朝阳项目", "请选择组织"), tags(picker));

        ((ViewGroup) picker.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        assertTrue(MainScreenSupport.waitUntil(() -> names(picker).equals(List.of("朝阳项目"))));
        assertEquals(List.of("北京区域", "请选择组织"), tags(picker));
        ((ViewGroup) picker.findViewById(R.id.flowlayout)).getChildAt(0).performClick();
        // Tag 0 goes back to the top level, the two regions.
        assertTrue(MainScreenSupport.waitUntil(() -> names(picker).equals(List.of("北京区域", "上海区域"))));
        // The confirm control shows at top level; the last test uses it without any pick.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rightSureText).getVisibility());
    }

    @Test
    public void projectModeEndsAtProject() {
        BlockChooseActivity picker = open(fromApprovalList());
        // Project mode shows its own prompt title.
        assertEquals("请选择项目", ((TextView) picker.findViewById(R.id.tv_xuanze)).getText().toString());
        pick(picker, "北京区域", "北京区域");
        pick(picker, "朝阳项目", "朝阳项目");
        // In project mode, picking a project finishes at once with no plot level.
        assertTrue(picker.isFinishing());
        assertEquals("p-1", shadowOf(picker).getResultIntent().getStringExtra("XMId"));
        assertEquals("朝阳项目", shadowOf(picker).getResultIntent().getStringExtra("XMName"));
    }

    @Test
    public void selectModeReturnsDivideWithoutSavingThePath() throws Exception {
        BlockChooseActivity picker = open(fromPos());
        pick(picker, "北京区域", "北京区域");
        pick(picker, "朝阳项目", "朝阳项目");
        pick(picker, "一期", "一期");
        assertEquals("d-1", shadowOf(picker).getResultIntent().getStringExtra("divideId"));
        assertEquals("一期", shadowOf(picker).getResultIntent().getStringExtra("divideName"));
        // The "" default makes the assertion mean nothing was saved in select mode.
        assertEquals("", sp.getString("DiKuaiTopName", ""));
    }

    @Test
    public void confirmWithoutPickGivesItsOwnResult() {
        BlockChooseActivity picker = open(fromOrderList());
        // Confirming with nothing picked still finishes, with result code -5 rather than
        // RESULT_OK.
        picker.findViewById(R.id.rightSureText).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(-5, shadowOf(picker).getResultCode());
    }
}
