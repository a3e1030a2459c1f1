/*
 * Shows toasts in two ways. show(Context, layout, id, message) inflates a custom layout into one
 * cached Toast. Every other overload resolves its text, from a resource, a format string or plain
 * text, and passes it to showInner. showInner moves to the main looper when called from another
 * thread. toastInternal reuses a single application-context Toast, so a new message replaces the
 * current one instead of queuing.
 */
package com.example.shimaostaff.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shimaostaff.view.MyApplication;

public class ToastUtil {
    private static Toast sToast;
    private static Toast mViewToast;

    /**
     * Runs on the caller's thread and keeps the Toast built from the first context ever passed.
     * Later calls only swap in a freshly inflated view.
     */
    public static void show(Context context, int layout, int id, String message) {
        if (mViewToast == null) {
            mViewToast = new Toast(context);
        }
        //获取inflater对象
        LayoutInflater inflater = LayoutInflater.from(context);
        //加载自定义布局
        View view = inflater.inflate(layout, null);
        //获取布局控件
        TextView textView = view.findViewById(id);
        if (textView != null) {
            //加载提示信息
            textView.setText(message);
        }
        //设置toast显示位置
        mViewToast.setGravity(Gravity.CENTER, 0, 0);
        mViewToast.setDuration(Toast.LENGTH_SHORT);
        //设置layout
        mViewToast.setView(view);
        //显示toast
        mViewToast.show();

    }

    public static void show(int resId) {
        showInner(MyApplication.get().getResources().getText(resId),
                Toast.LENGTH_SHORT);
    }

    /**
     * With exactly two int arguments, Java picks this overload over the varargs ones, so the first
     * int is taken as the resource id.
     */
    public static void show(int resId, int duration) {
        showInner(MyApplication.get().getResources().getText(resId), duration);
    }

    public static void show(int resId, Object... formatArgs) {
        showInner(
                String.format(MyApplication.get().getResources().getString(resId), formatArgs),
                Toast.LENGTH_SHORT);
    }

    public static void show(int duration, int resId, Object... formatArgs) {
        showInner(
                String.format(MyApplication.get().getResources().getString(resId), formatArgs),
                duration);
    }

    /**
     * A single String argument lands here rather than in show(String, Object...), because
     * non-varargs overloads are chosen first. Text containing % is therefore shown as is.
     */
    public static void show(CharSequence text) {
        showInner(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        showInner(text, duration);
    }

    public static void show(String format, Object... args) {
        showInner(String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void show(int duration, String format, Object... args) {
        showInner(String.format(format, args), duration);
    }

    private static void showInner(final CharSequence message, final int duration) {
        // On the main thread the toast shows immediately. Otherwise the same message and duration
        // are posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toastInternal(message, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toastInternal(message, duration);
                }
            });
        }
    }

    private static void toastInternal(CharSequence message, int duration) {
        Context app = MyApplication.get();
        // Nothing is shown when no application instance is available.
        if (app != null) {
            if (sToast == null) {
                sToast = Toast.makeText(app, message, duration);
                sToast.show();
            } else {
                sToast.setDuration(duration);
                sToast.setText(message);
                sToast.show();
            }
        }
    }
}
