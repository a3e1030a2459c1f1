/*
 * Keeps one blocking progress dialog in the static sDialog and manages it through static calls.
 * showLoading dismisses any shown dialog and builds a new one, stopLoading dismisses and clears
 * it, and setMessage and isLoading act only while it is showing. The dialog cannot be cancelled
 * with back or by touching outside, so stopLoading must be called to remove it.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DisplayUtil;

import java.lang.ref.WeakReference;

public class ProgressDialog extends Dialog {
        private WeakReference<Context> mContext = new WeakReference<Context>(null);

        private TextView tvMsg;

        private ProgressDialog(Context context, String message) {
            super(context, R.style.CustomProgressDialog);
            mContext = new WeakReference<Context>(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
            tvMsg = contentView.findViewById(R.id.tv_msg);
            // An empty or null message keeps the text from the layout.
            if (!TextUtils.isEmpty(message)) {
                tvMsg.setText(message);
            }
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Half the screen width, for example 540px on a 1080px screen.
            lp.width = (int) (0.5 * DisplayUtil.getScreenWidth(getContext()));
            addContentView(contentView, lp);
        }

        private static volatile ProgressDialog sDialog;

        public static boolean isLoading() {
            if (sDialog != null && sDialog.isShowing()) {
                return true;
            }
            return false;
        }

        public static void setMessage(String message) {
            if (sDialog != null && sDialog.isShowing()) {
                sDialog.setMsg(message);
            }
        }

        public static void showLoading(Context context, String message) {
            if (sDialog != null && sDialog.isShowing()) {
                sDialog.dismiss();
            }
            // A null context returns after the old dialog has been dismissed, so nothing is left
            // showing.
            if (context == null) return;
            sDialog = new ProgressDialog(context, message);
            if (sDialog != null && !sDialog.isShowing()) {
                // Shows for a live Activity or for any non-Activity context; a finishing Activity
                // gets a dialog that is created but never shown, and isLoading reports it as
                // false.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    sDialog.show();
                } else if (!(context instanceof Activity)) {
                    sDialog.show();
                }
            }

        }

        public static void stopLoading() {
            if (sDialog != null && sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;

        }

        public void setMsg(String message) {
            if (tvMsg != null) {
                tvMsg.setText(message);
            }
        }
    }
