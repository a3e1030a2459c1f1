/*
 * Tests the 全员营销 recommendation list reached through the 工作台 tile key appRentSale, along with its
 * status tabs, the search screen and the create form. All of this runs against a local ApiServer
 * that setUp seeds with a two-row list and a four-entry type dictionary. openList launches the
 * list and waits for both rows. lastListQuery reads the latest list request body, which is how the
 * tab and search tests check the parameters the app sent. The create test walks the form's checks
 * in order, each failing submit showing one toast, before the valid submit posts addRecommend.
 */
package com.ck.internalcontrol.ui.rentandsale;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.click;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.launch;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.text;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 全员营销: the list the 工作台 tile opens by route, its status tabs, search, and a new recommendation. */
@RunWith(RobolectricTestRunner.class)
public class RentAndSaleListActivityTest {
    /**
     * code 10000 marks success. The first row has stage, building, unit and room while the second
     * has only a stage, which gives the two address formats the list test expects.
     * priceCount.sumPrice 1200 is the total shown above the list.
     */
    private static final String LIST = "{\"code\":10000,\"data\":{\"total\":2,"
            + "\"priceCount\":{\"sumPrice\":\"1200\",\"bonusPrice\":\"300\",\"achievementPrice\":\"900\"},\"list\":["
            + "{\"name\":\"王先生\",\"phone\":\"13800000001\",\"needsStr\":\"出售\",\"speedStr\":\"委托中\",\"speed\":0,"
            + "\"stageName\":\"一期\",\"buildingName\":\"1栋\",\"unitName\":\"2单元\",\"roomName\":\"301\"},"
            + "{\"name\":\"李女士\",\"phone\":\"13800000002\",\"needsStr\":\"求租\",\"speedStr\":\"跟进中\",\"speed\":1,\"stageName\":\"二期\"}]}}";
    /**
     * Type dictionary in key order; key 4 is 求租, which is why the new recommendation is sent with
     * needs [4].
     */
    private static final String KEYS = "[{\"key\":\"1\",\"name\":\"出售\"},{\"key\":\"2\",\"name\":\"出租\"},"
            + "{\"key\":\"3\",\"name\":\"求购\"},{\"key\":\"4\",\"name\":\"求租\"}]";
    private ApiServer api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        app = ApplicationProvider.getApplicationContext();
        api = new ApiServer().start()
                .answer("/appcenter/api/v1/sale/recommendList", LIST)
                .answer("/portal/sys/dataDict/v1/getByTypeKey", KEYS);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    /** 工作台 → 全员营销 (appRentSale: the route /center/sale/list). */
    private RentAndSaleListActivity openList() throws Exception {
        RentAndSaleListActivity list = launch(WarehouseSalesTestSupport.deskTile(api, "appRentSale", ""), RentAndSaleListActivity.class);
        // Returns only once both LIST rows are bound, so the first list request has been made.
        ApiServer.waitUntil(() -> recycler(list).getAdapter().getItemCount() == 2);
        return list;
    }

    private static RecyclerView recycler(RentAndSaleListActivity list) {
        return list.findViewById(R.id.recycler_view);
    }

    /** The floating 推荐 button takes touches, not clicks: a tap that does not move it. */
    private static void tap(View view) {
        // Both events use the same point (5, 5) and the up comes 50 ms after the down, so the view
        // sees a tap with no drag.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private JSONObject lastListQuery() throws Exception {
        // Keeps the last matching request; requests for other paths taken off the queue in the
        // loop are dropped.
        RecordedRequest last = null;
        RecordedRequest next;
        while ((next = api.request("/appcenter/api/v1/sale/recommendList")) != null) {
            last = next;
        }
        // With no list request queued, last stays null and the parse throws, so callers need a
        // fresh query to have been sent.
        return JSON.parseObject(last.getBody().readUtf8());
    }

    @Test
    public void listShowsRecommendationsAndTotals() throws Exception {
        RentAndSaleListActivity list = openList();
        assertEquals("全员营销", text(list, R.id.headerTitle));
        // Name and phone are shown joined with " - ".
        assertEquals(List.of("王先生 - 13800000001", "李女士 - 13800000002"), texts(recycler(list), R.id.name));
        assertEquals(List.of("一期1栋2单元301", "二期"), texts(recycler(list), R.id.address_name));
        // The row with a full room address is labelled 房源地址 and the stage-only row 意向小区.
        assertEquals(List.of("房源地址", "意向小区"), texts(recycler(list), R.id.address_key));
        assertEquals("1200", text(list, R.id.sumPrice));
        JSONObject query = lastListQuery();
        // The first load asks for page 1 of 10 and, for the 全部 tab, sends no speed key at all.
        assertEquals(1, query.getIntValue("page"));
        assertEquals(10, query.getIntValue("limit"));
        assertFalse(query.containsKey("speed"));
    }

    @Test
    public void statusTabsSendTheirSpeedCodes() throws Exception {
        RentAndSaleListActivity list = openList();
        RecyclerView tabs = list.findViewById(R.id.horizonTabLayout);
        assertEquals(List.of("全部", "委托中", "跟进中", "已驳回", "已签约"), texts(tabs, R.id.tab));
        // Drains the queries made so far, so each lookup below reads the one the tab click sent.
        lastListQuery();
        click(rows(tabs).get(3));
        // Tab codes do not follow tab order: tab 3 已驳回 sends 3, tab 4 已签约 sends 2 and tab 1 委托中
        // sends 0.
        assertEquals(3, lastListQuery().getIntValue("speed"));
        click(rows(tabs).get(4));
        assertEquals(2, lastListQuery().getIntValue("speed"));
        click(rows(tabs).get(1));
        assertEquals(0, lastListQuery().getIntValue("speed"));
    }

