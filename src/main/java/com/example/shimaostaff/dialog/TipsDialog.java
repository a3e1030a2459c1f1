/*
 * Shows a prompt in the shared dialog_common layout with an optional title and the content text,
 * and does not close when the user touches outside it. Both buttons go through onButton. If a
 * listener was given, it receives the dialog and whether the confirm button was pressed, and it
 * must dismiss the dialog itself. With no listener, the dialog dismisses itself.
 */
package com.example.shimaostaff.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.CustomDialog;

/**
 * 提示框：标题 + 内容 + 取消/确定，按钮把结果（confirm 为 true 表示确定）交给 OnCloseListener，
 * 由调用方决定是否关闭。使用与 CommonDialog 相同的布局 dialog_common。
 */
public class TipsDialog extends CustomDialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;

    public TipsDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * The title is read only in onCreate, so call this before the dialog is first shown. It
     * returns this so calls can be chained.
     */
    public TipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        TextView tvTitle = view.findViewById(R.id.tv_message);
        TextView tvContent = view.findViewById(R.id.tv_message_desc);
        // A null or empty title leaves the title view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The content view is always made visible, even when content is null or empty.
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(content);

        view.findViewById(R.id.cancelButton).setOnClickListener(v -> onButton(false));
        view.findViewById(R.id.sureButton).setOnClickListener(v -> onButton(true));
    }

    /**
     * When a listener is present the dialog stays open after a button press until the listener
     * closes it.
     */
    private void onButton(boolean confirm) {
        if (listener != null) {
            listener.onClick(this, confirm);
        } else {
            dismiss();
        }
    }
}
