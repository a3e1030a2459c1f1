/*
 * Static helpers with no instance state; the two URL fields are built once when the class loads.
 * The money helpers all go through toBigDecimal, so null, blank and BigDecimal inputs are handled
 * the same way. The path helpers chain getFilePathForUri, then getPath, then getDataColumn, and
 * each returns null when no path can be found. The picture and upload type checks share hasSuffix,
 * while the toast, destroy and number checks hand off to host app tools.
 */
package com.ck.internalcontrol.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.ck.internalcontrol.CoreManage;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.DialogUtils;
import com.example.shimaostaff.tools.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 内控模块的杂项工具：服务地址、金额计算、文件路径与类型判断、字符串处理。
 */
public class Util {

    /**
     * 服务根地址（以 "/" 结尾），取自 CoreManage.init 传入的 baseUrl，所以 CoreManage.init 要先于本类加载。
     */
    public static String baseUrl = CoreManage.getBaseUrl();

    /**
     * 文件上传接口。
     */
    public static String upload = baseUrl + "portal/system/file/v1/upload";

    /**
     * 单价乘数量；空值按 0 计，例如 ("2.5", 4) 得 10.0。
     */
    public static BigDecimal multiply(Object price, Object count) {
        // The result's scale is the sum of the operand scales, which is why ("2.5", 4) prints as
        // 10.0 rather than 10; use getNum to get two decimals for display.
        return toBigDecimal(price).multiply(toBigDecimal(count));
    }

    public static BigDecimal addNum(BigDecimal num1, BigDecimal num2) {
        // Both arguments must be non-null, because unlike multiply there is no null-to-zero step.
        return num1.add(num2);
    }

    /**
     * 金额显示，保留两位小数（四舍五入），例如 13 得 "13.00"，"2.5" 得 "2.50"。
     */
    public static String getNum(Object num) {
        // ROUND_HALF_UP rounds 2.345 to 2.35 and 2.344 to 2.34. toPlainString keeps large values
        // out of exponent notation.
        return toBigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Null or blank text gives zero, and a BigDecimal is returned as it is. Anything else goes
     * through its String form, so a Double 0.1 becomes exactly 0.1 rather than its binary
     * expansion. Text that is not a number throws NumberFormatException.
     */
    private static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        String text = String.valueOf(value).trim();
        if (text.length() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(text);
    }

    /**
     * 是否为数字串（同 ButtonUtils.isDouble）。
     */
    public static boolean isDouble(String str) {
        return ButtonUtils.isDouble(str);
    }

    /**
     * 把对象的字段转成 Map：键为字段名，值为字段值（不含静态字段）。
     */
    public static Map<String, Object> beanToMap(Object bean) throws IllegalAccessException {
        // The LinkedHashMap keeps the order that getDeclaredFields returns. A null bean gives an
        // empty map rather than an exception.
        Map<String, Object> map = new LinkedHashMap<>();
        if (bean == null) {
            return map;
        }
        // Only fields declared on the runtime class itself are read, so inherited fields never
        // appear in the map.
        for (Field field : bean.getClass().getDeclaredFields()) {
            // Synthetic fields, such as an inner class's reference to its outer instance, are
            // skipped along with static ones.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // This is needed so that private fields can be read. field.get can still throw
            // IllegalAccessException, which goes to the caller.
            field.setAccessible(true);
            map.put(field.getName(), field.get(bean));
        }
        return map;
    }

    /**
     * 去掉字符串中的空格、制表符和换行。
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        // The \s pattern also matches carriage return, form feed and vertical tab, so "a b\n"
        // becomes "ab".
        return str.replaceAll("\\s", "");
    }

    /**
     * Encodes as UTF-8 form data, so a space becomes "+" and each non-ASCII character becomes its
     * %XX UTF-8 bytes. Null or empty input gives an empty string, and the raw input comes back if
     * the charset is unavailable.
     */
    public static String toURLEncoded(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }

    public static void longToast(Context context, String msg) {
        // The context argument is not used; the host ToastUtil shows the message with the long
        // duration.
        ToastUtil.show(msg, Toast.LENGTH_LONG);
    }

    public static boolean isDestroy(Activity activity) {
        return DialogUtils.isDestroy(activity);
    }

    /**
     * 按扩展名判断是否图片（jpg、jpeg、png、gif、bmp、webp）。
     */
    public static boolean isPic(String path) {
        return hasSuffix(path, "jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    /**
     * 按扩展名判断是否允许上传的音视频或图片：m4a、wma、mp3、wav/wave、mpeg-4/mp4、wmv、rm、mov、avi、png、jpg、jpeg、bmp、gif。
     */
    public static boolean isNeedType(String path) {
        return hasSuffix(path, "m4a", "wma", "mp3", "wav", "wave", "mpeg-4", "mp4", "wmv", "rm", "mov", "avi",
                "png", "jpg", "jpeg", "bmp", "gif");
    }

    private static boolean hasSuffix(String path, String... suffixes) {
        if (TextUtils.isEmpty(path) || !path.contains(".")) {
            return false;
        }
        // Only the text after the last dot counts, and it is lowercased, so "IMG.JPG" gives "jpg"
        // and "a.tar.gz" gives "gz". A trailing dot gives an empty suffix, which matches nothing.
        String suffix = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (String s : suffixes) {
            // The match must be exact, so a path with a query after the extension, such as
            // "x.jpg?v=1", is rejected.
            if (s.equals(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本应用 FileProvider（FileCheckUtils.FILE_PROVIDER_AUTHORITY）给出的 content Uri 转成外部存储上的路径：
     * 外部存储根目录 + Uri 的 path（path 的第一段是 provider 配置里的名字，调用方自行去掉）。
     * file Uri 取其 path，其他 Uri 交给 getPath。
     */
    public static String getFilePathForUri(Context context, Uri uri) {
        // The scheme is checked before the authority, so a file Uri never reaches the provider
        // branch.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (FileCheckUtils.FILE_PROVIDER_AUTHORITY.equals(uri.getAuthority())) {
            // Plain concatenation: a Uri path of "/name/a.jpg" gives the external root plus
            // "/name/a.jpg", with the provider name still in it.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + uri.getPath();
        }
        return getPath(context, uri);
    }

    /**
     * Uri 转本地文件路径：支持文档选择器返回的外部存储、下载、媒体文档，content Uri（查 _data 列）
     * 和 file Uri；得不到路径时返回 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris exist only from KITKAT on. Older Uris and non-document Uris fall through
        // to the plain scheme checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // A document id such as "primary:DCIM/a.jpg" maps to the external storage root
                // plus "/DCIM/a.jpg". Any other volume id returns null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id already holds an absolute path after its four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // A numeric id is appended to the public downloads table. A non-numeric id
                    // makes parseLong throw, and the original Uri is queried instead.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return getDataColumn(context, uri, null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Ids look like "image:42": the type picks the MediaStore table, and the number
                // becomes the _id selection argument.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Unknown media types, and ids with no part after the colon, give null instead of
                // a query.
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Only the _data column is requested. A provider that lacks it gives a negative column
            // index or an exception, and both end in null.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return from inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
