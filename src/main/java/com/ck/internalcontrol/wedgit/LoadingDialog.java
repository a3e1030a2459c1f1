/*
 * Only the Builder can create an instance. Each create() call builds a new dialog that is not yet
 * shown, with the shared progress layout as its content at half the screen width.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DisplayUtil;

/**
 * 页面自己持有的加载框，与 ProgressDialog（全局单例）外观相同：同一主题 CustomProgressDialog、
 * 同一布局 dialog_progress、宽度为屏幕一半。点外部不关闭，返回键默认可关闭（可用 setCancelable 改）。
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        // Inflated with a null parent, so the layout's own root params are replaced by lp when it
        // is added.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // For example, a screen 1080 pixels wide gives a box 540 pixels wide; the height wraps the
        // layout.
        lp.width = (int) (0.5 * DisplayUtil.getScreenWidth(context));
        addContentView(contentView, lp);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Holds only the context, so calling create twice gives two separate dialogs.
     */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog create() {
            return new LoadingDialog(context);
        }
    }
}
