/*
 * Drives the POS house search on a phone-sized screen. setUp stores a selected plot and gives
 * canned answers for both owing-building lists and the search call. The test opens the building
 * grid from the desk tile and moves to the search screen. An empty key must only toast and send
 * nothing, while a full house name must send the plot id and the term. The found row then opens
 * the bills screen for its houseId.
 */
package com.example.shimaostaff.ckaddpage.pos;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.clickText;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.findFirst;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.launch;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.next;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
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

/** Finding a house by name from the plot's buildings, then its bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class SearchBuildingActivityTest {

    /**
     * Shared by the canned answer in setUp and by the checks that the search was or was not
     * requested.
     */
    static final String SEARCH = "/appcenter/api/appcenter/v1/pos/syncSearch";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // The plot id d1 stored here must come back as divideId=d1 in the search request checked
        // below, so changing one without the other fails the test.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideId", "d1");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideName", "示范地块");
        // Both owing-building endpoints get the grid data from BuildingListActivityTest, so the
        // grid screen can load whichever one it calls. The search answer holds one owing house,
        // h101, whose name is the one the test types.
        p6.answer("/appcenter/api/appcenter/v1/pos/getSyncOweBuilding", BuildingListActivityTest.GRIDS)
                .answer("/appcenter/api/appcenter/v1/pos/getOweBuilding", BuildingListActivityTest.GRIDS)
                .answer(SEARCH, "{\"state\":true,\"value\":{\"houseData\":[{\"houseId\":\"h101\",\"houseName\":\"1栋1单元101\",\"isOwe\":\"有欠费\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    @Test
    public void aHouseFoundByNameOpensItsBills() throws Exception {
        Activity grids = launch(DeskAndMineSupport.deskTile("appPos"));
        grids.findViewById(R.id.tv_search).performClick();
        Activity search = launch(next(grids));
        EditText key = search.findViewById(R.id.et_search);
        // Searching with the field still empty must be refused on the device: a toast appears and
        // no request is recorded.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入房屋全称", toastShows("请输入房屋全称"));
        assertTrue(p6.nothingSentTo(SEARCH));

        key.setText("1栋1单元101");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecordedRequest sent = p6.request(SEARCH);
        // The assertion message is the path itself, so a failure shows what was actually sent.
        assertTrue(sent.getPath(), sent.getPath().contains("divideId=d1") && sent.getPath().contains("search="));
        assertTrue(texts(search), waitFor(() -> texts(search).contains("1栋1单元101")));
        // Taps the row whose text equals the house name in the first RecyclerView of the window.
        // The next started intent must be the bills screen carrying h101 from the canned answer.
        clickText(findFirst(search.getWindow().getDecorView(), RecyclerView.class, true), "1栋1单元101");
        Intent bills = next(search);
        assertEquals(BillPayListCombineActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("h101", bills.getStringExtra("houseId"));
    }
}
