/*
 * Tests the customer-service hub opened from the work tab's to-do tiles, against a
 * WorkOrderSupport that answers by URL fragment and records every request. Each to-do path names a
 * flow and the NORMAL,DELIVERTO task types, and each has a one-row canned page. The helpers open a
 * hub from a tile and check its title, open the repair hub with all its tabs settled, read the URL
 * of the started web page, find a tab's list page fragment, and answer the block chooser. The
 * tests cover listing and opening per tab, grabbing an order, switching to the non-owner flow,
 * keeping a block choice from leaking into another tab, ending a load on an unusable reply, and
 * recreation.
 */
package com.example.shimaostaff.kehuwokr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.shimaostaff.ClickGuards;
import com.example.shimaostaff.R;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** From the hub: the work tab's to-do tiles open the customer-service hub on the complaint, repair or inquiry tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = WorkOrderSupport.SCREEN)
public class KeHuWokrActivityTest {

    /**
     * The three to-do fragments differ only in the flow key; the non-owner flow adds _fz to it.
     */
    static final String COMPLAINT_TODO = "getTodoListAliaForApp/customer_complain_flow/NORMAL,DELIVERTO";
    static final String REPAIR_TODO = "getTodoListAliaForApp/customer_repair_flow/NORMAL,DELIVERTO";
    static final String INQUIRY_TODO = "getTodoListAliaForApp/customer_enquiry_flow/NORMAL,DELIVERTO";

    /**
     * One complaint row in the dealing state. Its taskId and taskNodeId appear in the dispose URL.
     */
    static final String TICKET = "{\"total\":1,\"page\":1,\"pageSize\":10,\"rows\":[{\"F_ts_code\":\"TS2024001\","
            + "\"F_ts_cate\":\"工程维修类\",\"F_ts_cate_id\":\"c1\",\"F_state\":\"dealing\",\"F_ts_property\":\"一般投诉\","
            + "\"F_ts_user\":\"李四\",\"F_ts_content\":\"电梯异响\",\"F_ts_time\":1700000000000,\"F_ts_dk_id\":\"dk9\","
            + "\"taskId\":\"t77\",\"taskNodeId\":\"Handle\",\"proInsId\":\"p55\"}]}";
    /**
     * One outdoor repair row waiting in the grab pool. Its taskId t88 is what a grab sends.
     */
    static final String REPAIR = "{\"total\":1,\"page\":1,\"pageSize\":10,\"rows\":[{\"bx_code\":\"BX2024009\","
            + "\"bx_area_id\":\"outdoor\",\"bx_cate_lv1\":\"公共设施\",\"bx_cate_lv2\":\"照明\",\"bx_content\":\"路灯不亮\","
            + "\"state\":\"for_grab\",\"bx_time\":1700000000000,\"bx_dk_id\":\"dk9\",\"taskId\":\"t88\","
            + "\"taskNodeId\":\"WorkOrderPoolGrab\",\"proInsId\":\"p66\"}]}";
    /**
     * One inquiry row. This page has no total or pageSize fields.
     */
    static final String INQUIRY = "{\"page\":1,\"rows\":[{\"wx_code\":\"WX2024003\",\"wx_cate\":\"综合服务类\","
            + "\"wx_cate_id\":\"w1\",\"wx_way\":\"电话\",\"wx_user\":\"王五\",\"wx_content\":\"停车费标准\",\"state\":\"dealing\","
            + "\"wx_time\":1700000000000,\"taskId\":\"t99\",\"taskNodeId\":\"Handle\",\"proInsId\":\"p77\"}]}";

    private final WorkOrderSupport s = new WorkOrderSupport();

