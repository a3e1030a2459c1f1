package com.briroza.platform.framework.core.okhttp.callback;

import com.briroza.platform.framework.core.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载回调：响应体写入 destFileDir/destFileName（目录不存在时创建，同名文件覆盖），
 * 写入过程中在主线程回调 inProgress(进度, 总长度)，onResponse 收到写好的文件。
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;

    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * total 为响应声明的长度，未声明时为 -1，此时不回调进度
     */
    public void inProgress(float progress, long total) {
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        int len;
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    final float progress = sum * 1.0f / total;
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress, total);
                        }
                    });
                }
            }
            fos.flush();
        }
        return file;
    }
}
