/*
 * Robolectric tests of the central warehouse hub that the 工作台 tile appCentralWarehouse opens.
 * openHub builds the user's menu from two rights flags and launches the hub; clickTile finds a
 * tile by its label. Other tests reuse both as public helpers. The tests check that the tiles
 * follow the rights and that the hub loads its configuration and the user's person number. They
 * also check that a material application waits until a plot is chosen in
 * SearchCenterStoreHouseActivity2.
 */
package com.example.shimaostaff.activity;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.ui.SimpleScannerActivity;
import com.ck.internalcontrol.ui.centerstorehouse.CenterStoreApplyActivity;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.CenterHouseMyApplyActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CgyCenterHouseMyApplyActivity;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 中央仓库: the hub the 工作台 tile appCentralWarehouse opens, its tiles and the plot picker. */
@RunWith(RobolectricTestRunner.class)
public class CenterStoreHouseActivityTest {
    /**
     * Stubbed server, fresh per test.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        // The person number is answered with spaces around it; the hub is expected to store it
        // trimmed as P001.
        api = new ApiServer().start()
                .answer("/appcenter/appMiddle/getPersonNoByUserId", "{\"value\":\" P001 \"}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    /** 工作台 → 中央仓库 for a user whose menu holds 扫码出入库 (smcrk) and/or 我的审批 (wdzycksp). */
    public static CenterStoreHouseActivity openHub(ApiServer api, boolean scan, boolean approve) throws Exception {
        // The comma is written only when both tiles are present, so the menu text stays valid JSON
        // for every flag pair.
        String menu = (scan ? "{\"alias\":\"smcrk\",\"name\":\"扫码出入库\",\"children\":[]}" : "")
                + (scan && approve ? "," : "")
                + (approve ? "{\"alias\":\"wdzycksp\",\"name\":\"我的审批\",\"children\":[]}" : "");
        return WarehouseSalesTestSupport.launch(WarehouseSalesTestSupport.deskTile(api, "appCentralWarehouse", menu), CenterStoreHouseActivity.class);
    }

    /**
     * Matches a row by its type_name text and clicks its container view; with no such tile it
     * fails at once instead of waiting.
     */
    public static void clickTile(CenterStoreHouseActivity hub, String name) {
        for (View row : rows(hub.findViewById(R.id.recycler_view))) {
            if (name.contentEquals(((TextView) row.findViewById(R.id.type_name)).getText())) {
                row.findViewById(R.id.container).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void hubShowsTilesByRightsAndLoadsConfig() throws Exception {
        CenterStoreHouseActivity hub = openHub(api, true, true);
        assertEquals("中央仓库", ((TextView) hub.findViewById(R.id.headerTitle)).getText().toString());
        // The two fixed tiles come first, followed by the tiles granted by the menu, in menu
        // order.
        assertEquals(List.of("申请物料", "我的申请", "扫码出入库", "我的审批"), texts(hub.findViewById(R.id.recycler_view), R.id.type_name));
        ApiServer.waitUntil(() -> "P001".equals(hub.getSharedPreferences("SP_PEOPLE", 0).getString("centerUserID", null)));
        List<String> sent = new ArrayList<>();
        RecordedRequest r;
        // Drains every recorded request with a zero timeout; takeRequest returns null once the
        // queue is empty, and containsAll ignores order and any extra calls.
        while ((r = api.server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            sent.add(r.getMethod() + " " + r.getPath());
        }
        assertTrue(sent.toString(), sent.containsAll(List.of("PUT /config/get", "PUT /material/list",
                "GET /appcenter/appMiddle/getPersonNoByUserId?userId=u1")));

        // A user with neither right still gets the two fixed tiles.
        assertEquals(List.of("申请物料", "我的申请"), texts(openHub(api, false, false).findViewById(R.id.recycler_view), R.id.type_name));
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        CenterStoreHouseActivity hub = openHub(api, true, true);
        clickTile(hub, "我的申请");
        assertEquals(CenterHouseMyApplyActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        clickTile(hub, "我的审批");
        assertEquals(CgyCenterHouseMyApplyActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        clickTile(hub, "扫码出入库");
        Intent scan = nextStarted(hub);
        assertEquals(SimpleScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scan tile starts the scanner with type smrk.
        assertEquals("smrk", scan.getStringExtra("type"));
    }

    @Test
    public void applyNeedsAPlotChosenInThePicker() throws Exception {
        // Three organisations: the picker lists only two of them, project first, so the
        // company-grade entry is left out and the order differs from the answer.
        api.answer("/user-center/api/usercenter/v1/ucOrg/userListMerge/u1",
                "[{\"id\":\"d1\",\"code\":\"C1\",\"name\":\"北区地块\",\"grade\":\"ORG_DiKuai\"},"
                        + "{\"id\":\"c1\",\"code\":\"X\",\"name\":\"公司\",\"grade\":\"ORG_GongSi\"},"
                        + "{\"id\":\"p1\",\"code\":\"C2\",\"name\":\"安居项目\",\"grade\":\"ORG_XiangMu\"}]");
        CenterStoreHouseActivity hub = openHub(api, false, false);
        clickTile(hub, "申请物料");
        // Applying before a plot is chosen only toasts and starts nothing.
        assertEquals("请选择地块", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(hub));

        hub.findViewById(R.id.search_address).performClick();
        ShadowActivity.IntentForResult pick = WarehouseSalesTestSupport.startedForResult(hub, SearchCenterStoreHouseActivity2.class);
        // The picker is built from the intent the hub started for a result, since Robolectric does
        // not start it.
        SearchCenterStoreHouseActivity2 picker = Robolectric.buildActivity(SearchCenterStoreHouseActivity2.class, pick.intent).setup().get();
        RecyclerView plots = picker.findViewById(R.id.xrv_sendworkorder_list);
        ApiServer.waitUntil(() -> plots.getAdapter().getItemCount() == 2);
        assertEquals(List.of("安居项目", "北区地块"), texts(plots, R.id.type_name));
        rows(plots).get(1).performClick();
        assertTrue(picker.isFinishing());
        // Passes the picker's result code and intent back to the hub, as the system would when the
        // picker finishes.
        shadowOf(hub).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("北区地块", ((TextView) hub.findViewById(R.id.address_name)).getText().toString());

        clickTile(hub, "申请物料");
        Intent apply = nextStarted(hub);
        assertEquals(CenterStoreApplyActivity.class.getName(), apply.getComponent().getClassName());
        // The application screen gets the chosen plot's id, d1.
        assertEquals("d1", apply.getStringExtra("address_id"));
    }
}
