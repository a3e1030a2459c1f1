/*
 * Robolectric tests for one rectification order screen. Each test opens the screen through
 * RectificationListActivityTest.openOrder against a CheckScreens.Server, then taps buttons and
 * checks labels, toasts, whether the screen finishes and the runtime/task/v1/complete request.
 * setUp answers the item's scores and comment, the audit item's text and the handler's name and
 * job title for user u-7, and saves that user's id and token in SP_PEOPLE before any screen opens.
 * The complete request carries a data field holding Base64 JSON, and issue unpacks the audit_issue
 * object from it for assertions.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CheckScreens;
import com.example.shimaostaff.ckaddpage.Rectification.view.ImageListView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Handling and reviewing one rectification order, and its history (整改记录). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RectificationFixActivityTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own server and
     * answers.
     */
    private final CheckScreens.Server server = new CheckScreens.Server();
    private Activity fix;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The deductions 2 and 0.5 are what the handler test expects to see shown as 2.5.
        server.answer("auditTurnsProjectItems/get/pi-1", "{\"checkDeductScore\":\"2\",\"reviewDeductScore\":\"0.5\",\"settingScore\":\"5\","
                + "\"doReviewCheck\":0,\"checkComment\":\"前台无人\"}");
        server.answer("auditItem/get/item-1", "{\"sampling\":\"抽查3处\",\"terms\":\"前台礼仪规范\",\"checkMethods\":\"现场查看\",\"standardsOfGrading\":\"每处扣1分\"}");
        server.answer("user/getUserById?userId=u-7", "{\"value\":{\"fullname\":\"张三\"}}");
        server.answer("ucOrgJob/queryUserJobNameList", "{\"value\":{\"u-7\":\"项目经理\"}}");
        // UserId u-7 matches the user and job answers keyed by u-7. commit writes synchronously,
        // so the value is stored before any screen reads it.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE)
                .edit().putString("UserId", "u-7").putString("UserToken", "tk").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Taps the order with this status in the list (on the done tab when read-only), as the user opens it. */
    private void open(String status, boolean readOnly) {
        // The list's sample row gets its status swapped in, and readOnly opens it from the done
        // tab.
        fix = RectificationListActivityTest.openOrder(server, RectificationListActivityTest.ROW.replace("await_handle", status), readOnly);
        // Terms and score come from separate answers, so the wait needs both before a test reads
        // labels.
        CheckScreens.waitFor("order detail and score", () -> "前台礼仪规范".equals(text(R.id.tv_terms)) && !text(R.id.tv_Deduct_score).isEmpty());
    }

    /**
     * Reads a TextView on the open order screen; open must have run first.
     */
    private String text(int id) {
        return ((TextView) fix.findViewById(id)).getText().toString();
    }

    private static JSONObject issue(String body) {
        // The MIME decoder skips line breaks, which Android's Base64 DEFAULT flag puts into
        // encoded text.
        String data = JSON.parseObject(body).getString("data");
        String json = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
        return JSON.parseObject(json).getJSONObject("audit_issue");
    }

    @Test
    public void handlerWritesRemarkAddsPhotoAndSubmitsTheFix() throws Exception {
        open("await_handle", false);
        assertEquals("2.5", text(R.id.tv_Deduct_score));
        assertEquals("前台无人", text(R.id.tv_detail_remark));
        assertEquals("滨江一期", text(R.id.tv_project_name));
        assertEquals("待处理", text(R.id.tv_status));
        CheckScreens.waitFor("handler name", () -> "张三".equals(text(R.id.tv_fix_man)) && "项目经理".equals(text(R.id.tv_fix_man_position)));

        // The checks run in order: the remark is checked first, then a picture is required.
        CheckScreens.click(fix, R.id.tv_upload);
        assertEquals("请填写整改说明", CheckScreens.lastToast());
        ((TextView) fix.findViewById(R.id.et_fix_remark)).setText("已安排专人值守");
        CheckScreens.click(fix, R.id.tv_upload);
        assertEquals("请添加整改图片", CheckScreens.lastToast());

        ViewGroup strip = fix.findViewById(R.id.imgs_fix).findViewById(R.id.imageContainer);
        // The last child of the picture strip is the add cell that offers camera or album.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        CheckScreens.clickInDialog(R.id.tv_dialog_xiangce);
        Intent picker = CheckScreens.next(fix);
        File photo = new File(fix.getCacheDir(), "desk.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The upload is answered before the picker result is delivered, because receiving the
        // photo starts the upload.
        server.answer("system/file/v1/upload", "{\"state\":true,\"value\":\"{\\\"filePath\\\":\\\"2024/desk.jpg\\\"}\"}");
        shadowOf(fix).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(photo)))));
        // Confirms that the upload was requested before waiting for the strip to gain the photo.
        server.request("system/file/v1/upload");
        CheckScreens.waitFor("photo in strip", () -> strip.getChildCount() == 2);

        server.answer("runtime/task/v1/complete", "{\"state\":true,\"message\":\"ok\"}");
        CheckScreens.click(fix, R.id.tv_upload);
        // The submitted body must carry the task id, the agree action and an issue with the remark
        // and the uploaded path.
        String body = server.body("runtime/task/v1/complete", 1);
        assertEquals("task-1", JSON.parseObject(body).getString("taskId"));
        assertEquals("agree", JSON.parseObject(body).getString("actionName"));
        JSONObject issue = issue(body);
        assertEquals("已安排专人值守", issue.getString("handle_comment"));
        assertEquals("2024/desk.jpg", JSON.parseArray(issue.getString("handle_pictures")).getJSONObject(0).getString("path"));
        CheckScreens.waitFor("done", () -> "处理成功".equals(CheckScreens.lastToast()));
        // A successful handle shows 处理成功 and finishes the screen.
        assertTrue(fix.isFinishing());
    }

    /** Keeps what the last picture preview was asked to show. */
    @Implements(PictureSelectionModel.class)
    public static class ShadowPreview {
        /**
         * Static so the test can read what the shadowed preview received once the screen has
         * called it.
         */
        static List<LocalMedia> shown;

        @Implementation
        protected void openExternalPreview(int position, List<LocalMedia> medias) {
            shown = medias;
        }
    }

    @Test
    @Config(shadows = ShadowPreview.class, instrumentedPackages = "com.luck.picture.lib")
    public void aPhotoTakenOnThePhoneIsPreviewedFromItsFile() throws Exception {
        open("await_handle", false);
        ImageListView strip = fix.findViewById(R.id.imgs_fix);
        File photo = new File(fix.getCacheDir(), "desk.jpg");
        // A picture added by local path must be previewed from that same absolute path.
        strip.addLocalPicture(photo.getAbsolutePath());
        strip.findViewById(R.id.imageContent).performClick();
        assertEquals(photo.getAbsolutePath(), ShadowPreview.shown.get(0).getPath());
    }

    @Test
    public void handlerWithoutJobTitleStillSeesTheOrder() {
        // An empty job map leaves the handler without a title.
        server.answer("ucOrgJob/queryUserJobNameList", "{\"value\":{}}");
        open("await_handle", false);
        // Waiting for the job request and then settling lets its answer be applied before the
        // empty label is checked.
        server.request("ucOrgJob/queryUserJobNameList");
        CheckScreens.settle();
        assertEquals("", text(R.id.tv_fix_man_position));
    }

    @Test
    public void levelOneReviewerRejectsAndServerRefusalKeepsTheScreen() {
        open("await_lv1_check", false);
        CheckScreens.click(fix, R.id.tv_reject);
        assertEquals("请填写复核说明", CheckScreens.lastToast());

        ((TextView) fix.findViewById(R.id.et_check_remark_lv1)).setText("照片不清晰");
        // A refusal with state false must show the server's message and keep the screen open.
        server.answer("runtime/task/v1/complete", "{\"state\":false,\"message\":\"任务已被处理\"}");
        CheckScreens.click(fix, R.id.tv_reject);
        JSONObject issue = issue(server.body("runtime/task/v1/complete", 1));
        assertEquals("reject", issue.getString("lv1_check_status"));
        assertEquals("照片不清晰", issue.getString("lv1_check_comment"));
        CheckScreens.waitFor("server message", () -> "任务已被处理".equals(CheckScreens.lastToast()));
        assertFalse(fix.isFinishing());
    }

    @Test
    public void timedOutOrderIsResubmittedAsItIs() {
        // A timed-out order shows 继续整改 on its upload button.
        open("time_out", false);
        assertEquals("整改超时", text(R.id.tv_status));
        assertEquals("继续整改", text(R.id.tv_upload));
        server.answer("runtime/task/v1/complete", "{\"state\":true}");
        CheckScreens.click(fix, R.id.tv_upload);
        // Resubmitting sends the issue with its status and code unchanged.
        JSONObject issue = issue(server.body("runtime/task/v1/complete", 1));
        assertEquals("time_out", issue.getString("status"));
        assertEquals("ZG-0001", issue.getString("code"));
    }

    @Test
    public void historyShowsTheOrdersFlow() {
        open("finished", true);
        // The flow opinions are answered before the history screen opens, keyed by instance
        // inst-1.
        server.answer("instanceFlowOpinions?instId=inst-1", "[{\"auditorName\":\"张三\",\"taskName\":\"整改\",\"statusVal\":\"已提交\",\"completeTime\":\"2024-05-02 10:00\"},"
                + "{\"auditorName\":\"李四\",\"taskName\":\"一级复核\",\"statusVal\":\"同意\",\"completeTime\":\"2024-05-03 09:00\"}]");
        CheckScreens.click(fix, R.id.iv_history);
        Intent intent = CheckScreens.next(fix);
        // The history intent takes its instId from the order.
        assertEquals("inst-1", intent.getStringExtra("instId"));
        Activity history = CheckScreens.open(intent);
        CheckScreens.waitForText(history, "李四");
        CheckScreens.waitForText(history, "一级复核");
    }
}
