/*
 * Sends a web page's file-input requests to native pickers for PublicWebActivity. The page's
 * pending callback is kept in uploadMessage until the activity answers it. Each new request first
 * ends any pending one with null. It then either starts the activity's camera flow or launches the
 * chooser intent built from the request's parameters.
 */
package com.example.shimaostaff.ckaddpage.widget;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.shimaostaff.view.PublicWebActivity;
import com.tamic.jswebview.browse.JsWeb.CustomWebChromeClient;
import com.tamic.jswebview.view.NumberProgressBar;

/**
 * PublicWebActivity 用的 WebChromeClient：网页里的文件选择（input type=file）交给原生处理。
 * 带 capture 的请求直接拍照（activity.takePhotoTow，结果在请求码 102），其余打开系统文件选择
 * （请求码 REQUEST_SELECT_FILE = 100，与内控模块的 com.ck.internalcontrol.ui.OpenFileWebChromeClient 相同）。
 * 结果由 PublicWebActivity.onActivityResult 通过 uploadMessage 交回网页。
 * 内控模块那一个绑定 InternalControlWebActivity 的拍照/相册流程，所以这里单独实现。
 */
public class OpenFileWebChromeClient extends CustomWebChromeClient {

    /**
     * Reuses the internal-control module's value, so both chooser clients share one request code.
     */
    public static final int REQUEST_SELECT_FILE = com.ck.internalcontrol.ui.OpenFileWebChromeClient.REQUEST_SELECT_FILE;

    /**
     * Public so the activity can hand the picked Uris back through it. A non-null value means the
     * page is still waiting for an answer.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private final PublicWebActivity activity;

    /**
     * @param webUrl 所在页面的地址（文件选择的处理与页面无关）
     */
    public OpenFileWebChromeClient(PublicWebActivity activity, NumberProgressBar progressBar, String webUrl) {
        super(progressBar);
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // 上一次未完成的请求先以 null 结束
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = filePathCallback;
        if (fileChooserParams.isCaptureEnabled()) {
            // Returning true tells the WebView the request is handled, so the camera flow must
            // answer uploadMessage later.
            activity.takePhotoTow();
            return true;
        }
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_SELECT_FILE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // When no app can pick files, the callback is dropped and false is returned, which
            // tells the WebView the chooser did not open.
            uploadMessage = null;
            Toast.makeText(activity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
