/*
 * Tests the rules of MeterReadOperateActivity, opened from the meter list's first row: an empty or
 * lower reading, a reading for an electric meter with split values, a refused reading that is kept
 * on the phone and batch-uploaded from the 本地保存 tab, and a meter change. setUp seeds SP_PEOPLE
 * with plot d1 and gives answer the shared LIST, INFO, meterConfig and getStatus bodies. tearDown
 * closes MyDatabase with MyDatabase::clear, so readings saved offline by one test do not appear in
 * the next.
 */
package com.example.shimaostaff.ckaddpage.meter;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.clickInDialog;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.clickText;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.next;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.database.MyDatabase;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;
import com.google.android.material.tabs.TabLayout;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules of reading and changing a meter: readings below the last go to approval, refused
 * readings wait offline (found by the offline search, uploaded from the local list), a new meter needs its own code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class MeterReadOperateActivityTest {

    static final String API = MeterReadListActivityTest.API;

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // the plot chosen earlier in the plot picker
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).edit()
                .putString("XMName", "示范地块").putString("DiKuaiID", "d1").commit();
        // Same bodies as MeterReadListActivityTest. Tests that need other data give new bodies for
        // the same paths before launching.
        p6.answer(API + "getMeterList", MeterReadListActivityTest.LIST).answer(API + "getMeterInfo", MeterReadListActivityTest.INFO)
                .answer(API + "meterConfig", "{\"state\":true,\"value\":5000}")
                .answer(API + "getStatus", "{\"state\":true,\"value\":0}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
        // Runs after stop, so the local readings database is cleared for the next test.
        com.example.shimaostaff.ApiServer.closeDatabase(MyDatabase.getInstance(), MyDatabase::clear);
    }

    /** The meter list's first meter, opened for reading, once its last reading is shown. */
    private static Activity openFirstMeter(Activity list) throws Exception {
        // Waiting for the row's code before clicking ensures the list has loaded. Otherwise the
        // click could land on an empty list.
        assertTrue(waitFor(() -> texts(list).contains("SB-001")));
        list.findViewById(R.id.container).performClick();
        Activity operate = launch(next(list));
        assertTrue(texts(operate), waitFor(() -> texts(operate).contains("2024-05-01")));
        return operate;
    }

    /**
     * Finds the 本地保存 tab's view among the list's fragments by type, because its controls live
     * inside that fragment rather than the activity layout.
     */
    private static View localTab(Activity list) {
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeterReadListLocalFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 本地保存 tab");
    }

    private static Activity meterList() throws Exception {
        return MeterReadListActivityTest.meterList();
    }

    @Test
    public void aReadingBelowTheLastNeedsAReasonAndGoesToApproval() throws Exception {
        p6.answer(API + "approve", "{\"state\":true,\"message\":\"已提交审批\"}");
        Activity operate = openFirstMeter(meterList());
        EditText reading = operate.findViewById(R.id.et_this_read_num);
        // An empty reading is rejected with a toast before any dialog or request.
        reading.setText("");
        clickText(operate.getWindow().getDecorView(), "提交");
        assertEquals("请输入本期读数~", toastShows("请输入本期读数~"));

        // 90 is below lastReadAll 100 from INFO, so submitting should open the approval dialog
        // instead of sending a reading.
        reading.setText("90");
        clickText(operate.getWindow().getDecorView(), "提交");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()), texts(ask.getWindow().getDecorView()).contains("本期读数小于上期读数，需提交审批"));
        ((EditText) ask.findViewById(R.id.edit_text)).setText("表被更换过");
        // The reason typed into the dialog's edit_text is sent when sureButton is clicked.
        ask.findViewById(R.id.sureButton).performClick();

        RecordedRequest approve = p6.request(API + "approve");
        assertNotNull(approve);
        String body = approve.getBody().readUtf8();
        // divideId d1 comes from the SP_PEOPLE preferences written in setUp, since nothing in this
        // test passes a plot.
        assertTrue(body, body.contains("\"reasons\":\"表被更换过\"") && body.contains("\"readAll\":\"90\"")
                && body.contains("\"meterCode\":\"SB-001\"") && body.contains("\"divideId\":\"d1\""));
        // A reading sent for approval must not also go to readMeter.
        assertTrue(p6.nothingSentTo(API + "readMeter"));
        assertEquals("已提交审批", toastShows("已提交审批"));
        assertTrue(operate.isFinishing());
    }

    @Test
    public void anElectricReadingWithNoLastValleyReadingIsSent() throws Exception {
        // bigType 1 marks an electric meter. The last flat 40, tip 30 and peak 30 add up to
        // lastReadAll 100, and no last valley reading is given.
        p6.answer(API + "getMeterList", MeterReadListActivityTest.LIST.replace("\"bigType\":\"2\"", "\"bigType\":\"1\""))
                .answer(API + "getMeterInfo", MeterReadListActivityTest.INFO.replace("\"bigType\":\"2\"", "\"bigType\":\"1\"")
                        .replace("\"lastReadAll\":\"100\"", "\"lastReadAll\":\"100\",\"lastReadFlat\":\"40\",\"lastReadTip\":\"30\",\"lastReadPeak\":\"30\""))
                .answer(API + "readMeter", "{\"state\":true,\"message\":\"提交成功\"}");
        Activity operate = openFirstMeter(meterList());
        ((EditText) operate.findViewById(R.id.et_this_read_num)).setText("120");
        ((EditText) operate.findViewById(R.id.tv_this_read_num_ping)).setText("50");
        ((EditText) operate.findViewById(R.id.tv_this_read_num_jian)).setText("35");
        ((EditText) operate.findViewById(R.id.tv_this_read_num_feng)).setText("35");
        clickText(operate.getWindow().getDecorView(), "提交");

        RecordedRequest read = p6.request(API + "readMeter");
        assertNotNull("no reading was sent", read);
        String body = read.getBody().readUtf8();
        assertTrue(body, body.contains("\"readAll\":\"120\"") && body.contains("\"readFlat\":\"50\""));
    }

    @Test
    public void aRefusedReadingIsKeptOfflineAndUploadedFromTheLocalList() throws Exception {
        // readMeter refuses this reading, while batchReadMeter later accepts SB-001 in successList
        // with an empty errorList.
        p6.answer(API + "readMeter", "{\"state\":false,\"message\":\"不在抄表周期内\"}")
                .answer(API + "batchReadMeter", "{\"state\":true,\"value\":{\"successList\":[\"SB-001\"],\"errorList\":[]}}");
        Activity operate = openFirstMeter(meterList());
        ((EditText) operate.findViewById(R.id.et_this_read_num)).setText("120");
        clickText(operate.getWindow().getDecorView(), "提交");
        assertNotNull(p6.request(API + "readMeter"));
        // saved on the phone, and the server's reason is shown
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("不在抄表周期内")));
        // Closing the dialog with 我知道了 is what finishes the operate screen.
        clickInDialog("我知道了");
        assertTrue(operate.isFinishing());

        // An empty server list means SB-001 can only reach the list screen from the phone's saved
        // readings.
        p6.answer(API + "getMeterList", "{\"state\":true,\"value\":{\"pageNum\":1,\"pages\":1,\"list\":[]}}");
        Activity list = meterList();
        ((TabLayout) list.findViewById(R.id.approval_tab)).getTabAt(1).select();
        assertTrue(texts(list), waitFor(() -> texts(list).contains("SB-001")));
        // the offline search looks in the phone's readings
        localTab(list).findViewById(R.id.tv_search).performClick();
        Activity search = launch(next(list));
        EditText key = search.findViewById(R.id.et_search);
        // The partial code SB-00 still finds SB-001, so the offline search matches part of a code.
        key.setText("SB-00");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(texts(search), waitFor(() -> texts(search).contains("SB-001")));
        // A code that matches nothing must clear the earlier result.
        key.setText("SB-999");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(texts(search), waitFor(() -> !texts(search).contains("SB-001")));

        // iv_upload_all sends every saved reading in one batchReadMeter request.
        localTab(list).findViewById(R.id.iv_upload_all).performClick();
        RecordedRequest batch = p6.request(API + "batchReadMeter");
        assertNotNull(batch);
        String body = batch.getBody().readUtf8();
        assertTrue(body, body.contains("\"meterCode\":\"SB-001\"") && body.contains("\"readAll\":\"120\""));
        // uploaded readings leave the phone
        assertTrue(texts(list), waitFor(() -> !texts(list).contains("SB-001")));
        assertFalse(texts(list).contains("SB-001"));
    }

    @Test
    public void changingAMeterSendsTheNewMetersFileWithItsOwnCode() throws Exception {
        // getBaseInfo gives the old meter's attribute, house number and meterUpperNumber. The
        // change form is expected to show these and send them back.
        p6.answer(API + "getBaseInfo", "{\"state\":true,\"value\":{\"meterAttribute\":\"gq\",\"meterAttributeName\":\"公区\","
                + "\"meterHouseNum\":\"1-101\",\"meterUpperNumber\":\"ZB-01\"}}")
                .answer(API + "changeMeter", "{\"state\":true,\"message\":\"换表成功\"}");
        Activity operate = openFirstMeter(meterList());
        // The 换表 button switches the screen to the change form. meterUpperNumber ZB-01 appearing
        // shows the base info has loaded.
        clickText(operate.getWindow().getDecorView(), "换表");
        assertTrue(texts(operate), waitFor(() -> texts(operate).contains("ZB-01")));
        EditText deviceCode = operate.findViewById(R.id.et_device_code);
        // SB-001 is the old meter's own code, so it is refused before anything is sent.
        deviceCode.setText("SB-001");
        clickText(operate.getWindow().getDecorView(), "提交");
        assertEquals("设备编码与旧表表号不能相同", toastShows("设备编码与旧表表号不能相同"));

        deviceCode.setText("SB-002");
        clickText(operate.getWindow().getDecorView(), "提交");
        RecordedRequest change = p6.request(API + "changeMeter");
        assertNotNull(change);
        String body = change.getBody().readUtf8();
        // The body pairs the new code with oldMeterCode SB-001 and repeats the base-info fields
        // unchanged.
        assertTrue(body, body.contains("\"meterEquipmentCode\":\"SB-002\"") && body.contains("\"oldMeterCode\":\"SB-001\"")
                && body.contains("\"meterHouseNum\":\"1-101\"") && body.contains("\"meterUpperNumber\":\"ZB-01\""));
        assertEquals("换表成功", toastShows("换表成功"));
        assertTrue(waitFor(operate::isFinishing));
    }
}
