/*
 * Covers the order screen opened from the phase-II rectification list, reached the way a user
 * reaches it. open() answers the list endpoint with the list test's ROW under a given status,
 * opens the list through the entry with only the handling right, taps the order code, launches the
 * started activity and waits for its rating standard to load. setUp stubs the item-code, user and
 * job lookups and stores the current user id in the SP_PEOPLE preferences. tearDown stops the stub
 * and clears the app database, so the menu row saved by listFromEntry does not carry into the next
 * test.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Handling, approving or rejecting a phase-II rectification order, and its flow history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RectificationFixAddFileActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own stub server.
     */
    private final CheckScreens.Server server = new CheckScreens.Server();
    private Activity fix;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The path ends with IC-3, the itemCode in ROW. open() then waits for five standard rows
        // after this lookup.
        server.answer("internalControlItem/getByItemCode/IC-3/", "{\"value\":{\"termDesc\":\"合同须30日内归档\",\"term\":\"第5条\","
                + "\"checkMethods\":\"抽查合同台账\",\"riskMatter\":\"合同遗失\",\"riskLevel\":\"high\"}}");
        // The user and job lookups are keyed by u-7, the same id stored as UserId just below. This
        // is how the handler's name reaches the screen.
        server.answer("user/getUserById?userId=u-7", "{\"value\":{\"fullname\":\"张三\"}}");
        server.answer("ucOrgJob/queryUserJobNameList", "{\"value\":{\"u-7\":\"项目经理\"}}");
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE)
                .edit().putString("UserId", "u-7").putString("UserAccount", "zhangsan").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        com.example.shimaostaff.ApiServer.closeDatabase(com.ck.internalcontrol.database.appdao.AppBaseDao.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()), com.ck.internalcontrol.database.appdao.AppBaseDao::clear);
    }

    /**
     * ROW holds "await_handle" exactly once, so replacing it sets the order's status. Passing
     * "await_handle" leaves ROW unchanged.
     */
    private void open(String status) {
        // the to-do tab of the list, as the entry opens it, with this one order; the user taps it
        server.answer("internalRectificationOrder/listForAppNew", "{\"value\":{\"page\":1,\"total\":1,\"rows\":["
                + RectificationPhasellListActivityTest.ROW.replace("await_handle", status) + "]}}");
        // The alias string grants only the handling right, so the list opens without transfer
        // controls.
        FragmentActivity list = RectificationPhasellListActivityTest.listFromEntry("整改处理#zgd_deal#");
        CheckScreens.clickText(CheckScreens.page(list, 0), "NK-ZG-01");
        fix = CheckScreens.open(CheckScreens.next(list));
        RecyclerView standard = fix.findViewById(R.id.rv_standard_details);
        // Waiting for the standard rows means every test starts from a fully loaded screen.
        CheckScreens.waitFor("rating standard", () -> standard.getAdapter().getItemCount() == 5);
    }

    /**
     * The request body is JSON whose data field is Base64 text of a second JSON document. The MIME
     * decoder accepts line-wrapped Base64, which the basic decoder rejects. The issue model sits
     * under internal_issues_model.
     */
    private static JSONObject model(String body) {
        String data = JSON.parseObject(body).getString("data");
        return JSON.parseObject(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8)).getJSONObject("internal_issues_model");
    }

    @Test
    public void handlerSubmitsTheFix() {
        open("await_handle");
        assertEquals("待处理", ((TextView) fix.findViewById(R.id.tv_status)).getText().toString());
        CheckScreens.waitFor("handler", () -> "张三".contentEquals(((TextView) fix.findViewById(R.id.tv_fix_man)).getText()));

        CheckScreens.click(fix, R.id.tv_upload);
        // An empty rectification note is refused with a toast before any request is made.
        assertEquals("请填写整改说明", CheckScreens.lastToast());

        ((TextView) fix.findViewById(R.id.et_fix_remark)).setText("已补齐归档");
        server.answer("internalRectificationOrder/deal", "{\"state\":true}");
        CheckScreens.click(fix, R.id.tv_upload);
        // The taskId task-9 and the code NK-ZG-01 checked below both come from ROW, showing that
        // the screen submits the order it was opened with.
        String body = server.body("internalRectificationOrder/deal", 1);
        assertEquals("task-9", JSON.parseObject(body).getString("taskId"));
        JSONObject model = model(body);
        assertEquals("已补齐归档", model.getString("handle_comment"));
        assertEquals("NK-ZG-01", model.getString("code"));
        CheckScreens.waitFor("done", () -> "处理成功".equals(CheckScreens.lastToast()));
        // A successful deal answer closes the screen.
        assertTrue(fix.isFinishing());
    }

    @Test
    public void reviewerRejectsWithOpinionAndApprovesThroughTheirOwnEndpoints() {
        // The await_lv1_check status puts the screen into level-one review mode, with reject and
        // agree buttons and a review note field.
        open("await_lv1_check");
        CheckScreens.click(fix, R.id.tv_reject);
        assertEquals("请填写复核说明", CheckScreens.lastToast());

        ((TextView) fix.findViewById(R.id.et_check_remark_lv1)).setText("附件缺签字页");
        // A reject answer with state false makes the screen show the server's message and stay
        // open. This is why isFinishing is still false after it.
        server.answer("internalRectificationOrder/reject", "{\"state\":false,\"message\":\"流程已结束\"}");
        CheckScreens.click(fix, R.id.tv_reject);
        JSONObject sent = JSON.parseObject(server.body("internalRectificationOrder/reject", 1));
        assertEquals("附件缺签字页", sent.getString("opinion"));
        CheckScreens.waitFor("server message", () -> "流程已结束".equals(CheckScreens.lastToast()));
        assertFalse(fix.isFinishing());

        server.answer("internalRectificationOrder/approve", "{\"state\":true}");
        CheckScreens.click(fix, R.id.tv_agree);
        // The approve call sends the same typed note as its opinion, just as reject did, and
        // success finishes the screen.
        assertEquals("附件缺签字页", JSON.parseObject(server.body("internalRectificationOrder/approve", 1)).getString("opinion"));
        CheckScreens.waitFor("closed", fix::isFinishing);
    }

    @Test
    public void historyListsTheFlowNodes() {
        open("finished");
        // The history path ends with inst-9, the procInstId in ROW. The two nodes give the history
        // screen a handler name and a node title to wait for.
        server.answer("internalRectificationOrder/historyList/inst-9", "[{\"nodeDesc\":\"整改处理\",\"handleByName\":\"张三\",\"auditRemark\":\"已补齐归档\"},"
                + "{\"nodeDesc\":\"一级复核\",\"handleByName\":\"李四\",\"auditRemark\":\"同意\"}]");
        CheckScreens.click(fix, R.id.iv_history);
        // next returns the intent the order screen started, which is checked before being
        // launched.
        Intent intent = CheckScreens.next(fix);
        assertEquals(PhasellRectificationHistory.class.getName(), intent.getComponent().getClassName());
        Activity history = CheckScreens.open(intent);
        CheckScreens.waitForText(history, "李四");
        CheckScreens.waitForText(history, "一级复核");
    }
}
