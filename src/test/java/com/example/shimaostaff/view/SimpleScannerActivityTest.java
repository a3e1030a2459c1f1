/*
 * Checks where SimpleScannerActivity sends each kind of decoded code. MainScreenSupport starts the
 * backend with the work tab and a signed-in user, and the camera permission is granted before any
 * scanner is built. Most scans start from a copy of the intent that the work tab's scan icon
 * produced, captured once per test. A code is injected through the private result handler, and
 * then the next started activity, the result code or the finishing state is inspected. The POS
 * test opens the scanner from a web page's startScanner call instead and checks the result it
 * hands back.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CenterHouseSpDetailActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CenterHouseSpReturnDetailActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.meter.MeterReadOperateActivity;
import com.example.shimaostaff.work.WorkFragment2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** 扫码处理: the scanner screen opened from the work tab and where each kind of code leads. */
@RunWith(RobolectricTestRunner.class)
public class SimpleScannerActivityTest {

    /**
     * Holds the MainScreenSupport handle despite its name; in this class only shutdown is called
     * on it.
     */
    private MainScreenSupport api;
    /**
     * Intent from the first tap of the scan icon. It is null until fromWorkTab first runs, and it
     * starts null in every test because JUnit builds a new instance per test method.
     */
    private Intent scanIntent;

    @Before
    public void setUp() throws Exception {
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
        // Granted on the application shadow before any scanner activity is built.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /** The work tab's scan icon, as the user taps it. */
    private Intent fromWorkTab() {
        if (scanIntent == null) {
            TabActivity tab = MainScreenSupport.tabs();
            for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
                if (f instanceof WorkFragment2) {
                    // Clears earlier starts so that the next started activity read below is the
                    // one this click produced.
                    shadowOf(tab).clearNextStartedActivities();
                    f.getView().findViewById(R.id.iv_right).performClick();
                }
            }
            scanIntent = shadowOf(tab).getNextStartedActivity();
        }
        // Returns a fresh copy on each call, so every activity built from the cached intent gets
        // its own Intent object.
        return new Intent(scanIntent);
    }

