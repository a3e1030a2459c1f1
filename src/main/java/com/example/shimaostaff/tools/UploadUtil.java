/*
 * Uploads images and files as multipart POST requests. Gallery Uris are first copied into the
 * cache directory on the single IO thread, then compressed by Luban from the main thread; camera
 * paths go straight to compression; stored files and general files skip compression. After
 * compression, uploadOrKeep either reports the local path for the offline type or uploads the
 * file. upload reads the "value" field and posts the result to the main thread, with the caller's
 * type as the tag.
 */
package com.example.shimaostaff.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.ck.internalcontrol.BaseState;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.view.MyApplication;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传图片和文件到文件服务（Constants.upload，表单字段 "file"，带登录 token），与各页面自己上传时的做法相同。
 * 图片先用 Luban 压缩（100KB 以下和 gif 不压缩，压缩失败传原图）。
 * <p>
 * 成功时 onSuccess(content, tag)：content 是服务端返回里 "value" 的内容（含 success、fileId、filePath、fileName 的 JSON），
 * tag 是调用时传入的第一个参数 type。type 为 "-1"（离线模式）时不上传，压缩后的本地路径作为 content 返回，
 * tag 为 "offline"（{@link BaseState#PICTURE_FLAG}）。
 * 网络错误、非 2xx 或返回里没有 "value" 时 onFailed。两个回调都在主线程。
 */
public class UploadUtil {

    private static final String TAG = "UploadUtil";
    /**
     * 离线模式：只保存在本地，等有网络时再传
     */
    private static final String TYPE_OFFLINE = "-1";
    /**
     * Every image upload declares image/jpeg, whatever the file's real format, including gifs that
     * were not compressed.
     */
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpeg");

    /**
     * All network results and Uri-copy outcomes are delivered through this main-thread handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A single background thread, so Uri copies run one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    public interface UploadCallback {
        void onSuccess(String content, Object tag);

        void onFailed();
    }

    /**
     * 上传相册选中的图片，tag 为 ""
     */
    public static void uploadImage(Context context, Uri uri, UploadCallback callback) {
        // An empty type always uploads, because only "-1" selects offline mode.
        uploadImageBackAll("", context, uri, callback);
    }

    /**
     * 上传相册选中的图片（content:// 或 file://）
     */
    public static void uploadImageBackAll(final String type, final Context context, final Uri uri, final UploadCallback callback) {
        // The application context is used across threads so that the caller's activity is not held
        // after it finishes.
        final Context app = context.getApplicationContext();
        IO.execute(new Runnable() {
            @Override
            public void run() {
                final File copy = copyToCache(app, uri);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null copy covers unreadable, empty and unwritable sources alike.
                        if (copy == null) {
                            callback.onFailed();
                        } else {
                            // Compression is started on the main thread after the copy is done.
                            compressThen(type, app, copy.getAbsolutePath(), callback);
                        }
                    }
                });
            }
        });
    }

    /**
     * 上传拍照得到的图片文件
     */
    public static void uploadImageBackPz(String type, Context context, String path, UploadCallback callback) {
        // The original photo is passed to Luban, and any compressed output goes to the cache
        // directory.
        compressThen(type, context.getApplicationContext(), path, callback);
    }

    /**
     * 上传本地已保存（已压缩过）的图片，不再压缩
     */
    public static void uploadImageBackByFile(String type, Context context, String localPath, UploadCallback callback) {
        // No compression, and the file is always uploaded, even when type is "-1".
        upload(new File(localPath), MEDIA_TYPE_IMAGE, type, callback);
    }

    /**
     * 上传任意文件（文档、音视频等），不压缩，tag 为 ""
     */
    public static void upLoadFile(Context context, File file, UploadCallback callback) {
        // Guesses the MIME type from the extension, so "report.pdf" becomes application/pdf; an
        // unknown extension uses application/octet-stream.
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(TextUtils.isEmpty(mime) ? "application/octet-stream" : mime);
        upload(file, mediaType, "", callback);
    }

    private static void compressThen(final String type, Context context, final String path, final UploadCallback callback) {
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getCachePath(context))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and for names ending in ".gif" in any
                        // case, so Luban leaves those uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadOrKeep(type, file, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, "compress failed, sending original: " + path, e);
                        // Falls back to the original file, so a compression failure never stops
                        // the upload.
                        uploadOrKeep(type, new File(path), callback);
                    }
                })
                .launch();
    }

    /**
     * The single decision point after compression. Offline success is reported immediately through
     * the callback, not posted through MAIN.
     */
    private static void uploadOrKeep(String type, File file, UploadCallback callback) {
        if (TYPE_OFFLINE.equals(type)) {
            // Content is the local absolute path and the tag is BaseState.PICTURE_FLAG, so callers
            // tell offline results apart by the tag.
            callback.onSuccess(file.getAbsolutePath(), BaseState.PICTURE_FLAG);
        } else {
            upload(file, MEDIA_TYPE_IMAGE, type, callback);
        }
    }

    private static void upload(File file, MediaType mediaType, final Object tag, final UploadCallback callback) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file))
                .build();
        Request request = new Request.Builder()
                .url(Constants.upload)
                .addHeader("ContentType", "multipart/form-data")
                .addHeader("Authorization", "Bearer " + MyApplication.get().userToken())
                .post(requestBody)
                .build();
        // The call runs on OkHttp's threads; both outcomes are posted back to MAIN before the
        // callback is invoked.
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "upload failed", e);
                MAIN.post(callback::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String content = null;
                try {
                    // A non-2xx response or a missing body leaves content null, which leads to
                    // onFailed.
                    if (response.isSuccessful() && response.body() != null) {
                        // getString throws when "value" is absent, and that is caught below with
                        // content left null. A nested object under "value" comes back as its JSON
                        // text.
                        content = new JSONObject(response.body().string()).getString("value");
                    }
                } catch (Exception e) {
                    Log.w(TAG, "upload response not readable", e);
                } finally {
                    // Closes the response on every path, including parse failures.
                    response.close();
                }
                final String value = content;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (value == null) {
                            callback.onFailed();
                        } else {
                            callback.onSuccess(value, tag);
                        }
                    }
                });
            }
        });
    }

    /**
     * 把 Uri 的内容复制到缓存目录，供压缩和上传；读不到时返回 null
     */
    private static File copyToCache(Context context, Uri uri) {
        // Empty content is treated like an unreadable source, and null is returned.
        byte[] bytes = FileUtils.getBytes(context, uri);
        if (bytes.length == 0) {
            return null;
        }
        String mime = context.getContentResolver().getType(uri);
        String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        // A Uri of type image/png gives upload_<nanoTime>.png, and an unknown type gives .jpg;
        // nanoTime keeps names distinct within the process.
        File file = new File(FileUtils.getCachePath(context), "upload_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            Log.w(TAG, "copy failed: " + uri, e);
            return null;
        }
    }
}
