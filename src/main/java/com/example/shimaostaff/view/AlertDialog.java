/*
 * Builds the whole view tree in code in builder(), which must run before any setter because the
 * setters write into the views and dialog it creates. The setters only record text, listeners and
 * show flags. show() turns those flags into visibility and opens the dialog, so a change made
 * after show() takes effect only when show() runs again. The window is made transparent so the
 * rounded white root is what appears, and it is sized to 80% of the screen width.
 */
package com.example.shimaostaff.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 居中的确认对话框：标题、内容和一到两个按钮，链式设置：
 * new AlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).setNegativeButton(..).show()。
 * 标题为空时不显示；只设了一个按钮时只显示那一个；点任一按钮先关闭对话框再执行它的回调。
 */
public class AlertDialog {

    /**
     * Fixed palette. Both buttons start in the text color, and setPosTextColor and setnegTextColor
     * switch them to the other two colors.
     */
    private static final int COLOR_TEXT = Color.parseColor("#3F5270");
    private static final int COLOR_POSITIVE = Color.parseColor("#5162FE");
    private static final int COLOR_NEGATIVE = Color.parseColor("#9DA3B5");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    private final Context context;
    /**
     * Null until builder() runs. Every setter and show() dereferences it or the views below.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View lineButtons;
    /**
     * Visibility flags collected by the setters and applied only in show().
     */
    private boolean showTitle;
    private boolean showPosBtn;
    private boolean showNegBtn;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        txtTitle = new TextView(context);
        txtTitle.setTextColor(COLOR_TEXT);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setGravity(Gravity.CENTER);
        // The title has no bottom padding so it sits close to the message below it.
        txtTitle.setPadding(dp(16), dp(20), dp(16), 0);
        // Starts hidden. show() decides the final visibility.
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setTextColor(COLOR_TEXT);
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setPadding(dp(20), dp(20), dp(20), dp(20));
        txtMsg.setVisibility(View.GONE);
        root.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        // A one-pixel-high divider between the message and the button row.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = newButton(COLOR_TEXT);
        btnPos = newButton(COLOR_TEXT);
        lineButtons = new View(context);
        lineButtons.setBackgroundColor(COLOR_LINE);
        // Both buttons have zero width and weight 1, so they split the row evenly. When one is
        // GONE, the other takes the whole row.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(48), 1f));
        // Vertical one-pixel divider between the buttons, shown only when both buttons are.
        buttons.addView(lineButtons, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(48), 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // Removes the platform title bar. requestWindowFeature must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the root's rounded corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the screen, truncated to whole pixels; for example, 1080 px gives
            // 864 px. Height keeps its existing value.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(lp);
        }
        return this;
    }

    public AlertDialog setTitle(String title) {
        // A null or empty title keeps the title hidden, although the text is still set.
        showTitle = !TextUtils.isEmpty(title);
        txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        // No flag tracks the message. show() reads the text back and hides the view when it is
        // empty.
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        // false stops back-key and outside-touch dismissal. The buttons still dismiss the dialog.
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // Calling this makes the button visible even with empty text or a null listener.
        showPosBtn = true;
        btnPos.setText(text);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the listener runs, so a dialog opened by the listener appears
                // after this one has closed. A null listener just closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        // Same dismiss-then-callback order as the positive button.
        showNegBtn = true;
        btnNeg.setText(text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 确认按钮用强调色
     */
    public void setPosTextColor() {
        btnPos.setTextColor(COLOR_POSITIVE);
    }

    /**
     * 取消按钮用灰色
     */
    public void setnegTextColor() {
        btnNeg.setTextColor(COLOR_NEGATIVE);
    }

    public void show() {
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Message visibility is decided at show time from the text. setMsg("") or no setMsg call
        // leaves only the title and buttons.
        txtMsg.setVisibility(TextUtils.isEmpty(txtMsg.getText()) ? View.GONE : View.VISIBLE);
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider appears only between two visible buttons.
        lineButtons.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    /**
     * Both buttons begin in the given color. Their 48 dp height comes from the layout params in
     * builder().
     */
    private TextView newButton(int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        return button;
    }

    private int dp(float value) {
        // Converts dp to pixels for this display and truncates. For example, 10 dp at density 3.0
        // gives 30 px, and 1.5 dp at 2.0 gives 3 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
