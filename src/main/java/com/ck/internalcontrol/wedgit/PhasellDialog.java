/*
 * Shows a dialog at 70% of screen width with a message, a text field, and cancel and confirm
 * buttons. showLoading puts a new instance in the shared sDialog field and shows it. Either button
 * closes the dialog through stopLoading and then calls the matching callback; the confirm button
 * passes the field's trimmed text. showCommonKnowMsg turns the dialog that is showing into a
 * one-button notice.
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

import java.lang.ref.WeakReference;

public class PhasellDialog extends Dialog implements DialogInterface.OnCancelListener {
    private static volatile PhasellDialog sDialog;
    private WeakReference<Context> mContext = new WeakReference<Context>(null);
    private CustomConfirmInterface m_interface;
    private EditText editText;
    private TextView textViewCancel;
    private TextView sureButton;

    private PhasellDialog(final Context context, CharSequence loadingMessage, String hint) {
        super(context, R.style.CustomProgressDialog);
        this.mContext = new WeakReference<Context>(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_nk_current_finish_sumbit, null);
        TextView msg = (TextView) view.findViewById(R.id.tv_message);
        // A null or empty message or hint leaves the layout's default text in place, since
        // TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(loadingMessage)) {
            msg.setText(loadingMessage);
        }
        editText = (EditText) view.findViewById(R.id.edit_text);
        if(!TextUtils.isEmpty(hint)){
            editText.setHint(hint);
        }
        textViewCancel = (TextView) view.findViewById(R.id.cancelButton);
        textViewCancel.setOnClickListener((View v) -> {
            stopLoading();
            if (m_interface != null) {
                m_interface.confirmCancalButtonClick();
            }
        });
        sureButton = (TextView) view.findViewById(R.id.sureButton);
        sureButton.setOnClickListener((View v) -> {
            // The text is read before stopLoading closes the dialog. Because it is trimmed, input
            // of only spaces reaches the callback as an empty string.
            String s = editText.getText().toString().trim();
            stopLoading();
            if (m_interface != null) {
                m_interface.confirmSureButtonClick(s);
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Takes 70% of the screen width; for example, a 1080px screen gives 756px, and the int
        // cast drops any fraction.
        params.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.7);
        addContentView(view, params);
    }

    /**
     * Acts only on a dialog that is showing; if no dialog is tracked or it is hidden, the call
     * does nothing.
     */
    public static void showCommonKnowMsg(String loadingMessage) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.showKnowMessage(loadingMessage);
        }
    }

    public static synchronized void showLoading(Context context ,CustomConfirmInterface customConfirmInterface ,String loadingMessage) {
        // Passes a null hint, so the text field keeps the hint from its layout.
        showLoading(context,customConfirmInterface,loadingMessage,null);
    }
    /**
     * Synchronized on the class, so two showLoading calls cannot interleave their
     * dismiss-and-replace steps; stopLoading is not synchronized.
     */
    public static synchronized void showLoading(Context context,CustomConfirmInterface customConfirmInterface ,String loadingMessage,String loadingHintMessage) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        //如果不传入进来一个可用的content,就直接不显示弹框
        if (context == null) {
            return;
        }

        //创建一个弹框
        sDialog = new PhasellDialog(context, loadingMessage,loadingHintMessage);
        sDialog.m_interface = customConfirmInterface;

        if (sDialog != null && !sDialog.isShowing()) {
            // With an Activity context, the dialog is shown only while the activity is not
            // finishing, because adding a window for a finishing activity can fail.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    sDialog.show();
                }
            } else {
                sDialog.show();
            }

        }
    }


    /**
     * 关闭弹框
     */
    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // The field is cleared whether or not the dialog was showing, so a second stopLoading does
        // nothing.
        sDialog = null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        mContext.get();
    }
    /**
     * Hides the cancel button and uses the given text as the confirm label; confirm still closes
     * the dialog and calls confirmSureButtonClick with the field's trimmed text.
     */
    public void showKnowMessage(String loadingMessage){
        if(textViewCancel!=null)
        {
            textViewCancel.setVisibility(View.GONE);
        }
        if(sureButton!=null) {
            sureButton.setText(loadingMessage);
        }


    }


    /**
     * Button callbacks, each called after the dialog has been closed and sDialog cleared.
     */
    public interface CustomConfirmInterface {
        public void confirmCancalButtonClick();
        public void confirmSureButtonClick(String checkerName);

    }


}
