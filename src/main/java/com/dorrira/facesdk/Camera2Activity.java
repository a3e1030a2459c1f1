/*
 * Runs a face capture screen that takes a camera snapshot every 500 ms and checks the face
 * attributes in each frame. Once three frames pass those checks, it runs one liveness check on
 * them together. In login mode it compares the next accepted frame with the feature stored under
 * name + "_feature", then finishes with RESULT_OK or RESULT_CANCELED. Otherwise it extracts
 * features from the three frames, checks that they agree, saves the bitmap and uploads the
 * features, and the upload callback finishes the activity. The frame buffer and counter persist
 * across snapshot callbacks and are never reset, so each instance makes one liveness attempt.
 */
package com.dorrira.facesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briroza.platform.common.constants.CommConstants;
import com.briroza.platform.framework.core.okhttp.OkHttpUtils;
import com.briroza.platform.framework.core.okhttp.callback.StringCallback;
import com.briroza.platform.framework.helper.MFSPHelper;
import com.briroza.platform.innerea.R;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;

public class Camera2Activity extends AppCompatActivity {

    // Face detection confidence threshold
    private float FACE_CONFIDENCE = 0.8F;

    // Minimum face width and height in pixels
    private static final long FACE_MIN_SIZE = 80;

    // Liveness score threshold
    private static float LIVENESS_THRESH = 0.1F;

    // Similarity threshold for 1:1 verification
    private static float VERIFY_THRESH = 0.3F;

    // Number of frames collected for liveness detection
    private static final int LIVENESS_COUNT = 3;

    /**
     * Schedules the snapshot task. stopTimer sets it to null, so later calls to stopTimer do
     * nothing.
     */
    private Timer timer;

    private TimerTask timerTask;

    /**
     * Display size read in onCreate and passed to toBitmap as the largest bitmap size to decode.
     */
    private int width;
    private int height;

    /**
     * Time of the last toast shown by showTextToast, used to allow at most one toast per 1000 ms.
     */
    private long lastClickTime;

    private GHFace engine = new GHFace();
    private String name;

    /**
     * The default true is always overwritten in onCreate by the "isLogin" intent extra, which
     * itself defaults to false (capture mode).
     */
    private boolean isLogin = true; // Default is login state

    /**
     * Accepted frames joined end to end. After three frames of w x h it holds 3 * w * h * 4 bytes,
     * assuming every snapshot decodes to the same size.
     */
    private byte[] liveness = new byte[0];
    /**
     * Counts frames that passed attributeCheck. Frames 1 to 3 are buffered, frame 4 triggers
     * liveness, and frames 5 and later only stop the timer.
     */
    private int livenessCount = 0;


    private int cameraState = 0;


    /**
     * The three message styles differ only in colour and size: hints are blue at 20sp, while
     * warnings and successes are 24sp.
     */
    private void showHint(TextView message, String msg) {
        message.setTextColor(getResources().getColor(R.color.blue));
        message.setTextSize(20f);
        message.setText(msg);
    }

    private void showWarning(TextView message, String msg) {
        message.setTextColor(getResources().getColor(R.color.colorAccent));
        message.setTextSize(24f);
        message.setText(msg);
    }

