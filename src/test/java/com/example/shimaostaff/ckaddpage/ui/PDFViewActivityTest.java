/*
 * Opens the bill PDF screen the way a repair work-order page does. The page's openView bridge
 * method is called with a URL and a title, and the intent it starts builds the PDF screen. The
 * test checks that the title comes from that call, that the error toast 数据加载错误 appears because the
 * file cannot be shown, and that the progress bar ends hidden.
 */
package com.example.shimaostaff.ckaddpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bill PDF opened from a work-order page; the pager reports when the file cannot be shown. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewActivityTest {

    private MainScreenSupport api;

    @Before
    public void setUp() throws Exception {
        // The server and work tab are prepared before signing in; tearDown shuts them down.
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void billFromOrderPageShowsTitleAndReportsUnshownFile() throws Exception {
        PaiGongDanDBWebActivity order = MainScreenSupport.repairDetail();
        MainScreenSupport.callFromPage(MainScreenSupport.web(order.getWindow().getDecorView(), R.id.login_progress_webview), "openView",
                "{\"url\":\"" + System.getProperty("baseUrl") + "media/bill/B01.pdf\",\"title\":\"维修账单\"}");
        PDFViewActivity bill = Robolectric.buildActivity(PDFViewActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        assertEquals("维修账单", ((TextView) bill.findViewById(R.id.headerTitle)).getText().toString());
        // The error toast arrives later, so it is awaited rather than read once.
        assertTrue(MainScreenSupport.waitUntil(() -> "数据加载错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, bill.findViewById(R.id.pb_bar).getVisibility());
    }
}
