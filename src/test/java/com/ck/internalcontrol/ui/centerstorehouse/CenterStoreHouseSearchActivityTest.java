/*
 * Tests the warehouse search screen, opened only through its static goTo from a bare host
 * activity, against a local ApiServer. Setup stores the user's number P001 under centerUserID in
 * the SP_PEOPLE preferences and answers /branch/list with one branch. The first test checks the
 * launched list and that the branch request is a PUT carrying that number as person_no; the second
 * waits until the loading dialog has closed after the branches arrive.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing opens it: the warehouse search started through its goTo with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class CenterStoreHouseSearchActivityTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        // commit() writes synchronously, so the number is stored before the activity reads it.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("centerUserID", "P001").commit();
        api = new ApiServer().start()
                .answer("/branch/list", "{\"value\":[{\"branch_id\":\"7\",\"branch_bn\":\"B07\",\"name\":\"一号仓\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    @Test
    public void opensWithItsListAndAsksForTheUsersBranches() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // goTo only starts the screen from the host; the test launches the next started intent
        // itself.
        CenterStoreHouseSearchActivity.goTo(host, "ck", "d1", "北区地块");
        CenterStoreHouseSearchActivity search = WarehouseSalesTestSupport.launch(WarehouseSalesTestSupport.nextStarted(host), CenterStoreHouseSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.xrv_sendworkorder_list);
        assertEquals(3, list.getAdapter().getItemCount());
        RecordedRequest sent = api.request("/branch/list");
        assertEquals("PUT", sent.getMethod());
        // person_no comes from the centerUserID stored in setup.
        assertEquals("P001", JSON.parseObject(sent.getBody().readUtf8()).getString("person_no"));
    }

    @Test
    public void theLoadingDialogClosesOnceTheBranchesAreIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CenterStoreHouseSearchActivity.goTo(host, "ck", "d1", "北区地块");
        WarehouseSalesTestSupport.launch(WarehouseSalesTestSupport.nextStarted(host), CenterStoreHouseSearchActivity.class);
        ApiServer.waitUntil(() -> !ProgressDialog.isLoading());
    }
}
