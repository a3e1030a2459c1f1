/*
 * Opens the older internal-control appeal list directly by intent, since no screen leads to it.
 * setUp answers approveList/1 with one appeal. With the appeal_approve alias the row shows, and
 * tapping it starts ApprovalOperationActivity with the appeal's id. With no alias the list still
 * sends approveList/1 but shows no row. tearDown empties the alias list, which the TempDataManager
 * instance keeps between tests.
 */
package com.example.shimaostaff.ckaddpage.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.activity.CheckScreens;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the older internal-control appeal approval list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class NKApprovalActivityTest {

    /**
     * Appeal row, also used by ApprovalOperationActivityTest. Its id ap-7 is passed on as the
     * detail's id extra.
     */
    static final String ROW = "{\"id\":\"ap-7\",\"appealCode\":\"SS-2023-017\",\"appealType\":\"内控-检查申诉\",\"appealUser\":\"赵六\","
            + "\"projectName\":\"滨江一期\",\"appealDate\":\"2023-11-02\",\"status\":0}";

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("auditTurnsProjectAppeal/approveList/1", "{\"page\":1,\"rows\":[" + ROW + "]}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        TempDataManager.getInstance().setMenuAliasList(Collections.emptyList());
    }

    private static Activity open() {
        return CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), NKApprovalActivity.class));
    }

    @Test
    public void approverSeesPendingAppealsAndOpensOne() {
        TempDataManager.getInstance().setMenuAliasList(Arrays.asList("appeal_approve"));
        Activity list = open();
        CheckScreens.clickText(list, "SS-2023-017");
        Intent detail = CheckScreens.next(list);
        assertEquals(ApprovalOperationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ap-7", detail.getStringExtra("id"));
    }

    @Test
    public void withoutApproveRightThePendingTabStaysEmpty() {
        Activity list = open();
        // Waiting for the request and then settling gives the list time to bind a row. The absence
        // check therefore cannot pass just because nothing has loaded yet.
        server.request("approveList/1");
        CheckScreens.settle();
        assertNull(CheckScreens.findText(list, "SS-2023-017"));
    }
}
