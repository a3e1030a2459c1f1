/*
 * Shows one dialog at a time that asks for the inspector's name before submitting, held in the
 * static sDialog field. showLoading dismisses any visible instance, builds a fresh one with an
 * optional message and hint, stores the callback and shows it. The confirm button will not close
 * the dialog while the trimmed input is empty; it shows a toast instead. When a name is present,
 * or when cancel is tapped, stopLoading dismisses and clears sDialog before the callback runs.
 * showCommonKnowMsg can turn the visible dialog into a one-button prompt.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 填写检查人姓名后提交的dialog
 */
public class InsideCheckDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * The one shared instance that all static methods read and replace. It is volatile so the
     * unsynchronized methods see what the synchronized showLoading wrote.
     */
    private static volatile InsideCheckDialog sDialog;

    private EditText editText;
    // 取消按钮
    private TextView textViewCancel;
    // 确定按钮
    private TextView sureButton;

    private CustomConfirmInterface m_interface;

    /**
     * Weak reference to the constructing context. It starts empty and is set in the constructor.
     */
    private WeakReference<Context> mContext = new WeakReference<>(null);

    private InsideCheckDialog(Context context, CharSequence message, String hintMessage) {
        super(context, R.style.CustomProgressDialog);

        mContext = new WeakReference<Context>(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_inside_current_finish_sumbit, null);
        TextView tv_message = view.findViewById(R.id.tv_message);
        // Null or empty text keeps the layout's own message.
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        editText = view.findViewById(R.id.edit_text);
        if (!TextUtils.isEmpty(hintMessage)) {
            editText.setHint(hintMessage);
        }

        textViewCancel = view.findViewById(R.id.cancelButton);
        textViewCancel.setOnClickListener(v -> {
            stopLoading();
            if (m_interface != null) {
                m_interface.confirmCancelButtonClick();
            }
        });

        sureButton = view.findViewById(R.id.sureButton);
        sureButton.setOnClickListener(v -> {
            String nameStr = editText.getText().toString().trim();
            // A blank entry, such as only spaces, shows a toast and returns. The dialog stays open
            // and the callback is not called.
            if (TextUtils.isEmpty(nameStr)) {
                ToastUtils.getInstance().showToast(getContext(), "请填写检查人姓名");
                return;
            }
            // Clearing sDialog before the callback lets the callback open a new dialog through
            // showLoading without this click dismissing it.
            stopLoading();
            if (m_interface != null) {
                m_interface.confirmSureButtonClick(nameStr);
            }
        });

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the MATCH_PARENT width with 70% of the screen width; for example, a 720 px
        // screen gives 504 px.
        lp.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.7);
        addContentView(view, lp);
    }

    public static void showCommonKnowMsg(String msg) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.showKnowMessage(msg);
        }
    }

    public static synchronized void showLoading(Context context, CustomConfirmInterface customConfirmInterface,
                                                String message) {
        // Dismisses only a dialog that is showing. With a null context the method stops right
        // after this, leaving sDialog pointing at the dismissed dialog.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        if (context == null) {
            return;
        }
        sDialog = new InsideCheckDialog(context, message, null);
        sDialog.m_interface = customConfirmInterface;
        if (sDialog != null && !sDialog.isShowing() ) {
            // Any non-Activity context shows the dialog, and an Activity context shows it only
            // while it is not finishing. In the finishing case the new dialog is kept in sDialog
            // but never shown.
            if(context instanceof Activity && !((Activity) context).isFinishing()) {
                sDialog.show();
            } else if (!(context instanceof Activity)) {
                sDialog.show();
            }
        }
    }

    /**
     * Identical flow to the three-argument overload, with an extra hint for the name field.
     */
    public static synchronized void showLoading(Context context, CustomConfirmInterface customConfirmInterface,
                                                String message, String hintMessage) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        if (context == null) {
            return;
        }
        sDialog = new InsideCheckDialog(context, message, hintMessage);
        sDialog.m_interface = customConfirmInterface;
        if (sDialog != null && !sDialog.isShowing() ) {
            if(context instanceof Activity && !((Activity) context).isFinishing()) {
                sDialog.show();
            } else if (!(context instanceof Activity)) {
                sDialog.show();
            }
        }
    }

    /**
     * Can be called with no dialog showing. It still sets sDialog to null, which turns later
     * showCommonKnowMsg calls into no-ops.
     */
    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mContext.get();
    }

    /**
     * Removes the cancel button and relabels the confirm button with msg. The empty-name check
     * still applies to that button.
     */
    public void showKnowMessage(String msg) {
        if (textViewCancel != null) {
            textViewCancel.setVisibility(View.GONE);
        }
        if (sureButton != null) {
            sureButton.setText(msg);
        }
    }

    public interface CustomConfirmInterface {
        void confirmCancelButtonClick();
        void confirmSureButtonClick(String nameStr);
    }
}
