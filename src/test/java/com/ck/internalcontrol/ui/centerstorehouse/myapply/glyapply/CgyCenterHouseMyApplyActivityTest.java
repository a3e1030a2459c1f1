/*
 * Drives the warehouse keeper's approval screens end to end against a local ApiServer. setUp
 * stores person number P009 and registers canned answers. openApprovals walks from the 中央仓库 hub to
 * the approval list and waits for the outbound tab to fill, and action clicks a row's button and
 * launches whichever screen that click started. Each test then fills the memo box, submits and
 * reads the JSON body the app posted. Answers for submit endpoints are registered just before they
 * are needed, because an unanswered path gets an empty object and every api.request call drains
 * the request queue.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.click;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.launch;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.text;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CenterStoreHouseActivity;
import com.example.shimaostaff.activity.CenterStoreHouseActivityTest;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的审批: the warehouse keeper's outbound and return lists and the approve / stock-out / memo screens. */
@RunWith(RobolectricTestRunner.class)
public class CgyCenterHouseMyApplyActivityTest {
    /**
     * Four outbound rows whose check_status and iso_status pairs are (1,1), (2,1), (2,2) and
     * (1,4). The list test expects them labelled 审批, 出库, 追加备注 and 查看 in that order, and later
     * tests pick rows 0, 1 and 2 by those labels.
     */
    private static final String OUT_LIST = "{\"data\":{\"total\":4,\"list\":["
            + "{\"iso_bn\":\"CK101\",\"storage_name\":\"一号仓\",\"receive_user\":\"张三\",\"check_status\":\"1\",\"iso_status\":\"1\"},"
            + "{\"iso_bn\":\"CK102\",\"storage_name\":\"一号仓\",\"receive_user\":\"李四\",\"check_status\":\"2\",\"iso_status\":\"1\"},"
            + "{\"iso_bn\":\"CK103\",\"storage_name\":\"二号仓\",\"receive_user\":\"王五\",\"check_status\":\"2\",\"iso_status\":\"2\"},"
            + "{\"iso_bn\":\"CK104\",\"storage_name\":\"二号仓\",\"receive_user\":\"赵六\",\"check_status\":\"1\",\"iso_status\":\"4\"}]}}";
    /**
     * One detail answer serves every row; its single item costs 2.5 with quantity 4, which the
     * stock-out screen is expected to total as 10.00.
     */
    private static final String DETAIL = "{\"data\":{\"list\":{\"create_time\":\"2024-05-01\",\"receive_user\":\"张三\","
            + "\"storage_name\":\"一号仓\",\"items\":[{\"material_name\":\"灯泡\",\"price\":\"2.5\",\"quantity\":4}]}}}";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        // The list request must carry this same P009 as filter.person_no, which
        // outboundListLabelsEachRowByItsState checks.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("centerUserID", "P009").commit();
        // No answer for /cgy/applyInList is set here, so only returnTabApprovesIntoStock, which
        // adds one, gets return rows.
        api = new ApiServer().start()
                .answer("/appcenter/appMiddle/getPersonNoByUserId", "{\"value\":\"P009\"}")
                .answer("/branch/search", "{\"data\":{\"list\":[{\"branch_id\":\"7\",\"branch_bn\":\"B07\",\"name\":\"一号仓\"}]}}")
                .answer("/cgy/applyOutList", OUT_LIST)
                .answer("/sp/detail", DETAIL);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    /** 中央仓库 (with 我的审批 rights) → 我的审批, outbound tab loaded. */
    private CgyCenterHouseMyApplyActivity openApprovals() throws Exception {
        CenterStoreHouseActivity hub = CenterStoreHouseActivityTest.openHub(api, true, true);
        CenterStoreHouseActivityTest.clickTile(hub, "我的审批");
        CgyCenterHouseMyApplyActivity mine = launch(nextStarted(hub), CgyCenterHouseMyApplyActivity.class);
        // Returns only after the outbound adapter holds all four rows; waitUntil fails the test if
        // that takes longer than its 400 rounds.
        ApiServer.waitUntil(() -> list(mine, 0).getAdapter().getItemCount() == 4);
        return mine;
    }

    private static RecyclerView list(CgyCenterHouseMyApplyActivity mine, int tab) {
        // Fragment index equals tab index. A fragment's view exists only once its tab has been
        // shown, which is why the return tab is selected before list(mine, 1) is used.
        return mine.fragments.get(tab).getView().findViewById(R.id.xrv_planningworkorder_list);
    }

    /** Clicks the row's action button and starts the screen it routes to. */
    private static <T extends Activity> T action(CgyCenterHouseMyApplyActivity mine, int tab, int row, Class<T> screen) {
        click(rows(list(mine, tab)).get(row).findViewById(R.id.ll_chexia));
        // nextStarted reads the intent the click started, and launch brings up the screen of the
        // given class from it.
        return launch(nextStarted(mine), screen);
    }

    @Test
    public void outboundListLabelsEachRowByItsState() throws Exception {
        CgyCenterHouseMyApplyActivity mine = openApprovals();
        assertEquals("我的审批", text(mine, R.id.title));
        assertEquals(List.of("CK101", "CK102", "CK103", "CK104"), texts(list(mine, 0), R.id.tv_tesk_name));
        assertEquals(List.of("审批", "出库", "追加备注", "查看"), texts(list(mine, 0), R.id.bz_tv));
        // api.request takes requests off the queue until it finds this path, so any earlier
        // requests it passes are gone for later lookups.
        assertEquals("P009", JSON.parseObject(api.request("/cgy/applyOutList").getBody().readUtf8())
                .getJSONObject("filter").getString("person_no"));
    }

