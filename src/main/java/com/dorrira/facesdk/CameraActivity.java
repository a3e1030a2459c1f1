/*
 * Runs a face screen that either verifies the user against face features stored on the device
 * (login mode) or enrolls new features and uploads them (registration mode). The isLogin intent
 * extra picks the mode and, in onCreate, the matching threshold set from FaceConfig. CaptureThread
 * triggers camera snapshots at a fixed interval, and the camera listener turns each snapshot into
 * an ARGB bitmap in a bounded queue. RecognitionThread drains that queue, checks each frame's face
 * attributes and appends passing frames to one byte buffer. Once enough frames pass, it runs
 * liveness, then matching or enrollment, and the activity finishes with RESULT_OK or
 * RESULT_CANCELED.
 */
package com.dorrira.facesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import java.util.concurrent.ArrayBlockingQueue;

import okhttp3.Call;

import org.json.JSONException;

public class CameraActivity extends AppCompatActivity {
    private CameraView camera;
    private int width;
    private int height;

    private FaceView faceview;
    /**
     * These defaults hold only until onCreate, which replaces every threshold and switch below
     * from FaceConfig's login or registration set.
     */
    private int LIVENESS_COUNT = 3;
    private float LIVENESS_THRESH = 0.300f;
    private float VERIFY_THRESH = 0.600f;
    private int FACE_MIN_SIZE = 80;
    private float FACE_CONFIDENCE = 0.800f;
    private int FACE_BLUR = 300;
    private float FACE_BRIGHTNESS = 0.3f;
    private float FACE_HUE = 0.2f;
    private float FACE_SATURATION = 0.1f;
    private float FACE_QUALITY = 0.6f;

    private boolean ENABLE_FACE_BRIGHTNESS = true;
    private boolean ENABLE_FACE_HUE = false;
    private boolean ENABLE_FACE_SATURATION = false;

    private float CAPTURE_INTERVAL = 1.0f;
    /**
     * Computed at construction from a duration in seconds, for example 2 becomes 2000 ms, and not
     * reloaded in onCreate; it delays each finish posted through delayHandler.
     */
    private long RESULT_DELAY_TIME = (long) FaceConfig.resultDisplayDuration * 1000L;

    private GHFace engine = new GHFace();
    private boolean isLogin = true;

    private TextView message;
    /**
     * Created while the activity is constructed on the main thread, so the delayed
     * setResult/finish runnables posted from RecognitionThread run on the main thread.
     */
    private Handler delayHandler = new Handler();

    /**
     * Bounded to LIVENESS_COUNT in onCreate; the camera callback drops the oldest bitmap when it
     * is full, so RecognitionThread sees only the most recent snapshots.
     */
    ArrayBlockingQueue<Bitmap> rgbaQueue;
    private RecognitionThread recogThread;
    private CaptureThread captureThread;

    /**
     * Concatenated RGBA bytes of the frames that passed attributeCheck, w*h*4 bytes per frame, in
     * capture order; liveness() and regist() read it as LIVENESS_COUNT equal-sized frames.
     */
    private byte[] liveness = new byte[0];
    /**
     * Counts frames that passed attributeCheck and drives the stages: below LIVENESS_COUNT+1
     * collects frames, equal to it runs recognition once, above it stops CaptureThread and the
     * snapshot callback.
     */
    private int livenessCount = 0;
    /**
     * Once true, RecognitionThread leaves its loop; set by every outcome of the recognition stage.
     */
    private boolean recognitionDone = false;
    String license = "";
    private String name;

