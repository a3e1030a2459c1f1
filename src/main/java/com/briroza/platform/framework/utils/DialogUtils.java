package com.briroza.platform.framework.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框。同一时刻只显示一个，再次显示时先关闭上一个。
 */
public class DialogUtils {

    private static DialogUtils instance;

    private Dialog loadingDialog;

    public static synchronized DialogUtils getInstants() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * 圆形进度加提示文字
     */
    public void showLoadingDialog(Context context, String msg, boolean cancelable) {
        show(context, msg, cancelable, new ProgressBar(context));
    }

    /**
     * 横条进度加提示文字，用于耗时较长的提交
     */
    public void showDownLoadingDialog(Context context, String msg, boolean cancelable) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        show(context, msg, cancelable, bar);
    }

    private void show(Context context, String msg, boolean cancelable, ProgressBar bar) {
        dismiss();
        int padding = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(context, 8));
        content.setBackground(bg);
        content.addView(bar, new LinearLayout.LayoutParams(dp(context, 120), LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setText(msg);
        tv.setPadding(0, dp(context, 10), 0, 0);
        content.addView(tv);

        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(content);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadingDialog.show();
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                // 所在界面已销毁
                e.printStackTrace();
            }
        }
        loadingDialog = null;
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