    private void showSuccess(TextView message, String msg) {
        message.setTextColor(getResources().getColor(R.color.colorPrimary));
        message.setTextSize(24f);
        message.setText(msg);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its warning and returns false.
     * Example: with face_maxsize 480, a 60-pixel-wide face fails the "too small" check and a
     * 500-pixel-wide face fails the "too big" check.
     */
    private boolean attributeCheck(String attributeResult, TextView message, double face_maxsize) {
        boolean largePose = Logic.getLargePoseFromAttribute(attributeResult);
        long facew = Logic.getFaceWidthFromAttribute(attributeResult);
        long faceh = Logic.getFaceHeightFromAttribute(attributeResult);
        // A width or height of zero or less counts as no face, and is reported before any pose or
        // confidence check.
        boolean detected = facew > 0 && faceh > 0;
        double faceConfidence = Logic.getFaceConfidenceFromAttribute(attributeResult);

        Log.i("message", "-------------------->>>属性: " + attributeResult);

        if (!detected) {
            showWarning(message, "没有检测到人脸, 请将脸移入框内");
            return false;
        }
        if (largePose) {
            showWarning(message, "人脸角度太大, 请正视摄像头");
            return false;
        }
        if (faceConfidence < FACE_CONFIDENCE) {
            showWarning(message, "人脸检测置信度低");
            return false;
        }
        if (facew < FACE_MIN_SIZE || faceh < FACE_MIN_SIZE) {
            showWarning(message, "人脸太小, 请靠近一点");
            return false;
        }
        if (facew > face_maxsize || faceh > face_maxsize) {
            showWarning(message, "人脸太大, 请离远一点");
            return false;
        }
        return true;
    }

    /**
     * Reads the feature saved for the current name and scores it against the 4-channel frame. Only
     * a score strictly above VERIFY_THRESH counts as a match.
     */
    private boolean featureVerify(Context context, byte[] bgr, int w, int h) {
        boolean verifyResult = false;

        String saveFeature = MFSPHelper.getString(name + "_feature");
        Log.i("message", "-------------------->>>saveFeature: " + !TextUtils.isEmpty(saveFeature));
        float featureVSimage = engine.verifyByFeatureAndImage(
                saveFeature, bgr, w, h, 4);
        Log.i("message", "-------------------->>>1比1图片&特征: " + featureVSimage);
        if (featureVSimage > VERIFY_THRESH) {
            verifyResult = true;
        }

        return verifyResult;
    }


    /**
     * bgr holds LIVENESS_COUNT frames back to back, each w * h * 4 bytes. Each frame is copied
     * into the reused buffer bt before its feature is extracted.
     */
    private String regist(Context context, byte[] bgr, int w, int h) {
        ArrayList<String> features = new ArrayList<>();
        byte[] bt = new byte[w * h * 4];
        int length = w * h * 4;
        for (int i = 0; i < LIVENESS_COUNT; i++) {
            // Throws IndexOutOfBoundsException if bgr holds fewer than LIVENESS_COUNT full frames.
            System.arraycopy(bgr, i * length, bt, 0, length);

            String f = engine.feature(bt, w, h, 4, false);
            Log.i("message", "-------------------->>>featureResult: " + i);

            // Drops any frame whose feature JSON has an empty "ghfeature" array, so later scoring
            // only sees frames that produced features.
            if (!f.contains("\"ghfeature\":[]")) {
                features.add(f);
            }
        }
        if (features.isEmpty()) {
            return null;
        }

        // Averages over every ordered pair, each feature with itself included. Example: with two
        // features, self scores of 1.0 and cross scores of 0.7 give (1 + 0.7 + 0.7 + 1) / 4 =
        // 0.85, which passes a FACE_CONFIDENCE of 0.8.
        float mean = 0f;
        for (int m = 0; m < features.size(); m++) {
            for (int i = 0; i < features.size(); i++) {
                float score = engine.verifyByFeature(features.get(m), features.get(i));
                mean = mean + score;
            }
        }

        // Cannot divide by zero, because an empty list already returned null above.
        mean = mean / (features.size() * features.size());

        if (mean >= FACE_CONFIDENCE) {
            String featureResult = null;
            // Joins the kept features with ";" in frame order. This string is uploaded and later
            // stored for featureVerify.
            for (int i = 0; i < features.size(); i++) {
                if (TextUtils.isEmpty(featureResult)) {
                    featureResult = features.get(i);
                } else {
                    featureResult = featureResult + ";" + features.get(i);
                }
            }

            return featureResult;
        }
        return null;
    }


    private void showTextToast(String msg) {
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) >= 1000) {
            lastClickTime = time;
            Toast.makeText(getApplicationContext(), msg,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        try {
            // A failed copy is only logged, and engine.init below still runs.
            Logic.copyBigDataToSD(getApplicationContext(), "param.bin");
        } catch (IOException e) {
            e.printStackTrace();
        }

        String license = "";
        try {
            PackageManager packageManager = this.getPackageManager();
            // A key missing from the metadata makes getFloat return 0.0f for that threshold. If
            // metaData is null, the exception is caught and any fields not yet assigned keep their
            // defaults.
            license = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL_LICENSE");

            LIVENESS_THRESH = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getFloat("LIVENESS_THRESH");
            VERIFY_THRESH = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getFloat("VERIFY_THRESH");
            FACE_CONFIDENCE = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getFloat("FACE_CONFIDENCE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        isLogin = getIntent().getBooleanExtra("isLogin", false);// 区分登录状态

        // This name builds the preference key (name + "_feature") that featureVerify reads and the
        // upload callback writes.
        name = MFSPHelper.getString("empAdname");

        findViewById(R.id.common_top_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView common_top_title = findViewById(R.id.common_top_title);
        if (isLogin) {
            common_top_title.setText("人脸识别");
        } else {
            common_top_title.setText("人脸采集");
        }

        width = getWindowManager().getDefaultDisplay().getWidth();
        height = getWindowManager().getDefaultDisplay().getHeight();

        TextView version = (TextView) findViewById(R.id.version);
        String connect = "版本号：";
        version.setText(connect + engine.version() + " ");

        final CameraView camera = findViewById(R.id.camera);
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // Ignores snapshots taken while the CameraView is recording video.
                if (camera.isTakingVideo()) {
                    return;
                }
                Objects.requireNonNull(result)
                        .toBitmap(width, height, new BitmapCallback() {
                            @Override
                            public void onBitmapReady(Bitmap bitmap) {

                                Bitmap mbmp = Logic.createBitmap(bitmap);
                                // Copies into a mutable ARGB_8888 bitmap so getPixelsRGBA returns
                                // 4 bytes per pixel, matching the channel count 4 passed to the
                                // engine.
                                Bitmap mybmp = mbmp.copy(Bitmap.Config.ARGB_8888, true);
                                int w = mybmp.getWidth();
                                int h = mybmp.getHeight();
                                TextView message = (TextView)findViewById(R.id.message);

                                // Two thirds of the shorter side. Example: 720 x 1280 gives 720 /
                                // 3.0 * 2 = 480 pixels.
                                double face_maxsize = Math.min(w, h) / 3.0 * 2;

                                byte[] bgr = getPixelsRGBA(mybmp);
                                String attributeResult = engine.attribute(
                                        bgr, w, h, 4);

                                boolean checkResult = attributeCheck(attributeResult, message, face_maxsize);
                                if (!checkResult) {
                                    return;
                                }

                                // Only frames that passed attributeCheck reach this point. The
                                // fourth accepted frame's pixels are not added to liveness; they
                                // are used only for the login comparison.
                                livenessCount = livenessCount + 1;
                                if (livenessCount < LIVENESS_COUNT + 1) {

                                    liveness = byteMerger(liveness, bgr);//合并多帧数据用于活体检测

                                } else if (livenessCount == LIVENESS_COUNT + 1) {

                                    showHint(message, "检测到人脸, 正在进行活体识别");
                                    Log.i("message", "-------------------->>>活体");
                                    String livelessResult = engine.liveness(
                                            liveness, //进行活体
                                            w, h, 4, LIVENESS_COUNT);
                                    Log.i("message", "-------------------->>>活体: " + livelessResult);

                                    double livenessScore = Logic
                                            .getLivenssScore(livelessResult);

                                    // The score must be strictly greater than the threshold.
                                    if (livenessScore > LIVENESS_THRESH) {
                                        showSuccess(message, "活体检测通过");

                                        if (isLogin) {
                                            Log.i("message", "-------------------->>>登录");

                                            boolean verifyResult = featureVerify(
                                                    getApplicationContext(), bgr, w, h);
                                            if (verifyResult) {
                                                // The activity finishes only when
                                                // Logic.isFastDoubleClick() returns true. Otherwise
                                                // it stays open, and the next accepted frame only
                                                // stops the timer.
                                                if (Logic.isFastDoubleClick()) {
                                                    setResult(RESULT_OK);

                                                    finish();
                                                    stopTimer();
                                                }
                                            } else {
                                                showWarning(message, "识别失败，请重试");
                                                //登录失败
                                                if (Logic.isFastDoubleClick()) {
                                                    stopTimer();
                                                    setResult(RESULT_CANCELED);
                                                    finish();
                                                }
                                            }

                                        } else {

                                            Log.i("message", "-------------------->>>注册");

                                            showHint(message, "处理中，请稍候");

                                            // Extracts features from the three buffered liveness
                                            // frames, not from the current frame.
                                            String featureResult = regist(
                                                    getApplicationContext(), liveness, w, h);

                                            if (TextUtils.isEmpty(featureResult)) {
                                                showWarning(message, "采集失败");
                                            } else {
                                                if (Logic.isFastDoubleClick()) {
                                                    // The bitmap is saved before the upload, and the
                                                    // upload attaches the file at Logic.realPath +
                                                    // "face.png".
                                                    Logic.saveBitmap(
                                                            getApplicationContext(), mybmp);

                                                    Log.i("message", "-------------------->>>特征:" + featureResult.length());
                                                    uploadFeatureDataWithString(featureResult, Logic.realPath + "face.png");
                                                }
                                            }

                                        }

                                    } else {
                                        showWarning(message, "活体检测失败");
                                        // Stops snapshots at once, then waits 1000 ms before
                                        // finishing so the warning stays visible.
                                        stopTimer();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                setResult(RESULT_CANCELED);
                                                finish();
                                            }
                                        }, 1000);
                                    }

                                } else {
                                    stopTimer();
                                }
                            }
                        });
            }
        });

        // The init result is only logged, and the timer below starts whether or not init
        // succeeded.
        boolean initBoolean = false;
        try {
            initBoolean = engine.init(getApplicationContext(), license, Logic.realPath);
            Log.i("message", "-------------------->>>initBoolean==" + initBoolean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                camera.takePictureSnapshot();
            }
        };
        // The first snapshot is taken after 500 ms, then one every 500 ms on the Timer's thread.
        int defaultCameraTime = 500; //连续按时间拍照
        timer.schedule(timerTask, defaultCameraTime, defaultCameraTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    /**
     * Can be called any number of times, since both fields are null-checked and cleared. It runs
     * from onDestroy and from the result paths.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Copies the raw pixel bytes in the bitmap's own layout. For ARGB_8888 that is R, G, B, A per
     * pixel, despite the "bgr" names at the call sites.
     */
    private byte[] getPixelsRGBA(Bitmap image) {
        int bytes = image.getByteCount();
        ByteBuffer buffer = ByteBuffer.allocate(bytes);
        image.copyPixelsToBuffer(buffer);
        return buffer.array();
    }


    /**
     * Allocates a new array of both lengths on every call, so each merge copies all previously
     * buffered frames again.
     */
    private static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * Sends a multipart POST with the saved face image and the joined features. loginName is read
     * again from preferences rather than taken from the name field.
     */
    private void uploadFeatureDataWithString(final String featureStr, final String imgFile) {
        String url = CommConstants.URL_ADD_USER_FACE;
        File file = new File(imgFile);
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", MFSPHelper.getString("empAdname"));
        params.put("userFace", featureStr);
        OkHttpUtils.postWithToken_WY()
                .addFile("userFaceImagePath", file.getName(), file)
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "采集失败", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onResponse(String response) throws JSONException {
                        try {

                            // Only "ok" true stores the feature and closes with RESULT_OK. A
                            // missing "ok" unboxes null and throws, landing in the catch below;
                            // "ok" false shows the failure and closes with RESULT_CANCELED.
                            JSONObject object = JSON.parseObject(response);
                            // When parseObject returns null, both branches are skipped, no result
                            // is set, and the activity stays open.
                            if (object != null) {
                                if (object.getBoolean("ok")) {
                                    // Stores the feature under the same key that featureVerify
                                    // reads at login.
                                    MFSPHelper.setString(name + "_feature", featureStr);

                                    Toast.makeText(getApplicationContext(), "采集成功", Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent();
                                    intent.putExtra("featureResult", featureStr);
                                    intent.putExtra("imgPath", Logic.realPath + "face.png");
                                    setResult(RESULT_OK, intent);
                                    // 关闭Activity
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), "采集失败", Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "采集失败", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }
                });
    }

}
