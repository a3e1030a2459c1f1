/*
 * Launches the forced-close screen directly with the taskId and ID extras and a stored user token,
 * taps submit, and checks the H5 close-page URL handed to the dispatch web activity. The extras
 * and the token come back as query parameters, and orderType comes back as inspection.
 */
package com.example.shimaostaff.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.example.shimaostaff.R;
import com.example.shimaostaff.checkworkorders.WorkTab;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 强制关闭: no screen opens it; started with the extras its start() puts, it hands the close to the H5 close page. */
@RunWith(RobolectricTestRunner.class)
public class PositiveClosingActivityTest {

    @Test
    public void submitOpensTheCloseOrderPageForThisInspection() {
        // The token must be in SP_PEOPLE before launch; it is expected back as the userToken
        // parameter.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit().putString("UserToken", "tk").commit();
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), PositiveClosingActivity.class)
                .putExtra("taskId", "t1").putExtra("ID", "p1");
        // The "ID" extra reappears as proInsId and taskId as taskId in the page URL.
        PositiveClosingActivity closing = Robolectric.buildActivity(PositiveClosingActivity.class, start).setup().get();
        closing.findViewById(R.id.cloes_tv_tijiao).performClick();

        // Finds the started intent for the web activity and parses its webUrl extra.
        Uri page = Uri.parse(WorkTab.nextIntent(closing, PaiGongDanDBWebActivity.class).getStringExtra("webUrl"));
        assertEquals("/h5-mobile/url/resourceOrderClose", page.getPath());
        assertEquals("p1", page.getQueryParameter("proInsId"));
        assertEquals("t1", page.getQueryParameter("taskId"));
        assertEquals("tk", page.getQueryParameter("userToken"));
        // Nothing in the test supplies orderType, so "inspection" comes from the screen itself.
        assertEquals("inspection", page.getQueryParameter("orderType"));
    }
}
