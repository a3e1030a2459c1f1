/*
 * Tests the dispatch screen, which is opened directly from a basicInfo JSON extra. The screen
 * shows the patrol's block and resource, builds the principal-picker URL, picks a timeout level,
 * uploads a gallery picture and posts the dispatch order. The full submit test follows the
 * screen's order: picture first, then the principal result, timeout level, description and submit.
 * It then checks each field of the posted JSON against where that field came from.
 */
package com.example.shimaostaff.ProjectPolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.worklists.WorkOrderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

/** Patrol: dispatch from a patrol (no screen of the code opens it; started with the extra it reads). */
@RunWith(RobolectricTestRunner.class)
public class PollingPaiActivityTest {

    /**
     * Source of the values checked below. divideId d1 becomes orgId in the picker URL and
     * F_DIVIDE_ID in the order. resourceType becomes dimCode and F_TX_CODE, and tiaoxianName
     * becomes lineName. resourceName and resourcePos become F_RES_NAME and F_LOCATION.
     */
    private static final String BASIC = "{\"divideId\":\"d1\",\"divideName\":\"一期\",\"tiaoxianName\":\"工程\",\"gongdanType\":\"维修\","
            + "\"resourceName\":\"1号水泵\",\"resourcePos\":\"B1泵房\",\"resourceType\":\"engineering_classification\"}";

    private WorkOrderServer server;

    @Before
    public void setUp() throws Exception {
        WorkOrderServer.signIn();
        server = new WorkOrderServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsThePatrolsResourceAndPicksPrincipalForItsBlockAndLine() {
        Activity screen = server.open(PollingPaiActivity.class, new Intent().putExtra("basicInfo", BASIC));
        assertTrue(WorkOrderServer.shows(screen, "一期") && WorkOrderServer.shows(screen, "1号水泵") && WorkOrderServer.shows(screen, "B1泵房"));

        screen.findViewById(R.id.create_ll_fuzeren).performClick();
        Intent principal = WorkOrderServer.nextStarted(screen);
        assertEquals(PaiGongDanDBWebActivity.class.getName(), principal.getComponent().getClassName());
        // Only the URL's suffix is compared, so the host part is free. The suffix holds the
        // signed-in token tok1 and the block and line from basicInfo.
        assertTrue(principal.getStringExtra("webUrl").endsWith("h5-mobile/url/choosePrincipal?userToken=tok1&orgId=d1&dimCode=engineering_classification&lineName=工程"));
    }

    @Test
    public void timeoutLevelIsPicked() {
        Activity screen = server.open(PollingPaiActivity.class, new Intent().putExtra("basicInfo", BASIC));
        screen.findViewById(R.id.create_ll_chaoshijibie).performClick();
        WorkOrderServer.confirmPicker();
        // The chosen level 普通 is later sent as F_OT_LEVEL 1, as the submit test checks.
        assertEquals("普通", ((TextView) screen.findViewById(R.id.create_tv_chaoshijibie)).getText().toString());
    }

    @Test
    public void submitSendsTheDispatchOrderAndCloses() throws Exception {
        server.answer("distribute/new", "{\"state\":true,\"message\":\"\"}");
        // The upload answer's fileId f7 and filePath 2024/pump.jpg are what pgd_attachment must
        // carry.
        server.answer("portal/system/file/v1/upload", "{\"state\":true,\"value\":{\"success\":true,\"fileId\":\"f7\",\"fileName\":\"pump.jpg\",\"filePath\":\"2024/pump.jpg\",\"size\":4}}");
        Activity screen = server.open(PollingPaiActivity.class, new Intent().putExtra("basicInfo", BASIC));

        // The strip under 图片 starts with its add tile; the tile's dialog opens the gallery (request 4).
        ViewGroup strip = screen.findViewById(R.id.imgs_detail_piclist).findViewById(R.id.imageContainer);
        assertTrue(WorkOrderServer.shows(strip, "添加图片"));
        WorkOrderServer.clickLater(strip.getChildAt(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_xiangce).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4, gallery.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // A four-byte file in the cache folder is handed back as the gallery result through its
        // file URI.
        File photo = new File(screen.getCacheDir(), "pump.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Delivering the gallery result starts the picture upload.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecordedRequest upload = server.request("portal/system/file/v1/upload");
        assertEquals("Bearer tok1", upload.getHeader("Authorization"));
        // The multipart part is named file with the fixed file name testImage.jpeg, not pump.jpg.
        // clone() lets the body be read without consuming the recorded buffer.
        assertTrue(upload.getBody().clone().readUtf8().contains("name=\"file\"; filename=\"testImage.jpeg\""));
        // Two children: the uploaded picture plus the add tile, which stays in the strip.
        assertTrue(WorkOrderServer.waitFor(() -> strip.getChildCount() == 2));

        WorkOrderServer.clickLater(screen.findViewById(R.id.create_ll_fuzeren));
        // The picker page's answer arrives as result code 1 with pgd_fzr JSON, and its userId p9
        // is sent as F_PROC_ID.
        shadowOf(screen).receiveResult(WorkOrderServer.nextStarted(screen), 1, new Intent().putExtra("pgd_fzr", "{\"userId\":\"p9\",\"userName\":\"钱十\"}"));
        WorkOrderServer.clickLater(screen.findViewById(R.id.create_ll_chaoshijibie));
        WorkOrderServer.confirmPicker();
        ((EditText) screen.findViewById(R.id.et_wentimiaoshu)).setText("水泵漏水");
        WorkOrderServer.clickLater(screen.findViewById(R.id.create_tv_tijiao));

        JSONObject sent = JSON.parseObject(server.body("distribute/new", "F_DESC"));
        assertEquals("d1", sent.getString("F_DIVIDE_ID"));
        assertEquals("p9", sent.getString("F_PROC_ID"));
        assertEquals("engineering_classification", sent.getString("F_TX_CODE"));
        assertEquals("1号水泵", sent.getString("F_RES_NAME"));
        assertEquals("B1泵房", sent.getString("F_LOCATION"));
        assertEquals("1", sent.getString("F_OT_LEVEL"));
        assertEquals("水泵漏水", sent.getString("F_DESC"));
        // pgd_attachment is itself a JSON array inside a string, so it is parsed a second time;
        // entry 0 is the uploaded picture.
        JSONObject picture = JSON.parseArray(sent.getString("pgd_attachment")).getJSONObject(0);
        assertEquals("2024/pump.jpg", picture.getString("path"));
        assertEquals("f7", picture.getString("id"));
        // Success closes the screen and leaves 派工单创建成功 as the latest toast.
        assertTrue(WorkOrderServer.waitFor(screen::isFinishing));
        assertEquals("派工单创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPatrolInfoItRefusesAndCloses() {
        // Without basicInfo the screen gives up while being created, so the toast and finishing
        // are checked without waiting.
        Activity screen = server.open(PollingPaiActivity.class, new Intent());
        assertEquals("暂时无法派工单", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
