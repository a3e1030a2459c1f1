/*
 * Covers meter reading from the 工作台 tile appEngineerMeterRead: the list loads meters from
 * getMeterList, a row opens MeterReadOperateActivity, and a reading is submitted to readMeter.
 * Other tests cover the list's search screen and its scan result handling. API, LIST, INFO and
 * meterList are reused by the other meter tests, so changing their JSON changes what those tests
 * see. setUp gives answer bodies for every call the list and operate screens make before any test
 * launches them.
 */
package com.example.shimaostaff.ckaddpage.meter;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.clickText;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.next;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;
import com.example.shimaostaff.view.SimpleScannerActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Meter reading: 工作台 tile appEngineerMeterRead → meter list → operate screen → read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class MeterReadListActivityTest {

    /**
     * Common prefix of every meter call. Endpoint names are appended to it.
     */
    static final String API = "/appcenter/api/appcenter/v1/readMeter/";
    /**
     * One meter, baseId m-1 with code SB-001, on a single page where pageNum and pages are both 1.
     * Its meterTypeName and meterAttrName give the row text "水表-公区".
     */
    static final String LIST = "{\"state\":true,\"value\":{\"pageNum\":1,\"pages\":1,\"list\":[{\"baseId\":\"m-1\",\"bigType\":\"2\","
            + "\"meterCode\":\"SB-001\",\"meterType\":\"2\",\"meterTypeName\":\"水表\",\"meterAttrName\":\"公区\",\"houseNum\":\"1-101\","
            + "\"readMeterType\":\"1\",\"uploadType\":\"0\"}]}}";
    /**
     * Last reading 100 dated 2024-05-01 with readAll empty. The date is what the tests wait for on
     * the operate screen, and 100 is the value new readings are compared against.
     */
    static final String INFO = "{\"state\":true,\"value\":{\"meterCode\":\"SB-001\",\"bigType\":\"2\",\"meterTypeName\":\"水表\","
            + "\"meterAttrName\":\"公区\",\"divideName\":\"示范地块\",\"lastReadAll\":\"100\",\"lastReadTime\":\"2024-05-01\",\"readAll\":\"\",\"meterNum\":\"5000\"}}";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // meterConfig and getStatus are answered along with the list and info, so the operate
        // screen can load fully in any test.
        p6.answer(API + "getMeterList", LIST).answer(API + "getMeterInfo", INFO)
                .answer(API + "meterConfig", "{\"state\":true,\"value\":5000}")
                .answer(API + "getStatus", "{\"state\":true,\"value\":0}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /** 工作台 → 抄表: the meter list. */
    static Activity meterList() throws Exception {
        // Launches the meter list from the same desk tile the first test checks.
        return launch(DeskAndMineSupport.deskTile("appEngineerMeterRead"));
    }

    @Test
    public void deskTileListsMetersAndSubmitsAReading() throws Exception {
        p6.answer(API + "readMeter", "{\"state\":true,\"message\":\"提交成功\"}");
        Intent intent = DeskAndMineSupport.deskTile("appEngineerMeterRead");
        assertEquals(MeterReadListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = launch(intent);
        assertTrue(texts(list), waitFor(() -> texts(list).contains("水表-公区")));
        assertTrue(texts(list).contains("SB-001"));

        // R.id.container is clicked on the list itself, so the first matching view is the first
        // meter row.
        list.findViewById(R.id.container).performClick();
        Activity operate = launch(next(list));
        // The last read time from INFO appearing means the meter info has loaded before a reading
        // is typed.
        assertTrue(texts(operate), waitFor(() -> texts(operate).contains("2024-05-01")));
        ((EditText) operate.findViewById(R.id.et_this_read_num)).setText("120");
        clickText(operate.getWindow().getDecorView(), "提交");

        RecordedRequest read = p6.request(API + "readMeter");
        assertNotNull("no reading was sent", read);
        String body = read.getBody().readUtf8();
        assertTrue(body, body.contains("\"readAll\":\"120\"") && body.contains("\"meterCode\":\"SB-001\""));
        // Finishing is polled rather than asserted at once, so the screen may close only after the
        // reply is handled.
        assertTrue(waitFor(operate::isFinishing));
    }

    @Test
    public void theListsSearchFindsAMeterByCodeAndOpensIt() throws Exception {
        Activity list = meterList();
        assertTrue(waitFor(() -> texts(list).contains("SB-001")));
        // tv_sx opens the list's search screen. next gives its intent, which launch then starts.
        list.findViewById(R.id.tv_sx).performClick();
        Activity search = launch(next(list));

        EditText key = search.findViewById(R.id.et_search);
        key.setText("SB-001");
        // The search is triggered by the keyboard's search action, not by a button.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The typed code must be sent as meterCode in the getMeterList body.
        assertNotNull(p6.bodySentTo(API + "getMeterList", "\"meterCode\":\"SB-001\""));
        assertTrue(waitFor(() -> texts(search).contains("水表-公区")));
        search.findViewById(R.id.container).performClick();
        Intent operate = next(search);
        assertEquals(MeterReadOperateActivity.class.getName(), operate.getComponent().getClassName());
        // The meter code is handed to the operate screen as the meterCode extra.
        assertEquals("SB-001", operate.getStringExtra("meterCode"));
    }

    @Test
    public void aScannedMeterCodeOpensTheMeterAndOtherCodesAreIgnored() throws Exception {
        // Camera permission is granted up front, so iv_scan_code goes straight to
        // SimpleScannerActivity.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Activity list = meterList();
        list.findViewById(R.id.iv_scan_code).performClick();
        Intent scanner = next(list);
        assertEquals(SimpleScannerActivity.class.getName(), scanner.getComponent().getClassName());

        // Result code 257 is what the list accepts from the scanner. A result of type "gdgd" must
        // not open anything, which peekNext returning null confirms.
        shadowOf(list).receiveResult(scanner, 257, new Intent().putExtra("result", "{\"type\":\"gdgd\",\"equip_code\":\"X-1\"}"));
        assertNull(DeskAndMineSupport.peekNext(list));
        // A "gccb" result carries the meter code plus its plot details, and it opens
        // MeterReadOperateActivity with that code.
        shadowOf(list).receiveResult(scanner, 257, new Intent().putExtra("result",
                "{\"type\":\"gccb\",\"equip_code\":\"SB-001\",\"massifId\":\"m-1\",\"bigType\":\"2\",\"divideId\":\"d1\",\"divideName\":\"示范地块\"}"));
        Intent operate = next(list);
        assertEquals(MeterReadOperateActivity.class.getName(), operate.getComponent().getClassName());
        assertEquals("SB-001", operate.getStringExtra("meterCode"));
        // isCanAction is expected true only for the opened meter. The default false makes a
        // missing extra fail the check.
        assertTrue(operate.getBooleanExtra("isCanAction", false));
    }
}
