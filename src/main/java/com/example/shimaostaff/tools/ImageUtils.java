/*
 * Gathers image helpers. selectImg opens the Matisse picker, and uploadImage uploads images
 * through UploadUtil while caching each Uri's returned URL in the static uploadMap.
 * getActivityShotBitmap captures the window's decor view below the status and title bars, and
 * bmpToByteArray compresses a bitmap to JPEG bytes. The screenshot and compression helpers do not
 * depend on the picker or upload path.
 */
package com.example.shimaostaff.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ck.internalcontrol.utils.DisplayUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    /**
     * The selection comes back through the activity's onActivityResult with requestCode.
     * capture(true) adds a camera entry that uses the CaptureStrategy authority, and maxSelectable
     * caps how many images can be picked.
     */
    public static void selectImg(Activity context, int maxSelectable, int requestCode) {
        Matisse.from(context)
                .choose(MimeType.ofImage())
                .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .capture(true)
                .countable(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * Static, so a URL stored for a Uri is reused by later calls for the life of the process.
     */
    private static ArrayMap<Uri, String> uploadMap = new ArrayMap<>();

    private static LiveData<String> uploadImage(Context context, List<Uri> todoUpload) {
        List<Uri> currLst = new ArrayList<>();
        List<String> uploadLst = new ArrayList<>();
        //此处如果uploadMap有值说明已经上传过了，直接拿uri即可
        if (uploadMap.size() != 0) {
            // Uris already mapped to a URL go to uploadLst; the rest go to currLst for upload.
            for (Uri uri : todoUpload) {
                String imgUri = uploadMap.get(uri);
                if (TextUtils.isEmpty(imgUri)) {
                    currLst.add(uri);
                } else {
                    uploadLst.add(imgUri);
                }
            }
        }
        final MutableLiveData<String> data = new MutableLiveData<>();
        // currMap gets one entry per callback, so currMap.size() == currLst.size() marks the point
        // where every pending upload has reported.
        final ArrayMap<Uri, String> currMap = new ArrayMap<>();
        //没上传的图片去上传
        for (Uri uri : currLst) {
            UploadUtil.uploadImageBackAll("", context, uri, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String imageUrl, Object tag) {
                    //上传成功的map
                    uploadMap.put(uri, imageUrl);
                    currMap.put(uri, imageUrl);
                    if (currMap.size() == currLst.size()) {
                        //无返回
                    }
                }

                @Override
                public void onFailed() {
                    //上传失败的map
                    currMap.put(uri, "img upload failed");
                    // A failure is recorded only in currMap, not uploadMap, so the same Uri is
                    // tried again on a later call.
                    if (currMap.size() == currLst.size()) {
                        //无返回

                    }
                }
            });
        }
        return data;
    }

    public static void cleanData() {
    }

    public static Bitmap getActivityShotBitmap(Activity activity) {
        View dView = activity.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Rect rect = new Rect();
        dView.getWindowVisibleDisplayFrame(rect);
        // rect.top of the visible display frame is the status bar height.
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int widths = displayMetrics.widthPixels;
        int heights = displayMetrics.heightPixels;
        Bitmap bmp = null;
        try {
            // Example: with a 1080x1920 display, a 72 px status bar and titleH of 132 px, the crop
            // starts at y = 204 and is 1716 px tall. If that region does not fit the drawing
            // cache, createBitmap throws and the fallback crops only the status bar.
            int titleH = DisplayUtil.dp2px(activity, 44);
            bmp = Bitmap.createBitmap(dView.getDrawingCache(),
                    0, statusBarHeights + titleH, widths, heights - statusBarHeights - titleH);
        } catch (Exception e) {
            bmp = Bitmap.createBitmap(dView.getDrawingCache(),
                    0, statusBarHeights, widths, heights - statusBarHeights);
        }

        dView.destroyDrawingCache();
        dView.setDrawingCacheEnabled(false);
        return bmp;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 50 drops any transparency and trades detail for size.
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        return baos.toByteArray();
    }

}
