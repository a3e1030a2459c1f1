/*
 * Checks the payment rules of a house's bill screen through DeskAndMineSupport, a fake server
 * started before each test. setUp stores the chosen plot under the pos_sel_divide keys in SPUtil
 * and answers the house-client lookup. Each test answers BILLS first, then reaches the bill screen
 * through BuildingListActivityTest.houseBills. It waits for the total text before tapping. The
 * cases are bills with nothing due, a refused payment, an item with an empty charge type, and a
 * prepayment row without periods.
 */
package com.example.shimaostaff.ckaddpage.pos;

import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.texts;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.toastShows;
import static com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.widget.DeskAndMineSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules of paying a house's bills: something must be due; a refused payment is reported and the bills reloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DeskAndMineSupport.PHONE)
public class BillPayListCombineActivityTest {

    /**
     * Bill list endpoint; each test answers it before open(), because the screen loads it on
     * arrival.
     */
    static final String BILLS = "/app/fee/proxy/api/fee/pospay/billV3";
    /**
     * Payment endpoint, which the empty-bill test checks is never called.
     */
    static final String PAY = "/member/payInfo/v3/immediatePayment";

    private final DeskAndMineSupport p6 = new DeskAndMineSupport();

    @Before
    public void setUp() throws Exception {
        p6.start();
        // Plot d1 matches the divideId in the prepayment row answer.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideId", "d1");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "pos_sel_divideName", "示范地块");
        p6.answer("/app/fee/proxy/api/fee/house-client-ref/queryHouseClient", "{\"data\":[\"李四\"]}");
    }

    @After
    public void tearDown() throws Exception {
        p6.stop();
    }

    private Activity open() throws Exception {
        return BuildingListActivityTest.houseBills(p6);
    }

    @Test
    public void aHouseWithNothingDueCannotBePaid() throws Exception {
        p6.answer(BILLS, "{\"errcode\":0,\"data\":[]}");
        Activity bills = open();
        // Passing texts(bills) as the message shows the screen's text if the total never appears.
        assertTrue(texts(bills), waitFor(() -> texts(bills).contains("总计0.00元")));
        // With an empty data array the total is 0.00, and submitting must stop at the 请选择缴费项
        // toast.
        bills.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择缴费项", toastShows("请选择缴费项"));
        assertTrue(p6.nothingSentTo(PAY));
    }

    @Test
    public void aRefusedPaymentShowsTheServersMessageAndReloadsTheBills() throws Exception {
        p6.answer(BILLS, BuildingListActivityTest.BILLS).answer(PAY, "{\"state\":false,\"message\":\"账单已变更，请刷新\"}");
        Activity bills = open();
        assertTrue(texts(bills), waitFor(() -> texts(bills).contains("总计300.00元")));
        // The first bill request is taken here, so the later non-null check on BILLS stands for a
        // second load after the refusal.
        assertNotNull(p6.request(BILLS));
        bills.findViewById(R.id.tv_submit).performClick();
        assertNotNull(p6.request(PAY));
        // The toast shows the refused answer's "message" as it is.
        assertEquals("账单已变更，请刷新", toastShows("账单已变更，请刷新"));
        assertNotNull("the bills were not reloaded", p6.request(BILLS));
        // A refused payment starts no further screen.
        assertNull(DeskAndMineSupport.peekNext(bills));
    }

    @Test
    public void theDueAmountOfAnItemWithoutAChargeTypeOpensItsDetail() throws Exception {
        // Replacing "01" with an empty string leaves the item with no charge type.
        p6.answer(BILLS, BuildingListActivityTest.BILLS.replace("\"01\"", "\"\""));
        Activity bills = open();
        assertTrue(texts(bills), waitFor(() -> texts(bills).contains("总计300.00元")));
        bills.findViewById(R.id.need_play_ll).performClick();
        // Tapping the due area opens a dialog with the due amount, 300.00, rather than a new
        // screen.
        android.app.Dialog detail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("待缴300.00元"));
        // Also waits for the loading indicator to close after the dialog opens.
        assertTrue(waitFor(() -> !com.ck.internalcontrol.wedgit.ProgressDialog.isLoading()));
    }

    @Test
    public void aPrepaymentWithoutPeriodsStillListsTheBills() throws Exception {
        // A prepayment row with isAdvancePayment 1 and no period fields must still be listed by
        // its fee name.
        p6.answer(BILLS, "{\"errcode\":0,\"data\":[{\"feeItemName\":\"预存款\",\"feeItemId\":\"f2\",\"divideId\":\"d1\",\"isAdvancePayment\":1}]}");
        Activity bills = open();
        assertTrue(texts(bills), waitFor(() -> texts(bills).contains("预存款")));
    }
}
