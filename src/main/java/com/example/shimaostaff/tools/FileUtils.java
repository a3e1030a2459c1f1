package com.example.shimaostaff.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.example.shimaostaff.view.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件路径与读取：下载目录、压缩缓存目录、拍照文件路径，读文件/Uri 的全部字节。
 * 目录都在应用自己的外部存储下（不可用时退回内部存储），不需要存储权限。
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * 下载文件的保存目录
     */
    public static String getSdPath() {
        Context context = MyApplication.get();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 图片压缩后的存放目录
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 新的拍照图片路径（按时间命名，目录已建好，文件尚未创建）
     */
    public static String generateImgePathInStoragePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + ".jpg";
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * 读出文件全部内容；读取失败时返回空数组
     */
    public static byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            Log.e(TAG, "readFile: " + file, e);
            return new byte[0];
        }
    }

    /**
     * 读出 Uri（content:// 或 file://）指向的全部内容；读取失败时返回空数组
     */
    public static byte[] getBytes(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return new byte[0];
            }
            return readAll(in);
        } catch (IOException e) {
            Log.e(TAG, "getBytes: " + uri, e);
            return new byte[0];
        }
    }

    /**
     * Uri 对应的文件路径：file:// 直接取路径；content:// 先查媒体库的 _data 列，
     * 查不到（如 FileProvider 给出的拍照地址）时按外部存储根目录 + Uri 路径还原。
     */
    public static String getFilePathForUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "getFilePathForUri: " + uri, e);
        }
        if (path == null) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + uri.getPath();
        }
        return path;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
