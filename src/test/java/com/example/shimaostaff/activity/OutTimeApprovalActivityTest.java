/*
 * Drives the overtime-approval list from the approval hub against a local stub server, checking
 * both the query the list sends and the web page a tapped row opens. setUp starts the server,
 * answers the message query with one complaint row, and stores the user id and the menu right
 * under which the hub shows the entry. Each test opens the list from the hub, waits for the
 * asynchronously loaded row on page 0, taps it, and reads the next started intent. The repair and
 * enquiry tests reuse the same row with only order_type swapped.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.view.PublicWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Overtime approvals (超时审批): the user's overtime messages, opened as the order's H5 page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OutTimeApprovalActivityTest {

    /**
     * One message row shared by all tests. Its order_type, over_stage and over_level (complain,
     * response, "2") appear in the list as the label 客户投诉-响应-二级超时, and the same label comes back
     * in the page URL. The other tests replace only the quoted order_type value.
     */
    static final String COMPLAINT = "{\"id\":\"msg-1\",\"order_type\":\"complain\",\"over_stage\":\"response\",\"over_level\":\"2\","
            + "\"order_number\":\"TS-0099\",\"divide_id\":\"d-1\",\"divide_name\":\"滨江一期\",\"handle_user_name\":\"吴十\","
            + "\"deadline_time\":\"2024-06-05 18:00\",\"NODE_ID_\":\"Response\",\"TASK_ID_\":\"t-99\",\"proc_inst_id\":\"pi-99\"}";

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The answer must be registered before a test opens the list, so the first load gets this
        // row; the repair and enquiry tests register a new answer for the same path before they
        // open the list.
        server.answer("msgCopyTo/v1/queryMsgCopyToList", "{\"rows\":[" + COMPLAINT + "]}");
        // The stored user id is expected back as the receive_user_id filter in the pending query.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserId", "u-3");
        // the hub shows 超时审批 when the menu granted it (stored by the work tab)
        ShareUtils.setShareString(ApplicationProvider.getApplicationContext(), "over_time_audit", "PLOTSELECTOUTTIME");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void pendingOvertimeComplaintOpensTheTimeoutApprovalPage() {
        // Opens the hub, then taps its overtime entry; page 0 of the resulting list is the pending
        // page.
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_sheet_outtime);
        View pending = CheckScreens.page(list, 0);
        // The rows arrive asynchronously, so the assertions wait for the order number before
        // reading the labels.
        CheckScreens.waitFor("pending row", () -> CheckScreens.findText(pending, "TS-0099") != null);
        assertNotNull(CheckScreens.findText(pending, "客户投诉-响应-二级超时"));
        assertNotNull(CheckScreens.findText(pending, "处理人:吴十"));
        // Picks the query whose body carries a "0" value, which is the pending one. Its first
        // filter must be the receiver and its last must be msg.is_audit = 0.
        JSONArray querys = JSON.parseObject(server.bodyWhere("queryMsgCopyToList", body -> body.contains("\"value\":\"0\""))).getJSONArray("querys");
        JSONObject receiver = querys.getJSONObject(0);
        assertEquals("msg.receive_user_id", receiver.getString("property"));
        assertEquals("u-3", receiver.getString("value"));
        assertEquals("msg.is_audit", querys.getJSONObject(querys.size() - 1).getString("property"));
        assertEquals("0", querys.getJSONObject(querys.size() - 1).getString("value"));

        CheckScreens.clickText(pending, "TS-0099");
        Intent web = CheckScreens.next(list);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        Uri page = Uri.parse(web.getStringExtra("webUrl"));
        // Passing the full URL as the message shows the whole address when the path check fails.
        assertTrue(page.toString(), page.getPath().endsWith("/h5-mobile/complants/timeoutApproval"));
        // The page receives the row's id as timeoutMsgId, approvalType "0", and the same type
        // label the row shows.
        assertEquals("msg-1", page.getQueryParameter("timeoutMsgId"));
        assertEquals("0", page.getQueryParameter("approvalType"));
        assertEquals("客户投诉-响应-二级超时", page.getQueryParameter("timeoutType"));
    }

    @Test
    public void overtimeRepairOrderOpensTheRepairPage() {
        // Replacing the quoted "complain" token changes only order_type, so the row keeps its
        // number and can still be tapped by "TS-0099".
        server.answer("msgCopyTo/v1/queryMsgCopyToList", "{\"rows\":[" + COMPLAINT.replace("\"complain\"", "\"repair\"") + "]}");
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_sheet_outtime);
        CheckScreens.clickText(CheckScreens.page(list, 0), "TS-0099");
        assertTrue(CheckScreens.next(list).getStringExtra("webUrl").contains("/h5-mobile/repair/orderResponse?"));
    }

    @Test
    public void overtimeEnquiryOpensTheEnquiryPageWithItsPlot() {
        server.answer("msgCopyTo/v1/queryMsgCopyToList", "{\"rows\":[" + COMPLAINT.replace("\"complain\"", "\"enquiry\"") + "]}");
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.ll_sheet_outtime);
        CheckScreens.clickText(CheckScreens.page(list, 0), "TS-0099");
        Uri page = Uri.parse(CheckScreens.next(list).getStringExtra("webUrl"));
        assertTrue(page.toString(), page.getPath().endsWith("/h5-mobile/enquiry/enquirycommunication"));
        // The enquiry page gets the row's divide_id as orgId.
        assertEquals("d-1", page.getQueryParameter("orgId"));
    }
}
