/*
 * Prepares camera capture output. takePhotoPath or takePhotoPathPNG picks a file in the cache's
 * photos folder, and takePhoto then puts that file's Uri into the caller's Intent as EXTRA_OUTPUT.
 */
package com.ck.internalcontrol.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照用的输出文件与相机 Intent。照片放在应用外部缓存的 images/photos 下；
 * 7.0 及以上通过 FileProvider（authority "com.jsf.piccompresstest"）把文件交给相机。
 */
public class FileCheckUtils {

    public static final String FILE_PROVIDER_AUTHORITY = "com.jsf.piccompresstest";

    /**
     * 新的 jpg 输出文件（尚未创建），例如 .../images/photos/IMG_20240101_120000.jpg。
     */
    public static File takePhotoPath(Context context) {
        return newPhotoFile(context, ".jpg");
    }

    /**
     * 同 takePhotoPath，扩展名为 png。
     */
    public static File takePhotoPathPNG(Context context) {
        return newPhotoFile(context, ".png");
    }

    /**
     * 给相机 Intent 放上输出位置 file，返回同一个 Intent。
     */
    public static Intent takePhoto(Context context, Intent intent, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A provider with this authority must be declared in the manifest, with paths covering
            // the photos directory; otherwise getUriForFile throws IllegalArgumentException. The
            // flags let the receiving app read and write the content Uri.
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    private static File newPhotoFile(Context context, String suffix) {
        File baseDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(baseDir, "images" + File.separator + "photos");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names have one-second resolution, so two calls within the same second return the same
        // file.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + suffix;
        return new File(dir, name);
    }
}
