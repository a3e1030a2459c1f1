package com.briroza.platform.framework.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：一段文字加一个“确定”按钮。先 showCustomDialog，再设置文字和按钮点击。
 */
public class CusDialog {

    private final Activity activity;
    private Dialog dialog;
    private TextView messageView;
    private TextView confirmView;

    public CusDialog(Activity activity) {
        this.activity = activity;
    }

    public void showCustomDialog() {
        int padding = dp(16);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setMinimumWidth(dp(280));

        messageView = new TextView(activity);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(padding, padding * 3 / 2, padding, padding * 3 / 2);
        content.addView(messageView);

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        content.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        confirmView = new TextView(activity);
        confirmView.setText("确定");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setTextColor(Color.parseColor("#476DF6"));
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirmView.setPadding(padding, padding, padding, padding);
        content.addView(confirmView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void setSimpleDialog(String message) {
        messageView.setText(message);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