    @Test
    public void approveNeedsAMemoThenPasses() throws Exception {
        CgyCenterHouseMyApplyActivity mine = openApprovals();
        CenterHouseSpSHActivity approve = action(mine, 0, 0, CenterHouseSpSHActivity.class);
        // The receive_user from DETAIL appearing shows the detail answer has arrived; the detail
        // request is then checked to name the clicked row's iso_bn.
        ApiServer.waitUntil(() -> "张三".equals(text(approve, R.id.tv_ground_chunk)));
        assertEquals("CK101", JSON.parseObject(api.request("/sp/detail").getBody().readUtf8())
                .getJSONObject("filter").getString("iso_bn"));
        click(approve, R.id.tv_submit);
        assertEquals("请输入审批备注", ShadowToast.getTextOfLatestToast());
        // No /out/approve request went out for an empty memo. This lookup also empties the queue,
        // so the later lookup sees only the request made after the memo is typed.
        assertNull(api.request("/out/approve"));

        // Registered only now; until here this path would have got the empty {} answer.
        api.answer("/out/approve", "{\"success\":\"true\"}");
        ((EditText) approve.findViewById(R.id.tv_perform_description)).setText("同意");
        click(approve, R.id.tv_submit);
        // The approve screen finishes only after a successful submit, so waiting on isFinishing
        // waits for the round trip.
        ApiServer.waitUntil(approve::isFinishing);
        JSONObject sent = JSON.parseObject(api.request("/out/approve").getBody().readUtf8());
        assertEquals("pass", sent.getString("act"));
        assertEquals("CK101", sent.getString("iso_bn"));
        assertEquals("同意", sent.getString("memo"));
    }

    @Test
    public void stockOutShowsServerErrorAndMemoGoesToAddMemo() throws Exception {
        CgyCenterHouseMyApplyActivity mine = openApprovals();
        // Set before the screen opens so that the confirm gets a failure carrying an error
        // message.
        api.answer("/sp/outConfirm", "{\"success\":\"false\",\"error\":\"库存不足\"}");
        CenterHouseSpDetailActivity out = action(mine, 0, 1, CenterHouseSpDetailActivity.class);
        // Waiting for the total 2.5 × 4 = 10.00 shows the detail has loaded before the memo is
        // typed.
        ApiServer.waitUntil(() -> "10.00".equals(text(out, R.id.all_num)));
        ((EditText) out.findViewById(R.id.tv_perform_description)).setText("已出库");
        click(out, R.id.tv_submit);
        ApiServer.waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed confirm, the screen shows the server's error and stays open.
        assertFalse(out.isFinishing());
        assertEquals("CK102", JSON.parseObject(api.request("/sp/outConfirm").getBody().readUtf8()).getString("iso_bn"));

        api.answer("/in/addMemo", "{\"success\":\"true\"}");
        CenterHouseSpDetailActivity memo = action(mine, 0, 2, CenterHouseSpDetailActivity.class);
        // Row 2 opens the same detail screen, but its submit button reads 备注 and posts to
        // /in/addMemo instead of confirming stock-out.
        assertEquals("备注", text(memo, R.id.tv_submit));
        ((EditText) memo.findViewById(R.id.tv_perform_description)).setText("补充说明");
        click(memo, R.id.tv_submit);
        ApiServer.waitUntil(memo::isFinishing);
        assertEquals("CK103", JSON.parseObject(api.request("/in/addMemo").getBody().readUtf8()).getString("iso_bn"));
    }

    @Test
    public void returnTabApprovesIntoStock() throws Exception {
        // Both return-tab answers go in before any screen opens, since setUp answers neither path.
        api.answer("/cgy/applyInList", "{\"data\":{\"total\":1,\"list\":["
                + "{\"iso_bn\":\"TK201\",\"storage_name\":\"一号仓\",\"receive_user\":\"张三\",\"check_status\":\"1\",\"iso_status\":\"1\"}]}}")
                .answer("/in/confirm", "{\"success\":\"true\"}");
        CgyCenterHouseMyApplyActivity mine = openApprovals();
        TabLayout tabs = mine.findViewById(R.id.tbl_jihuagongdan);
        // Selecting the second tab is what makes the return list load.
        tabs.getTabAt(1).select();
        ApiServer.waitUntil(() -> list(mine, 1).getAdapter().getItemCount() == 1);
        assertEquals(List.of("审批"), texts(list(mine, 1), R.id.bz_tv));

        CenterHouseSpBhSHActivity back = action(mine, 1, 0, CenterHouseSpBhSHActivity.class);
        ((EditText) back.findViewById(R.id.tv_perform_description)).setText("入库");
        click(back, R.id.tv_submit);
        ApiServer.waitUntil(back::isFinishing);
        JSONObject sent = JSON.parseObject(api.request("/in/confirm").getBody().readUtf8());
        assertEquals("pass", sent.getString("act"));
        assertEquals("TK201", sent.getString("iso_bn"));
    }
}
