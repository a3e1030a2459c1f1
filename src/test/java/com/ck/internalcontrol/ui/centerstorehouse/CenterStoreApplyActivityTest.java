/*
 * Drives the material application screen in Robolectric against a stubbed ApiServer. Each test
 * reaches the screen from the warehouse hub and fills in the warehouse and materials by running
 * the two picker activities. It hands each picker's result back to the screen, then checks the
 * toasts and the JSON the screen sends. setUp stores the signed-in person and plot in SP_PEOPLE
 * and stubs the person number, cost center, branch search and product list before any screen
 * opens. Tests that need a submit or draft answer add it to the same server before they click.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.click;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.launch;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.startedForResult;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.text;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CenterStoreHouseActivity;
import com.example.shimaostaff.activity.CenterStoreHouseActivityTest;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 申请物料: warehouse, materials and memo, then submit or save as draft. */
@RunWith(RobolectricTestRunner.class)
public class CenterStoreApplyActivityTest {
    /**
     * One stub server per test, started in setUp and stopped in tearDown; request(path) returns
     * what the screen sent to a path, or null when nothing was sent there.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Must run first: it makes Rx work run inline and points ARouter at this test's
        // Application before any screen is built.
        WarehouseSalesTestSupport.setUp();
        // The person id and remembered plot that the hub and apply screen read back; commit()
        // writes synchronously, so the values are present before any activity reads them.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("centerUserID", "P001").putString("zcaddressid", "d1")
                .putString("zcaddressname", "北区地块").commit();
        // Each stub holds exactly one record, so every picker and list below shows one row: cost
        // center CC01, whose sapCode S100 becomes the company code, branch 7/B07, and material M1
        // in batch P9 at price 2.5.
        api = new ApiServer().start()
                .answer("/appcenter/appMiddle/getPersonNoByUserId", "{\"value\":\"P001\"}")
                .answer("/appcenter/appMiddle/getCostCenterV2",
                        "{\"value\":[{\"costCenterCode\":\"CC01\",\"costCenterName\":\"工程部\",\"sapCode\":\"S100\"}]}")
                .answer("/branch/search", "{\"data\":{\"list\":[{\"branch_id\":\"7\",\"branch_bn\":\"B07\",\"name\":\"一号仓\"}]}}")
                .answer("/product/list", "{\"data\":{\"list\":[{\"material_bn\":\"M1\",\"material_name\":\"灯泡\","
                        + "\"batch_number\":\"P9\",\"specifications\":\"10W\",\"price\":\"2.5\",\"usableStore\":\"5\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        // Resets the Rx hooks installed by setUp so they don't carry into the next test.
        WarehouseSalesTestSupport.tearDown();
    }

    /** The hub's 申请物料 tile with the remembered plot, as the user reaches it. */
    private CenterStoreApplyActivity openFromHub() throws Exception {
        CenterStoreHouseActivity hub = CenterStoreHouseActivityTest.openHub(api, false, false);
        CenterStoreHouseActivityTest.clickTile(hub, "申请物料");
        // nextStarted takes the intent the tile started, and launch fails the test unless that
        // intent names CenterStoreApplyActivity.
        CenterStoreApplyActivity apply = launch(nextStarted(hub), CenterStoreApplyActivity.class);
        // The cost center arrives only after a request, so the test waits for its name before
        // reading the company code, which comes from the same answer's sapCode.
        ApiServer.waitUntil(() -> "工程部".equals(text(apply, R.id.center_house_ctcx)));
        assertEquals("S100", text(apply, R.id.center_house_gs));
        return apply;
    }