    /**
     * Called from RecognitionThread, so each of these three helpers posts the text change to the
     * UI thread; they differ only in colour.
     */
    private void showHint(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                message.setTextColor(getResources().getColor(R.color.blue));
                message.setTextSize(20);
                message.setText(msg);
            }
        });
    }

    private void showWarning(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                message.setTextColor(getResources().getColor(R.color.colorAccent));
                message.setTextSize(20);
                message.setText(msg);
            }
        });
    }

    private void showSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                message.setTextColor(getResources().getColor(R.color.colorPrimary));
                message.setTextSize(20);
                message.setText(msg);
            }
        });
    }

    /**
     * Returns true only if the frame passes every check in order; the first failing check shows
     * its own warning and returns false, so the user always sees the most basic problem first.
     */
    private boolean attributeCheck(String attributeResult, double face_maxsize){
        if (attributeResult.isEmpty()) {
            Log.i("message", "-------------------->>>属性为空");
            return false;
        }
        com.dorrira.facesdk.FaceAttribute attr = new FaceAttribute();
        attr.parse(attributeResult);
        //max_pose
        boolean largePose = attr.isLargepose();
        //det_status
        boolean detected;
        // A detection counts only when both box sides are positive.
        if(attr.getW() > 0 && attr.getH() > 0){
            detected = true;
        }else {
            detected = false;
        }
        //det_confidence
        double faceConfidence = attr.getScore();
        Log.i("message", "-------------------->>>属性: " + attributeResult);

        if (!detected) {
            showWarning("没有检测到人脸, 请将脸移入框内");
            return false;
        } else if (largePose) {
            showWarning("人脸角度太大, 请正视摄像头");
            return false;
        } else if (faceConfidence < FACE_CONFIDENCE) {
            showWarning("人脸检测置信度低");
            return false;
        } else if (attr.getW() < FACE_MIN_SIZE || attr.getH() < FACE_MIN_SIZE) {
            showWarning("人脸太小, 请靠近一点");
            // Only the width is compared with face_maxsize, while the minimum size applies to both
            // sides.
            return false;
        } else if (attr.getW() > face_maxsize) {
            showWarning("人脸太大, 请离远一点");
            return false;
        } else if (attr.getBlur() < FACE_BLUR) {
            showWarning("人脸太模糊, 请避免抖动");
            return false;
        } else if(attr.getQuality() < FACE_QUALITY){
            showWarning("人脸质量低, 请注意光照条件避免遮挡和抖动");
            return false;
        }else if (ENABLE_FACE_BRIGHTNESS) {
            if (attr.getBrightness() < FACE_BRIGHTNESS) {
                showWarning("人脸亮度太低, 请注意光照条件");
                return false;
            }
        }

        if (ENABLE_FACE_HUE) {
            if (attr.getHue() < FACE_HUE) {
                showWarning("人脸色调异常");
                return false;
            }
        }

        if (ENABLE_FACE_SATURATION) {
            if (attr.getSaturation() < FACE_SATURATION) {
                showWarning("人脸饱和度异常");
                return false;
            }
        }
        return true;
    }

    /**
     * Matches the current frame against every feature stored under name + "_feature", in the
     * ";"-joined form that regist builds and the upload callback saves, and stops at the first
     * score above VERIFY_THRESH.
     */
    private boolean featureVerify(GHFace engine, Context context, byte[] data, int w, int h){
        String[] savedFeatures = MFSPHelper.getString(name + "_feature").split(";");
        Log.i("message", "-------------------->>>num of savedFeatures: " + savedFeatures.length);
        boolean verifyResult = false;
        for (int i = 0; i < savedFeatures.length; i++) {
            String saveFeature = savedFeatures[i];
            Log.i("message", "-------------------->>>saveFeature: "+i + " " + saveFeature);
            // The 4 is the channel count of the RGBA bytes produced by getPixelsRGBA.
            float featureVSimage = engine.verifyByFeatureAndImage(saveFeature, data, w,h, 4);
            Log.i("message", "-------------------->>>1比1图片&特征: " + featureVSimage);
            if( featureVSimage > VERIFY_THRESH ){
                verifyResult = true;
                break;
            }
        }

        return verifyResult;
    }

    /**
     * Extracts one feature per collected frame and returns them joined by ";" only if all
     * LIVENESS_COUNT frames yielded a feature and the frames agree with each other; otherwise
     * returns null.
     */
    private String regist(GHFace engine, byte[] liveness, int w, int h){

        ArrayList<String> features = new ArrayList<String>();
        byte[] bt= new byte[w * h * 4];
        int length= w * h * 4;
        for (int i = 0; i< LIVENESS_COUNT; i++) {
            // Frame i starts at i*w*h*4 in the liveness buffer; with 640x480 frames, frame 1 is
            // copied from offset 1228800.
            System.arraycopy(liveness, i * length, bt, 0, length);

            String f = engine.feature(bt,w, h, 4, false);
            Log.i("message", "-------------------->>>featureResult: "+i + " " + f);
            // An empty ghfeature array means no feature was found in this frame, so it is skipped
            // and will later fail the count check.
            if(f.contains("\"ghfeature\":[]")){
                continue;
            }
            features.add(f);
        }
        Log.i("message", "-------------------->>>特征码数量: " + features.size());
        // A single skipped frame makes the size smaller than LIVENESS_COUNT, so enrollment needs a
        // feature from every frame.
        if(features.isEmpty() || features.size() < LIVENESS_COUNT){
            return null;
        }else {
            float mean = 0;
            // Averages all n*n pairwise scores, self pairs included; with 3 features that is 9
            // scores summed and divided by 9, and the mean is compared with FACE_CONFIDENCE, not
            // VERIFY_THRESH.
            for(int i = 0; i < features.size(); i++){
                for(int j = 0; j < features.size(); j++){
                    float score = engine.verifyByFeature(features.get(i), features.get(j));
                    mean += score;
                }
            }
            Log.i("message", "-------------------->>>mean score: "+ mean/(features.size()*features.size()));
            if(mean/(features.size()*features.size()) >= FACE_CONFIDENCE){
                String featureResult = null;
                // Builds "f0;f1;f2" for three features, the form featureVerify later splits.
                for(int i = 0; i < features.size(); i++){
                    if(TextUtils.isEmpty(featureResult)){
                        featureResult = features.get(i);
                    }else {
                        featureResult = featureResult + ";" + features.get(i);
                    }
                }
                return featureResult;
            }
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        try {
            // Logic.realPath is later passed to engine.init and used for face.png, so the
            // param.bin copy is expected there before the engine starts.
            Logic.copyBigDataToSD(getApplicationContext(), "param.bin");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing extra means registration mode, and the branch below then loads the register*
        // values.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        if(isLogin == false){
            LIVENESS_COUNT = FaceConfig.registerImageCount;
            LIVENESS_THRESH = FaceConfig.registerLivenessThresh;
            VERIFY_THRESH = FaceConfig.registerVerifyThresh;
            FACE_MIN_SIZE = FaceConfig.registerFaceMinSize;
            FACE_CONFIDENCE = FaceConfig.registerFaceConfidence;
            FACE_BLUR = FaceConfig.registerFaceBlur;
            FACE_BRIGHTNESS = FaceConfig.registerFaceBrightness;
            FACE_HUE = FaceConfig.registerFaceHue;
            FACE_SATURATION = FaceConfig.registerFaceSaturation;
            FACE_QUALITY = FaceConfig.registerFaceQuality;
            ENABLE_FACE_BRIGHTNESS = FaceConfig.enableRegisterFaceBrightness;
            ENABLE_FACE_HUE = FaceConfig.enableRegisterFaceHue;
            ENABLE_FACE_SATURATION = FaceConfig.enableRegisterFaceSaturation;
            CAPTURE_INTERVAL = FaceConfig.registerCaptureInterval;
        }else {
            LIVENESS_COUNT = FaceConfig.imageCount;
            LIVENESS_THRESH = FaceConfig.livenessThresh;
            VERIFY_THRESH = FaceConfig.verifyThresh;
            FACE_MIN_SIZE = FaceConfig.faceMinSize;
            FACE_CONFIDENCE = FaceConfig.faceConfidence;
            FACE_BLUR = FaceConfig.faceBlur;
            FACE_BRIGHTNESS = FaceConfig.faceBrightness;
            FACE_HUE = FaceConfig.faceHue;
            FACE_SATURATION = FaceConfig.faceSaturation;
            FACE_QUALITY = FaceConfig.faceQuality;
            ENABLE_FACE_BRIGHTNESS = FaceConfig.enableFaceBrightness;
            ENABLE_FACE_HUE = FaceConfig.enableFaceHue;
            ENABLE_FACE_SATURATION = FaceConfig.enableFaceSaturation;
            CAPTURE_INTERVAL = FaceConfig.captureInterval;
        }

        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // Read from the manifest meta-data; any failure here only prints the stack trace, and
            // license keeps its initial value for engine.init.
            license = applicationInfo.metaData.getString("CHANNEL_LICENSE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored employee name keys the saved features (name + "_feature") in both
        // featureVerify and the upload callback.
        name = MFSPHelper.getString("empAdname");
        findViewById(R.id.common_top_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView common_top_title = (TextView) findViewById(R.id.common_top_title);
        if (isLogin) {
            common_top_title.setText("人脸识别");
        } else {
            common_top_title.setText("人脸采集");
        }

        faceview = (FaceView) findViewById(R.id.faceview);
        faceview.startFunction();
        Point point = new Point();
        // Screen size in pixels; the snapshot callback asks for bitmaps of this size.
        getWindowManager().getDefaultDisplay().getSize(point);
        width = point.x;
        height = point.y;
        TextView version = (TextView) findViewById(R.id.version);
        String versionText = "版本号：" + engine.version() + " ";
        version.setText(versionText);
        version.setTextColor(getResources().getColor(R.color.blue));
        message = findViewById(R.id.message);

        Log.i("SDK version: ", versionText);

        final CameraView cam = (CameraView) findViewById(R.id.camera);
        camera = cam;
        // Created after LIVENESS_COUNT is set, so its capacity follows the chosen mode, and before
        // the threads start, which both use it.
        rgbaQueue = new ArrayBlockingQueue<>(LIVENESS_COUNT);
        captureThread = new CaptureThread();
        captureThread.start();
        recogThread = new RecognitionThread();
        recogThread.start();

        // Binds the camera to this activity's lifecycle so it opens and closes with the activity.
        cam.setLifecycleOwner(this);
        cam.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                if(result == null){
                    return;
                }
                super.onPictureTaken(result);
                if (cam.isTakingVideo()) {
                    return;
                }

                // Past the recognition stage, further snapshots are ignored, matching
                // CaptureThread's own stop test.
                if(livenessCount > LIVENESS_COUNT + 1){
                    return;
                }

                Objects.requireNonNull(result).toBitmap(width, height, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }
                        // The frame is converted to a mutable ARGB_8888 copy, which getPixelsRGBA
                        // later reads as 4 bytes per pixel.
                        Bitmap imagergba = Logic.createBitmap(bitmap).
                                copy(Bitmap.Config.ARGB_8888, true);

                        // When the queue is full, take() removes the oldest bitmap before the new
                        // one is offered.
                        if (rgbaQueue.size() < LIVENESS_COUNT) {
                            rgbaQueue.offer(imagergba);
                        } else {
                            try {
                                rgbaQueue.take();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            rgbaQueue.offer(imagergba);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fires a snapshot once every CAPTURE_INTERVAL seconds; results arrive asynchronously in
     * onPictureTaken.
     */
    private class CaptureThread extends Thread {
        boolean isInterrupt;

        /**
         * Sets the loop flag before the thread interrupt so a sleeping loop also ends after the
         * sleep is broken.
         */
        @Override
        public void interrupt() {
            isInterrupt = true;
            super.interrupt();
        }

        public void run() {
            long start_time;
            while (!isInterrupt) {
                start_time = System.currentTimeMillis();
                camera.takePictureSnapshot();
                // Stops once livenessCount passes LIVENESS_COUNT+1, which happens as soon as
                // recognition begins.
                if(livenessCount > LIVENESS_COUNT + 1){
                    Log.i("message","-------------------->>>CaptureThread normal end.");
                    break;
                }
                long end_time = System.currentTimeMillis();
                long duration = end_time - start_time;
                // Subtracts the time spent in the call from the interval: with 1.0 s and 120 ms
                // spent, the thread sleeps 880 ms; if the call took longer, it loops again at
                // once.
                long remainTime = (long) (CAPTURE_INTERVAL * 1000) - duration;
                if (remainTime > 0) {
                    try {
                        Thread.sleep(remainTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Owns the engine for its whole life: it initializes it, runs the collect-then-recognize state
     * machine over queued frames, and deinitializes it when done.
     */
    private class RecognitionThread extends Thread {
        boolean isInterrupt;
        /**
         * Volatile because interrupt() reads it from another thread to quit this thread's message
         * loop.
         */
        private volatile Looper looper;

        @Override
        public void interrupt() {
            isInterrupt = true;
            Looper l = looper;
            if (l != null) {
                l.quitSafely();
            }
            super.interrupt();
            Log.i("message", "-------------------->>>RecognitionThread interrupted");
        }

        public void run() {
            // A Looper is prepared so that, after the work loop ends, the thread can stay in
            // Looper.loop() until interrupt() calls quitSafely.
            Looper.prepare();
            looper = Looper.myLooper();
            try {
                Logic.copyBigDataToSD(getApplicationContext(), "param.bin");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On failure only a warning is shown; the loop still runs and makes engine calls.
            if (!engine.init(getApplicationContext(), license, Logic.realPath)) {
                Log.i("message","-------------------->>>初始化失败");
                showWarning("初始化失败");
            }

            Bitmap rgba = null;
            int w, h;
            byte[] data;

            while (!isInterrupt && !recognitionDone) {
                // Polls every 100 ms instead of blocking, so recognitionDone and isInterrupt are
                // rechecked while no frames arrive.
                if (rgbaQueue.isEmpty()) {
                    Log.i("message", "-------------------->>>rgbaQueue empty");
                    try {
                        Thread.sleep(100);
                        continue;
                    } catch (InterruptedException e) {
                        break;
                    }
                }else {
                    // Reset per frame so a failed take() leaves a 0x0 frame with empty data
                    // instead of the previous one.
                    w = 0;
                    h = 0;
                    rgba = null;
                    data = new byte[0];
                    try {
                        rgba = rgbaQueue.take();
                        w = rgba.getWidth();
                        h = rgba.getHeight();
                        data = getPixelsRGBA(rgba);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Collection stage: each frame is checked until LIVENESS_COUNT+1 frames have
                // passed.
                if (livenessCount < LIVENESS_COUNT + 1) {
                    Log.i("message", "-------------------->>>续帧阶段,续帧中");

                    double minSide = Math.min(w, h);
                    // 判断人脸面积和可视范围
                    // 最大人脸面积, 可视范围以最短边的3/4为人脸边框大小
                    double face_maxsize;
                    // The largest allowed face width is three quarters of the shorter side: for a
                    // 1080x1920 frame that is 1080/4*3 = 810.
                    face_maxsize = (minSide / 4) * 3;

                    String attributeResult;
                    attributeResult = engine.attribute(data, w, h, 4);
                    boolean checkResult = attributeCheck(attributeResult, face_maxsize);
                    if (checkResult) {
                        livenessCount += 1;

                        // With LIVENESS_COUNT 3, passes 1 to 3 append frames to the buffer, and
                        // pass 4 only shows the liveness hint, so the buffer holds exactly 3
                        // frames.
                        if (livenessCount < LIVENESS_COUNT + 1) {
                            showHint("人脸采集中，请稍候");
                            liveness = byteMerger(liveness, data);
                        } else if (livenessCount == LIVENESS_COUNT + 1) {
                            showHint("检测到人脸, 正在进行活体识别");
                        }
                    } else {
                        // A failed frame leaves livenessCount unchanged and moves on to the next
                        // queued frame.
                        continue;
                    }
                } else if (livenessCount == LIVENESS_COUNT + 1) {
                    livenessCount += 1;

                    if (recognitionDone == false) {
                        Log.i("message", "-------------------->>>续帧阶段完成, 进入识别阶段");
                        Log.i("message", "-------------------->>>活体");
                        // w and h come from the current frame, so all buffered frames are assumed
                        // to have the same size.
                        String livelessResult = engine.liveness(liveness, w, h, 4, LIVENESS_COUNT);
                        Log.i("message", "-------------------->>>活体: " + livelessResult);

                        double livenessScore = Logic.getLivenssScore(livelessResult);
                        if (livenessScore > LIVENESS_THRESH) {
                            showSuccess("活体检测通过");
                            if (isLogin) {
                                // 登录
                                Log.i("message", "-------------------->>>登录");
                                // Login matches against the current frame, not one of the buffered
                                // frames.
                                boolean verifyResult = featureVerify(engine, getApplicationContext(), data, w, h);
                                // 登录成功
                                if ( verifyResult == true) {
                                    // The delayed finish is scheduled only when
                                    // Logic.isFastDoubleClick() returns true; recognitionDone is
                                    // still set at the end of this stage.
                                    if (Logic.isFastDoubleClick()) {
                                        recognitionDone = true;
                                        delayHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }, RESULT_DELAY_TIME);
                                    }
                                } else { // 登录失败
                                    showWarning("识别失败，请重试");
                                    if (Logic.isFastDoubleClick()) {
                                        recognitionDone = true;
                                        delayHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                setResult(RESULT_CANCELED);
                                                finish();
                                            }
                                        }, RESULT_DELAY_TIME);
                                    }
                                }
                            } else {
                                // 注册
                                Log.i("message", "-------------------->>>注册");
                                showHint("处理中，请稍候");

                                // Registration uses the same buffered frames that passed liveness.
                                String featureResult = regist(engine, liveness, w, h);
                                // An empty or null result cancels and finishes at once, without
                                // the result delay.
                                if (TextUtils.isEmpty(featureResult)) {
                                    showWarning("采集失败");
                                    Toast toast = Toast.makeText(getApplicationContext(), "采集失败", Toast.LENGTH_SHORT);
                                    toast.show();
                                    setResult(RESULT_CANCELED);
                                    finish();
                                } else {
                                    // The current frame is saved as face.png under Logic.realPath,
                                    // and that file is uploaded with the features; the activity
                                    // result is set later in the upload callback.
                                    if (Logic.isFastDoubleClick()) {
                                        Logic.saveBitmap(getApplicationContext(), rgba);
                                        Log.i("message", "-------------------->>>特征:" + featureResult);
                                        uploadFeatureDataWithString(featureResult, Logic.realPath + "face.png");
                                    }
                                }
                                recognitionDone = true;
                            }
                        } else {// 活体检测失败
                            showWarning("活体检测失败");
                            recognitionDone = true;
                            delayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            }, RESULT_DELAY_TIME);
                        }
                        // Set again so that every branch of this stage ends the loop.
                        recognitionDone = true;
                    }
                } else {
                    break;
                }
            }

            // deInit runs after the loop however it ended, before the thread may park in its
            // message loop.
            engine.deInit();
            Log.i("message","-------------------->>>RecognitionThread normal end.");
            // Parks the thread in its message loop unless it was already interrupted; interrupt()
            // ends the loop through quitSafely.
            if (!isInterrupt) {
                Looper.loop();
            }
        }
    }

    /**
     * Stops both threads before the view and the activity are torn down; RecognitionThread's
     * interrupt also quits its looper.
     */
    @Override
    protected void onDestroy() {
        captureThread.isInterrupt = true;
        captureThread.interrupt();
        recogThread.isInterrupt = true;
        recogThread.interrupt();
        faceview.stopFunction();
        super.onDestroy();
    }


    /**
     * Copies the bitmap's raw pixels into a new byte array of getByteCount() bytes, which is w*h*4
     * for the ARGB_8888 copies in the queue.
     */
    private byte[] getPixelsRGBA(Bitmap image) {
        // calculate how many bytes our image consists of
        int bytes = image.getByteCount();
        ByteBuffer buffer = ByteBuffer.allocate(bytes); // Create a new buffer
        image.copyPixelsToBuffer(buffer); // Move the byte data to the buffer
        byte[] temp = buffer.array();
        return temp;
    }

    /**
     * Returns a new array holding bt1 followed by bt2, so appending a 1228800-byte frame to one
     * such frame gives 2457600 bytes.
     */
    private static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * 上传人脸特征值
     *
     * @param featureStr 特征值
     */
    private void uploadFeatureDataWithString(final String featureStr, String imgFile) {

        // Sends a multipart POST with the face image as userFaceImagePath, plus loginName and the
        // ";"-joined features as userFace.
        String url = CommConstants.URL_ADD_USER_FACE;
        File file = new File(imgFile);
        Map<String, String> params = new HashMap<>();
        params.put("loginName", MFSPHelper.getString("empAdname"));
        params.put("userFace", featureStr);
        OkHttpUtils.postWithToken_WY().addFile("userFaceImagePath", file.getName(), file)
                .url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(getApplicationContext(), "采集失败", Toast.LENGTH_SHORT);
                toast.show();
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onResponse(String response) throws JSONException {
                try{
                    JSONObject object = JSON.parseObject(response);
                    // Success requires a parsed object whose "ok" is true; a missing field or bad
                    // JSON throws and goes to the catch below, which cancels the same way.
                    if (object != null && object.getBoolean("ok")) {
                        // The features are stored locally only after the server accepts them, and
                        // later login runs read them from this key.
                        MFSPHelper.setString(name + "_feature", featureStr);
                        Toast toast = Toast.makeText(getApplicationContext(), "采集成功", Toast.LENGTH_SHORT);
                        toast.show();
                        Intent intent = new Intent();
                        // The caller receives the joined features and the saved image path as
                        // extras on RESULT_OK.
                        intent.putExtra("featureResult", featureStr);
                        intent.putExtra("imgPath", Logic.realPath + "face.png");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "采集失败", Toast.LENGTH_SHORT);
                        toast.show();
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    Toast toast = Toast.makeText(getApplicationContext(), "采集失败", Toast.LENGTH_SHORT);
                    toast.show();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
    }
}
