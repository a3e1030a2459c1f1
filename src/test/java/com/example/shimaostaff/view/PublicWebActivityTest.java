/*
 * Exercises PublicWebActivity as the workbench tab opens it through htmlJumpToApp, with a
 * signed-in user and the mock server answering the work tab. Each test opens a page, invokes
 * bridge handlers through MainScreenSupport.callFromPage, and checks what the page did. That may
 * be the Intent it started (read and removed by call), the URL or javascript: call it loaded into
 * its web view, a toast, or the result it finishes with. The handlers covered open order, list,
 * PDF, scanner and dialer screens, fetch the K2 account, return to login and hand JSON back to the
 * caller.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreatBaoXiuActivity;
import com.example.shimaostaff.activity.CreateHeXinZGLSBillActivity;
import com.example.shimaostaff.ckaddpage.pos.BuildingListActivity;
import com.example.shimaostaff.ckaddpage.ui.VerticalPDFViewActivity;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.xinhebill.billlist.XinHeListBillActivity;
import com.example.shimaostaff.xinhebill.desiredbill.XinHeDesiredBillActivity;
import com.example.shimaostaff.xinhebill.everyday.XinHeEveryDayBillActivity;
import com.example.shimaostaff.xinhebill.lsgz.XinHeLSGZBillActivity;
import com.example.shimaostaff.xinhebill.zgd.XinHeZGDBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The generic H5 container and the bridge calls its pages make. */
@RunWith(RobolectricTestRunner.class)
public class PublicWebActivityTest {

    private MainScreenSupport api;
    private PublicWebActivity page;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /** The page as the workbench tab's H5 opens it. */
    private void open(String url) throws Exception {
        page = MainScreenSupport.pageFromDesk(url);
        web = MainScreenSupport.web(page.getWindow().getDecorView(), R.id.webview);
    }

