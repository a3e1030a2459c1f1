/*
 * Shows one modal input dialog at a time, with a message, a text field with an optional hint, and
 * cancel and confirm buttons. Each showLoading overload dismisses whatever dialog sits in the
 * shared static slot, builds a new one, attaches the caller's callback, and shows it unless the
 * context is an Activity that is finishing. Both buttons close the dialog through the static
 * stopLoading before they call the callback, so the callback runs with the slot already cleared.
 * The confirm button passes the trimmed field text. showCommonKnowMsg turns the dialog that is
 * showing into a single-button notice.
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

public class CenterHouseSubmitDialog extends Dialog implements DialogInterface.OnCancelListener {

    private WeakReference<Context> mContext = new WeakReference<Context>(null);

    /**
     * Holds the one shared instance. Each showLoading replaces it and stopLoading clears it, so
     * this class tracks at most one dialog at a time.
     */
    private static volatile CenterHouseSubmitDialog sDialog;

    private TextView textViewCancel;//取消按钮
    private EditText editText;
    private TextView sureButton;//确认按钮

    private CustomConfirmInterface m_interface;

    public interface CustomConfirmInterface {
        void confirmSureButtonClick(String name);
        void confirmCancalButtonClick();
    }

    /**
     * The layout is inflated without a parent, so it is attached through addContentView with
     * explicit params. A null or empty message or hint leaves the layout's own text in place.
     */
    private CenterHouseSubmitDialog(Context context, CharSequence con_message,String hintMessage) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_center_house_sumbit, null);

        TextView textView = (TextView)view.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(con_message)) {
            textView.setText(con_message);
        }
        editText = (EditText)view.findViewById(R.id.edit_text);
        if (!TextUtils.isEmpty(hintMessage)) {
            editText.setHint(hintMessage);
        }
        textViewCancel = (TextView)view.findViewById(R.id.cancelButton);
        textViewCancel.setOnClickListener((v) -> {
                CenterHouseSubmitDialog.this.stopLoading();
                if (CenterHouseSubmitDialog.this.m_interface != null) {
                CenterHouseSubmitDialog.this.m_interface.confirmCancalButtonClick();
            }
        });

        sureButton = (TextView)view.findViewById(R.id.sureButton);
        sureButton.setOnClickListener((v) -> {
                // The text is read before stopLoading dismisses the dialog. Surrounding whitespace
                // is trimmed, so " abc " reaches the callback as "abc" and blank input arrives as
                // an empty string.
                String checkersName = editText.getText().toString().trim();
                CenterHouseSubmitDialog.this.stopLoading();
                if (CenterHouseSubmitDialog.this.m_interface != null) {
                CenterHouseSubmitDialog.this.m_interface.confirmSureButtonClick(checkersName);
            }
        });

        // The width is then replaced by 70% of the screen width, e.g. 756 px on a 1080 px wide
        // screen.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = ((int)(DisplayUtil.getScreenWidth(this.getContext()) * 0.7D));
        this.addContentView(view, lp);
    }



    /**
     * Does nothing unless a dialog is showing at that moment.
     */
    public static void showCommonKnowMsg(String text) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.showKnowMessage(text);
        }
    }

    /**
     * The old dialog is dismissed before the null check, so a null context still closes a shown
     * dialog, then returns without creating one. A finishing Activity gets the new dialog stored
     * in the slot but not shown.
     */
    public static synchronized void showLoading(Context context, CenterHouseSubmitDialog.CustomConfirmInterface CustomConfirmInterface, String con_message) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        if (context == null) {
            return;
        }

        sDialog = new CenterHouseSubmitDialog(context, con_message,null);
        sDialog.m_interface = CustomConfirmInterface;

        if (sDialog != null && !sDialog.isShowing()) {
            if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                sDialog.show();
            } else if (!(context instanceof Activity)) {
                sDialog.show();
            }
        }
    }

    /**
     * Same steps as the three-argument form, but also passes a hint for the input field.
     */
    public static synchronized void showLoading(Context context, CenterHouseSubmitDialog.CustomConfirmInterface CustomConfirmInterface, String con_message,String hintMessage) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        if (context == null) {
            return;
        }

        sDialog = new CenterHouseSubmitDialog(context, con_message, hintMessage);
        sDialog.m_interface = CustomConfirmInterface;

        if (sDialog != null && !sDialog.isShowing()) {
            if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                sDialog.show();
            } else if (!(context instanceof Activity)) {
                sDialog.show();
            }
        }
    }

    /**
     * Also works when nothing is showing: the dismiss is skipped and the slot is still set to
     * null, so the next showLoading starts fresh.
     */
    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        mContext.get();
    }

    /**
     * Turns the dialog into an acknowledgement. With cancel gone, only the confirm button remains,
     * and it still sends the field text to confirmSureButtonClick.
     */
    public void showKnowMessage(String text){
        if(textViewCancel != null)
            textViewCancel.setVisibility(View.GONE);
        if(sureButton != null)
            sureButton.setText(text);
    }

}
