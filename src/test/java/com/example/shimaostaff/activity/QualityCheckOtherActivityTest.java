/*
 * Opens the check-appeal review list from the approval hub against a stub answering one
 * internal-check appeal. It checks that the stored PLOTTHIRDCHECKAPPEAL rights decide whether the
 * approve button shows, which query type is sent, and which H5 URL each tap opens. setUp stores
 * the token that ends up in both URLs.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Check-appeal reviews (品质检查审批): appeals waiting for the user, opened as H5 pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class QualityCheckOtherActivityTest {

    /**
     * One pending appeal of the internal-check kind; its id and the stored token form the query of
     * both approval URLs.
     */
    static final String INTERNAL = "{\"id\":\"ss-5\",\"appealCode\":\"PZ-SS-005\",\"appealName\":\"郑一\",\"auditTypeName\":\"内部检查\","
            + "\"divideName\":\"滨江一期\",\"appealTime\":\"2024-06-06\",\"status\":0,\"listType\":2,\"turnsId\":\"t-5\",\"turnsDividesId\":\"td-5\"}";

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("divides/v1/appealPageListForApp", "{\"value\":{\"page\":1,\"rows\":[" + INTERNAL + "]}}");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "UserToken", "tk-9");
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "PLOTQUALITYCHECKAPPEAL", "");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Opens the list from the hub and waits for the appeal row to load on the pending page.
     */
    private static FragmentActivity open() {
        FragmentActivity list = CheckScreens.openFrom(CheckScreens.approvalHub(), R.id.qualityCheckOther);
        View pending = CheckScreens.page(list, 0);
        CheckScreens.waitFor("pending row", () -> CheckScreens.findText(pending, "PZ-SS-005") != null);
        return list;
    }

    @Test
    public void reviewerApprovesAnInternalCheckAppealOnItsPage() {
        // The comma-separated rights include thirdCheckAudit, the reviewer right this test needs.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "PLOTTHIRDCHECKAPPEAL", "thirdCheckComplain,thirdCheckAudit");
        FragmentActivity list = open();
        // With the reviewer right, a page request with queryType "1" must be sent.
        server.bodyWhere("appealPageListForApp", body -> "1".equals(JSON.parseObject(body).getJSONObject("params").getString("queryType")));
        View pending = CheckScreens.page(list, 0);
        // The approve button opens the internal-check approval page.
        CheckScreens.clickText(pending, "审批");
        assertEquals(System.getProperty("baseUrl") + "h5-ext/internal_check.html#/internalApproval?id=ss-5&token=tk-9",
                CheckScreens.next(list).getStringExtra("webUrl"));

        // Tapping the row itself opens the third-check approval page with the same id and token.
        CheckScreens.clickText(pending, "PZ-SS-005");
        assertEquals(System.getProperty("baseUrl") + "h5-ext/third_check.html#/approval?id=ss-5&token=tk-9",
                CheckScreens.next(list).getStringExtra("webUrl"));
    }

    @Test
    public void withoutReviewRightNoApproveButtonAndBackCloses() {
        // Only the complaint right is stored, without the reviewer right.
        SPUtil.putString(ApplicationProvider.getApplicationContext(), "PLOTTHIRDCHECKAPPEAL", "thirdCheckComplain");
        FragmentActivity list = open();
        // Without the reviewer right, the row's approve area is GONE.
        assertEquals(View.GONE, CheckScreens.page(list, 0).findViewById(R.id.approvalParent).getVisibility());
        CheckScreens.click(list, R.id.iv_back);
        // The back button finishes the list.
        assertTrue(list.isFinishing());
    }
}