    @Test
    public void serverRefusalShowsItsMessageAndTheEmptyView() throws Exception {
        // Replaces the setUp answer before launch with a non-10000 code and a msg.
        api.answer("/appcenter/api/v1/sale/recommendList", "{\"code\":10001,\"msg\":\"无权查看\"}");
        RentAndSaleListActivity list = launch(WarehouseSalesTestSupport.deskTile(api, "appRentSale", ""), RentAndSaleListActivity.class);
        ApiServer.waitUntil(() -> "无权查看".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the empty view replaces the refresh layout.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void searchSendsTheTypedWords() throws Exception {
        RentAndSaleListActivity list = openList();
        click(list, R.id.text_view_scale);
        RentAndSaleSearchActivity search = launch(shadowOf(app).getNextStartedActivity(), RentAndSaleSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.xrv_sendworkorder_list);
        // The search screen loads the same two rows before anything is typed.
        ApiServer.waitUntil(() -> found.getAdapter().getItemCount() == 2);
        EditText words = search.findViewById(R.id.et_search);
        words.setText("1380000");
        // The search runs from the keyboard's search action rather than a button, and the typed
        // text goes out as the works parameter.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("1380000", lastListQuery().getString("works"));
    }

    /** 推荐 without a listing (客户需求 求租): pick the community city → stage, then submit. */
    @Test
    public void newRecommendationIsCheckedThenSent() throws Exception {
        // The stage list is fetched by appending the chosen cityId C1 to the path, so this prefix
        // answers only that city.
        api.answer("/appcenter/api/v1/sale/getCityList", "{\"data\":{\"list\":[{\"cityId\":\"C1\",\"cityName\":\"上海\"}]}}")
                .answer("/appcenter/api/v1/sale/getStageList/C1", "{\"data\":{\"list\":[{\"projectName\":\"滨江\",\"stageName\":\"一期\","
                        + "\"areaId\":\"A1\",\"gardenStageId\":\"G1\"}]}}")
                .answer("/appcenter/api/v1/sale/addRecommend", "{\"code\":10000}");
        WarehouseSalesTestSupport.answersPostToMainThread();
        RentAndSaleListActivity list = openList();
        // The floating button is img_remove, and it reacts to the touch pair that tap sends.
        tap(list.findViewById(R.id.img_remove));
        CreateRentAndSaleActivity create = launch(shadowOf(app).getNextStartedActivity(), CreateRentAndSaleActivity.class);
        // The form is ready once the first delegation type label, 出售 from KEYS with two leading
        // spaces, is shown.
        ApiServer.waitUntil(() -> "  出售".equals(text(create, R.id.cc_rd_no_wt)));

        click(create, R.id.tv_ok);
        // Submitting with no type chosen is refused first.
        assertEquals("请选择委托类型", ShadowToast.getTextOfLatestToast());

        click(create, R.id.cc_rd_no);
        // Choosing the no-listing option relabels the house type as 客户需求; cc_rb_yes_wt then picks
        // the type that is sent as 4.
        assertEquals("客户需求", text(create, R.id.house_type_tv));
        click(create, R.id.cc_rb_yes_wt);
        click(create, R.id.tv_ok);
        // With a type chosen but no community, the next check asks for the community.
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        click(create, R.id.xq_1_ll);
        // The picker dialog opens only after the city list answer arrives, so the test waits for
        // it to be showing.
        ApiServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView options = picker.findViewById(R.id.recyclerview);
        assertEquals(List.of("上海"), texts(options, R.id.txt_text));
        click(rows(options).get(0));
        // Picking the city swaps the same list to the stage list, with one row labelled
        // projectName-stageName.
        ApiServer.waitUntil(() -> options.getAdapter().getItemCount() == 1);
        assertEquals(List.of("滨江-一期"), texts(options, R.id.txt_text));
        click(rows(options).get(0));
        click(picker.findViewById(R.id.ok_action));
        assertEquals("滨江-一期", text(create, R.id.xq_1_tv));

        ((EditText) create.findViewById(R.id.house_power_name)).setText("李女士");
        ((EditText) create.findViewById(R.id.house_phone_name)).setText("2380000000");
        click(create, R.id.tv_ok);
        // A phone number the form rejects stops the submit with this toast, and no addRecommend
        // request is sent.
        assertEquals("请输入正确联系电话", ShadowToast.getTextOfLatestToast());
        assertNull(api.request("/appcenter/api/v1/sale/addRecommend"));

        ((EditText) create.findViewById(R.id.house_phone_name)).setText("13800000002");
        click(create, R.id.tv_ok);
        // A successful submit finishes the form and toasts 新增成功.
        ApiServer.waitUntil(create::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = JSON.parseObject(api.request("/appcenter/api/v1/sale/addRecommend").getBody().readUtf8());
        // needs goes out as a list of dictionary keys, here just 4.
        assertEquals(List.of(4), sent.getJSONArray("needs").toJavaList(Integer.class));
        // The stage's gardenStageId G1 is sent as stageId and the picker label as stageName; no
        // roomId is sent, since no listing was chosen.
        assertEquals("G1", sent.getString("stageId"));
        assertEquals("滨江-一期", sent.getString("stageName"));
        assertEquals("李女士", sent.getString("name"));
        assertEquals("13800000002", sent.getString("phone"));
        assertTrue(!sent.containsKey("roomId"));
    }
}
