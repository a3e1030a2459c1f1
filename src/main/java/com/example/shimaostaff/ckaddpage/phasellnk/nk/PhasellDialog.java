/*
 * Shows two prompts about scoring data with the app's AlertDialog builder and turns button taps
 * into calls on a NegativeButtonCallback. Each method builds, colours and shows a new dialog on
 * every call.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.content.Context;
import android.view.View;

import com.example.shimaostaff.view.AlertDialog;

public class PhasellDialog {
    /**
     * 上传评分数据未上传
     */
    public void showUpload(Context context, NegativeButtonCallback uploadCallback) {
        // Warns that scores on this page that have not been uploaded are lost when switching
        // pages. The upload button calls onSuccess and cancel calls onFailed.
        AlertDialog alertDialog =  new AlertDialog(context).builder()
                .setMsg("当前页面评分数据暂未上传，切换下一页面会丢失当前数据。是否上传？")
                .setPositiveButton("上传评分", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadCallback.onSuccess();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadCallback.onFailed();

                    }
                });
        alertDialog.setPosTextColor();
        alertDialog.setnegTextColor();
        alertDialog.show();
    }

    /**
     * 上传评分数据未完成
     */
    public void showUploadNofinish(Context context, NegativeButtonCallback uploadCallback) {
        // Only an acknowledge button is set, so this dialog reaches onSuccess alone and never
        // onFailed.
        AlertDialog alertDialog = new AlertDialog(context).builder()
                .setTitle("评分未完成！")
                .setMsg("请按要求上传相应文档！")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadCallback.onSuccess();
                    }
                });
        alertDialog.setPosTextColor();
        alertDialog.setnegTextColor();
        alertDialog.show();
    }

    /**
     * The callback is read only when a button is tapped, so a null callback fails at that moment,
     * not when the dialog opens.
     */
    public interface NegativeButtonCallback {
        void onFailed();
        void onSuccess();
    }
}
