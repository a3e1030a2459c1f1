/*
 * Robolectric tests of the after-sales hub that the 工作台 tile opens. Each test stubs the
 * sale_orderType dictionary and builds a user menu with chosen tiles. It opens the hub through the
 * desk tile and waits for the asynchronous menu and dictionary loads. It then checks which tiles
 * show in the create and track lists and what each one starts. The Room database is cleared before
 * and after every test, so menu rows stored by one test cannot add tiles in the next.
 */
package com.example.shimaostaff.activity;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.click;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.ui.aftersales.AfterSaleAZListActivity;
import com.ck.internalcontrol.ui.aftersales.CreateAfterSalesActivity;
import com.ck.internalcontrol.ui.aftersales.QuestionListActivity;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 售后: the after-sales hub the 工作台 tile appAfterSalesWorkorder opens; its tiles follow the menu the work tab stored. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesActivityTest {
    /**
     * Stubbed server started fresh in setUp and stopped in tearDown.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        // the menu rows arrive from Room's own thread and are shown on the main thread
        WarehouseSalesTestSupport.answersPostToMainThread();
        // Clears the database before the test, and deletes the audit rows as well, so the hub
        // starts from an empty store.
        com.example.shimaostaff.ApiServer.closeDatabase(AppBaseDao.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()), AppBaseDao::clear);
        AppBaseDao.getInstance(ApplicationProvider.getApplicationContext()).appObjectAuditDao().deleteAll();
        // The dictionary maps AZ to 安装工单; the hub must pick that key up, which orderTypeKey reads
        // back.
        api = new ApiServer().start()
                .answer("/portal/sys/dataDict/v1/getByTypeKey?typeKey=sale_orderType",
                        "[{\"key\":\"AZ\",\"name\":\"安装工单\"},{\"key\":\"WB\",\"name\":\"维保工单\"}]");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        com.example.shimaostaff.ApiServer.closeDatabase(AppBaseDao.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()), AppBaseDao::clear);
        WarehouseSalesTestSupport.tearDown();
    }

    /** 工作台 → 售后 for a user whose 售后工单 menu (APPSalesSystem_sjshgd) holds these tiles: name, alias, name, alias, ... */
    private AfterSalesActivity open(String... tiles) throws Exception {
        // Tiles come as name, alias pairs, so the array must have an even length; for example
        // ("A","a1","B","b1") gives two children, with the comma written only before the second.
        StringBuilder children = new StringBuilder();
        for (int i = 0; i < tiles.length; i += 2) {
            children.append(i == 0 ? "" : ",").append("{\"alias\":\"").append(tiles[i + 1])
                    .append("\",\"name\":\"").append(tiles[i]).append("\",\"children\":[]}");
        }
        // The children sit under the APPSalesSystem_sjshgd node and are reached through the
        // appAfterSalesWorkorder desk tile.
        Intent hub = WarehouseSalesTestSupport.deskTile(api, "appAfterSalesWorkorder",
                "{\"alias\":\"APPSalesSystem_sjshgd\",\"name\":\"售后工单\",\"children\":[" + children + "]}");
        return WarehouseSalesTestSupport.launch(hub, AfterSalesActivity.class);
    }

    /** The 安装 order-type key the hub read from the sale_orderType dictionary. */
    private static String orderTypeKey(AfterSalesActivity hub) {
        try {
            // Reads the hub's private azbillType by reflection; any reflective failure becomes an
            // AssertionError, so callers declare no checked exception.
            java.lang.reflect.Field field = AfterSalesActivity.class.getDeclaredField("azbillType");
            field.setAccessible(true);
            return (String) field.get(hub);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tilesFollowMenuRightsAndOpenTheirRoutes() throws Exception {
        AfterSalesActivity hub = open("创建安装工单", "APPSalesSystem_cjazgd", "待处理安装工单", "APPSalesSystem_dclazgd",
                "待处理质检问题单", "APPSalesSystem_dclzjwtd");
        RecyclerView create = hub.findViewById(R.id.funcs_home_layout_create);
        RecyclerView track = hub.findViewById(R.id.recycler_track);
        // Waits for both the track rows and the dictionary key, because the type extras checked
        // below carry that key and both arrive asynchronously.
        ApiServer.waitUntil(() -> track.getAdapter() != null && track.getAdapter().getItemCount() == 2
                && "AZ".equals(orderTypeKey(hub)));
        // Of the three tiles, the create list shows only the install order and the track list
        // shows the pending install and quality-question entries, under short names.
        assertEquals(List.of("安装工单"), texts(create, R.id.tv_name));
        assertEquals(List.of("安装工单", "质检问题单"), texts(track, R.id.tv_name));

        // The create tile and the first track tile both pass type AZ; the quality-question tile
        // opens QuestionListActivity.
        click(rows(create).get(0));
        Intent createOrder = nextStarted(hub);
        assertEquals(CreateAfterSalesActivity.class.getName(), createOrder.getComponent().getClassName());
        assertEquals("AZ", createOrder.getStringExtra("type"));
        click(rows(track).get(0));
        Intent pending = nextStarted(hub);
        assertEquals(AfterSaleAZListActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("AZ", pending.getStringExtra("type"));
        click(rows(track).get(1));
        assertEquals(QuestionListActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    @Test
    public void withoutAfterSalesRightsNothingIsOffered() throws Exception {
        // With an empty menu the whole item_ll block is gone.
        AfterSalesActivity hub = open();
        ApiServer.waitUntil(() -> hub.findViewById(R.id.item_ll).getVisibility() == View.GONE);
    }
}
