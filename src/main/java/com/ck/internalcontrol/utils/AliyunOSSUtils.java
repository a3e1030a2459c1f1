/*
 * Moves files to and from the app's own HTTP API. upLoadMultipleFile builds a multipart request,
 * runs it on the io scheduler and turns the reply into a full media URL for the current
 * UploadListener. downLoadFile fetches a URL on a new thread, streams the body into the app's
 * download folder and reports through OnLoadListener. getInstance shares one instance, so the
 * upload listener is shared state: the screen that set it last receives the next upload result.
 */
package com.ck.internalcontrol.utils;

import android.content.Context;
import android.os.Environment;

import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.example.shimaostaff.tools.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain stand-in for the Aliyun OSS upload helper (no OSS SDK here): files go up through the
 * project's own upload endpoint (RxRequestCenter.api().uploadImg) and come down with HttpUtilApp.
 * A successful upload reports the file's full URL (Util.baseUrl + "media/" + filePath); a failed
 * one only shows a toast and does not call the listener. Listeners run on a background thread.
 */
public class AliyunOSSUtils {

    /**
     * This field is volatile so that double-checked getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AliyunOSSUtils instance;

    private final Context context;
    private UploadListener upLoadListener;

    private AliyunOSSUtils(Context context) {
        // Only the application context is kept, so the singleton holds no activity. The context
        // passed to later getInstance calls is ignored.
        this.context = context.getApplicationContext();
    }

    public static AliyunOSSUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AliyunOSSUtils.class) {
                if (instance == null) {
                    instance = new AliyunOSSUtils(context);
                }
            }
        }
        return instance;
    }

    public interface UploadListener {
        /**
         * @param url 上传后文件的完整地址
         */
        void onUpLoadComplete(String url);
    }

    public interface OnLoadListener {
        void onSuccess(String msg);

        void onFailure(String msg);
    }

    public void setUpLoadListener(UploadListener upLoadListener) {
        this.upLoadListener = upLoadListener;
    }

    /**
     * 上传一个本地文件，完成后把文件地址交给 setUpLoadListener 设置的监听。
     */
    public void upLoadMultipleFile(String localPath) {
        // The listener is read once when the upload starts, so a setUpLoadListener call made
        // mid-upload does not redirect this result.
        final UploadListener listener = upLoadListener;
        File file = new File(localPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes in the part named "media", and its name is sent again as a separate "file"
        // field.
        MultipartBody.Part part = MultipartBody.Part.createFormData("media", file.getName(), fileBody);
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("file", RequestBody.create(MediaType.parse("multipart/form-data"), file.getName()));
        RxRequestCenter.api().uploadImg(part, maps)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UploadImgBean>() {
                    @Override
                    public void accept(UploadImgBean uploadImgBean) throws Exception {
                        // getValue is parsed again as JSON into ValueBean. A missing reply, value
                        // or filePath counts as failure. For example, filePath "a/b.jpg" yields
                        // Util.baseUrl + "media/a/b.jpg".
                        UploadImgBean.ValueBean valueBean = uploadImgBean == null || uploadImgBean.getValue() == null ? null
                                : HttpUtilApp.toModel(UploadImgBean.ValueBean.class, uploadImgBean.getValue());
                        if (valueBean == null || valueBean.getFilePath() == null) {
                            showFailure("上传失败");
                            return;
                        }
                        if (listener != null) {
                            listener.onUpLoadComplete(Util.baseUrl + "media/" + valueBean.getFilePath());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showFailure("上传失败");
                    }
                });
    }

    /**
     * 下载文件到应用的 Download 目录；url 不以 http 开头时按 Util.baseUrl + "media/" 下的相对路径处理。
     */
    public void downLoadFile(Context context, final String url, final OnLoadListener listener) {
        // Relative paths get the same media prefix that upload produces, so a stored filePath can
        // be passed in directly.
        final String fullUrl = url != null && url.startsWith("http") ? url : Util.baseUrl + "media/" + url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(fullUrl).build();
                try (Response response = HttpUtilApp.getClient().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        listener.onFailure("下载失败");
                        return;
                    }
                    // getExternalFilesDir returns null when external storage is unavailable; in
                    // that case the file goes under internal storage.
                    File dir = AliyunOSSUtils.this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (dir == null) {
                        dir = new File(AliyunOSSUtils.this.context.getFilesDir(), "download");
                    }
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The file is named after the last path segment, so ".../docs/report.pdf"
                    // saves as report.pdf, and two URLs ending alike overwrite each other.
                    String name = fullUrl.substring(fullUrl.lastIndexOf('/') + 1);
                    File target = new File(dir, name);
                    // Both streams close before onSuccess runs. An IOException during the copy
                    // goes to the outer catch and is reported as failure.
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    listener.onSuccess("文件已保存至：" + target.getAbsolutePath());
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    listener.onFailure("下载失败");
                }
            }
        }).start();
    }

    private void showFailure(String msg) {
        ToastUtil.show(msg);
    }
}
