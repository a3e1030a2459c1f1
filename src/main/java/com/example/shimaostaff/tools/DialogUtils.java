/*
 * Keeps one static BottomSheetDialog. createBottomDialog replaces it with a new dialog holding the
 * given view, and showDialog and dismissDialog act on whichever was created last, doing nothing
 * when none exists. isDestroy reports a null, finishing or destroyed activity.
 */
package com.example.shimaostaff.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogUtils {

    private static Dialog dialog;
    
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    public static void createBottomDialog(Context context, View view){
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
    }

    public static void showDialog(){
        if(dialog != null && !dialog.isShowing())
            dialog.show();
    }

    public static void dismissDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
