/*
 * Launches the warehouse picker directly, with a centerUserID in SP_PEOPLE and a stub branch list.
 * It checks the request the picker sends, the pinyin order and initials of the rows, the local
 * filter run on the keyboard search action, and the result returned for a tapped row.
 * WarehouseSalesTestSupport is set up before and torn down after the stub server.
 */
package com.example.shimaostaff.activity;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.rows;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing opens it: the warehouse picker variant; loads, sorts by pinyin, filters locally and returns the pick. */
@RunWith(RobolectricTestRunner.class)
public class SearchCenterStoreHouseActivity3Test {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        // The stored centerUserID is expected in the request body as branch_bn.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("centerUserID", "P001").commit();
        // Branches are answered as 西 then 东, so the ascending pinyin sort is visible: 东 (dong)
        // must come first.
        api = new ApiServer().start()
                .answer("/branch/list", "{\"value\":[{\"branch_id\":\"8\",\"branch_bn\":\"B08\",\"name\":\"西区仓\"},"
                        + "{\"branch_id\":\"7\",\"branch_bn\":\"B07\",\"name\":\"东区仓\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    @Test
    public void listsSortedBranchesFiltersAndReturnsThePick() throws Exception {
        SearchCenterStoreHouseActivity3 picker = Robolectric.buildActivity(SearchCenterStoreHouseActivity3.class,
                new Intent(ApplicationProvider.getApplicationContext(), SearchCenterStoreHouseActivity3.class)).setup().get();
        RecyclerView list = picker.findViewById(R.id.xrv_sendworkorder_list);
        // Waits for both branches, since loading is asynchronous.
        ApiServer.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("东区仓", "西区仓"), texts(list, R.id.type_name));
        // Each row shows its name's pinyin initial: D for 东区仓, X for 西区仓.
        assertEquals(List.of("D", "X"), texts(list, R.id.type_pic));
        RecordedRequest sent = api.request("/branch/list");
        // The branch list is requested with PUT and a JSON body.
        assertEquals("PUT", sent.getMethod());
        assertEquals("P001", JSON.parseObject(sent.getBody().readUtf8()).getString("branch_bn"));

        EditText search = picker.findViewById(R.id.et_search);
        search.setText("西");
        // Filtering runs on the keyboard's search action, keeping only names that match 西.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("西区仓"), texts(list, R.id.type_name));
        rows(list).get(0).performClick();
        assertTrue(picker.isFinishing());
        // The picker finishes with result code 125 and the tapped branch's branch_bn, B08 for 西区仓.
        assertEquals(125, shadowOf(picker).getResultCode());
        assertEquals("B08", shadowOf(picker).getResultIntent().getStringExtra("branch_bn"));
    }
}