    private Intent call(String handler, String data) throws Exception {
        MainScreenSupport.callFromPage(web, handler, data);
        return shadowOf(page).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void openedFromWorkbenchLoadsPageAndBridgeOpensScreens() throws Exception {
        open(System.getProperty("baseUrl") + "h5-ext/visit.html");
        // Opening from the workbench appends the signed-in user's userId, then token, to the page
        // URL.
        assertEquals(System.getProperty("baseUrl") + "h5-ext/visit.html?userId=u-1&token=tok-1", shadowOf(web).getLastLoadedUrl());

        call("setTitle", "客户拜访");
        assertEquals("客户拜访", ((TextView) page.findViewById(R.id.headerTitle)).getText().toString());

        // gotoBX opens the repair form and passes the plot id through as bx_dk_id; gotoTS opens
        // the complaint form.
        Intent repair = call("openBillByType", "{\"type\":\"gotoBX\",\"visitOrderId\":\"v1\",\"bx_dk\":\"一期\",\"bx_dk_id\":\"d1\",\"bx_user\":\"李四\"}");
        assertEquals(CreatBaoXiuActivity.class.getName(), screen(repair));
        assertEquals("d1", repair.getStringExtra("bx_dk_id"));
        assertEquals(CreateTouSuActivity.class.getName(), screen(call("openBillByType", "{\"type\":\"gotoTS\",\"ts_dk_id\":\"d1\"}")));
        Intent fix = call("leaflets", "{\"id\":\"r1\"}");
        assertEquals(CreateHeXinZGLSBillActivity.class.getName(), screen(fix));
        // leaflets hands the raw JSON on unchanged as msg.
        assertEquals("{\"id\":\"r1\"}", fix.getStringExtra("msg"));
        // toOrderList takes a plain keyword, not JSON. Each of repair, rectification, demand,
        // temporary and daily maps to its own list screen.
        assertEquals(XinHeListBillActivity.class.getName(), screen(call("toOrderList", "repair")));
        assertEquals(XinHeZGDBillActivity.class.getName(), screen(call("toOrderList", "rectification")));
        assertEquals(XinHeDesiredBillActivity.class.getName(), screen(call("toOrderList", "demand")));
        assertEquals(XinHeLSGZBillActivity.class.getName(), screen(call("toOrderList", "temporary")));
        assertEquals(XinHeEveryDayBillActivity.class.getName(), screen(call("toOrderList", "daily")));
        assertEquals(BuildingListActivity.class.getName(), screen(call("backPosHome", "")));
        // A .pdf URL opens the vertical PDF viewer with the given title; any other URL opens
        // another generic container.
        Intent pdf = call("openView", "{\"url\":\"" + System.getProperty("baseUrl") + "media/report.pdf\",\"title\":\"经营分析报告\"}");
        assertEquals(VerticalPDFViewActivity.class.getName(), screen(pdf));
        assertEquals("经营分析报告", pdf.getStringExtra("title"));
        Intent other = call("openView", "{\"url\":\"" + System.getProperty("baseUrl") + "h5-ext/b.html\"}");
        assertEquals(PublicWebActivity.class.getName(), screen(other));
        Intent dial = call("makePhoneCall", "13800000000");
        // makePhoneCall only opens the dialer with a tel: URI, never placing the call itself.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000000"), dial.getData());
    }

    @Test
    public void openBillByTypeNeedsKnownType() throws Exception {
        open(System.getProperty("baseUrl") + "h5-ext/visit.html");
        // A missing type, an unknown type and text that isn't JSON each start nothing and show a
        // toast echoing the data. Unknown types get a different message from bad parameters.
        assertNull(call("openBillByType", "{\"visitOrderId\":\"v1\"}"));
        assertEquals("参数错误 {\"visitOrderId\":\"v1\"}", ShadowToast.getTextOfLatestToast());
        assertNull(call("openBillByType", "{\"type\":\"other\"}"));
        assertEquals("详情参数=== {\"type\":\"other\"}", ShadowToast.getTextOfLatestToast());
        assertNull(call("openBillByType", "oops"));
        assertEquals("参数错误 oops", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailsOpenWorkOrderContainerByNode() throws Exception {
        open(System.getProperty("baseUrl") + "h5-ext/visit.html");
        // This bx_cate_lv1 value leads to h5-mobile/run/runOrder, while the value used in
        // MainScreenSupport.repairDetail leads to repair/commonDetail. gd_code and gd_key travel
        // as extras alongside the URL.
        Intent run = call("openBillByType", "{\"type\":\"BXDetail\",\"ID_\":\"b1\",\"proc_inst_id_\":\"p1\",\"bx_cate_lv1\":\"跑腿服务\",\"bx_code\":\"BX01\"}");
        assertEquals(PaiGongDanDBWebActivity.class.getName(), screen(run));
        assertEquals(System.getProperty("baseUrl") + "h5-mobile/run/runOrder?id=b1&proInstId=p1&userToken=tok-1", run.getStringExtra("webUrl"));
        assertEquals("BX01", run.getStringExtra("gd_code"));
        assertEquals("customer_repair_flow", run.getStringExtra("gd_key"));

        Intent complaint = call("openBillByType", "{\"type\":\"TSDetail\",\"taskNodeId\":\"Handle\",\"taskId\":\"t1\",\"proc_inst_id_\":\"p2\",\"F_ts_code\":\"TS01\",\"F_ts_dk_id\":\"d1\"}");
        // Parsed as a Uri, so the checks don't depend on the order of query parameters.
        Uri url = Uri.parse(complaint.getStringExtra("webUrl"));
        assertEquals("/h5-mobile/complants/complaints_dispose", url.getPath());
        assertEquals("Handle", url.getQueryParameter("nodeId"));
        assertEquals("u-1", url.getQueryParameter("userId"));
        assertEquals("t1", url.getQueryParameter("taskId"));
        assertEquals("p2", url.getQueryParameter("proInstId"));
        assertEquals("TS01", complaint.getStringExtra("gd_code"));
        assertEquals("customer_complain_flow", complaint.getStringExtra("gd_key"));
    }

    @Test
    public void scannerResultGoesBackToPageAsString() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front so that startScanner goes straight to the scanner screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        open(System.getProperty("baseUrl") + "h5-ext/pos.html");
        Intent scan = call("startScanner", "");
        assertEquals(SimpleScannerActivity.class.getName(), screen(scan));
        assertEquals("type_for_pos", scan.getStringExtra("type"));
        // Request code 257 with a result containing a quote: the page must receive it as an
        // escaped JavaScript string literal.
        shadowOf(page).receiveResult(scan, 257, new Intent().putExtra("result", "a\"b"));
        assertEquals("javascript:handleScanResult(\"a\\\"b\")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void k2AccountIsHandedToPageOrRefused() throws Exception {
        // The appId in the query selects the reply: k2app gets an account, bad gets HTTP 500.
        api.answer("appcenter/appConf/api/auth/getK2Account?appId=k2app",
                "{\"code\":200,\"state\":true,\"value\":{\"k2Account\":\"K2-9\",\"randomStr\":\"r\",\"encryptedResult\":\"e\",\"timestampStr\":\"1\"}}")
                .answer("appcenter/appConf/api/auth/getK2Account?appId=bad", 500, "{}");
        open(System.getProperty("baseUrl") + "h5-ext/k2.html");
        call("getK2AccountInfo", "k2app");
        // The reply arrives asynchronously, and the account JSON reaches the page as the argument
        // of a javascript: returnK2AccountInfo call.
        assertTrue(MainScreenSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript: returnK2AccountInfo(")));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"k2Account\":\"K2-9\""));

        call("getK2AccountInfo", "bad");
        assertTrue(MainScreenSupport.waitUntil(() -> "k2账号异常".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        // An empty appId shows the same toast at once and sends no request; the count of two
        // getK2Account requests confirms this.
        call("getK2AccountInfo", "");
        assertEquals("k2账号异常", ShadowToast.getTextOfLatestToast());
        assertEquals(2, api.requests.stream().filter(r -> r.getPath().contains("getK2Account")).count());
    }

    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        open(System.getProperty("baseUrl") + "h5-ext/visit.html");
        Intent login = call("gotoLogin", "");
        assertEquals("账户已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(LoginActivity.class.getName(), screen(login));
        // Exactly these two flags, so login opens in a new task and clears the activities above
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
    }

    @Test
    public void eventJsonReturnsResultToOpener() throws Exception {
        open(System.getProperty("baseUrl") + "h5-ext/fee.html");
        call("onEventJson", "{\"fee\":12}");
        assertTrue(page.isFinishing());
        // onEventJson finishes with result code 99 and returns the JSON unchanged under json.
        assertEquals(99, shadowOf(page).getResultCode());
        assertEquals("{\"fee\":12}", shadowOf(page).getResultIntent().getStringExtra("json"));
    }
}
