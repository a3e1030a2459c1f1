/*
 * Tests POS fee collection from the desk tile, going from grids and buildings to houses, then
 * bills, then payment handed to a web page. GRIDS, HOUSES and BILLS describe one grid holding
 * building b1, one house h101 and one fee of 300.00. houseBills replays that navigation for the
 * other tests in the package. setUp stores plot d1 so the grids screen loads at once, and the
 * picker test clears it. Each list endpoint is answered in both its Sync and plain forms, since
 * the screens request both.
 */
package com.example.shimaostaff.ckaddpage.pos;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.clickText;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.next;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.shimaostaff.R;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;
import com.example.shimaostaff.view.PublicWebActivity;

import androidx.test.core.app.ApplicationProvider;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** POS fee collection: 工作台 tile appPos → grids and buildings → houses → bills → pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class BuildingListActivityTest {

    /**
     * One grid with 20 users, 5 of them owing, shown in the grid header. The building named "1"
     * appears in the list as "1栋".
     */
    static final String GRIDS = "{\"state\":true,\"value\":{\"buildDataList\":[{\"buildId\":\"b1\",\"buildingName\":\"1\"}],"
            + "\"divideData\":{\"before\":2,\"now\":3,\"nothing\":4},"
            + "\"gridData\":{\"nowPage\":1,\"totalPage\":1,\"list\":[{\"gridId\":\"g1\",\"gridName\":\"一网格\",\"oweNum\":\"5\",\"userNum\":\"20\","
            + "\"buildingDtoList\":[{\"buildingId\":\"b1\",\"buildingName\":\"1\",\"isOwe\":\"有欠费\",\"status\":\"1\"}]}]}}}";
    static final String HOUSES = "{\"state\":true,\"value\":{\"before\":1,\"now\":0,\"nothing\":0,"
            + "\"houseData\":[{\"houseId\":\"h101\",\"houseName\":\"101\",\"isOwe\":\"有欠费\"}],\"unitList\":[{\"unitId\":\"u1\",\"unitName\":\"1单元\"}]}}";
    /**
     * A single fee with three months owed. Its month map is keyed by that count of 3 and gives
     * 300.00, the total the bill screen shows.
     */
    static final String BILLS = "{\"errcode\":0,\"data\":[{\"feeItemName\":\"物业费\",\"feeItemId\":\"f1\",\"divideId\":\"d1\","
            + "\"chargeTypeCode\":\"01\",\"arrearsAmount\":\"300.00\",\"arrearsMonthCount\":3,\"arrearsMonthFeeMap\":{\"3\":\"300.00\"}}]}";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideId", "d1");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideName", "示范地块");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    /** 工作台 → 收费 (plot d1 chosen) → building 1 → house 101: the house's bills. */
    static Activity houseBills(DeskAndMineSupport p6) throws Exception {
        // Answers only the grid and house endpoints. The caller must answer the bill and
        // client-name endpoints before calling.
        p6.answer("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding", GRIDS)
                .answer("/appcenter/api/appcenter/v1/pos/getOweBuilding", GRIDS)
                .answer("/appcenter/api/appcenter/v1/pos/getSyncOweUnitIdNew", HOUSES)
                .answer("/appcenter/api/appcenter/v1/pos/getOweUnitIdNew", HOUSES);
        Activity grids = launch(DeskAndMineSupport.deskTile("appPos"));
        // The building list loads asynchronously, so the test waits for the building before
        // clicking it.
        assertTrue(texts(grids), waitFor(() -> texts(grids).contains("1栋")));
        clickText(grids.getWindow().getDecorView(), "1栋");
        Activity houses = launch(next(grids));
        assertTrue(texts(houses), waitFor(() -> texts(houses).contains("101")));
        clickText(houses.getWindow().getDecorView(), "101");
        // Returns the launched bill activity for the house h101.
        return launch(next(houses));
    }

    @Test
    public void deskTileOpensGridsThenHouseBillsAndPays() throws Exception {
        p6.answer("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding", GRIDS)
                .answer("/appcenter/api/appcenter/v1/pos/getOweBuilding", GRIDS)
                .answer("/appcenter/api/appcenter/v1/pos/getSyncOweUnitIdNew", HOUSES)
                .answer("/appcenter/api/appcenter/v1/pos/getOweUnitIdNew", HOUSES)
                .answer("/app/fee/proxy/api/fee/house-client-ref/queryHouseClient", "{\"data\":[\"李四\"]}")
                .answer("/app/fee/proxy/api/fee/pospay/billV3", BILLS)
                .answer("/member/payInfo/v3/immediatePayment", "{\"state\":true,\"value\":\"pay-9\"}");

        Intent intent = DeskAndMineSupport.deskTile("appPos");
        assertEquals(BuildingListActivity.class.getName(), intent.getComponent().getClassName());
        Activity grids = launch(intent);
        // The grid header joins the grid's userNum and oweNum, 20 and 5 here.
        assertTrue(texts(grids), waitFor(() -> texts(grids).contains("总户数：20   欠费数：5")));
        assertTrue(texts(grids).contains("一网格"));
        RecordedRequest list = p6.request("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding");
        // The grid request carries the plot id stored in setUp.
        assertTrue(list.getBody().readUtf8().contains("\"divideId\":\"d1\""));

        clickText(grids.getWindow().getDecorView(), "1栋");
        Activity houses = launch(next(grids));
        assertTrue(texts(houses), waitFor(() -> texts(houses).contains("101")));
        // The house screen title joins grid name and building label with a hyphen.
        assertTrue(texts(houses).contains("一网格-1栋"));

        clickText(houses.getWindow().getDecorView(), "101");
        Intent billIntent = next(houses);
        // The bill screen is told which house to bill through the houseId extra.
        assertEquals("h101", billIntent.getStringExtra("houseId"));
        Activity bills = launch(billIntent);
        assertTrue(texts(bills), waitFor(() -> texts(bills).contains("总计300.00元")));
        assertTrue(texts(bills).contains("李四"));
        assertTrue(texts(bills).contains("物业费"));

        bills.findViewById(R.id.tv_submit).performClick();
        RecordedRequest pay = p6.request("/member/payInfo/v3/immediatePayment");
        assertNotNull(pay);
        String body = pay.getBody().readUtf8();
        // The pay request sends the house id as houseSfid and the selected total as payAmount.
        assertTrue(body, body.contains("\"houseSfid\":\"h101\"") && body.contains("\"payAmount\":\"300.00\""));
        Intent web = next(bills);
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // The web page URL carries the pay id returned by the pay endpoint and the client name
        // from the lookup as stampName.
        assertTrue(web.getStringExtra("webUrl"), web.getStringExtra("webUrl").contains("h5-ext/pos.html?payId=pay-9&stampName=李四"));
    }

    @Test
    public void withoutAPlotThePickerOpensAndThePickedPlotIsLoadedAndKept() throws Exception {
        // An empty stored plot id counts as no plot chosen.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideId", "");
        p6.answer("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding", GRIDS).answer("/appcenter/api/appcenter/v1/pos/getOweBuilding", GRIDS);
        Activity grids = launch(DeskAndMineSupport.deskTile("appPos"));
        // Without a plot, the screen starts the plot picker for a result and sends no grid
        // request.
        Intent picker = shadowOf(grids).getNextStartedActivityForResult().intent;
        assertEquals(BlockChooseActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(p6.nothingSentTo("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding"));

        // The picked plot is delivered by hand. The grid list is then requested for d2, and d2
        // replaces the stored plot.
        shadowOf(grids).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("divideName", "二期").putExtra("divideId", "d2"));
        RecordedRequest list = p6.request("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding");
        assertNotNull(list);
        assertTrue(list.getBody().readUtf8().contains("\"divideId\":\"d2\""));
        assertTrue(waitFor(() -> texts(grids).contains("一网格")));
        assertEquals("d2", SPUtil.getString(grids, "pos_sel_divideId", ""));
    }

    @Test
    public void aFailedArrearsCountSaysThePlotDoesNotExist() throws Exception {
        // Only the plain arrears endpoint fails while the sync one succeeds, and that failure
        // alone produces the "plot does not exist" toast.
        p6.answer("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding", GRIDS).fail("/appcenter/api/appcenter/v1/pos/getOweBuilding");
        launch(DeskAndMineSupport.deskTile("appPos"));
        assertEquals("地块不存在", toastShows("地块不存在"));
    }
}
