/*
 * Runs SaoMaZiYuanActivity end to end under Robolectric. Each test registers canned JSON replies
 * on a fresh ApiServer and reaches the screen through the work tab's scanner, handing a decoded
 * code straight to the scanner's result handler. It then checks both what the screen shows and
 * what the app sent. The server is started before and stopped after every test, so replies
 * registered in one test never reach another.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.R;
import com.example.shimaostaff.checkworkorderperform.CheckWorkOrderPerformActivity;
import com.example.shimaostaff.checkworkorders.WorkTab;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaoMaZiYuanActivityTest {
    /**
     * Mock backend shared by setUp, scan and the tests. answer() registers a reply per path and
     * chains, and request() hands back the request the app sent to a path.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** The work tab's scan icon opens the scanner; the camera reads a resource's code. */
    private SaoMaZiYuanActivity scan(String code) throws Exception {
        // WorkTab.open brings up the main screen against this server, with the argument dclgdck
        // passed through as it stands; the scan icon clicked next lives on that screen.
        TabActivity tab = WorkTab.open(api, "dclgdck");
        tab.findViewById(R.id.iv_right).performClick();
        SimpleScannerActivity scanner = WorkTab.follow(tab, SimpleScannerActivity.class);
        // No camera frames arrive under Robolectric, so the private mResultHandler field is read
        // by reflection and given a QR_CODE Result carrying only the text, as ZXingScannerView
        // would after a decode.
        Field handler = SimpleScannerActivity.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner)).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // WorkTab.follow builds the activity the scanner started, so the caller gets the live
        // resource screen rather than just its intent.
        return WorkTab.follow(scanner, SaoMaZiYuanActivity.class);
    }

    @Test
    public void scannedResourceShowsItsPendingOrdersAndOpensAPatrolOrder() throws Exception {
        // The pending-order reply holds one row whose taskId t9 is what the later tap must pass
        // on, and the isClosed path is answered with state true.
        api.answer("/resource/res-order/resource/wait", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[{\"id\":\"o1\",\"orderNo\":\"XC-100\",\"orderType\":\"3\","
                        + "\"orderStatus\":\"2\",\"taskId\":\"t9\",\"workflowId\":\"w9\",\"lineCode\":\"engineering_classification\",\"lineName\":\"工程\","
                        + "\"gridName\":\"A区\",\"createDate\":1700000000000,\"deadline\":1700003600000}]}}")
                .answer("/resource-workorder/res-order/distribute/isClosed", "{\"state\":true}");
        SaoMaZiYuanActivity resource = scan("RES-100");
        RecyclerView list = resource.findViewById(R.id.xrv_resouceinformation_list);
        // The list fills only after the HTTP reply comes back, so the test polls until the adapter
        // exists and holds exactly the one row before reading it.
        ApiServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = WorkTab.row(list, 0);
        assertEquals("XC-100", ((TextView) row.findViewById(R.id.tv_tesk_subject)).getText().toString());
        // The request body is parsed as JSON to check that the scanned code went out as resId and
        // the signed-in user id u7 as userId.
        JSONObject sent = new JSONObject(api.request("/resource/res-order/resource/wait").getBody().readUtf8());
        assertEquals("RES-100", sent.getString("resId"));
        assertEquals("u7", sent.getString("userId"));

        // Tapping the row's ll_chuli area must start CheckWorkOrderPerformActivity with that row's
        // taskId, t9 from the canned reply.
        row.findViewById(R.id.ll_chuli).performClick();
        assertEquals("t9", WorkTab.waitForStart(resource, CheckWorkOrderPerformActivity.class).getStringExtra("taskId"));
    }

    @Test
    public void baseInfoTabShowsTheResourceAndHidesTheFilter() throws Exception {
        // The detail path is registered without the code; the assertion below shows the app
        // appends it, giving /resource/res-order/resource/detail/RES-100. The shorter path returns
        // an empty order page.
        api.answer("/resource/res-order/resource/detail/", "{\"state\":true,\"value\":{\"resourceType\":\"engineering_resources\",\"resourceLocationType\":\"gq\","
                + "\"resourceName\":\"1号水泵\",\"resourceCode\":\"RES-100\",\"massifName\":\"一期\",\"systemName\":\"给排水\"}}")
                .answer("/resource/res-order/resource/", "{\"state\":true,\"value\":{\"page\":1,\"rows\":[]}}");
        SaoMaZiYuanActivity resource = scan("RES-100");
        com.google.android.material.tabs.TabLayout tabs = resource.findViewById(R.id.tbl_ziyunxinxi);
        // Tab index 2 is the base-info page. The wait allows for info_tv_resoucename not existing
        // yet and only then compares its text.
        tabs.getTabAt(2).select();
        ApiServer.waitUntil(() -> resource.findViewById(R.id.info_tv_resoucename) != null
                && "1号水泵".contentEquals(((TextView) resource.findViewById(R.id.info_tv_resoucename)).getText()));
        assertEquals("/resource/res-order/resource/detail/RES-100", api.request("/resource/res-order/resource/detail/").getPath());
        // For this reply, with resourceLocationType gq, both the tv_sx filter and the
        // info_rl_loudonghao row are expected to be gone.
        assertEquals(View.GONE, resource.findViewById(R.id.tv_sx).getVisibility());
        assertEquals(View.GONE, resource.findViewById(R.id.info_rl_loudonghao).getVisibility());
    }
}
