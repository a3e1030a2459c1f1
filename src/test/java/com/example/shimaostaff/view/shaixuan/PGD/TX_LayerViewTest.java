/*
 * Runs TX_LayerView against a local WorkOrderServer that answers two dictionary queries,
 * RESOURCE_TYPE and pgdlx, then checks that a reload whose pgdlx request fails leaves the grid as
 * it was. setUp signs in and registers both answers before any view exists, because building the
 * view starts loading at once. tearDown stops the server after each test.
 */
package com.example.shimaostaff.view.shaixuan.PGD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.shimaostaff.worklists.WorkOrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;

/** 条线: the top-level type grid of the dispatch-order filter, loaded by two chained requests. */
@RunWith(RobolectricTestRunner.class)
public class TX_LayerViewTest {

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        server = new WorkOrderServer().start()
                .answer("typeKey=RESOURCE_TYPE", "[{\"id\":\"r1\",\"name\":\"工程\",\"typeKey\":\"engineering_classification\"}]")
                .answer("typeKey=pgdlx", "[{\"id\":\"p1\",\"typeId\":\"p1\",\"parentId\":\"p1\",\"name\":\"工程\",\"key\":\"engineering_classification_map\"}]");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void reloadWhoseTypeTreeFailsKeepsTheShownTypes() {
        TX_LayerView layer = new TX_LayerView(RuntimeEnvironment.getApplication());
        // No getDicData call is made here: the constructor alone fills the adapter, one entry per
        // answer giving one item.
        assertTrue(WorkOrderServer.waitFor(() -> layer.adapter.getCount() == 1));
        // Only the pgdlx answer is replaced with HTTP 500, so the RESOURCE_TYPE step of the chain
        // still succeeds on reload.
        server.answer("typeKey=pgdlx", new MockResponse().setResponseCode(500));
        layer.getDicData();
        // A second recorded pgdlx request shows that the reload got past the first step and
        // reached the failing one.
        assertTrue(WorkOrderServer.waitFor(() -> server.requests("typeKey=pgdlx").size() == 2));
        // After the failure, txList and listDataZ must still match in length and the adapter must
        // still show the one type from the first load.
        assertEquals(layer.txList.size(), layer.listDataZ.size());
        assertEquals(1, layer.adapter.getCount());
    }
}
