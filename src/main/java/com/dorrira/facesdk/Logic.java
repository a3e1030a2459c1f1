/*
 * Helpers for a face SDK: copying bundled asset files to an external folder, cropping, rounding
 * and saving bitmaps, throttling taps, and reading face boxes, scores and pose flags out of JSON
 * result strings. copyBigDataToSD sets the shared static realPath, which saveBitmap and
 * saveBitmap2Path then write into, so it must run before any save. The JSON readers return -1, or
 * false, when parsing fails, and the area methods multiply the width and height readers' results.
 */
package com.dorrira.facesdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 逻辑类
 */
public class Logic {
    private static final String TAG = "ContentValues";

    /**
     * Null until copyBigDataToSD runs; the save methods append file names to it, so it always ends
     * with a slash.
     */
    public static String realPath;

    /**
     * 大数据拷贝到租借的sd卡上
     *
     * @param context
     * @param strOutFileName 数据的名称
     * @throws IOException
     */
    public static void copyBigDataToSD(Context context,String strOutFileName) throws IOException {
        Log.i(TAG, "start copy file " + strOutFileName);
        // From Android 10 the app-specific external folder is used; older versions use the shared
        // external storage root.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            realPath = context.getExternalFilesDir(null) + "/ghfacesdk/v2/";
        }else{
            realPath = Environment.getExternalStorageDirectory() + "/ghfacesdk/v2/";
        }
        Log.i(TAG, "realPath " + realPath);// 创建目录
        File file = new File(realPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 比较SD卡上的文件和APK中的文件的长度，不一致则覆盖
        String tmpFile = realPath + strOutFileName;
        File f = new File(tmpFile);
        // An existing non-empty copy is kept only when its length equals the asset's byte count,
        // found by reading the whole asset; equal length with different content still counts as a
        // match.
        if (f.exists() && f.length() > 0) {
            Log.i(TAG, "file exists " + strOutFileName);
            InputStream fis = context.getAssets().open(strOutFileName);
            byte[] buffer = new byte[1024];
            int length = fis.read(buffer);
            long size = 0;
            // read returns -1 at end of stream, which ends the loop.
            while (length > 0) {
                size += length;
                length = fis.read(buffer);
            }
            fis.close();
            if (size == f.length()) {
                Log.i(TAG, "file size matched, no need to override");
                return;
            } else {
                Log.i(TAG, "file size not match, will override");
                f.delete();
            }
        }
        // 将大模型数据从apk中拷贝到SD卡上
        OutputStream myOutput = new FileOutputStream(realPath + strOutFileName);
        InputStream myInput = context.getAssets().open(strOutFileName);
        byte[] buffer = new byte[1024];
        int length = myInput.read(buffer);
        while (length > 0) {
            myOutput.write(buffer, 0, length);
            length = myInput.read(buffer);
        }
        myOutput.flush();
        myInput.close();
        myOutput.close();
        Log.i(TAG, "end copy file " + strOutFileName);
    }

    /**
     * 传感器拍摄比较高的截图，返回以原图3/5高度处为中心的正方形部分
     *
     * @param source 源图
     * @return 返回一张新的截图
     */
    public static Bitmap createBitmap(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int length = Math.min(w, h);
        int x = 0;
        // h / 5 is integer division done first. Example 480x800: length 480, y = 160*3 - 240 =
        // 240, and 240 + 480 = 720 fits, so rows 240 to 719 are kept. For 800x480, y = 48 and 48 +
        // 480 > 480, so y becomes 0.
        int y = h / 5 * 3 - length / 2;
        if (y + length > h) {
            y = h - length;
        }

        // x is always 0, so a wide source keeps its leftmost square.
        return Bitmap.createBitmap(source, x, y, length, length);
    }

    /**
     * 保存bitmap到realPath目录下的face.png
     *
     * @param context
     * @param mBitmap bitmap对象
     */
    public static void saveBitmap(Context context,Bitmap mBitmap) {
        String tmpFile = "face.png";
        saveBitmap2Path(context,mBitmap, tmpFile);
    }