    /** Picks the warehouse in its picker and two of the material in the material list. */
    private void pickWarehouseAndMaterial(CenterStoreApplyActivity apply) throws Exception {
        // The warehouse picker is started for a result; its intent is built into a real activity
        // and the picker's result is handed back with receiveResult, the way Android delivers it
        // when the picker returns.
        click(apply, R.id.center_house_ck);
        ShadowActivity.IntentForResult ck = startedForResult(apply, SearchCenterStoreHouseCKActivity.class);
        Activity picker = Robolectric.buildActivity(SearchCenterStoreHouseCKActivity.class, ck.intent).setup().get();
        RecyclerView branches = picker.findViewById(R.id.xrv_sendworkorder_list);
        // The branch list fills after its search request, so wait for the single branch before
        // laying out rows.
        ApiServer.waitUntil(() -> branches.getAdapter().getItemCount() == 1);
        assertEquals(List.of("一号仓"), texts(branches, R.id.type_name));
        // Clicking the row sets the picker's result; this must happen before the result code and
        // intent are read back.
        rows(branches).get(0).performClick();
        shadowOf(apply).receiveResult(ck.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("一号仓", text(apply, R.id.center_house_ck_tv));

        click(apply, R.id.center_house_wl_select);
        ShadowActivity.IntentForResult wl = startedForResult(apply, CenterStoreApplyWLActivity.class);
        // The material list is opened with the chosen warehouse's branch_bn, so it can only be
        // reached after a warehouse is picked.
        assertEquals("B07", wl.intent.getStringExtra("branch_bn"));
        Activity list = Robolectric.buildActivity(CenterStoreApplyWLActivity.class, wl.intent).setup().get();
        RecyclerView materials = list.findViewById(R.id.recycler_view);
        ApiServer.waitUntil(() -> materials.getAdapter().getItemCount() == 1);
        // Two clicks on the same row's add button give one kind of material at quantity 2, which
        // is why the counter reads one item while the apply screen shows an issue total of 2.
        rows(materials).get(0).findViewById(R.id.iv_add).performClick();
        rows(materials).get(0).findViewById(R.id.iv_add).performClick();
        assertEquals("已选中1件商品", text(list, R.id.select_list));
        // Submit on the material list sets its result; only then is that result handed back to the
        // apply screen.
        list.findViewById(R.id.tv_submit).performClick();
        shadowOf(apply).receiveResult(wl.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("已选择", text(apply, R.id.wl_list));
        assertEquals(List.of("出库总数：2"), texts(apply.findViewById(R.id.rv), R.id.kc_num));
    }

    @Test
    public void submitSendsTheBillAndCloses() throws Exception {
        // Stubbed before the screen opens so that the submit below gets a success answer.
        api.answer("/out/createBill", "{\"success\":\"true\"}");
        CenterStoreApplyActivity apply = openFromHub();
        pickWarehouseAndMaterial(apply);
        ((EditText) apply.findViewById(R.id.inputComment)).setText("维修用");
        click(apply, R.id.tv_submit);
        // A successful submit finishes the screen, and waiting on isFinishing also covers an
        // answer that arrives later.
        ApiServer.waitUntil(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The bill goes out as a PUT, with header fields under body and lines under items: branch
        // 7/B07 from the picker, CC01 and S100 from the cost center answer, P001 from the person
        // lookup, the typed memo, and M1/P9 at the quantity of 2 clicked in.
        RecordedRequest sent = api.request("/out/createBill");
        assertEquals("PUT", sent.getMethod());
        JSONObject all = JSON.parseObject(sent.getBody().readUtf8());
        JSONObject body = all.getJSONObject("body");
        assertEquals("7", body.getString("branch_id"));
        assertEquals("B07", body.getString("branch_bn"));
        assertEquals("CC01", body.getString("cost_center_bn"));
        assertEquals("S100", body.getString("cost_company_bn"));
        assertEquals("P001", body.getString("person_no"));
        assertEquals("维修用", body.getString("memo"));
        JSONObject item = all.getJSONArray("items").getJSONObject(0);
        assertEquals("M1", item.getString("material_bn"));
        assertEquals("P9", item.getString("batch_number"));
        assertEquals(2, item.getIntValue("quantity"));
    }

    @Test
    public void submitRefusesMissingFields() throws Exception {
        CenterStoreApplyActivity apply = openFromHub();
        // The checks run in a fixed order: with nothing chosen, the warehouse is reported first;
        // the material button refuses until a warehouse exists; with both chosen, the empty memo
        // stops the submit.
        click(apply, R.id.tv_submit);
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.center_house_wl_select);
        assertEquals("请先选择仓库", ShadowToast.getTextOfLatestToast());
        pickWarehouseAndMaterial(apply);
        click(apply, R.id.tv_submit);
        assertEquals("请输入申请备注", ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the screen open and sends nothing to /out/createBill.
        assertFalse(apply.isFinishing());
        assertNull(api.request("/out/createBill"));
    }

    @Test
    public void changingTheWarehouseDropsTheChosenMaterials() throws Exception {
        CenterStoreApplyActivity apply = openFromHub();
        pickWarehouseAndMaterial(apply);
        // Picking the warehouse again, even the same branch, empties the material choice, so the
        // submit that follows, with a memo typed, stops at the material check instead.
        click(apply, R.id.center_house_ck);
        ShadowActivity.IntentForResult ck = startedForResult(apply, SearchCenterStoreHouseCKActivity.class);
        Activity picker = Robolectric.buildActivity(SearchCenterStoreHouseCKActivity.class, ck.intent).setup().get();
        RecyclerView branches = picker.findViewById(R.id.xrv_sendworkorder_list);
        ApiServer.waitUntil(() -> branches.getAdapter().getItemCount() == 1);
        rows(branches).get(0).performClick();
        shadowOf(apply).receiveResult(ck.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) apply.findViewById(R.id.inputComment)).setText("维修用");
        click(apply, R.id.tv_submit);
        assertEquals("请选择物料", ShadowToast.getTextOfLatestToast());
        assertNull(api.request("/out/createBill"));
    }

    @Test
    public void draftSkipsChecksAndShowsServerError() throws Exception {
        // The draft answer is a failure that carries an error text; the screen shows that text as
        // a toast and stays open.
        api.answer("/drafts/create", "{\"success\":\"false\",\"error\":\"仓库已停用\"}");
        CenterStoreApplyActivity apply = openFromHub();
        // Save is pressed with no warehouse, material or memo, yet the draft request is still
        // sent, so saving a draft runs none of the submit checks.
        click(apply, R.id.tv_save);
        ApiServer.waitUntil(() -> "仓库已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // Only the presence of the body key is checked, since every field is empty here.
        assertTrue(JSON.parseObject(api.request("/drafts/create").getBody().readUtf8()).containsKey("body"));
    }
}
