/*
 * Builds its whole layout in code in onCreate: a white rounded vertical panel holding a title,
 * three lines of rules and a full-width button, on a transparent window 300dp wide. The button
 * first dismisses the dialog and then calls the listener. Every size goes through dp(), which
 * converts dp to pixels with the current display metrics.
 */
package com.example.shimaostaff.opendoor.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 人脸照片要求说明。点“我知道了”关闭并回调 OnSureClickListener，之后去选照片。界面在代码里搭建。
 */
public class PhotoRequestDescDialog extends Dialog {

    private OnSureClickListener onSureClickListener;

    public interface OnSureClickListener {
        void OnSureClick();
    }

    public PhotoRequestDescDialog(Context context) {
        super(context);
    }

    /**
     * The listener may be null, and then a tap only closes the dialog. The click handler reads the
     * field on every tap, so replacing the listener later still takes effect.
     */
    public void setOnSubmitClickListener(OnSureClickListener listener) {
        this.onSureClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // For example, 20dp at density 3 gives 60px of padding on every side.
        int padding = dp(20);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        content.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("照片要求");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        content.addView(title);

        TextView desc = new TextView(context);
        desc.setText("1. 请上传本人近期正面免冠照片；\n"
                + "2. 五官清晰完整，不戴帽子、墨镜或口罩；\n"
                + "3. 光线均匀，背景简洁，照片中只有一张人脸。");
        desc.setTextColor(Color.parseColor("#666666"));
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Adds 4dp of extra space between lines, and the multiplier of 1 keeps the normal line
        // height.
        desc.setLineSpacing(dp(4), 1f);
        desc.setPadding(0, dp(16), 0, dp(20));
        content.addView(desc);

        TextView sure = new TextView(context);
        sure.setText("我知道了");
        sure.setGravity(Gravity.CENTER);
        sure.setTextColor(Color.WHITE);
        sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(Color.parseColor("#476DF6"));
        btnBg.setCornerRadius(dp(20));
        sure.setBackground(btnBg);
        sure.setOnClickListener(v -> {
            // dismiss runs before the listener, so the dialog is already closing when the listener
            // starts the next step.
            dismiss();
            if (onSureClickListener != null) {
                onSureClickListener.OnSureClick();
            }
        });
        // MATCH_PARENT fills the panel's width inside its padding. A height of 40dp with a 20dp
        // corner radius gives the button fully round ends.
        content.addView(sure, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(40)));

        setContentView(content);
        if (getWindow() != null) {
            // Without a transparent window background, the default frame would show around the
            // panel's rounded corners.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Applied after setContentView: the width is fixed at 300dp, 900px at density 3, and
            // the height follows the content.
            getWindow().setLayout(dp(300), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(float dp) {
        // applyDimension returns a float, and the cast truncates it. At density 2.75, for example,
        // 20dp gives 55px and 8dp gives 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
