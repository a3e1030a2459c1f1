/*
 * Robolectric tests that launch MeterReadDetailsActivity directly with a baseId of "m-1" and a
 * status of 1, then check what it shows for an accepted base-info reply and which toast it shows
 * for a refused one. Each test gives answer a JSON body for BASE_INFO before open() runs, so the
 * body is in place when the screen loads. setUp and tearDown call start and stop on the same
 * DeskAndMineSupport instance around every test.
 */
package com.example.shimaostaff.ckaddpage.bean;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Meter details (nothing opens it): started with a meter's id, it shows the meter's file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class MeterReadDetailsActivityTest {

    static final String BASE_INFO = "/appcenter/api/appcenter/v1/readMeter/getBaseInfo";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /**
     * Opens the screen the way the tests expect it to be started. The status extra of 1 is what
     * the first test expects to see rendered as 已上传.
     */
    private static Activity open() throws Exception {
        return launch(new Intent(ApplicationProvider.getApplicationContext(), MeterReadDetailsActivity.class)
                .putExtra("baseId", "m-1").putExtra("status", 1));
    }

    @Test
    public void showsTheMetersFileAndUploadState() throws Exception {
        // bigType "2" goes with the water-meter fields, including waterNominalDiameter. The
        // strings checked below come straight from this value object.
        p6.answer(BASE_INFO, "{\"state\":true,\"value\":{\"bigType\":\"2\",\"massifName\":\"示范地块\",\"meterTypeName\":\"水表\","
                + "\"meterAttributeName\":\"公区\",\"meterEquipmentCode\":\"SB-001\",\"meterHouseNum\":\"1-101\",\"waterNominalDiameter\":\"20\"}}");
        Activity details = open();
        // texts(details) is the assertion message, so a failure prints the screen's text. The
        // expected "水表-公区" is meterTypeName and meterAttributeName from the reply joined by a
        // hyphen.
        assertTrue(texts(details), waitFor(() -> texts(details).contains("水表-公区")));
        assertTrue(texts(details), texts(details).contains("已上传") && texts(details).contains("SB-001") && texts(details).contains("1-101"));
        RecordedRequest asked = p6.request(BASE_INFO);
        // The baseId extra "m-1" has to reach the server as the id query parameter.
        assertTrue(asked.getPath(), asked.getPath().endsWith("?id=m-1"));
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        p6.answer(BASE_INFO, "{\"state\":false,\"message\":\"仪表不存在\"}");
        open();
        // A state of false has no value object, and the test expects the reply's message text to
        // be shown as a toast unchanged.
        assertEquals("仪表不存在", toastShows("仪表不存在"));
    }
}
