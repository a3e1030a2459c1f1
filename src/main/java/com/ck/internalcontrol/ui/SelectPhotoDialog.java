/*
 * Bottom-anchored, full-width dialog offering camera, gallery or cancel, and reporting the choice
 * through OnSelecPhotoListener. The layout and click handlers are set in onCreate, which runs when
 * the dialog is first shown. setOnSelecPhotoListener therefore works whether it is called before
 * or after show, as long as it comes before a click.
 */
package com.ck.internalcontrol.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ck.internalcontrol.R;

public class SelectPhotoDialog extends Dialog {
    private TextView tvSelCamera;
    private TextView tvSelPhoto;
    private TextView tvCancle;
    private OnSelecPhotoListener onSelecPhotoListener;
    private Context context;

    public SelectPhotoDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    /**
     * Controls both back-key and outside-touch cancelling. onCreate later forces both off, so a
     * true passed before the first show does not last.
     */
    public void setCanCanCle(boolean isCanCable) {
        setCancelable(isCanCable);
        setCanceledOnTouchOutside(isCanCable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo, null);
        tvSelCamera = view.findViewById(R.id.tv_sel_camera);
        tvSelPhoto = view.findViewById(R.id.tv_sel_phote);
        tvCancle = view.findViewById(R.id.tv_cancel);
        setContentView(view);
        // Runs on first show and overrides any earlier setCanCanCle.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width, with the height sized to the layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The camera and gallery handlers dismiss first and then call the listener; a null
        // listener is skipped and the dialog just closes.
        tvSelCamera.setOnClickListener(v -> {
            dismiss();
            if (onSelecPhotoListener != null) {
                onSelecPhotoListener.onSelectCamera();
            }
        });
        tvSelPhoto.setOnClickListener(v -> {
            dismiss();
            if (onSelecPhotoListener != null) {
                onSelecPhotoListener.onSelectPhoto();
            }

        });
        tvCancle.setOnClickListener(v -> {
            // Cancel calls the listener first, then dismisses.
            if (onSelecPhotoListener != null) {
                onSelecPhotoListener.onCancel();
            }
            dismiss();
        });
    }

    public void setOnSelecPhotoListener(OnSelecPhotoListener onSelecPhotoListener) {
        this.onSelecPhotoListener = onSelecPhotoListener;
    }

    public interface OnSelecPhotoListener {
        void onSelectCamera();

        void onSelectPhoto();
        void onCancel();
    }
}
