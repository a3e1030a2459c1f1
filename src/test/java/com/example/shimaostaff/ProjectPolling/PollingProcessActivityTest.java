/*
 * Tests the patrol processing screen, usually reached the way a user gets there. The patrol list
 * is answered with one to-do row, the row is clicked, and the started intent is opened. Before
 * each test the mock server is given answers for the details, the done details (with 旧记录 in place
 * of 一期, to tell a history record apart), both lists and the device history. Each test waits for
 * 一期 to appear, meaning the details have loaded, before pressing approve, delay, history or
 * re-dispatch. It then checks the request or intent that follows.
 */
package com.example.shimaostaff.ProjectPolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateSendOrderActivity;
import com.example.shimaostaff.tools.db.MaoDatabase;
import com.example.shimaostaff.tools.db.PollingDbBean;
import com.example.shimaostaff.view.PaiGongDanDBWebLevel2Activity;
import com.example.shimaostaff.worklists.WorkOrderServer;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** 工程巡检: processing one patrol order (devices, note, approval, re-dispatch). */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class PollingProcessActivityTest {

    /**
     * One device R1 (1号水泵) with one instruction, and order o1 in process p1 for block d1 一期.
     * PollingListActivityTest stores this text on download and compares it back.
     */
    static final String DETAILS = "{\"devicesList\":[{\"F_RES_CODE\":\"R1\",\"F_RES_NAME\":\"1号水泵\",\"F_RES_LOCATION\":\"B1\",\"F_RES_TYPE\":\"设备\","
            + "\"instructionDto\":{\"resId\":\"res1\",\"resCode\":\"R1\",\"name\":\"1号水泵\",\"content\":\"\",\"result\":\"\",\"picUrl\":\"\","
            + "\"bluetooth\":\"\",\"mac\":\"\",\"deviceList\":[],\"instructionList\":[{\"instructionId\":\"i1\",\"name\":\"运行\","
            + "\"instructionContent\":\"检查运行声音\"}]}}],\"value\":{\"data\":{\"engineering_inspection_model\":{\"clock_sequence\":\"0\","
            + "\"F_DEADLINE_TIME\":\"2024-01-03 18:00:00\",\"F_DIVIDE_ID\":\"d1\",\"F_DIVIDE_NAME\":\"一期\",\"F_PROJECT_ID\":\"x1\","
            + "\"F_PROJECT_NAME\":\"项目甲\",\"F_TX_CODE\":\"engineering_classification\",\"F_TX_NAME\":\"工程\",\"id_\":\"o1\",\"proc_inst_id_\":\"p1\"}}}}";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        // Emptied so that a copy stored by another test cannot make the screen skip the server.
        WorkOrderServer.clearPollingStore();
        server = new WorkOrderServer().start().answer("workResource/waitDetail", DETAILS)
                .answer("workResource/doneDetail", DETAILS.replace("一期", "旧记录"))
                .answer("workResource/wait", PollingListActivityTest.TODO)
                .answer("workResource/done", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[]}}")
                .answer("workResource/history", "{\"value\":[{\"instId\":\"h1\",\"name\":\"周八\",\"time\":\"2023-12-01 09:00\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The patrol list (as the work tab's tile opens it) opens its to-do row for processing. */
    private Activity openFromList() {
        Activity list = server.open(PollingListActivity.class, new Intent().putExtra("type", ""));
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(list, "XJ0001")));
        list.findViewById(R.id.ll_item).performClick();
        Intent next = WorkOrderServer.nextStarted(list);
        assertEquals(PollingProcessActivity.class.getName(), next.getComponent().getClassName());
        return server.open(PollingProcessActivity.class, next);
    }

    @Test
    public void showsTheOrderAndItsDevicesFromTheServer() {
        Activity screen = openFromList();
        // Details are requested by the row's task id t1.
        assertNotNull(server.body("workResource/waitDetail", "{\"taskId\":\"t1\"}"));
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "XJ0001") && WorkOrderServer.shows(screen, "一期")
                && WorkOrderServer.shows(screen, "已关联设施(1)")));
    }

    @Test
    public void failedDetailsCloseTheScreen() {
        // HTTP 500 on the details leaves nothing to show, so the screen closes with a toast.
        server.answer("workResource/waitDetail", new MockResponse().setResponseCode(500));
        Activity screen = openFromList();
        assertTrue(WorkOrderServer.waitFor(() -> screen.isFinishing() && "获取工单信息失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void downloadedOrderOpensWithoutTheServer() throws Exception {
        // A stored copy with 二期 in place of 一期 shows which source the screen read.
        PollingDbBean stored = new PollingDbBean();
        stored.setTaskId("t1");
        stored.setResponse(DETAILS.replace("一期", "二期"));
        // Inserted on another thread and awaited with get(), as stored() does in
        // PollingListActivityTest.
        Executors.newSingleThreadExecutor().submit(() -> MaoDatabase.getInstance().pollingDao().insertPollingData(stored)).get();

        Activity screen = openFromList();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "二期")));
        // No details request at all: the stored copy for task t1 is used instead of the server.
        assertTrue(server.requests("workResource/waitDetail").isEmpty());
    }

    @Test
    public void approvalEndsTheOrder() {
        server.answer("workResource/process", "{\"state\":true}");
        Activity screen = openFromList();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "一期")));
        ((EditText) screen.findViewById(R.id.tv_process_note)).setText("运行正常");
        screen.findViewById(R.id.tv_approve).performClick();

        // Approval posts action agree with order id o1 and task t1 from the details. The body
        // doubles as the assertion message, so a failure prints it.
        String body = server.body("workResource/process", "\"actionName\":\"agree\"");
        assertTrue(body, body.contains("\"id\":\"o1\"") && body.contains("\"taskId\":\"t1\""));
        assertTrue(WorkOrderServer.waitFor(screen::isFinishing));
        // The screen finishes with RESULT_OK and shows the toast 工单已关闭.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("工单已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedApprovalKeepsTheOrderOpen() {
        // A 500 on the process call keeps the screen open and shows 当前工单未完成！ instead.
        server.answer("workResource/process", new MockResponse().setResponseCode(500));
        Activity screen = openFromList();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "一期")));
        ((EditText) screen.findViewById(R.id.tv_process_note)).setText("运行正常");
        screen.findViewById(R.id.tv_approve).performClick();

        assertTrue(WorkOrderServer.waitFor(() -> "当前工单未完成！".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void askForDelayOpensTheDelayPageForThisOrder() {
        Activity screen = openFromList();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "一期")));
        // The delay page URL is built from the loaded details: taskId t1, ID_ o1 and proInsId p1.
        // It also carries the signed-in token tok1 and orderType projectInspection.
        WorkOrderServer.clickLater(screen.findViewById(R.id.askForDelay));
        Intent delay = WorkOrderServer.nextStarted(screen);
        assertEquals(PaiGongDanDBWebLevel2Activity.class.getName(), delay.getComponent().getClassName());
        assertTrue(delay.getStringExtra("webUrl"), delay.getStringExtra("webUrl").contains(
                "h5-mobile/url/resourceOrderDelay?taskId=t1&ID_=o1&proInsId=p1&userToken=tok1&orderType=projectInspection"));
    }

    @Test
    public void historyEntryOpensThatRecordReadOnly() {
        Activity screen = openFromList();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "一期")));
        // The device history is requested by resource code R1 from devicesList once the details
        // are shown.
        assertNotNull(server.body("workResource/history", "\"resCode\":\"R1\""));
        WorkOrderServer.clickLater(screen.findViewById(R.id.action_history));
        // waitFor retries clickText until a 详情 entry exists in the history list and has been
        // clicked.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.clickText(screen, "详情")));
        Intent record = WorkOrderServer.nextStarted(screen);
        // detailId carries the history row's instId h1.
        assertEquals("h1", record.getStringExtra("detailId"));

        Activity detail = server.open(PollingProcessActivity.class, record);
        // Given detailId, the screen requests the done details by proInsId h1 and shows 旧记录 from
        // that answer.
        assertNotNull(server.body("workResource/doneDetail", "{\"proInsId\":\"h1\"}"));
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(detail, "旧记录")));
        // A history record opens read-only, so the note field is disabled.
        assertFalse(detail.findViewById(R.id.tv_process_note).isEnabled());
    }

    @Test
    public void approvalWithoutNoteIsRefused() {
        Activity screen = openFromList();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "一期")));
        // With no note typed, the toast shows at once and nothing is posted.
        screen.findViewById(R.id.tv_approve).performClick();
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("workResource/process").isEmpty());
    }

    @Test
    public void reDispatchOpensCreateDispatchOrderForTheBlock() {
        Activity screen = openFromList();
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(screen, "一期")));
        screen.findViewById(R.id.action_resend).performClick();
        Intent create = WorkOrderServer.nextStarted(screen);
        assertEquals(CreateSendOrderActivity.class.getName(), create.getComponent().getClassName());
        // Re-dispatch passes the type distribute_bill, the block id d1 as DiKuaiID, and the line
        // name 工程 from the details.
        assertEquals("distribute_bill", create.getStringExtra("type"));
        assertEquals("d1", create.getStringExtra("DiKuaiID"));
        assertEquals("工程", create.getStringExtra("F_TX_NAME"));
    }
}
