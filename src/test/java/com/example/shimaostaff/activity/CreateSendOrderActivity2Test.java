/*
 * Drives the plan-order path into CreateSendOrderActivity2 under Robolectric. A
 * PaiGongDanDBWebActivity page is opened, and its JavaScript bridge is called the way the H5 page
 * would call it, with a plan order's JSON. The intent that call starts is then used to open the
 * form. The form must show the plan order's fields, and after the type, principal, level and
 * description are filled in, the submitted distribute/new body must carry the original order's
 * ids. The server object holds the canned replies for one test and is shut down after it.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;
import com.tamic.jswebview.view.ProgressBarWebView;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 创建派工单 from a plan order's page (the H5 page asks for targetPaiOrder). */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the plain layouts stack all their views, so lists need the room
@Config(qualifiers = "w400dp-h2000dp")
public class CreateSendOrderActivity2Test {

    /**
     * Created anew in setUp and shut down in tearDown, so each test starts from its own set of
     * replies.
     */
    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        // Sign-in is called before the server starts and before any screen opens.
        WorkOrderServer.signIn();
        // The type lists reuse the fixtures of CreateSendOrderActivityTest. The org reply gives
        // division d1 the code D001 that the sent order must carry. The resource reply holds
        // category c1 with child s1, which are the ids the plan order below refers to.
        server = new WorkOrderServer().start()
                .answer("typeKey=pgdlx", CreateSendOrderActivityTest.LINES).answer("typeKey=RESOURCE_TYPE", CreateSendOrderActivityTest.TYPES)
                .answer("ucOrg/queryChildrenByUserId", "[{\"id\":\"d1\",\"code\":\"D001\",\"name\":\"一期\",\"parentId\":\"x1\"}]")
                .answer("resource-basic-info/dispatch", "{\"value\":[{\"id\":\"c1\",\"name\":\"给排水\",\"typeKey\":\"gps\","
                        + "\"children\":[{\"id\":\"s1\",\"resourceName\":\"1号水泵\",\"resourceCode\":\"R1\"}]}]}")
                .answer("distribute/new", "{\"state\":true,\"message\":\"\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** What the H5 page does: calls a native handler through the page's bridge. */
    private static void callFromPage(Activity page, String handler, String data) throws Exception {
        // The bridge lives on the WebView inside the page's ProgressBarWebView, so the page must
        // already be set up when this lookup runs.
        WebView web = ((ProgressBarWebView) page.findViewById(R.id.login_progress_webview)).getWebView();
        // Robolectric's WebView shadow keeps the interfaces added by name. If the name does not
        // match the one the page registers, bridge is null and getClass throws.
        Object bridge = shadowOf(web).getJavascriptInterface("JsWebViewNative");
        // The bridge is reached by reflection through its call(handler, data, callback) signature.
        // setAccessible lets invoke go through even when the bridge class itself is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        // The callback argument is null because the result is checked through the activity the
        // handler starts, not through the page.
        call.invoke(bridge, handler, data, null);
        // Runs posted main-looper work so that the handler's effects, such as a started activity,
        // are visible before returning.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void planOrderPageOpensPrefilledFormThatSendsTheOriginalOrder() throws Exception {
        // Only the webUrl extra is given, and the bridge call below is what moves the flow on.
        Activity page = server.open(PaiGongDanDBWebActivity.class, new Intent().putExtra("webUrl", "http://127.0.0.1/h5-mobile/url/PlayOrder?taskId=t1"));
        // F_DIVIDE_ID d1 and F_RES_ID c1 match the server's org and resource replies. The s1 pump
        // in sub_jhgdzyb is what later goes out as F_RES_ID.
        callFromPage(page, "targetPaiOrder", "{\"F_ID\":\"jh1\",\"F_ORDER_NO\":\"JH0001\",\"F_DIVIDE_ID\":\"d1\",\"F_DIVIDE_NAME\":\"一期\","
                + "\"F_TX_ID\":\"r1\",\"F_TX_CODE\":\"engineering_classification\",\"F_TX_NAME\":\"工程\",\"F_RES_ID\":\"c1\",\"F_RES_NAME\":\"给排水\","
                + "\"F_PROJECT_ID\":\"x1\",\"F_PROJECT_NAME\":\"项目甲\",\"sub_jhgdzyb\":[{\"id_\":\"s1\",\"F_RES_NAME\":\"1号水泵\"}]}");
        Intent next = WorkOrderServer.nextStarted(page);
        assertEquals(CreateSendOrderActivity2.class.getName(), next.getComponent().getClassName());

        // The form is opened with exactly the intent the page started, so the plan-order extras
        // reach it unchanged.
        Activity form = server.open(CreateSendOrderActivity2.class, next);
        // The pump and category come from the resource reply, hence the wait. Division, line and
        // order number are checked once that has arrived.
        assertTrue(WorkOrderServer.waitFor(() -> WorkOrderServer.shows(form, "1号水泵") && WorkOrderServer.shows(form, "给排水")));
        assertTrue(WorkOrderServer.shows(form, "一期") && WorkOrderServer.shows(form, "工程") && WorkOrderServer.shows(form, "JH0001"));
        // Clicks start only after the latest dialog has closed.
        assertTrue(WorkOrderServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));

        // No line picker is opened because the line comes from the plan order, so only type,
        // principal and level are chosen.
        WorkOrderServer.clickLater(form.findViewById(R.id.create_ll_gongdanleixing));
        WorkOrderServer.confirmPicker();
        WorkOrderServer.clickLater(form.findViewById(R.id.create_ll_fuzeren));
        // Delivers the principal page's answer directly as request code 1, with a pgd_fzr JSON
        // whose userId p9 must come back as F_PROC_ID.
        shadowOf(form).receiveResult(WorkOrderServer.nextStarted(form), 1, new Intent().putExtra("pgd_fzr", "{\"userId\":\"p9\",\"userName\":\"钱十\"}"));
        WorkOrderServer.clickLater(form.findViewById(R.id.create_ll_chaoshijibie));
        WorkOrderServer.confirmPicker();
        ((EditText) form.findViewById(R.id.et_wentimiaoshu)).setText("水泵漏水");
        WorkOrderServer.clickLater(form.findViewById(R.id.create_tv_tijiao));

        // F_ORIGINAL_CODE and F_ORIGINAL_ID come from the plan order's F_ORDER_NO and F_ID.
        // F_DIVIDE_CODE D001 is d1's code in the org reply, and F_TYPE repair is the key of the
        // type picked from LINES.
        JSONObject sent = JSON.parseObject(server.body("distribute/new", "F_DESC"));
        assertEquals("JH0001", sent.getString("F_ORIGINAL_CODE"));
        assertEquals("jh1", sent.getString("F_ORIGINAL_ID"));
        assertEquals("1", sent.getString("F_ORIGINAL_TYPE"));
        assertEquals("D001", sent.getString("F_DIVIDE_CODE"));
        assertEquals("s1", sent.getString("F_RES_ID"));
        assertEquals("repair", sent.getString("F_TYPE"));
        assertEquals("p9", sent.getString("F_PROC_ID"));
        // The form finishes after the state:true reply and then shows the success toast.
        assertTrue(WorkOrderServer.waitFor(form::isFinishing));
        assertEquals("派工单创建成功", ShadowToast.getTextOfLatestToast());
    }
}
