/*
 * Launches the file-list variant of the order activity directly, with a RowsBean built from ROW
 * under a chosen status. It checks three things: handling needs both a note and pictures; a
 * level-one approval sends the order's taskId; and that approval does not reuse the handling
 * pictures as the reviewer's own. open(status) is the shared launcher. The third test builds its
 * own bean because it also adds handlePictures. The data payload is decoded here with
 * android.util.Base64 under Robolectric.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBeanNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nothing opens it: the phase-II order screen with file lists, started with the order it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RectificationFixPhasellActivityTest {

    private final CheckScreens.Server server = new CheckScreens.Server();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * ROW contains "await_handle" once, so the replace swaps in the requested status before
     * parsing.
     */
    private Activity open(String status) {
        RectificationListBeanNew.ValueBean.RowsBean row = JSON.parseObject(
                RectificationPhasellListActivityTest.ROW.replace("await_handle", status), RectificationListBeanNew.ValueBean.RowsBean.class);
        return CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), RectificationFixPhasellActivity.class)
                .putExtra("data", row).putExtra("isreadOnly", false));
    }

    @Test
    public void handlingNeedsRemarkAndFiles() {
        Activity fix = open("await_handle");
        CheckScreens.click(fix, R.id.tv_upload);
        assertEquals("请填写整改说明", CheckScreens.lastToast());
        ((TextView) fix.findViewById(R.id.et_fix_remark)).setText("已补齐归档");
        CheckScreens.click(fix, R.id.tv_upload);
        // With a note but no pictures, a second check refuses the submit and asks for
        // rectification pictures.
        assertEquals("请添加整改图片", CheckScreens.lastToast());
        // settle lets pending work run first, so an asynchronous deal call, if one had been made,
        // would be recorded. The empty list shows that neither refusal sent anything.
        CheckScreens.settle();
        assertTrue(server.sent("internalRectificationOrder/deal").isEmpty());
    }

    @Test
    public void levelOneReviewerApproves() {
        Activity fix = open("await_lv1_check");
        ((TextView) fix.findViewById(R.id.et_check_remark_lv1)).setText("同意");
        server.answer("internalRectificationOrder/approve", "{\"state\":true}");
        CheckScreens.click(fix, R.id.tv_agree);
        // task-9 is ROW's taskId, showing that the approval targets the order passed in the
        // Intent.
        assertEquals("task-9", JSON.parseObject(server.body("internalRectificationOrder/approve", 1)).getString("taskId"));
        CheckScreens.waitFor("closed", fix::isFinishing);
    }

    @Test
    public void levelOneReviewDoesNotTakeTheHandlingFilesAsItsOwn() {
        // ROW is flat and has a single closing brace, so replacing "}" appends one field. That
        // field is handlePictures, whose value is a JSON string holding a one-path array.
        RectificationListBeanNew.ValueBean.RowsBean row = JSON.parseObject(RectificationPhasellListActivityTest.ROW
                .replace("await_handle", "await_lv1_check").replace("}", ",\"handlePictures\":\"[\\\"files/fix.jpg\\\"]\"}"),
                RectificationListBeanNew.ValueBean.RowsBean.class);
        Activity fix = CheckScreens.open(new Intent(ApplicationProvider.getApplicationContext(), RectificationFixPhasellActivity.class)
                .putExtra("data", row).putExtra("isreadOnly", false));
        ((TextView) fix.findViewById(R.id.et_check_remark_lv1)).setText("同意");
        server.answer("internalRectificationOrder/approve", "{\"state\":true}");
        CheckScreens.click(fix, R.id.tv_agree);
        String data = JSON.parseObject(server.body("internalRectificationOrder/approve", 1)).getString("data");
        // The reviewer added no pictures, so lv1_check_pictures must be an empty array even though
        // the order already carries one handling picture.
        assertEquals("[]", JSON.parseObject(new String(Base64.decode(data, Base64.DEFAULT)))
                .getJSONObject("internal_issues_model").getString("lv1_check_pictures"));
    }
}
