/*
 * Shows a bottom dialog with one non-cyclic wheel over a list of strings and lets the user confirm
 * one entry. The wheel listener records the last selected index in a field. The confirm button
 * copies list.get(index) into the given TextView and passes the same string to the listener, then
 * closes. The dialog takes half the screen height and can only be closed with its own buttons.
 */
package com.ck.internalcontrol.wedgit.pickview;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.ck.internalcontrol.R;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class RentAndSingleSaleAddressDialog extends Dialog {

    /**
     * Stays 0 until the wheel reports a selection, so confirming without scrolling picks the first
     * entry.
     */
    private int index = 0;
    private OnSelectTextListener listener;

    public interface OnSelectTextListener {
        void onSelectText(String text);
    }

    public RentAndSingleSaleAddressDialog(Context context, List<String> list, final TextView tv, OnSelectTextListener onSelectTextListener) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        /** 传入布局，显示dialog主体内容 */
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_single_address_select, null);


        final ImageView cancel_action = view.findViewById(R.id.cancel_action);
        final TextView ok_action = view.findViewById(R.id.ok_action);
        final WheelView wheelView = view.findViewById(R.id.wheelview);

        listener = onSelectTextListener;

        wheelView.setCyclic(false);
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(list);
        wheelView.setAdapter(arrayWheelAdapter);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int in) {
                index = in;
            }
        });

        ok_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The size check covers an empty or shorter list; the listener is only called when
                // tv is also non-null, and the dialog closes in every case.
                if (tv != null && list != null && list.size() > index) {
                    tv.setText(list.get(index));
                    if (listener != null) {
                        listener.onSelectText(list.get(index));
                    }
                }
                dismiss();

            }
        });

        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        /** 宽度撑满全屏 */
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height comes from the default display: a 1920-pixel screen gives a 960-pixel dialog.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        /** 取得当前手机的显示参数 */
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        /** 屏幕的高度 */
        int screenHeight = dm.heightPixels;
        /** 高度为屏幕的一半 */
        lp.height = screenHeight / 2;
        win.setAttributes(lp);
        /** 显示内容到底部 */
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.Animation_Bottom_Rising);
        /** 把布局设置进去 */
        this.setContentView(view);
        // Outside taps and back are both ignored, leaving the cancel and confirm buttons as the
        // only ways to close.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

}
