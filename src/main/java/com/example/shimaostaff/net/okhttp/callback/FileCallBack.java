/*
 * Streams a download response into a file on the network thread and passes the file's absolute
 * path on as the response string. onResponse therefore receives a path, not the body text.
 */
package com.example.shimaostaff.net.okhttp.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载回调：响应体写入 destFileDir/destFileName（目录不存在时创建），
 * onResponse 收到的是该文件的绝对路径。
 */
public abstract class FileCallBack extends ResponseCallBack {

    private final String destFileDir;

    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // Copies in 8 KB chunks, so the whole body never has to fit in memory.
        byte[] buf = new byte[8192];
        int len;
        // try-with-resources closes both streams even when a read fails. The exception then goes
        // to RequestCall, which reports it through onError.
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        }
        return file.getAbsolutePath();
    }
}
