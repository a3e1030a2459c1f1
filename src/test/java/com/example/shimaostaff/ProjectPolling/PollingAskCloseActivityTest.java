/*
 * Drives the close-request screen against the mock server. Each test signs in, opens the screen
 * with order o1 and task t1, types a reason and presses submit. It then checks the request that
 * was sent and the toast or result code that follows.
 */
package com.example.shimaostaff.ProjectPolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.shimaostaff.R;
import com.example.shimaostaff.worklists.WorkOrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** Patrol: ask to close an order (no screen of the code opens it; started with the extras it reads). */
@RunWith(RobolectricTestRunner.class)
public class PollingAskCloseActivityTest {

    private WorkOrderServer server;
    private PollingAskCloseActivity screen;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        server = new WorkOrderServer().start();
        // The extras orderId and taskId come back in the request body as ID_ and taskId.
        screen = server.open(PollingAskCloseActivity.class, new Intent().putExtra("orderId", "o1").putExtra("taskId", "t1"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Types the reason into the note field and clicks submit in one synchronous step; each test
     * checks the outcome afterwards.
     */
    private void submit(String reason) {
        ((EditText) screen.findViewById(R.id.tv_process_note)).setText(reason);
        screen.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void acceptedRequestClosesWithResult2021() {
        server.answer("workResource/close", "{\"code\":0,\"message\":\"成功\"}");
        // The padded reason checks trimming: the body must carry it without the surrounding
        // spaces.
        submit("  设备已拆除 ");
        assertEquals("{\"ID_\":\"o1\",\"taskId\":\"t1\",\"endReason\":\"设备已拆除\"}", server.body("workResource/close", "ID_"));
        assertTrue(WorkOrderServer.waitFor(screen::isFinishing));
        // 2021 is the result code the screen hands back to its caller after the server accepts the
        // close.
        assertEquals(2021, shadowOf(screen).getResultCode());
    }

    @Test
    public void emptyReasonIsRefused() {
        // A reason of only spaces counts as empty, so the toast appears at once, without waitFor,
        // and no request reaches the server.
        submit("   ");
        assertEquals("请输入闭单原因", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("workResource/close").isEmpty());
    }

    @Test
    public void refusalShowsTheServersMessage() {
        server.answer("workResource/close", "{\"code\":1,\"message\":\"工单已在处理中\"}");
        submit("设备已拆除");
        assertTrue(WorkOrderServer.waitFor(() -> "工单已在处理中".equals(ShadowToast.getTextOfLatestToast())));
        // A code other than 0 keeps the screen open, with the server's own message shown.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void networkFailureShowsFailure() {
        // An HTTP 502 carries no JSON to read, so the screen shows its own failure text rather
        // than a server message.
        server.answer("workResource/close", new MockResponse().setResponseCode(502));
        submit("设备已拆除");
        assertTrue(WorkOrderServer.waitFor(() -> "申请闭单失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
