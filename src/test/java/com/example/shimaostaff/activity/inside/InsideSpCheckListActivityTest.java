/*
 * Drives the deduction appeal screen, reached from a to-confirm row of the check list, against a
 * local server whose answers are queued per path before each step that calls it. setUp queues the
 * dimension and deducted-item answers, opens the screen through the row's apply action and waits
 * until the single deducted item is listed. One test goes all the way through: tick the item,
 * write a note, pick a photo through the album dialog, upload it and submit. The other presses
 * submit at each stage of missing input and checks the refusal that stage shows.
 */
package com.example.shimaostaff.activity.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Appealing deductions of a scored divide (申诉): item choice, note, attachment, submit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class InsideSpCheckListActivityTest {

    /**
     * One deducted item: its sn and targetOne make the row title "1.1/前台" that setUp waits for,
     * checkDeductScore 2 is the score the screen shows, and itemCode is what the appeal request
     * must echo.
     */
    static final String DEDUCTED = "{\"state\":true,\"value\":[{\"id\":\"i1\",\"dimId\":\"dim1\",\"itemCode\":\"c-1.1\",\"sn\":\"1.1\","
            + "\"targetOne\":\"前台\",\"settingScore\":5,\"checkDeductScore\":2,\"checkComment\":\"前台无人\"}]}";

    /**
     * A fresh server per test, started in setUp and stopped in tearDown, so recorded requests
     * never carry over between tests.
     */
    private final CheckScreens.Server server = new CheckScreens.Server();
    private Activity appeal;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("divide/v1/turnsDimension", InsideCheckDetailActivityTest.DIMENSIONS);
        server.answer("divide/v1/deductItems", DEDUCTED);
        // The row from InsideCheckListActivityTest.TO_CONFIRM decides which turns id the screen
        // asks for; both tests expect it to be dt2.
        appeal = InsideCheckListActivityTest.openFromRow(server, InsideCheckListActivityTest.TO_CONFIRM, R.id.action_apply);
        // Waiting for the item title means the deducted-item answer has been shown before any test
        // taps, so im_select has a row to act on.
        CheckScreens.waitForText(appeal, "1.1/前台");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void appealsAChosenItemWithNoteAndPhoto() throws Exception {
        // The deducted-item query names the turns the row belonged to.
        assertEquals("dt2", JSON.parseObject(server.body("divide/v1/deductItems", 1)).getString("divideTurnsId"));
        assertEquals("2", ((TextView) appeal.findViewById(R.id.score_num)).getText().toString());

        // im_select ticks the only listed item; submit refuses to go on without it.
        CheckScreens.click(appeal, R.id.im_select);
        ((TextView) appeal.findViewById(R.id.et_points_deduction)).setText("前台当时在巡楼");
        // The upload button opens a source dialog; its album choice starts the picker, whose
        // intent next() captures so a result can be sent back to it.
        CheckScreens.click(appeal, R.id.upload_file);
        CheckScreens.clickInDialog(R.id.tv_dialog_xiangce);
        Intent picker = CheckScreens.next(appeal);

        // A real file in the cache dir, so the Uri handed back points at readable content of the 4
        // bytes the upload answer reports.
        File photo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "front.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Queued before the picker result is delivered, because receiving the result is what
        // starts the upload.
        server.answer("system/file/v1/upload", "{\"state\":true,\"value\":{\"success\":true,\"fileName\":\"front.jpg\",\"filePath\":\"2024/front.jpg\",\"size\":4}}");
        shadowOf(appeal).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(Uri.fromFile(photo)))));
        // Confirms the picked file reached the upload path before the test waits for its name to
        // appear.
        server.request("system/file/v1/upload");
        CheckScreens.waitForText(appeal, "front.jpg");

        // The appeal answer is queued before submit; its message is the toast the test later waits
        // for.
        server.answer("thirdCheck/divides/v1/appeal", "{\"state\":true,\"message\":\"申诉已提交\"}");
        CheckScreens.click(appeal, R.id.approval_tv_sure);
        JSONObject sent = JSON.parseObject(server.body("thirdCheck/divides/v1/appeal", 1));
        assertEquals("dt2", sent.getString("turnsDividesId"));
        JSONObject item = sent.getJSONArray("appealDTOS").getJSONObject(0);
        assertEquals("c-1.1", item.getString("itemCode"));
        assertEquals("前台当时在巡楼", item.getString("appealRemark"));
        // appealUrl is a JSON string inside the item, so it is parsed again; its first entry
        // carries the filePath from the upload answer.
        assertEquals("2024/front.jpg", JSON.parseArray(item.getString("appealUrl")).getJSONObject(0).getString("filePath"));
        CheckScreens.waitFor("toast", () -> "申诉已提交".equals(CheckScreens.lastToast()));
        assertTrue(appeal.isFinishing());
    }

    @Test
    public void appealIsRefusedWithoutItemNoteOrAttachment() {
        // Checks run in a fixed order, item, then note, then attachment; each press shows only the
        // first missing piece.
        CheckScreens.click(appeal, R.id.approval_tv_sure);
        assertEquals("请选择申诉项", CheckScreens.lastToast());

        CheckScreens.click(appeal, R.id.im_select);
        CheckScreens.click(appeal, R.id.approval_tv_sure);
        assertEquals("请填写申诉说明", CheckScreens.lastToast());

        ((TextView) appeal.findViewById(R.id.et_points_deduction)).setText("前台当时在巡楼");
        CheckScreens.click(appeal, R.id.approval_tv_sure);
        assertEquals("请上传申诉附件", CheckScreens.lastToast());
        // Lets pending work finish, so an appeal request sent by mistake would be recorded before
        // the emptiness check.
        CheckScreens.settle();
        assertTrue(server.sent("thirdCheck/divides/v1/appeal").isEmpty());
    }
}