    public static void saveBitmap2Path(Context context,Bitmap mBitmap, String fname) {
        Log.i(TAG, "realPath " + realPath);// 创建目录
        File file = new File(realPath);
        if (!file.exists()) {
            // mkdir creates only one level; a failure is just logged, and mkdirs below builds the
            // full parent path when the file is new.
            boolean ret = file.mkdir();
            if (!ret) {
                Log.i(TAG, "WARNING, make dir1 failed!");
            }
        }
        String tmpFile = realPath + fname;
        try {
            File filePic = new File(tmpFile);
            if (!filePic.exists()) {
                boolean ret = filePic.getParentFile().mkdirs();
                if (!ret) {
                    Log.i(TAG, "WARNING, make dir2 failed!");
                }
                ret = filePic.createNewFile();
                if (!ret) {
                    Log.i(TAG, "WARNING, create new file failed!");
                }
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            // Encodes as JPEG at maximum quality regardless of the extension in fname; an
            // IOException is logged and the method returns normally.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared across calls and starts at 0, so the first call returns true.
     */
    private static long lastClickTime;

    /**
     * 是否可以快速点击
     *
     * @return true，表示不能快速点击；false，可以快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        // True when at least 2000 ms passed since the previous call. The timestamp updates on
        // every call, even one that returns false, so taps steadily under 2 s apart keep returning
        // false.
        return timeD >= 2000;
    }

    /**
     * 制作圆角图像
     *
     * @param bitmap 需要制作圆角的图像
     * @return Bitmap
     */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = 0, top = 0, right = width, bottom = height;
        // Integer division before the float conversion, so an odd side drops half a pixel: 201
        // gives 100.
        float roundPx = height / 2;
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            right = left + height;
            bottom = height;
        } else if (height > width) {
            left = 0;
            top = (height - width) / 2;
            right = width;
            bottom = top + width;
            // The drawn area is the centred square of side min(w, h) with corner radius half that
            // side, which makes a circle. Example 300x200: left 50, right 250, radius 100.
            roundPx = width / 2;
        }
        Log.i(TAG, "ps:" + left + ", " + top + ", " + right + ", " + bottom);

        // The output keeps the full source size; everything outside the circle stays transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(left, top, right, bottom);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the grey circle was drawn, so the grey itself
        // never shows; using the same rect as source and destination keeps the crop in place.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * 获取一个人脸信息的人脸宽
     *
     * @param detectResult 检测返回的结果
     * @return 人脸宽
     */
    public static long getFaceWidth(String detectResult) {
        // Reads only the first entry of the detection array; the width is x2 - x1 truncated toward
        // zero, e.g. 110.2 - 10.7 gives 99.
        double x1, x2;
        try {
            JSONObject jsonObject = new JSONObject(detectResult);
            JSONArray jsonArray = jsonObject.getJSONArray("detection");
            // An empty array, a missing key or malformed JSON all give -1.
            if (jsonArray.length() <= 0) {
                return -1;
            }
            JSONObject jfinalbox = jsonArray.getJSONObject(0).getJSONObject("finalbox");
            x1 = jfinalbox.getDouble("x1");
            x2 = jfinalbox.getDouble("x2");
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return (long) (x2 - x1);
    }

    /**
     * 获取一个人脸信息的人脸高
     *
     * @param detectResult 检测返回的结果
     * @return 人脸高
     */
    public static long getFaceHeight(String detectResult) {
        double y1, y2;
        try {
            JSONObject jsonObject = new JSONObject(detectResult);
            JSONArray jsonArray = jsonObject.getJSONArray("detection");
            if (jsonArray.length() <= 0) {
                return -1;
            }
            JSONObject jfinalbox = jsonArray.getJSONObject(0).getJSONObject("finalbox");
            y1 = jfinalbox.getDouble("y1");
            y2 = jfinalbox.getDouble("y2");
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return (long) (y2 - y1);
    }

    /**
     * 获取一个人脸信息的人脸面积
     *
     * @param detectResult 检测返回的结果
     * @return 人脸面积
     */
    public static long getFaceArea(String detectResult) {
        // A failed reader's -1 is not checked: one failure gives minus the other side, and two
        // give 1.
        long w = getFaceWidth(detectResult);
        long h = getFaceHeight(detectResult);
        return w * h;
    }

    /**
     * 获取人脸属性信息的置信度
     * @param attributeResult 属性检测返回的结果
     * @return 人脸置信度
     */
    public static double getFaceConfidenceFromAttribute(String attributeResult) {
        try {
            JSONObject jsonObject = new JSONObject(attributeResult);
            // Missing or non-numeric score throws JSONException, which returns -1.
            return jsonObject.getDouble("score");
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取人脸属性信息的人脸宽
     *
     * @param attributeResult 属性检测返回的结果
     * @return 人脸宽
     */
    public static long getFaceWidthFromAttribute(String attributeResult) {
        double x1, x2;
        try {
            JSONObject jsonObject = new JSONObject(attributeResult);
            // Unlike getFaceWidth, the box is the top-level rect object, not an entry of a
            // detection array.
            JSONObject jsonRect = jsonObject.getJSONObject("rect");
            x1 = jsonRect.getDouble("x1");
            x2 = jsonRect.getDouble("x2");
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return (long) (x2 - x1);
    }

    /**
     * 获取人脸属性信息的人脸高
     *
     * @param attributeResult 属性检测返回的结果
     * @return 人脸高
     */
    public static long getFaceHeightFromAttribute(String attributeResult) {
        double y1, y2;
        try {
            JSONObject jsonObject = new JSONObject(attributeResult);
            JSONObject jsonRect = jsonObject.getJSONObject("rect");
            y1 = jsonRect.getDouble("y1");
            y2 = jsonRect.getDouble("y2");
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return (long) (y2 - y1);
    }

    /**
     * 获取人脸属性信息的面积
     *
     * @param attributeResult 属性检测返回的结果
     * @return 人脸面积
     */
    public static long getFaceAreaFromAttribute(String attributeResult) {
        // As with getFaceArea, -1 from either reader is multiplied in without a check.
        long w = getFaceWidthFromAttribute(attributeResult);
        long h = getFaceHeightFromAttribute(attributeResult);
        return w * h;
    }

    /**
     * 获取人脸的大角度
     * @param attributeResult 属性检测返回的结果
     * @return 人脸大角度
     */
    public static boolean getLargePoseFromAttribute(String attributeResult) {
        try {
            JSONObject jsonObject = new JSONObject(attributeResult);
            // A missing or non-boolean largepose value gives false, the same as a face that is not
            // at a large angle.
            return jsonObject.getBoolean("largepose");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取活体值
     *
     * @param livelessResult 活体检测的结果
     * @return 活体值
     */
    public static double getLivenssScore(String livelessResult) {
        double score=0;
        try {
            JSONObject jsonObject = new JSONObject(livelessResult);
            // optDouble returns NaN instead of throwing when score is missing or not numeric, so
            // -1 comes only from malformed JSON.
            score= jsonObject.optDouble("score");
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return score;
    }
}
