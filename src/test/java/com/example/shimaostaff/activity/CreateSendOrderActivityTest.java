/*
 * Covers the plain path to CreateSendOrderActivity. The work tab's 创建工单 entry opens
 * CreateWorkListsActivity, its 派工单 tile starts the form, and fill() goes through every picker and
 * field before submit. The three cases check a complete order reaching distribute/new with the
 * expected fields, a client-side refusal of an incomplete form with no request sent, and a server
 * refusal whose message is toasted while the form stays open. LINES and TYPES are shared with
 * CreateSendOrderActivity2Test, so editing them changes both.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 创建派工单 from 创建工单 → 派工单. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class CreateSendOrderActivityTest {

    /** Lines are entries whose parentId is their typeId; a line's work-order types name it as parentId. */
    static final String LINES = "[{\"id\":\"x1\",\"typeId\":\"t0\",\"parentId\":\"t0\",\"name\":\"工程\",\"key\":\"engineering_classification_map\"},"
            + "{\"id\":\"x2\",\"typeId\":\"t0\",\"parentId\":\"x1\",\"name\":\"维修\",\"key\":\"repair\"}]";
    /**
     * A single resource type r1. Its typeKey is the dimCode expected in the principal page URL,
     * and its id is the F_TX_ID that must be sent.
     */
    static final String TYPES = "[{\"id\":\"r1\",\"name\":\"工程\",\"typeKey\":\"engineering_classification\"}]";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        // The principal page URL checked in fill() must carry userToken tok1, so the token set at
        // sign-in matters.
        WorkOrderServer.signIn();
        // build/begin/distribution answers bd1, which the sent order must carry as
        // buildDurationId.
        server = new WorkOrderServer().start()
                .answer("typeKey=pgdlx", LINES).answer("typeKey=RESOURCE_TYPE", TYPES)
                .answer("build/begin/distribution", "{\"value\":\"bd1\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The 创建工单 hub's 派工单 tile opens the form; waits until its lines and resource types have loaded. */
    private Activity openForm(Intent hubIntent) {
        // hubIntent is null in the refusal cases, which open the hub without the extras the work
        // tab adds.
        Activity hub = server.open(CreateWorkListsActivity.class, hubIntent);
        WorkOrderServer.clickLater(hub.findViewById(R.id.ll_worklist_gd_pgd));
        Intent next = WorkOrderServer.nextStarted(hub);
        assertEquals(CreateSendOrderActivity.class.getName(), next.getComponent().getClassName());
        Activity form = server.open(CreateSendOrderActivity.class, next);
        // The form's loading must be over before fill() opens pickers.
        assertTrue(WorkOrderServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        return form;
    }

    /** Line 工程, type 维修, principal from the choose page, level 普通, a description. */
    private static void fill(Activity form) {
        // The line is confirmed before the type. LINES holds one line and one type, so confirming
        // gives 工程 and then 维修, whose key is repair.
        WorkOrderServer.clickLater(form.findViewById(R.id.create_ll_tiaoxian));
        WorkOrderServer.confirmPicker();
        WorkOrderServer.clickLater(form.findViewById(R.id.create_ll_gongdanleixing));
        WorkOrderServer.confirmPicker();
        WorkOrderServer.clickLater(form.findViewById(R.id.create_ll_fuzeren));
        Intent choose = WorkOrderServer.nextStarted(form);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), choose.getComponent().getClassName());
        // The principal URL is built from the choice: dimCode is TYPES' typeKey, lineName is the
        // line's name and isSmart is 0. The assertion message prints the URL when it fails.
        assertTrue(choose.getStringExtra("webUrl"), choose.getStringExtra("webUrl").contains("url/choosePrincipal?userToken=tok1&orgId=")
                && choose.getStringExtra("webUrl").contains("&dimCode=engineering_classification&lineName=工程&isSmart=0"));
        // Delivers the principal page's answer as request code 1, with userId p9.
        shadowOf(form).receiveResult(choose, 1, new Intent().putExtra("pgd_fzr", "{\"userId\":\"p9\",\"userName\":\"钱十\"}"));
        // The level picker's confirmed choice is sent as F_OT_LEVEL 1.
        WorkOrderServer.clickLater(form.findViewById(R.id.create_ll_chaoshijibie));
        WorkOrderServer.confirmPicker();
        ((EditText) form.findViewById(R.id.et_wentimiaoshu)).setText("水泵漏水");
        ((EditText) form.findViewById(R.id.et_weizhi)).setText("B1泵房");
    }

    @Test
    public void createWorkOrderTileOpensFormThatSendsTheOrder() {
        // The menu grants 常用功能 and 创建工单 (alias hxcjgd) under 工作台, so the work tab shows the 创建工单
        // entry.
        server.answer("sysMenu/v1/getCurrentUserMenu", "{\"value\":[{\"alias\":\"gzt\",\"name\":\"工作台\",\"children\":["
                + "{\"alias\":\"cygn\",\"name\":\"常用功能\"},{\"alias\":\"hxcjgd\",\"name\":\"创建工单\"}]}]}");
        server.answer("distribute/new", "{\"state\":true,\"message\":\"\"}");
        Activity tab = server.openWorkTab();
        // clickText is retried inside waitFor until the menu reply has drawn the entry.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(tab, "创建工单")));
        Intent hub = WorkOrderServer.nextStarted(tab);
        assertEquals(CreateWorkListsActivity.class.getName(), hub.getComponent().getClassName());

        Activity form = openForm(hub);
        fill(form);
        WorkOrderServer.clickLater(form.findViewById(R.id.create_tv_tijiao));

        // Every asserted field traces back to a fixture: r1 from TYPES, repair from LINES, p9 from
        // the principal result, and bd1 from setUp.
        JSONObject sent = JSON.parseObject(server.body("distribute/new", "F_DESC"));
        assertEquals("r1", sent.getString("F_TX_ID"));
        assertEquals("repair", sent.getString("F_TYPE"));
        assertEquals("p9", sent.getString("F_PROC_ID"));
        assertEquals("1", sent.getString("F_OT_LEVEL"));
        assertEquals("水泵漏水", sent.getString("F_DESC"));
        assertEquals("B1泵房", sent.getString("F_LOCATION"));
        assertEquals("bd1", sent.getString("buildDurationId"));
        assertTrue(WorkOrderServer.waitFor(form::isFinishing));
        assertEquals("派工单创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteFormIsRefused() {
        // An empty submit fails on the first check, the line, so its toast is the one shown.
        Activity form = openForm(null);
        WorkOrderServer.clickLater(form.findViewById(R.id.create_tv_tijiao));
        assertEquals("请选择条线", ShadowToast.getTextOfLatestToast());

        // Refilling and then clearing only the description shows that the description check alone
        // still blocks the submit.
        fill(form);
        ((EditText) form.findViewById(R.id.et_wentimiaoshu)).setText("");
        WorkOrderServer.clickLater(form.findViewById(R.id.create_tv_tijiao));
        assertEquals("请填写派出任务的具体描述信息", ShadowToast.getTextOfLatestToast());
        // Neither refusal may send anything to distribute/new.
        assertTrue(server.requests("distribute/new").isEmpty());
    }

    @Test
    public void refusalShowsTheServersMessageAndKeepsTheForm() {
        // state false with a message: the form must toast the server's own text rather than a
        // fixed one.
        server.answer("distribute/new", "{\"state\":false,\"message\":\"负责人不在该项目\"}");
        Activity form = openForm(null);
        fill(form);
        WorkOrderServer.clickLater(form.findViewById(R.id.create_tv_tijiao));
        assertTrue(WorkOrderServer.waitFor(() -> "负责人不在该项目".equals(ShadowToast.getTextOfLatestToast())));
        // A refused order leaves the form open with its filled values.
        assertFalse(form.isFinishing());
    }
}
