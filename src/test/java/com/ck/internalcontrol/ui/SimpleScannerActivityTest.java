/*
 * Drives SimpleScannerActivity under Robolectric the way a storekeeper reaches it: through the hub
 * tile first, then by feeding decoded text straight into the activity's private result handler.
 * readCode draws a real QR image with CodeDialog and decodes it with ZXing. The tests therefore
 * check that what the dialog encodes and what the scanner parses agree, without writing the
 * payload by hand. Each test relies on setUp's stored user id, camera permission and ApiServer
 * answer being in place before openScanner runs, and tearDown stops the server so the next test
 * starts fresh.
 */
package com.ck.internalcontrol.ui;

import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.launch;
import static com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.ui.centerstorehouse.WarehouseSalesTestSupport;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CenterHouseSpDetailActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CenterHouseSpReturnDetailActivity;
import com.ck.internalcontrol.wedgit.CodeDialog;
import com.example.shimaostaff.ApiServer;
import com.example.shimaostaff.activity.CenterStoreHouseActivity;
import com.example.shimaostaff.activity.CenterStoreHouseActivityTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 扫码出入库: the keeper scans an application's QR code and lands on its stock-out or return screen. */
@RunWith(RobolectricTestRunner.class)
public class SimpleScannerActivityTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        WarehouseSalesTestSupport.setUp();
        // commit writes synchronously, so the centerUserID is stored before the hub and scanner
        // read preferences.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SP_PEOPLE", 0).edit()
                .putString("centerUserID", "P009").commit();
        // Granted once here so every scanner opened in these tests already holds the camera
        // permission.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.CAMERA);
        // The person-number lookup answers with the same id that was stored above.
        api = new ApiServer().start()
                .answer("/appcenter/appMiddle/getPersonNoByUserId", "{\"value\":\"P009\"}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        WarehouseSalesTestSupport.tearDown();
    }

    private SimpleScannerActivity openScanner() throws Exception {
        // The hub's 扫码出入库 tile starts the scanner's intent, which launch then turns into a running
        // activity.
        CenterStoreHouseActivity hub = CenterStoreHouseActivityTest.openHub(api, true, false);
        CenterStoreHouseActivityTest.clickTile(hub, "扫码出入库");
        return launch(nextStarted(hub), SimpleScannerActivity.class);
    }

    /** What the camera reads off the QR code an application shows (CodeDialog, 查看二维码). */
    private static String readCode(String isoBn, String tabId) throws Exception {
        // The dialog is built only for its image; it is never shown.
        CodeDialog dialog = new CodeDialog(ApplicationProvider.getApplicationContext());
        dialog.setCode(isoBn, tabId, "一号仓");
        // findImage returns the first ImageView in depth-first order, so the QR image must be the
        // dialog's first image, and the cast expects its drawable to be a BitmapDrawable.
        Bitmap code = ((BitmapDrawable) findImage(dialog.getWindow().getDecorView()).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the pixels row by row with a stride equal to the width, which is the packed
        // layout that RGBLuminanceSource reads.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it;
        // decode throws when no code is found, so a blank image fails the test here.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /**
     * Depth-first search that returns the first ImageView it meets, or null when the tree holds
     * none.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void scan(SimpleScannerActivity scanner, String text) throws Exception {
        // mResultHandler is private, so it is read by reflection; renaming that field breaks every
        // test here with NoSuchFieldException.
        Field handler = SimpleScannerActivity.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner)).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    @Test
    public void scanningAnApplicationCodeOpensItsStockOut() throws Exception {
        // Answered before the scanner opens, so the detail request made after the scan finds its
        // body.
        api.answer("/sp/detail", "{\"data\":{\"list\":{\"receive_user\":\"张三\",\"items\":[{\"material_name\":\"灯泡\",\"price\":\"2\",\"quantity\":1}]}}}");
        SimpleScannerActivity scanner = openScanner();
        // With tab id "0" the scanner finishes itself and forwards type SQ to the stock-out detail
        // screen.
        scan(scanner, readCode("CK002", "0"));
        assertTrue(scanner.isFinishing());
        Intent next = nextStarted(scanner);
        assertEquals("SQ", next.getStringExtra("type"));
        CenterHouseSpDetailActivity out = launch(next, CenterHouseSpDetailActivity.class);
        // Waits until the detail screen has sent a request and shows the receive_user value from
        // the answer.
        ApiServer.waitUntil(() -> api.server.getRequestCount() > 0 && "张三".equals(WarehouseSalesTestSupport.text(out, com.example.shimaostaff.R.id.tv_ground_chunk)));
        // The iso_bn carried in the QR code reaches the detail request as filter.iso_bn.
        assertEquals("CK002", JSON.parseObject(api.request("/sp/detail").getBody().readUtf8())
                .getJSONObject("filter").getString("iso_bn"));
    }

    @Test
    public void returnCodeOpensReturnScreenOtherCodesJustClose() throws Exception {
        SimpleScannerActivity scanner = openScanner();
        // With tab id "1" the same scanner starts the return-detail screen instead.
        scan(scanner, readCode("TK201", "1"));
        launch(nextStarted(scanner), CenterHouseSpReturnDetailActivity.class);

        SimpleScannerActivity other = openScanner();
        // Text that is not an application code closes the scanner without starting anything.
        scan(other, "https://example.com/not-ours");
        assertTrue(other.isFinishing());
        assertNull(nextStarted(other));

        SimpleScannerActivity back = openScanner();
        // Backing out reports result code 0x0101 with the extra result set to "0".
        back.onBackPressed();
        assertEquals(0x0101, shadowOf(back).getResultCode());
        assertEquals("0", shadowOf(back).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aStockCodeWithoutOrderTypeJustCloses() throws Exception {
        SimpleScannerActivity scanner = openScanner();
        // The payload has type zyck and an iso_bn but no order type, so the scanner only closes
        // and starts nothing.
        scan(scanner, "{\"type\":\"zyck\",\"data\":\"{\\\"iso_bn\\\":\\\"CK002\\\"}\"}");
        assertTrue(scanner.isFinishing());
        assertNull(nextStarted(scanner));
    }
}
