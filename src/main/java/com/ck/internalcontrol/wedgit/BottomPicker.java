/*
 * Builds a bottom-sheet single-choice wheel entirely in code. The bean names become the wheel
 * labels in list order, so a wheel position is also an index into dataList. Confirm reads the
 * wheel's current item, closes the sheet and reports that bean's name and id; cancel only closes
 * the sheet. The dialog is already showing when it is returned, so the caller can dismiss it
 * later.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.internalcontrol.wedgit.pickview.LoopView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选滚轮：列出 FuncDimBean 的名称，点"确定"回调所选的位置、名称与 id。
 * 界面在代码里搭建（取消/确定 + LoopView），弹出后即显示。
 */
public class BottomPicker {

    /**
     * Receives the chosen index in dataList together with that bean's name and function-dimension
     * id.
     */
    public interface OnItemPickListener {
        void onPick(int position, String label, String id);
    }

    public static Dialog buildBottomPicker(Context context, List<FuncDimBean> dataList, OnItemPickListener listener) {
        // Starts the wheel on the first item.
        return buildBottomPicker(context, dataList, 0, listener);
    }

    /**
     * @param defaultSelection 初始选中的位置
     */
    public static Dialog buildBottomPicker(Context context, final List<FuncDimBean> dataList, int defaultSelection, final OnItemPickListener listener) {
        List<String> labels = new ArrayList<>();
        // A null list leaves the wheel empty; confirm then closes the sheet without calling the
        // listener.
        if (dataList != null) {
            for (FuncDimBean bean : dataList) {
                labels.add(bean.getFuncDimName());
            }
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = createAction(context, "取消", 0xff999999, Gravity.START | Gravity.CENTER_VERTICAL);
        TextView tvConfirm = createAction(context, "确定", 0xff2879FA, Gravity.END | Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 splits the 48dp header into two equal halves, with cancel
        // aligned left and confirm aligned right.
        header.addView(tvCancel, new LinearLayout.LayoutParams(0, DisplayUtil.dp2px(context, 48), 1));
        header.addView(tvConfirm, new LinearLayout.LayoutParams(0, DisplayUtil.dp2px(context, 48), 1));
        root.addView(header);

        final LoopView loopView = new LoopView(context);
        // The wheel stops at the first and last labels instead of wrapping around.
        loopView.setNotLoop();
        loopView.setArrayList(labels);
        loopView.setCurrentItem(defaultSelection);
        root.addView(loopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(root);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            // The sheet closes before the listener runs.
            dialog.dismiss();
            if (listener != null && dataList != null && !dataList.isEmpty()) {
                // The wheel index picks the bean directly, which relies on the labels and dataList
                // sharing one order.
                int position = loopView.getCurrentItem();
                FuncDimBean bean = dataList.get(position);
                listener.onPick(position, bean.getFuncDimName(), bean.getFunctionDimId());
            }
        });
        dialog.show();
        return dialog;
    }

    private static TextView createAction(Context context, String text, int color, int gravity) {
        // The 16dp side padding keeps each label inset from the sheet edge.
        TextView textView = new TextView(context);
        int padding = DisplayUtil.dp2px(context, 16);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(color);
        textView.setGravity(gravity);
        return textView;
    }
}
