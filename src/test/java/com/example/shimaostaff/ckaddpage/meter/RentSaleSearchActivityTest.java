/*
 * Launches RentSaleSearchActivity directly with a plot and type "0", waits for its first meter
 * list, then searches by code and checks the search request body. Only getMeterList is answered,
 * so every list this screen shows comes from LIST.
 */
package com.example.shimaostaff.ckaddpage.meter;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The meter search (nothing opens it): started as declared, it searches by meter code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class RentSaleSearchActivityTest {

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    @Test
    public void meterSearchSendsTheCodeAndListsTheMeters() throws Exception {
        p6.answer(MeterReadListActivityTest.API + "getMeterList", MeterReadListActivityTest.LIST);
        // The divideId and divideName extras supply the plot that the search request is expected
        // to carry.
        Activity search = launch(new Intent(ApplicationProvider.getApplicationContext(), RentSaleSearchActivity.class)
                .putExtra("type", "0").putExtra("divideId", "d1").putExtra("divideName", "示范地块"));
        // The meter shows before anything is typed, so the screen loads a list on launch.
        assertTrue(waitFor(() -> texts(search).contains("SB-001")));
        // The request made on launch is fetched here and not checked, before the search runs.
        p6.request(MeterReadListActivityTest.API + "getMeterList");

        EditText key = search.findViewById(R.id.et_search);
        key.setText("SB-001");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecordedRequest sent = p6.request(MeterReadListActivityTest.API + "getMeterList");
        String body = sent.getBody().readUtf8();
        // The body is expected to carry the code, the plot d1 from the extras, and the page number
        // as the string "1".
        assertTrue(body, body.contains("\"meterCode\":\"SB-001\"") && body.contains("\"divideId\":\"d1\"") && body.contains("\"page\":\"1\""));
        assertTrue(texts(search).contains("水表-公区"));
    }
}
