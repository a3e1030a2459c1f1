/*
 * Launches the older order activity directly, with an Intent carrying the order bean parsed from
 * the list test's ROW and isreadOnly false. It checks that an empty rectification note is refused,
 * and that a filled one is sent to the deal endpoint inside the Base64-encoded data model. After
 * the send, the activity finishes.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBeanNew;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the older phase-II order screen, started with the order it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RectificationFixAgainActivityTest {

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void handlerSubmitsTheFix() {
        // fastjson parses ROW into the same RowsBean type the list passes as "data". Its status,
        // await_handle, puts the screen in handler mode.
        RectificationListBeanNew.ValueBean.RowsBean row = JSON.parseObject(RectificationPhasellListActivityTest.ROW, RectificationListBeanNew.ValueBean.RowsBean.class);
        Activity fix = CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), RectificationFixAgainActivity.class)
                .putExtra("data", row).putExtra("isreadOnly", false));
        CheckScreens.click(fix, R.id.tv_upload);
        assertEquals("请填写整改说明", CheckScreens.lastToast());

        ((TextView) fix.findViewById(R.id.et_fix_remark)).setText("已补齐归档");
        // The deal answer's state true is the success that lets the screen close.
        server.answer("internalRectificationOrder/deal", "{\"state\":true}");
        CheckScreens.click(fix, R.id.tv_upload);
        // The deal body's data field is Base64 text. The MIME decoder also accepts it when it is
        // line-wrapped, and the decoded JSON holds the issue model under internal_issues_model.
        String data = JSON.parseObject(server.body("internalRectificationOrder/deal", 1)).getString("data");
        String model = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
        assertEquals("已补齐归档", JSON.parseObject(model).getJSONObject("internal_issues_model").getString("handle_comment"));
        // Finishing can follow the response asynchronously, so the test waits for it.
        CheckScreens.waitFor("closed", fix::isFinishing);
        assertTrue(fix.isFinishing());
    }
}
