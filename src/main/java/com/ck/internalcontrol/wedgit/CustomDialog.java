package com.ck.internalcontrol.wedgit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog base whose constructors are protected, so only subclasses and classes in this package can
 * create one. Each constructor passes its arguments unchanged to the matching AlertDialog
 * constructor and adds no behaviour of its own.
 */
public class CustomDialog extends AlertDialog {
    /**
     * Creates a dialog window that uses the default dialog theme.
     *
     * @param context The Context the Dialog is to run it.  In particular, it
     *                uses the window manager and theme in this context to
     *                present its UI.
     */
    protected CustomDialog(Context context) {
        super(context);
    }

    /**
     * Creates a dialog window that uses a custom dialog style.
     *
     * @param context    The context in which the dialog should run. In particular, it
     *                   uses the window manager and theme from this context to
     *                   present its UI.
     * @param themeResId A style resource describing the theme to use for the
     *                   window.
     */
    protected CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Creates a dialog window that uses the default dialog theme.
     * <p>
     * The supplied {@code cancelListener} is used as the dialog's
     * {@link OnCancelListener}.
     *
     * @param context        The context in which the dialog should run. In particular, it
     *                       uses the window manager and theme from this context to
     *                       present its UI.
     * @param cancelable     Whether the dialog is cancelable (modal).
     * @param cancelListener The {@link OnCancelListener} that listens for the
     *                       dialog's cancellation event.
     */
    protected CustomDialog(Context context, boolean cancelable,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
