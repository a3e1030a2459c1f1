/*
 * A bottom sheet dialog whose only code is a constructor that passes its context to
 * BottomSheetDialog.
 */
package com.example.shimaostaff.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部分享面板。PublicWebActivity 只声明了这个类型的字段，没有创建或调用它，所以这里只有构造方法。
 */
public class BottomShareDialog extends BottomSheetDialog {

    public BottomShareDialog(Context context) {
        super(context);
    }
}
