/*
 * Follows the collection-records path from the POS desk tile. Plot d1 is stored in preferences and
 * the grid endpoints are answered with the building test's GRIDS. The grids screen's record button
 * then opens the record list, whose request and row text are checked. Tapping a row opens that
 * payment's details, fetched by the record's id. DeskAndMineSupport does the stubbing, launching,
 * started-intent lookup and text collection.
 */
package com.example.shimaostaff.ckaddpage.pos;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.clickText;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.next;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Collection records: the plot's 收款记录 → one payment's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class BillHistoryListActivityTest {

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // With a plot already stored, the grids screen loads at once rather than opening the plot
        // picker.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideId", "d1");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideName", "示范地块");
        // The grids screen asks for both grid endpoints on launch, before its record button is
        // used, so both must be answered.
        p6.answer("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding", BuildingListActivityTest.GRIDS)
                .answer("/appcenter/api/appcenter/v1/pos/getOweBuilding", BuildingListActivityTest.GRIDS);
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    @Test
    public void recordsListThePlotsPaymentsAndOpenTheirDetails() throws Exception {
        // The record's id 7 is the path segment of the detail endpoint answered next. Its house
        // name and pay order id are the texts the list must show.
        p6.answer("/member/unionPay/payListByGuanjia", "{\"state\":true,\"value\":{\"rows\":[{\"id\":7,\"houseName\":\"1-101\","
                + "\"payAmount\":300.0,\"payMethod\":1,\"payOrderId\":\"P-0007\",\"payTime\":\"2024/05/02 10:30:00\",\"yearAndMonth\":\"2024-05\"}]}}")
                .answer("/member/unionPay/payDetail/7", "{\"value\":{\"pointAccount\":0,\"billDetails\":{\"payInfoDetailList\":[{\"amount\":300,"
                        + "\"chargeDesc\":\"物业费\",\"chargeList\":[{\"chargeAmount\":300,\"chargeCostDate\":\"2024-05\","
                        + "\"chargeStartDate\":\"2024-05-01\",\"chargeEndDate\":\"2024-05-31\"}]}]}}}");
        Activity grids = launch(DeskAndMineSupport.deskTile("appPos"));
        grids.findViewById(R.id.tv_record).performClick();
        Intent intent = next(grids);
        assertEquals(BillHistoryListActivity.class.getName(), intent.getComponent().getClassName());
        Activity records = launch(intent);
        // The screen's texts are passed as the failure message, so a missing line shows what was
        // on screen instead.
        assertTrue(texts(records), waitFor(() -> texts(records).contains("收款房产：1-101")));
        assertTrue(texts(records).contains("支付单号: P-0007"));
        RecordedRequest asked = p6.request("/member/unionPay/payListByGuanjia");
        String body = asked.getBody().readUtf8();
        // The record request must carry the user id u-1, the stored plot d1 and the first page.
        assertTrue(body, body.contains("\"guanJiaId\":\"u-1\"") && body.contains("\"divideId\":\"d1\"") && body.contains("\"page\":1"));

        clickText(records.getWindow().getDecorView(), "收款房产：1-101");
        Activity details = launch(next(records));
        // Tapping the row must fetch the detail for that row's own id.
        assertNotNull(p6.request("/member/unionPay/payDetail/7"));
        assertTrue(texts(details), waitFor(() -> texts(details).contains("物业费")));
        // The charge amount is shown with a plus sign and two decimals. The period line joins the
        // cost month with the start and end dates in parentheses.
        assertTrue(texts(details), texts(details).contains("+300.00") && texts(details).contains("2024年05月(2024-05-01-2024-05-31)"));
    }
}
