/*
 * Path helpers and whole-content readers. getSdPath prefers the app-specific external downloads
 * directory, falls back to the same name under the internal files dir, and creates it. The cache
 * and photo paths delegate to CommonFileUtils. readFile and getBytes both pass an open stream to
 * readAll and turn any IOException into an empty array, so a failed read looks the same as an
 * empty file.
 */
package com.example.shimaostaff.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.ck.internalcontrol.utils.CommonFileUtils;
import com.ck.internalcontrol.utils.Util;
import com.example.shimaostaff.view.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件路径与读取：下载目录、压缩缓存目录、拍照文件路径，读文件/Uri 的全部字节。
 * 下载目录在应用自己的外部存储下（不可用时退回内部存储），不需要存储权限。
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
        // The result of mkdirs is not checked; the path is returned whether the directory already
        // existed, was created, or could not be created.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 图片压缩后的存放目录，同 {@link CommonFileUtils#getCachePath}
     */
    public static String getCachePath(Context context) {
        return CommonFileUtils.getCachePath(context);
    }

    /**
     * 新的拍照图片路径（文件尚未创建），同 {@link CommonFileUtils#generateImgePathInStoragePath}
     */
    public static String generateImgePathInStoragePath(Context context) {
        return CommonFileUtils.generateImgePathInStoragePath(context);
    }

    /**
     * 读出文件全部内容；读取失败时返回空数组
     */
    public static byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            Log.e(TAG, "readFile: " + file, e);
            // Returns an empty array, never null, so callers check the length.
            return new byte[0];
        }
    }

    /**
     * 读出 Uri（content:// 或 file://）指向的全部内容；读取失败时返回空数组
     */
    public static byte[] getBytes(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream from the resolver is treated like a failed read.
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
     * Uri 对应的文件路径，同 {@link Util#getFilePathForUri}（拍照 FileProvider 地址按外部存储根目录 + Uri 路径还原）
     */
    public static String getFilePathForUri(Context context, Uri uri) {
        return Util.getFilePathForUri(context, uri);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies in 8 KB chunks until read returns -1, holding the whole content in memory. The
        // stream is closed by the caller's try-with-resources, not here.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
