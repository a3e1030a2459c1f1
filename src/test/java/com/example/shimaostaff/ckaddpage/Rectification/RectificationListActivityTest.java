/*
 * Drives the rectification order list through its real entry and checks what it shows and what it
 * sends. setUp starts the local server, answers the to-do list with one row and the done list with
 * the same row marked finished, opens the list from the entry and waits for the order code. Every
 * test therefore starts on a loaded to-do tab. Tests read request bodies back from the server to
 * check the list's filters. They find pages by the fragments' tabId argument, 0 for to-do and 1
 * for done.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBean;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rectification order list (整改单): to-do, done and all tabs, opening an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RectificationListActivityTest {

    /**
     * One order row in the shape of the list replies. Its sn and function_dim_name are shown
     * joined as "1.1前台礼仪", and its issue_comment is the text tapped to open it. The done reply is
     * this row with await_handle replaced by finished.
     */
    static final String ROW = "{\"code\":\"ZG-0001\",\"task_id_\":\"task-1\",\"proc_inst_id_\":\"inst-1\",\"item_id\":\"item-1\","
            + "\"original_project_item_id\":\"pi-1\",\"status\":\"await_handle\",\"check_level\":\"ORG_XiangMu\",\"audit_type\":\"internal_audit\","
            + "\"project_name\":\"滨江一期\",\"sn\":\"1.1\",\"function_dim_name\":\"前台礼仪\",\"target_year\":\"2024\",\"audit_turns_no\":\"3\","
            + "\"biz_dim_name\":\"客服\",\"issue_comment\":\"前台无人值守\",\"creation_date\":\"2024-05-01\"}";

    private final CheckScreens.Server server = new CheckScreens.Server();
    private FragmentActivity list;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The to-do tab title count checked later, 待处理(1), matches this reply's single row and its
        // total of 1.
        server.answer("rectificationOrder/todoList", "{\"page\":1,\"total\":1,\"rows\":[" + ROW + "]}");
        server.answer("rectificationOrder/doneList", "{\"page\":1,\"total\":1,\"rows\":[" + ROW.replace("await_handle", "finished") + "]}");
        list = listFromEntry();
        CheckScreens.waitForText(list, "ZG-0001");
    }

    /** The entry's 内控检查 row opens the list. */
    static FragmentActivity listFromEntry() {
        return CheckScreens.openFrom(CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), RectificationEntryActivity.class)),
                R.id.ll_normal_check);
    }

    /** Opens the list from the entry with this one order on the to-do (or done) tab, taps it and builds the order screen. */
    static Activity openOrder(CheckScreens.Server server, String row, boolean done) {
        // The reply is registered before listFromEntry builds the list, so the list's load after
        // opening finds this row.
        server.answer(done ? "rectificationOrder/doneList" : "rectificationOrder/todoList", "{\"page\":1,\"total\":1,\"rows\":[" + row + "]}");
        FragmentActivity list = listFromEntry();
        // Tab index 1 is the done tab; the to-do tab at index 0 is already shown when the list
        // opens.
        if (done) {
            ((TabLayout) list.findViewById(R.id.rec_tab)).getTabAt(1).select();
        }
        RecyclerView rows = page(list, done ? 1 : 0).findViewById(R.id.xrv_planningworkorder_list);
        // Waiting for exactly one child makes sure the row is bound before child 0 is clicked;
        // clicking earlier would find no child.
        CheckScreens.waitFor("order row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // The intent started by the row click is built into the order screen that is returned.
        return CheckScreens.open(CheckScreens.next(list));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Waits until some fragment whose arguments carry this tabId has a view, and returns that
     * view. The one-element array lets the lambda hand the view out, because a lambda cannot
     * assign a local variable. Bundle.getInt returns 0 when the key is absent, so a fragment with
     * arguments but no tabId counts as tab 0. If several fragments match, the last one in the
     * manager's list wins.
     */
    private static android.view.View page(FragmentActivity list, int tab) {
        android.view.View[] found = new android.view.View[1];
        CheckScreens.waitFor("page " + tab, () -> {
            for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
                if (fragment.getArguments() != null && fragment.getArguments().getInt("tabId") == tab && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void todoTabListsOrdersAndOpensOneForHandling() {
        CheckScreens.waitForText(list, "待处理(1)");
        CheckScreens.waitForText(list, "1.1前台礼仪");
        CheckScreens.waitForText(list, "滨江一期");
        JSONArray querys = JSON.parseObject(server.body("rectificationOrder/todoList", 1)).getJSONArray("querys");
        JSONObject type = querys.getJSONObject(0);
        assertEquals("audit_type", type.getString("property"));
        assertEquals("internal_audit", type.getString("value"));

        CheckScreens.clickText(list, "前台无人值守");
        Intent fix = CheckScreens.next(list);
        assertEquals(RectificationFixActivity.class.getName(), fix.getComponent().getClassName());
        // The data extra is the tapped row's bean, identified here by its task id.
        assertEquals("task-1", ((RectificationListBean.RowsBean) fix.getSerializableExtra("data")).getTask_id_());
        // The default passed to getBooleanExtra is true, so this only passes if the list puts
        // isreadOnly explicitly as false.
        assertFalse(fix.getBooleanExtra("isreadOnly", true));
    }

    @Test
    public void doneTabOpensOrdersReadOnly() {
        TabLayout tabs = list.findViewById(R.id.rec_tab);
        tabs.getTabAt(1).select();
        // Waits for the done list request that selecting the tab triggers, before the title
        // "已处理(1)" is checked.
        server.request("rectificationOrder/doneList");
        CheckScreens.waitForText(list, "已处理(1)");
        RecyclerView done = page(list, 1).findViewById(R.id.xrv_planningworkorder_list);
        CheckScreens.waitFor("done row", () -> done.getChildCount() == 1);
        done.getChildAt(0).performClick();
        Intent fix = CheckScreens.next(list);
        // The default here is false, so the done tab must send isreadOnly as true explicitly.
        assertTrue(fix.getBooleanExtra("isreadOnly", false));
    }

    @Test
    public void projectSearchNarrowsTheToDoList() {
        // The two project names the search screen offers. Only 江南二期 contains 江南, and the filter
        // step below relies on that.
        server.answer("rectificationOrder/rectification/org/name", "{\"state\":true,\"value\":["
                + "{\"projectId\":\"p-1\",\"projectName\":\"滨江一期\"},{\"projectId\":\"p-2\",\"projectName\":\"江南二期\"}]}");
        page(list, 0).findViewById(R.id.tv_jhgd_divide).performClick();
        Intent search = CheckScreens.next(list);
        assertEquals(RectificationSearchActivity.class.getName(), search.getComponent().getClassName());
        // Opened from the to-do page, the search screen receives rectification_status "1".
        assertEquals("1", search.getStringExtra("rectification_status"));
        Activity picker = CheckScreens.open(search);
        // The picker's own request carries the list's audit type and check level, internal_audit
        // and ORG_XiangMu.
        JSONObject asked = JSON.parseObject(server.body("rectification/org/name", 1));
        assertEquals("internal_audit", asked.getString("auditType"));
        assertEquals("ORG_XiangMu", asked.getString("checkLevel"));
        CheckScreens.waitForText(picker, "江南二期");

        ((android.widget.TextView) picker.findViewById(R.id.edt_text)).setText("江南");
        // Typing 江南 keeps 江南二期 and drops 滨江一期, which holds 江 but not 江南. The wait ends once 滨江一期
        // is no longer found.
        CheckScreens.waitFor("filtered", () -> CheckScreens.findText(picker, "滨江一期") == null);
        CheckScreens.clickText(picker, "江南二期");
        int before = server.sent("rectificationOrder/todoList").size();
        // Delivers the picker's result intent to the list, as if the search screen had returned
        // with RESULT_OK.
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        JSONArray querys = JSON.parseObject(server.body("rectificationOrder/todoList", before + 1)).getJSONArray("querys");
        // The project filter is the last query, after the audit type filter at index 0.
        JSONObject project = querys.getJSONObject(querys.size() - 1);
        assertEquals("project_id", project.getString("property"));
        assertEquals("p-2", project.getString("value"));
    }
}
