/*
 * Full-screen QR scanner that turns a recognised code into navigation. onCreate asks for camera
 * permission on Android 6.0 and later; onResume starts the camera and onPause stops it.
 * mResultHandler parses each decoded text as JSON. For a "zyck" code with an "ordertype" and a
 * "data" field holding a nested JSON object, it routes through ARouter to a detail or return page.
 * Every decoded result finishes the activity, and backing out before any decode reports result
 * code 0x0101 with "result" set to "0".
 */
package com.ck.internalcontrol.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.R;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerActivity extends AppCompatActivity {
    private ZXingScannerView mScannerView;
    /**
     * Flash state flipped by toggleFlash; off at start.
     */
    private boolean mFlash = false;
    /**
     * Set by the first decoded code, and changes how back is handled.
     */
    private boolean isScanResult;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_simple_scanner);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Asked for only when not yet granted; below Android 6.0 the permission is granted
                // at install time.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1001);
            }
        }
        mScannerView = (ZXingScannerView) findViewById(R.id.scannerView);
        mScannerView.setResultHandler(mResultHandler);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(mResultHandler);
        // The camera runs only while the activity is in the foreground; onPause releases it.
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void onBackPressed() {
        if (!isScanResult) {
            Intent intent = new Intent();
            intent.putExtra("result", "0");
            // 0x0101 is 257; the caller gets this code with result "0" when the user leaves
            // without a scan.
            setResult(0x0101, intent);
            finish();
        } else {
            // After a scan, the default back handling applies.
            super.onBackPressed();
        }
    }

    private void toggleFlash() {
        mFlash = !mFlash;
        mScannerView.setFlash(mFlash);
    }

    /**
     * Assigned when the activity object is constructed, before onCreate hands it to the scanner
     * view.
     */
    private ZXingScannerView.ResultHandler mResultHandler = new ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result rawResult) {
            isScanResult = true;
            // The scanner view stops delivering results after each decode; resuming lets it keep
            // scanning while this result is handled.
            mScannerView.resumeCameraPreview(mResultHandler);
            String text = rawResult.getText();
            // Codes that are not JSON are treated like unknown codes
            JSONObject jsonObject;
            try {
                // Text that is not valid JSON throws JSONException and is then treated as null.
                jsonObject = JSON.parseObject(text);
            } catch (JSONException e) {
                jsonObject = null;
            }
            if (jsonObject != null && jsonObject.containsKey("type")) {
                String tpye = jsonObject.getString("type");
                if ("zyck".equals(tpye)) {
                    String iso_bn = jsonObject.getString("data");
                    // "data" must itself hold a JSON object string, which is parsed again to read
                    // iso_bn. "ordertype" must be present; codes lacking either are treated like
                    // unknown codes.
                    JSONObject dataObject;
                    try {
                        dataObject = JSON.parseObject(iso_bn);
                    } catch (JSONException e) {
                        dataObject = null;
                    }
                    String ordertype = jsonObject.getString("ordertype");
                    if (dataObject == null || ordertype == null) {
                        finish();
                        return;
                    }
                    String iso_bn_string = dataObject.getString("iso_bn");
                    // Example: {"type":"zyck","ordertype":"SQ","data":"{\"iso_bn\":\"A1\"}"} opens
                    // mySpdetail with type "SQ" and iso_bn "A1"; any other ordertype opens
                    // mySpreturn with the same extras.
                    if (ordertype.equals("SQ")) {
                        ARouter.getInstance().build("/center/apply/mySpdetail")
                                .withString("type", ordertype).withString("iso_bn", iso_bn_string).navigation();
                    } else {
                        ARouter.getInstance().build("/center/apply/mySpreturn")
                                .withString("type", ordertype).withString("iso_bn", iso_bn_string).navigation();
                    }
                    // No setResult on this path, so a caller waiting for a result gets
                    // RESULT_CANCELED with no data.
                    finish();
                } else {
                    // Codes with another type, or with no "type" at all, finish without
                    // navigating.
                    finish();
                }
            } else {
                finish();
            }
        }
    };
}
