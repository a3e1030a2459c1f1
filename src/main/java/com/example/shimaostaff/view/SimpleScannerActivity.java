/*
 * Shows a full-screen ZXing camera scanner and turns each decoded text into either a result for
 * the caller or a jump to another screen. goToForResult checks the camera permission and starts
 * this activity for request code 256, passing a "type" extra that onCreate stores in mType.
 * onResume and onPause start and stop the camera, and mResultHandler receives each decode. Every
 * accepted text goes through checkJson first, then through the mType and content checks in
 * handleResult, so checkJson's navigation happens in every mode. isScanResult links the handler
 * and onBackPressed.
 */
package com.example.shimaostaff.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CustomerBean;
import com.example.shimaostaff.ckaddpage.bean.SearchBean;
import com.example.shimaostaff.ckaddpage.bean.SmrkScanCodeBean;
import com.example.shimaostaff.ckaddpage.meter.MeterReadOperateActivity;
import com.example.shimaostaff.tools.permission.IRequestPermissions;
import com.example.shimaostaff.tools.permission.PermissionUtil;
import com.example.shimaostaff.tools.permission.RequestPermissions;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerActivity extends AppCompatActivity {

    private ZXingScannerView mScannerView;
    private boolean mFlash;
    /**
     * Set to true on the first delivered decode and never reset; onBackPressed reads it to decide
     * whether backing out returns a "0" result.
     */
    private boolean isScanResult;
    /**
     * Read from the "type" intent extra; only "type_for_pos" and "type_for_common_result" make the
     * handler hand the text back to the caller.
     */
    private String mType;

    public SimpleScannerActivity() {
    }

    /**
     * Launches only when checkPermission returns true; otherwise nothing is started and the
     * permission helper handles the request. Results come back with result code 257 and a "result"
     * extra.
     */
    public static void goToForResult(Activity context, String type) {

        if (checkPermission(context, new String[]{"android.permission.CAMERA"})) {
            Intent intent = new Intent(context, SimpleScannerActivity.class);
            intent.putExtra("type", type);
            context.startActivityForResult(intent, 256);
        }
    }

    /**
     * Delegates to the RequestPermissions singleton with PermissionUtil.ResultCode1; the cast
     * means the context must be an Activity.
     */
    private static boolean checkPermission(Context context, String[] permissions) {
        IRequestPermissions requestPermissions = RequestPermissions.getInstance();
        //无权限就申请权限
        if (requestPermissions.requestPermissions((Activity) context, permissions, PermissionUtil.ResultCode1))
            return true;
        return false;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }
        // requestWindowFeature has to run before setContentView, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_simple_scanner);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ca9e2d"));

        // The camera request here uses code 1001, and no callback handles it; onResume starts the
        // camera whatever the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1001);
            }
        }

        mScannerView = (ZXingScannerView) findViewById(R.id.scannerView);
        mScannerView.setResultHandler(mResultHandler);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Receives each decode from the scanner view, filters out short or empty texts, then routes
     * the text by mType and by its contents.
     */
    private ZXingScannerView.ResultHandler mResultHandler = new ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result rawResult) {
            isScanResult = true;
            // Preview resumes before any checks, so a rejected text leaves the scanner running for
            // the next try.
            mScannerView.resumeCameraPreview(mResultHandler);
            String result = rawResult.getText();
            // Rejects null, empty, "0" and any text of two characters or fewer; for example "AB"
            // is ignored, while "ABC" goes on to the routing below.
            if (result == null || result.equals("") || result.equals("0") || result.length() <= 2) {
                return;
            }
            // User id, account and token come from the "SP_PEOPLE" preferences and default to
            // empty strings; they are only used in the URLs built below and in checkJson.
            SharedPreferences sharedPreferences = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
            String staffId = sharedPreferences.getString("UserId", "");
            String staffAccount = sharedPreferences.getString("UserAccount", "");
            String token = sharedPreferences.getString("UserToken", "");
            checkJson(result, token);
            // POS mode hands the text back on the launching intent itself, using result code 257.
            if (TextUtils.equals(mType, "type_for_pos")) {
                Intent intentResult = getIntent();
                intentResult.putExtra("result", result != null ? result : "0");
                setResult(257, intentResult);
                finish();
                return;
            } else if (TextUtils.equals(mType, "type_for_common_result")) {
                Intent intentResult = new Intent();
                intentResult.putExtra("result", result != null ? result : "");
                setResult(257, intentResult);
                finish();
                return;
            } else if (!android.text.TextUtils.isEmpty(result) && result.contains("userId") && result.contains("account")
                    && result.contains("type")) {
                try {
                    CustomerBean bean = JSON.parseObject(result, CustomerBean.class);

                    // Query values are joined in as they are, without URL encoding.
                    String url = Consts.commonBaseUrl + "h5-ext/entryManage.html?staffId=" + staffId + "&account=" + bean.account
                            + "&staffAccount=" + staffAccount + "&customerId=" + bean.userId + "&token=" + token;
                    PaiGongDanDBWebActivity.start(SimpleScannerActivity.this, url);

                } catch (Exception e) {
                }
            } else if (!android.text.TextUtils.isEmpty(result) && result.contains("type")) {

                try {
                    SmrkScanCodeBean smrkScanCodeBean = GsonHelper.fromJson(result, SmrkScanCodeBean.class);
                    if (TextUtils.equals(smrkScanCodeBean.getType(), "smrk") && smrkScanCodeBean.getUrl() != null
                            && smrkScanCodeBean.getUrl().startsWith(Consts.commonBaseUrl)) {
                        String url = smrkScanCodeBean.getUrl() + "&userid=" + staffAccount;
                        PublicWebActivity.start(SimpleScannerActivity.this, url);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent(SimpleScannerActivity.this, SaoMaZiYuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("zyId", rawResult.getText());
                intent.putExtras(bundle);
                startActivity(intent);
            }
            // Reached by every branch that does not return, including failed parses, so one decode
            // always ends the screen.
            finish();
        }
    };


    /**
     * Re-registers the handler and starts the camera; it pairs with stopCamera in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(mResultHandler);
        mScannerView.startCamera();

    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    /**
     * Before any decode, back returns result code 257 with "0", the same code a real scan uses, so
     * callers must check the value.
     */
    @Override
    public void onBackPressed() {
        if (!isScanResult) {
            Intent intentResult = new Intent();
            intentResult.putExtra("result", "0");
            setResult(257, intentResult);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Flips mFlash and applies it, so each call alternates the torch between on and off.
     */
    private void toggleFlash() {
        mFlash = !mFlash;
        mScannerView.setFlash(mFlash);
    }

    /**
     * Parses the text with fastjson. Text that is not JSON throws, and the catch below swallows
     * it, so the caller just carries on. The "contractInfo", "zyck" and "gccb" types each start
     * their own screen and finish.
     */
    private void checkJson(String json, String token) {
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(json);
            if (jsonObject.containsKey("type") && jsonObject.getString("type").equals("contractInfo")) {
                String url = Consts.commonBaseUrl + "legal/contract/contractInfo.html?" +
                        "code=" + (jsonObject.getString("code")) + "&token=" + (token);
                PublicWebActivity.start(this, url);
                finish();
            } else {
                if (jsonObject.containsKey("type")) {
                    String tpye = jsonObject.getString("type");
                    // Example: {"type":"zyck","ordertype":"SQ","data":"{\"iso_bn\":\"A1\"}"} goes
                    // to the detail route with type "SQ" and iso_bn "A1"; any other ordertype goes
                    // to the return route.
                    if ("zyck".equals(tpye)) {
                        String data = jsonObject.getString("data");
                        JSONObject jsobject = JSON.parseObject(data);
                        String iso_bn = jsobject.getString("iso_bn");
                        String ordertype = jsonObject.getString("ordertype");
                        // A missing ordertype makes this call throw, and the outer catch then
                        // drops the scan with no navigation.
                        if (ordertype.equals("SQ")) {
                            ARouter.getInstance()
                                    .build("/center/apply/mySpdetail")
                                    .withString("type", ordertype)
                                    .withString("iso_bn", iso_bn)
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/center/apply/mySpreturn")
                                    .withString("type", ordertype)
                                    .withString("iso_bn", iso_bn)
                                    .navigation();
                        }
                        finish();
                        return;
                    }
                }
                // The gccb payload is parsed a second time with Gson into SearchBean, and the bean
                // is marked as list source 0 and actionable before it opens the meter screen.
                if (jsonObject.containsKey("type") && jsonObject.getString("type").equals("gccb")) {
                    SearchBean bean = GsonHelper.fromJson(json, SearchBean.class);
                    bean.setListSource(0);
                    bean.setCanAction(true);
                    int uploadType = 0;
                    if (bean.getUploadType() != null) {
                        bean.getUploadType().equals("");
                    }

                    // Besides the bean fields, the meter screen gets fixed values: "scanType",
                    // "gc", and zeros for uploadType and the other counters.
                    MeterReadOperateActivity.goTo(this, bean.getDivideName(), bean.getMassifId(), "scanType", bean.getEquip_code(),
                            bean.getBigType(), bean.isCanAction(), uploadType,
                            0, bean.getDivideId(), "gc", bean.getHouseNum(), bean.getResource_type(), bean.getMeterAttr(), 0, 0);
                    finish();
                }
            }
        } catch (Exception e) {
        }
    }
}
