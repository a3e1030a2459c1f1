/*
 * Connects WebView file-upload requests to the app's pickers. On newer WebViews, onShowFileChooser
 * keeps the multi-Uri callback in uploadMessage and opens SelectPhotoDialog. From that dialog the
 * user goes to the host activity's camera flow or a Matisse gallery picker, or cancels, which
 * answers the callback with null. The openFileChooser variants instead keep a single-Uri callback
 * in mUploadMessage and launch a system content chooser on the host activity with request code
 * FILECHOOSER_RESULTCODE.
 */
package com.ck.internalcontrol.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.ck.internalcontrol.utils.Glide4Engine;
import com.tamic.jswebview.browse.JsWeb.CustomWebChromeClient;
import com.tamic.jswebview.view.NumberProgressBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class OpenFileWebChromeClient extends CustomWebChromeClient {
    /**
     * Single-Uri callback stored by the openFileChooser variants.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback stored by onShowFileChooser; null when no request is waiting.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Request code passed with each system chooser that openFileChooser launches.
     */
    public static final int FILECHOOSER_RESULTCODE = 2;
    private InternalControlWebActivity activity;

    public OpenFileWebChromeClient(InternalControlWebActivity activity, NumberProgressBar mProgressBar) {
        super(mProgressBar);
        this.activity = activity;
    }

    /**
     * Limits the system chooser to images; the other two variants accept any type.
     */
    protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(
                Intent.createChooser(i, "File Browser"),
                FILECHOOSER_RESULTCODE);
    }

    @Override
    public boolean onShowFileChooser(
            WebView mWebView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // An unanswered WebView callback blocks later chooser requests, so a pending one is
        // answered with null before the new one replaces it.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        uploadMessage = filePathCallback;
        try {
            showPhotoDialog(activity);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            uploadMessage = null;
            Toast.makeText(activity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        // Returning true tells WebView that the callback will be answered later, either from the
        // dialog's cancel path or from the picked result.
        return true;

    }


    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
    }

    protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        activity.startActivityForResult(
                Intent.createChooser(i, "File Chooser"),
                FILECHOOSER_RESULTCODE);
    }

    public void showPhotoDialog(final Activity context) {
        final SelectPhotoDialog photoDialog = new SelectPhotoDialog(context);
        photoDialog.setOnSelecPhotoListener(new SelectPhotoDialog.OnSelecPhotoListener() {
            @Override
            public void onSelectCamera() {
                // Camera capture is left to the host activity's gotoPhoto; uploadMessage stays
                // pending here.
                activity.gotoPhoto();
            }

            // Picks at most one image and may offer capture inside the picker; the result returns
            // to the host activity under request code 7.
            @Override
            public void onSelectPhoto() {
                // 图库
                Matisse.from(context)
                        .choose(MimeType.ofImage()) // 选择 mime 的类型
                        // 参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                        .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                        .capture(true) // 选择照片时，是否显示拍照
                        .countable(true)  // true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(1) // 可选的最大数
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f) // 缩放比例
                        .imageEngine(new Glide4Engine())// 使用的图片加载引擎
                        .forResult(7);
            }

            @Override
            public void onCancel() {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        });
        // With back-key and outside-touch cancelling off, the dialog closes only through its three
        // buttons, so a cancel goes through onCancel and answers the callback.
        photoDialog.setCanCanCle(false);
        photoDialog.show();
    }


}
