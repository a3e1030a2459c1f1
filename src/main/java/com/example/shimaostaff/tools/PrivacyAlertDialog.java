/*
 * Shows a rule-reading dialog built from dialog_xcgd_rule, which onCreate sizes to 85% of the
 * display width and 70% of its height, centres and makes slightly translucent. The close view
 * dismisses the dialog and then calls confirmSureButtonClick when a listener was supplied.
 * settClick relabels that view, but the new label only appears once onCreate has looked the view
 * up.
 */
package com.example.shimaostaff.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shimaostaff.R;

public class PrivacyAlertDialog extends AlertDialog {

    private Context context;
    private CustomConfirmInterface confirmInterface;
    private TextView close;
    private boolean isCheck = false;
    public void settClick(boolean click) {
        isCheck = click;
        if (close != null) {
            close.setText(click ? "关闭" : "我已阅读完毕，开始检查");
        }
    }

    /**
     * Leaves confirmInterface null, so tapping close only dismisses.
     */
    public PrivacyAlertDialog(Context context, int itemSize) {
        super(context, R.style.dialog_default_style);
        this.context = context;
    }

    public PrivacyAlertDialog(Context context, CustomConfirmInterface confirmInterface) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        this.confirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xcgd_rule);
        context = context;
        // The window attributes written at the end of onCreate replace this full-screen size.
        this.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        close = (TextView) findViewById(R.id.close);

        // Dismisses first, then notifies the listener.
        close.setOnClickListener(v -> {
            dismiss();
            if (confirmInterface != null) {
                confirmInterface.confirmSureButtonClick();
            }
        });

        Window window = this.getWindow();
        WindowManager wm = window.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.9f;
        lp.width = (int) (d.getWidth() * 0.85);

        lp.height = (int) (d.getHeight() * 0.7);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);


    }

    public interface CustomConfirmInterface{
        void confirmSureButtonClick();
    }

}