    /** Feeds a decoded code to the screen the way the camera view hands it over; returns the screen. */
    private static SimpleScannerActivity scan(Intent intent, String text) throws Exception {
        // setup() takes the activity through create, start and resume. After that, mResultHandler
        // is read by reflection and given the text as a QR result, as the camera view would.
        SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class, intent).setup().get();
        Field handler = SimpleScannerActivity.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner)).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return scanner;
    }

    private static String screen(Intent intent) {
        // Maps no started activity to null, so assertions compare null instead of throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void codesFromWorkTabOpenTheirScreens() throws Exception {
        // The scan icon itself must open SimpleScannerActivity. Plain text such as RES-000123 then
        // goes to SaoMaZiYuanActivity under the extra zyId, and the scanner finishes.
        assertEquals(SimpleScannerActivity.class.getName(), screen(fromWorkTab()));

        SimpleScannerActivity resource = scan(fromWorkTab(), "RES-000123");
        Intent next = shadowOf(resource).getNextStartedActivity();
        assertEquals(SaoMaZiYuanActivity.class.getName(), screen(next));
        assertEquals("RES-000123", next.getStringExtra("zyId"));
        assertTrue(resource.isFinishing());

        // JSON codes are routed by type. For contractInfo, code HT01 becomes baseUrl +
        // legal/contract/contractInfo.html?code=HT01&token=tok-1 on PublicWebActivity.
        next = shadowOf(scan(fromWorkTab(), "{\"type\":\"contractInfo\",\"code\":\"HT01\"}")).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), screen(next));
        assertEquals(System.getProperty("baseUrl") + "legal/contract/contractInfo.html?code=HT01&token=tok-1", next.getStringExtra("webUrl"));

        // For customer, the code's account and userId become account and customerId, next to the
        // session's staffId u-1, staffAccount zhangsan and token, on PaiGongDanDBWebActivity.
        next = shadowOf(scan(fromWorkTab(), "{\"type\":\"customer\",\"userId\":\"c1\",\"account\":\"13900000000\"}")).getNextStartedActivity();
        assertEquals(PaiGongDanDBWebActivity.class.getName(), screen(next));
        assertEquals(System.getProperty("baseUrl") + "h5-ext/entryManage.html?staffId=u-1&account=13900000000&staffAccount=zhangsan&customerId=c1&token=tok-1",
                next.getStringExtra("webUrl"));

        // smrk carries its own URL; only userid=zhangsan is added, joined with & after the
        // existing id=5.
        next = shadowOf(scan(fromWorkTab(), "{\"type\":\"smrk\",\"url\":\"" + System.getProperty("baseUrl") + "h5-ext/smrk.html?id=5\"}")).getNextStartedActivity();
        assertEquals(System.getProperty("baseUrl") + "h5-ext/smrk.html?id=5&userid=zhangsan", next.getStringExtra("webUrl"));

        // gccb opens MeterReadOperateActivity with equip_code as meterCode and the literal
        // scanType as meterType.
        next = shadowOf(scan(fromWorkTab(), "{\"type\":\"gccb\",\"divideName\":\"一期\",\"massifId\":\"m1\",\"equip_code\":\"E01\"}")).getNextStartedActivity();
        assertEquals(MeterReadOperateActivity.class.getName(), screen(next));
        assertEquals("E01", next.getStringExtra("meterCode"));
        assertEquals("scanType", next.getStringExtra("meterType"));
    }

    @Test
    public void warehouseCodesGoThroughRouterByOrderType() throws Exception {
        Intent apply = fromWorkTab();
        // zyck codes route by ordertype: SQ opens CenterHouseSpDetailActivity with data.iso_bn,
        // and TH opens CenterHouseSpReturnDetailActivity with type TH. These starts are read from
        // the application's shadow queue, not the scanner's.
        scan(apply, "{\"type\":\"zyck\",\"ordertype\":\"SQ\",\"data\":{\"iso_bn\":\"SQ2020\"}}");
        Intent next = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(CenterHouseSpDetailActivity.class.getName(), screen(next));
        assertEquals("SQ2020", next.getStringExtra("iso_bn"));
        scan(fromWorkTab(), "{\"type\":\"zyck\",\"ordertype\":\"TH\",\"data\":{\"iso_bn\":\"TH2020\"}}");
        next = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(CenterHouseSpReturnDetailActivity.class.getName(), screen(next));
        assertEquals("TH", next.getStringExtra("type"));
    }

    @Test
    public void tooShortCodeIsIgnored() throws Exception {
        // The one-character code 0 must start nothing and leave the scanner open.
        SimpleScannerActivity scanner = scan(fromWorkTab(), "0");
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void posScanHandsCodeBackAndBackReportsNone() throws Exception {
        // Here the scanner comes from the page's startScanner bridge call. A decoded PAY-88 is
        // handed back as result code 257 with the extra result, and the scanner finishes.
        PublicWebActivity page = MainScreenSupport.pageFromDesk(System.getProperty("baseUrl") + "h5-ext/pos.html");
        MainScreenSupport.callFromPage(MainScreenSupport.web(page.getWindow().getDecorView(), R.id.webview), "startScanner", "");
        Intent pos = shadowOf(page).getNextStartedActivity();
        SimpleScannerActivity scanner = scan(pos, "PAY-88");
        assertEquals(257, shadowOf(scanner).getResultCode());
        assertEquals("PAY-88", shadowOf(scanner).getResultIntent().getStringExtra("result"));
        assertTrue(scanner.isFinishing());

        // A second scanner built from the same intent and left with onBackPressed still reports
        // 257, but with result 0.
        SimpleScannerActivity cancelled = Robolectric.buildActivity(SimpleScannerActivity.class, pos).setup().get();
        cancelled.onBackPressed();
        assertEquals(257, shadowOf(cancelled).getResultCode());
        assertEquals("0", shadowOf(cancelled).getResultIntent().getStringExtra("result"));
    }
}