    @Before
    public void setUp() throws Exception {
        s.start();
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    /**
     * Asserts the tile's target before launching, then checks the hub title, which tells the tabs
     * apart.
     */
    private KeHuWokrActivity openHub(int tile, String title) {
        Intent intent = WorkOrderSupport.click(s.workTab(), tile);
        assertEquals(KeHuWokrActivity.class.getName(), intent.getComponent().getClassName());
        KeHuWokrActivity hub = WorkOrderSupport.launch(intent);
        assertEquals(title, ((TextView) hub.findViewById(R.id.tv_kehuwork_title)).getText().toString());
        return hub;
    }

    /** The repair hub with all its tabs loaded; its first page is the grab pool (抢单). */
    private KeHuWokrActivity repairHub() {
        // The repair tile's hub is titled 客户服务, not a repair title.
        KeHuWokrActivity hub = openHub(R.id.ll_work_baoxiu, "客户服务");
        // Waits for the row, then settles so every tab's first load has finished before the test
        // counts requests.
        WorkOrderSupport.text(hub.getWindow().getDecorView(), "BX2024009");
        WorkOrderSupport.settle();
        return hub;
    }

    private static String openedUrl(KeHuWokrActivity hub) {
        Intent web = WorkOrderSupport.next(hub);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), web.getComponent().getClassName());
        // The extras bundle is returned as text, since the URL is one of its values.
        return web.getExtras().toString();
    }

    @Test
    public void complaintTileListsTicketsAndOpensOne() {
        s.answer(COMPLAINT_TODO, TICKET);
        KeHuWokrActivity hub = openHub(R.id.ll_work_tousu, "客户投诉");
        String body = s.body(COMPLAINT_TODO);
        // The first request asks for page 1, and its body names F_ts_time.
        assertTrue(body, body.contains("\"page\":1") && body.contains("F_ts_time"));
        View root = hub.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "TS2024001"));

        WorkOrderSupport.clickRow(root, "TS2024001");
        String url = openedUrl(hub);
        assertTrue(url, url.contains("complants/complaints_dispose?nodeId=Handle") && url.contains("taskId=t77"));
    }

    @Test
    public void repairTileListsGrabPoolAndOpensOne() {
        s.answer(REPAIR_TODO, REPAIR);
        KeHuWokrActivity hub = repairHub();
        View root = hub.getWindow().getDecorView();
        // the first tab (抢单) asks for the grab pool only
        String body = s.bodyWith(REPAIR_TODO, "WorkOrderPoolGrab");
        // bodyWith picks the grab-pool request among all the tabs' requests. That request filters
        // owner_id_ by "0".
        assertTrue(body, body.contains("\"property\":\"owner_id_\",\"value\":\"0\""));
        assertNotNull(WorkOrderSupport.text(root, "公区报修"));

        // The click is limited to the row body so it opens the order instead of pressing an action
        // button.
        WorkOrderSupport.clickIn(root, "BX2024009", R.id.ll_body);
        String url = openedUrl(hub);
        // The grab-pool row opens the order response page with visitType=1 and its taskId.
        assertTrue(url, url.contains("repair/orderResponse") && url.contains("visitType=1") && url.contains("taskId=t88"));
    }

    @Test
    public void inquiryTileListsOrdersAndOpensOne() {
        s.answer(INQUIRY_TODO, INQUIRY);
        KeHuWokrActivity hub = openHub(R.id.ll_work_wenxiu, "客户问询");
        assertTrue(s.body(INQUIRY_TODO).contains("wx_time"));
        View root = hub.getWindow().getDecorView();
        assertNotNull(WorkOrderSupport.text(root, "停车费标准"));

        WorkOrderSupport.clickIn(root, "WX2024003", R.id.ll_body);
        String url = openedUrl(hub);
        // Inquiry rows open the communication page tagged with the enquiry work order type.
        assertTrue(url, url.contains("enquiry/enquirycommunication") && url.contains("workOrderType=enquiry_work_order"));
    }

    @Test
    public void grabbingAnOrderSendsItsTaskAndReloadsTheList() {
        s.answer(REPAIR_TODO, REPAIR).answer("customerRepair/v1/orderGrab", "{\"state\":true}");
        View root = repairHub().getWindow().getDecorView();
        // The count is taken before grabbing, so the reload shows up as a higher count.
        int before = s.count(REPAIR_TODO);

        // layout_action_3 is the row's grab button.
        WorkOrderSupport.clickIn(root, "BX2024009", R.id.layout_action_3);
        RecordedRequest grab = s.sent("customerRepair/v1/orderGrab");
        assertEquals("GET", grab.getMethod());
        // The grab is a GET carrying only taskId in the query string.
        assertTrue(grab.getPath(), grab.getPath().endsWith("orderGrab?taskId=t88"));
        assertEquals("抢单成功", WorkOrderSupport.toast("抢单成功"));
        // After a successful grab the list is requested again.
        assertTrue(WorkOrderSupport.waitFor(() -> s.count(REPAIR_TODO) > before));
    }

    @Test
    public void grabbingAnOrderAlreadyTakenSaysSo() {
        s.answer(REPAIR_TODO, REPAIR).answer("customerRepair/v1/orderGrab", "{\"state\":false}");
        View root = repairHub().getWindow().getDecorView();
        WorkOrderSupport.clickIn(root, "BX2024009", R.id.layout_action_3);
        // A false state in the grab reply shows the already-taken toast.
        assertEquals("该工单已被抢", WorkOrderSupport.toast("该工单已被抢"));
    }

    @Test
    public void nonOwnerChoiceReloadsFromTheNonResidentialFlow() {
        s.answer(COMPLAINT_TODO, TICKET);
        KeHuWokrActivity hub = openHub(R.id.ll_work_tousu, "客户投诉");
        WorkOrderSupport.text(hub.getWindow().getDecorView(), "TS2024001");
        hub.findViewById(R.id.cc_rd_no).performClick();
        // Choosing non-owner reloads from the complaint flow with the _fz suffix.
        assertNotNull(s.sent("getTodoListAliaForApp/customer_complain_flow_fz/NORMAL,DELIVERTO"));
    }

    /** The hub's list page (a child of the shown tab) created for the tab id. */
    private static Fragment listPage(KeHuWokrActivity hub, int tabId) {
        // Only tabs inside fl_work_kh that are currently added are searched.
        for (Fragment tab : hub.getSupportFragmentManager().getFragments()) {
            if (tab.getId() != R.id.fl_work_kh || !tab.isAdded()) {
                continue;
            }
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                // The -1 default means a page without a tabId argument never matches a real tab
                // id.
                if (page.getArguments() != null && page.getArguments().getInt("tabId", -1) == tabId) {
                    return page;
                }
            }
        }
        // Fails the test outright instead of returning null when no page matches.
        throw new AssertionError("no list page for tab id " + tabId);
    }

    /** Taps the page's block button and answers the block chooser with the result. */
    private static void answerBlock(KeHuWokrActivity hub, View button, int resultCode, Intent data) {
        // ClickGuards is reset before each tap, because the same button is tapped twice in one
        // test.
        ClickGuards.forget();
        button.performClick();
        // The started intent is the chooser; answerResult delivers the code and data back to the
        // hub.
        WorkOrderSupport.answerResult(hub, WorkOrderSupport.next(hub), resultCode, data);
    }

    @Test
    public void blockClearedOnOneTabIsNotAppliedByTheTabOpenedNext() {
        s.answer(REPAIR_TODO, REPAIR).answer(COMPLAINT_TODO, TICKET);
        KeHuWokrActivity hub = repairHub();
        // Page 0 of the repair hub is the grab pool, and kebx_tv_divide is its block button.
        View repairBlock = listPage(hub, 0).getView().findViewById(R.id.kebx_tv_divide);
        // Choosing block dk7 must make the repair list reload with dk7.
        answerBlock(hub, repairBlock, Activity.RESULT_OK, WorkOrderSupport.block("dk7", "DK-007", "七期"));
        assertNotNull(s.bodyWith(REPAIR_TODO, "dk7"));
        // A result of -5 with no data is the answer this test uses to clear the block.
        answerBlock(hub, repairBlock, -5, null);
        hub.findViewById(R.id.ll_khts).performClick();
        String body = s.body(COMPLAINT_TODO);
        // The complaint tab opened next must not inherit the cleared dk7.
        assertFalse(body, body.contains("dk7"));

        // Mirrors the check in the other direction, from a fresh complaint hub.
        hub = openHub(R.id.ll_work_tousu, "客户投诉");
        WorkOrderSupport.text(hub.getWindow().getDecorView(), "TS2024001");
        WorkOrderSupport.settle();
        View complaintBlock = listPage(hub, 0).getView().findViewById(R.id.kets_tv_divide);
        answerBlock(hub, complaintBlock, Activity.RESULT_OK, WorkOrderSupport.block("dk8", "DK-008", "八期"));
        assertNotNull(s.bodyWith(COMPLAINT_TODO, "dk8"));
        answerBlock(hub, complaintBlock, -5, null);
        int before = s.count(REPAIR_TODO);
        hub.findViewById(R.id.ll_khbx).performClick();
        // Waiting for a new repair request shows that the tab switch triggered a load.
        assertTrue(WorkOrderSupport.waitFor(() -> s.count(REPAIR_TODO) > before));
        WorkOrderSupport.settle();
        // bodyWith returns null when no recorded repair body contains dk8.
        assertNull(s.bodyWith(REPAIR_TODO, "dk8"));
    }

    @Test
    public void emptyOrNonJsonListReplyEndsTheLoad() {
        // An empty reply must end the load rather than leave it running.
        s.answer(COMPLAINT_TODO, "");
        KeHuWokrActivity hub = openHub(R.id.ll_work_tousu, "客户投诉");
        assertNotNull(s.sent(COMPLAINT_TODO));
        WorkOrderSupport.settle();
        View page = listPage(hub, 0).getView();
        // the failed load has ended, so the list takes a new pull
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.srf_list)).autoRefresh());

        // An HTML error page stands for a reply that is not JSON.
        s.answer(REPAIR_TODO, "<html><body>502 Bad Gateway</body></html>");
        hub = openHub(R.id.ll_work_baoxiu, "客户服务");
        assertNotNull(s.sent(REPAIR_TODO));
        WorkOrderSupport.settle();
        page = listPage(hub, 0).getView();
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.srf_list)).autoRefresh());
    }

    @Test
    public void recreatedHubShowsItsTabOnce() {
        s.answer(COMPLAINT_TODO, TICKET);
        Intent intent = WorkOrderSupport.click(s.workTab(), R.id.ll_work_tousu);
        // A controller is used so the same activity can be recreated.
        ActivityController<KeHuWokrActivity> controller = Robolectric.buildActivity(KeHuWokrActivity.class, intent).setup();
        controller.recreate();
        // Idling the main looper runs the fragment transactions left pending by recreation.
        ShadowLooper.idleMainLooper();
        int tabs = 0;
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.fl_work_kh) {
                tabs++;
            }
        }
        // Exactly one tab fragment means the restored tab was not doubled by a fresh one.
        assertEquals(1, tabs);
    }
}
