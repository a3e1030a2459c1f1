/*
 * Builds X5WebViewActivity directly from an intent carrying the webUrl and rightAction extras. It
 * checks that an ordinary page loads, that the filter action calls showScreen() in the page, and
 * that a PDF URL never reaches the web view. The URL checks read Robolectric's record of the
 * platform WebView inside the X5 view.
 */
package com.example.shimaostaff.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The X5 web screen (nothing opens it; started as X5WebViewActivity.start does). */
@RunWith(RobolectricTestRunner.class)
public class X5WebViewActivityTest {

    private MainScreenSupport api;

    @Before
    public void setUp() throws Exception {
        api = MainScreenSupport.start();
        MainScreenSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private static X5WebViewActivity open(String url, String rightAction) {
        return Robolectric.buildActivity(X5WebViewActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), X5WebViewActivity.class)
                        .putExtra("webUrl", url).putExtra("rightAction", rightAction)).setup().get();
    }

    /**
     * The X5 WebView's getView() is cast to the platform WebView so Robolectric's last loaded URL
     * can be read; null means nothing was loaded.
     */
    private static String lastUrl(X5WebViewActivity screen) {
        WebView web = screen.findViewById(R.id.webview);
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void loadsPageAndFilterButtonCallsPage() {
        // With RIGHT_ACTION_SHOW_SGAIXUAN, iv_action is shown, and clicking it loads
        // javascript:showScreen() into the page.
        X5WebViewActivity screen = open(System.getProperty("baseUrl") + "h5-ext/list.html", X5WebViewActivity.RIGHT_ACTION_SHOW_SGAIXUAN);
        assertEquals(System.getProperty("baseUrl") + "h5-ext/list.html", lastUrl(screen));
        View filter = screen.findViewById(R.id.iv_action);
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        assertEquals("javascript:showScreen()", lastUrl(screen));
    }

    @Test
    public void pdfGoesToFileReaderNotThePage() {
        // A .pdf URL must leave the web view with nothing loaded.
        X5WebViewActivity screen = open(System.getProperty("baseUrl") + "media/report.pdf", null);
        assertEquals(null, lastUrl(screen));
    }
}
