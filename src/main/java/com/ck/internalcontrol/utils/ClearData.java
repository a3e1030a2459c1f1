/*
 * Measures and formats storage use and wipes the app's database folder. A recursive walk sums file
 * lengths, and getFormatSize then picks the largest unit whose value is at least 1, rounded to two
 * decimals.
 */
package com.ck.internalcontrol.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与本地数据库清理。
 */
public class ClearData {

    /**
     * 目录（含子目录）或文件的总大小，格式化为 "0KB"、"12.50KB"、"3.20MB"、"1.05GB"。
     */
    public static String getCacheSize(File file) {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * 删除本应用 databases 目录下的全部文件。
     */
    public static void clearDatabases(Context context) {
        // getDatabasePath only builds a path, so the name "x" need not exist; its parent is the
        // databases directory.
        File databaseDir = context.getDatabasePath("x").getParentFile();
        deleteFiles(databaseDir);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteFiles(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory; failed deletes are ignored.
                deleteFiles(child);
            }
            child.delete();
        }
    }

    private static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        // Anything under 1024 bytes shows "0KB"; 12800 bytes is 12.5 KB and shows "12.50KB".
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024d;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024d;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // Going through Double.toString rounds the printed decimal rather than the double's exact
        // binary expansion.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
