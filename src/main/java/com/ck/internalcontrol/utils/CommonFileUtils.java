/*
 * Provides directories for new pictures and for compressed copies. Each falls back to internal
 * storage when the external one is unavailable, and each is created on demand.
 */
package com.ck.internalcontrol.utils;

import android.content.Context;

import java.io.File;

/**
 * 图片文件路径：新图片的存放路径与压缩后的缓存目录。
 */
public class CommonFileUtils {

    /**
     * 新图片文件的完整路径（文件不创建），位于外部存储的应用图片目录，以当前毫秒数命名。
     */
    public static String generateImgePathInStoragePath(Context context) {
        File dir = context.getExternalFilesDir("images");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the millisecond clock, so two calls in the same millisecond return the same
        // path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 压缩图片的输出目录（应用缓存下的 compress 目录），不存在时创建。
     */
    public static String getCachePath(Context context) {
        File baseDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(baseDir, "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
