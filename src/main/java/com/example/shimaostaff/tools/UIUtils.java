/*
 * Hides the soft keyboard using the edit text's window token, so the view must be attached to a
 * window for the call to have an effect.
 */
package com.example.shimaostaff.tools;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 界面小工具
 */
public class UIUtils {

    /**
     * 收起 editText 弹出的软键盘
     */
    public static void hideInput(EditText editText, Activity activity) {
        // The activity only supplies the system service; the token that is closed comes from
        // editText.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
