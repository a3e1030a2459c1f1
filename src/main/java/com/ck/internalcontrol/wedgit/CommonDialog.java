/*
 * Shows one confirm/cancel dialog at a time from a shared static slot, with a message, an optional
 * description line and two buttons. The four-argument String showLoading holds the logic. It
 * resets or keeps the static layout choice, dismisses any dialog that is showing, then builds and
 * shows a new one unless the context is a finishing Activity. The int-layout overload stores a
 * custom layout and passes "-1" as the description so that choice survives. With a custom layout,
 * the constructor writes a fixed title and notice into it. Both buttons close the dialog before
 * calling the callback.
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
import android.widget.TextView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DisplayUtil;

import java.lang.ref.WeakReference;

public class CommonDialog extends Dialog implements DialogInterface.OnCancelListener {

    private WeakReference<Context> mContext = new WeakReference<Context>(null);

    private static volatile CommonDialog sDialog;

    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvMessage;
    private TextView tvDesc;

    /**
     * Layout resource read by init, where 0 means dialog_common. It is static, so it is set just
     * before a dialog is built and then read by that dialog's constructor.
     */
    private static int mLayout = 0;
    private CustomConfirmInterface m_interface;

    public interface CustomConfirmInterface {
        void confirmSureButtonClick();
        void confirmCancalButtonClick();
    }

    private CommonDialog(Context context, CharSequence con_message, String btSureMessage) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);

        if (!TextUtils.isEmpty(con_message)) {
            tvMessage.setText(con_message);
        }
        if (!TextUtils.isEmpty(btSureMessage)) {
            tvSure.setText(btSureMessage);
        }
    }

    /**
     * init must run first, because it inflates and finds the views the following lines fill in.
     */
    private CommonDialog(Context context, CharSequence con_message, String descMsg, String btSureMessage) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);

        init(context);

        if (!TextUtils.isEmpty(con_message)) {
            tvMessage.setText(con_message);
        }
        if (!TextUtils.isEmpty(descMsg)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(descMsg);
        }

        // A custom layout overrides both texts. Message and description become visible and get the
        // fixed title "提示" and a notice that prepayment is not allowed until the user's pending
        // bills are paid.
        if (mLayout != 0){
            tvMessage.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);

            tvMessage.setText("提示");
            tvDesc.setText("用户待缴账单缴纳完成前不允许预存");
        }

        if (!TextUtils.isEmpty(btSureMessage)) {
            tvSure.setText(btSureMessage);
        }
    }

    /**
     * Uses the stored custom layout when one is set. That layout is expected to hold the same ids
     * as dialog_common, since every view found here is used.
     */
    private void init(Context context){
        View view ;
        if (mLayout == 0){
            view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        }else{
            view = LayoutInflater.from(context).inflate(mLayout, null);
        }

        tvMessage = view.findViewById(R.id.tv_message);
        tvDesc = view.findViewById(R.id.tv_message_desc);

        tvCancel = view.findViewById(R.id.cancelButton);
        tvCancel.setOnClickListener((v) -> {
                CommonDialog.this.stopLoading();
                if (CommonDialog.this.m_interface != null) {
                CommonDialog.this.m_interface.confirmCancalButtonClick();
            }
        });

        tvSure = view.findViewById(R.id.sureButton);
        tvSure.setOnClickListener((v) -> {
                CommonDialog.this.stopLoading();
                if (CommonDialog.this.m_interface != null) {
                CommonDialog.this.m_interface.confirmSureButtonClick();
            }
        });

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is 70% of the screen, e.g. (int)(720 * 0.7) = 504 px on a 720 px wide screen.
        lp.width = ((int)(DisplayUtil.getScreenWidth(this.getContext()) * 0.7D));
        this.addContentView(view, lp);
    }



    public static void showCommonKnowMsg(String text) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.showKnowMessage(text);
        }
    }

    /**
     * Passes a null message, so the layout's own text stays.
     */
    public static void showLoading(Context context, CommonDialog.CustomConfirmInterface CustomConfirmInterface) {
        showLoading(context, CustomConfirmInterface, null);
    }

    /**
     * A null description resets mLayout to 0, so this form always uses dialog_common.
     */
    public static synchronized void showLoading(Context context, CommonDialog.CustomConfirmInterface CustomConfirmInterface, String con_message) {
        showLoading(context, CustomConfirmInterface, con_message, null);
    }

    /**
     * The "-1" marker tells the four-argument form to keep this layout and to set no description
     * text of its own.
     */
    public static synchronized void showLoading(Context context, CommonDialog.CustomConfirmInterface CustomConfirmInterface, String con_message, int layout) {
        mLayout = layout;
        showLoading(context, CustomConfirmInterface, con_message, "-1");
    }

    public static synchronized void showLoading(Context context, CommonDialog.CustomConfirmInterface CustomConfirmInterface, String con_message, String descMsg) {
        // A null or real description resets to the default layout, and "-1" keeps the stored one
        // and becomes null. E.g. the int overload with a layout reaches here with "-1", so that
        // layout is used; a later call with "details" or null goes back to dialog_common.
        if (null == descMsg){
            mLayout = 0;
        }else if (descMsg.equals("-1")){
            descMsg = null;
        }else{
            mLayout = 0;
        }

        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        if (context == null) {
            return;
        }

        // The sure-button text is null, so the layout's own label is kept.
        sDialog = new CommonDialog(context, con_message, descMsg, null);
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
     * Clears the slot even when nothing is showing, so the next showLoading starts fresh.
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
     * Removes the cancel option. The sure button still closes the dialog and then calls
     * confirmSureButtonClick.
     */
    public void showKnowMessage(String text){
        if(tvCancel != null)
            tvCancel.setVisibility(View.GONE);
        if(tvSure != null)
            tvSure.setText(text);
    }

}
