/*
 * Opens the approval list and the approval detail through their ARouter paths from a bare host
 * activity, then checks the detail's total and reject flow against a stubbed server. setUp stores
 * the approver's id and stubs the person lookup and the bill detail. The approve endpoint is
 * answered only mid-test, after the memo check has shown that nothing is sent without a memo.
 */
package com.ck.internalcontrol.ui.centerstorehouse.approve;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.ck.internalcontrol.ui.centerstorehouse.scannerstorage.CenterHouseApproveDetailActivity;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Nothing opens it: the route /center/apply/myapprove and the approval detail /center/apply/approve it opens. */
@RunWith(RobolectricTestRunner.class)
public class CenterHouseMyApproveActivityTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("centerUserID", "P009").commit();
        // The bill has one line of 2.5 × 4, which the detail shows as the total 10.00.
        api = new ApiServer().start()
                .answer("/appcenter/appMiddle/getPersonNoByUserId", "{\"value\":\"P009\"}")
                .answer("/sp/detail", "{\"data\":{\"list\":{\"receive_user\":\"张三\",\"memo\":\"维修\","
                        + "\"items\":[{\"material_name\":\"灯泡\",\"price\":\"2.5\",\"quantity\":4}]}}}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    @Test
    public void routeOpensTheListAndItsApproveButton() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // navigation(host) starts from the host, so nextStarted finds the intent on the host's own
        // queue.
        ARouter.getInstance().build("/center/apply/myapprove").navigation(host);
        CenterHouseMyApproveActivity approvals = launch(nextStarted(host), CenterHouseMyApproveActivity.class);
        assertEquals("我的审批", text(approvals, R.id.title));
        // The list lives in the first fragment, and its three rows are expected with no list
        // endpoint stubbed.
        RecyclerView list = approvals.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.xrv_planningworkorder_list);
        assertEquals(List.of("仓库1", "仓库2", "仓库3"), texts(list, R.id.name));
        // The row's ll_return opens the approval detail, and launch checks that by class.
        click(rows(list).get(0).findViewById(R.id.ll_return));
        launch(nextStarted(approvals), CenterHouseApproveDetailActivity.class);
    }

    private CenterHouseApproveDetailActivity openDetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail reads iso_bn and iso_id from these extras; CK101 is the number the reject
        // below must send.
        ARouter.getInstance().build("/center/apply/approve").withString("iso_bn", "CK101").withString("iso_id", "11")
                .navigation(host);
        CenterHouseApproveDetailActivity detail = launch(nextStarted(host), CenterHouseApproveDetailActivity.class);
        // The bill arrives after a request, so wait for the receiver's name before reading the
        // total and memo.
        ApiServer.waitUntil(() -> "张三".equals(text(detail, R.id.tv_ground_chunk)));
        return detail;
    }

    @Test
    public void detailShowsTheBillAndRejectsWithAMemo() throws Exception {
        CenterHouseApproveDetailActivity detail = openDetail();
        assertEquals("10.00", text(detail, R.id.all_num));
        assertEquals("维修", text(detail, R.id.tv_grid));
        // Without a memo, the screen only shows a toast and sends no approve request.
        click(detail, R.id.tv_submits);
        assertEquals("请输入审批备注", ShadowToast.getTextOfLatestToast());
        assertNull(api.request("/out/approve"));

        // The failure answer is stubbed only now; its error text is shown and the screen stays
        // open.
        api.answer("/out/approve", "{\"success\":\"false\",\"error\":\"单据已处理\"}");
        ((EditText) detail.findViewById(R.id.tv_perform_description)).setText("数量不对");
        click(detail, R.id.tv_submits);
        ApiServer.waitUntil(() -> "单据已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        JSONObject sent = JSON.parseObject(api.request("/out/approve").getBody().readUtf8());
        // tv_submits sends act cancel, a reject, with the bill number from the extras and the
        // person number from the lookup.
        assertEquals("cancel", sent.getString("act"));
        assertEquals("CK101", sent.getString("iso_bn"));
        assertEquals("P009", sent.getString("person_no"));
    }
}
