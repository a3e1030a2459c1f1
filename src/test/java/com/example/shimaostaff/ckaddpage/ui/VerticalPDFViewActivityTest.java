/*
 * Follows a report PDF from the generic H5 page to a file on disk. openFromPage loads the report
 * page from the desk, calls its openView bridge with the PDF URL and a title, and builds the
 * vertical PDF screen from the intent that results. One test answers with a minimal PDF and checks
 * the fixed title, a GET request, the hidden progress bar, and exactly one saved .pdf of the same
 * size. The other answers 404 and expects the error toast.
 */
package com.example.shimaostaff.ckaddpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.MainScreenSupport;
import com.example.shimaostaff.view.PublicWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** 经营分析报告: a PDF the generic H5 container opens, downloaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class VerticalPDFViewActivityTest {

    /**
     * A minimal PDF with an empty page tree. Every character is ASCII, so its length equals the
     * byte size the saved file is compared with.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    private MainScreenSupport api;

    @Before
    public void setUp() throws Exception {
        api = MainScreenSupport.start().workTab();
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private VerticalPDFViewActivity openFromPage(String pdfUrl) throws Exception {
        // The PDF URLs in the tests use the same baseUrl prefix and are answered through api.
        PublicWebActivity page = MainScreenSupport.pageFromDesk(System.getProperty("baseUrl") + "h5-ext/report.html");
        MainScreenSupport.callFromPage(MainScreenSupport.web(page.getWindow().getDecorView(), R.id.webview), "openView",
                "{\"url\":\"" + pdfUrl + "\",\"title\":\"2020年11月\"}");
        return Robolectric.buildActivity(VerticalPDFViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void downloadsReportAndHidesProgress() throws Exception {
        api.answer("media/report/2020-11.pdf", PDF);
        VerticalPDFViewActivity report = openFromPage(System.getProperty("baseUrl") + "media/report/2020-11.pdf");
        // The header shows 经营分析报告, not the title passed through openView.
        assertEquals("经营分析报告", ((TextView) report.findViewById(R.id.headerTitle)).getText().toString());
        assertEquals("GET", api.request("media/report/2020-11.pdf").getMethod());
        View progress = report.findViewById(R.id.pb_bar);
        // Waiting for the bar to hide comes before the saved files are listed.
        assertTrue(MainScreenSupport.waitUntil(() -> progress.getVisibility() == View.GONE));
        // Only .pdf files in the SD path are counted, so a file left over from another run would
        // make the count 2.
        File[] saved = new File(com.example.shimaostaff.tools.FileUtils.getSdPath()).listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, saved.length);
        assertEquals(PDF.length(), saved[0].length());
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        // A 404 with an empty JSON body. The screen must show the same error toast as the bill
        // screen and hide the bar.
        api.answer("media/report/missing.pdf", 404, "{}");
        VerticalPDFViewActivity report = openFromPage(System.getProperty("baseUrl") + "media/report/missing.pdf");
        assertTrue(MainScreenSupport.waitUntil(() -> "数据加载错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, report.findViewById(R.id.pb_bar).getVisibility());
    }
}
