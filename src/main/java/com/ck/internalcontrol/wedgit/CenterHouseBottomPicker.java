/*
 * Builds and shows a bottom-sheet dialog that lists product beans, each row with a quantity
 * stepper. A stepper change writes the count into its bean, reports it through the listener with
 * isSure false, and recounts rows with a count of at least 1 to refresh the header text. Confirm
 * reports isSure true and then dismisses. The close icon and the header dismiss without reporting.
 * The listener, dialog, adapter and header are instance fields, so one picker instance backs one
 * dialog at a time.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class CenterHouseBottomPicker {

    public interface OnItemPickListener {
        /**
         * With isSure false, position carries the row's new count and the string is the bean's
         * ppb_id. Confirm always sends true, 0 and "0".
         */
        void onPick(boolean isSure, int position, String position1);
    }

    private OnItemPickListener itemPickListener;
    private Dialog dialog;
    private CommonAdapter adapter;
    private TextView select_list;

    public Dialog buildBottomPicker(Context mContext, final List<CenterHouseProductListBean.DataBean.ListBean> list, final OnItemPickListener listener) {
        return buildBottomPicker(mContext,  list, 0, listener);
    }

    private Dialog buildBottomPicker(Context mContext, final List<CenterHouseProductListBean.DataBean.ListBean> list, int selectItem, final OnItemPickListener listener) {
        this.itemPickListener = listener;
        // 初始化Dialog
        View contentView = View.inflate(mContext, R.layout.dialog_select_centerhouse_buttom, null);
        RecyclerView recycler_view = contentView.findViewById(R.id.recycler_view);
        TextView tvConfirm = contentView.findViewById(R.id.tv_sure);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        select_list = contentView.findViewById(R.id.select_list);
        // The click reads the dialog field, which is assigned below before show, so any click on
        // the shown dialog finds it set.
        select_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The initial text counts every item in the list. The stepper listener later replaces it
        // with the number of items whose selectNum is at least 1.
        select_list.setText("已选中" + list.size() + "件商品");

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // initAdapter assigns the adapter field, so it has to run before setAdapter reads it.
        initAdapter(mContext,  list);
        recycler_view.setAdapter(adapter);

        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        this.dialog = dialog;
        dialog.setContentView(contentView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -1);
        }
        // The window is adjusted after show. The full-size layout set above is then overridden by
        // the height computed below.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer arithmetic multiplies before dividing. For example, a 2400 px display gives 1800
        // and a 2401 px display also gives 1800.
        lp.height = dm.heightPixels * 3 / 4;
        window.setAttributes(lp);

        tvConfirm.setOnClickListener(v -> {
            // Uses the listener passed to buildBottomPicker, which must be non-null here and in
            // the stepper callback.
            itemPickListener.onPick(true, 0, "0");
            dialog.dismiss();
        });

        ivClose.setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }

    private void initAdapter(Context mContext, List<CenterHouseProductListBean.DataBean.ListBean> list) {
        adapter = new CommonAdapter<CenterHouseProductListBean.DataBean.ListBean>(mContext, R.layout.item_center_house_select_wl, list) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseProductListBean.DataBean.ListBean bean, int position) {
                CenterHouseMinusAddView addView = holder.getView(R.id.minus_add_view);
                // A new listener is installed on every bind, replacing the one left by the row
                // that previously used this view, so changes always update the bean now bound.
                addView.setTextNumChangeListener(new CenterHouseMinusAddView.TextNumChangeListener() {
                    @Override
                    public void setTextNum(int num) {
                            bean.setSelectNum(num);

                            // Recounts over the whole list on each change. For example, counts [0,
                            // 2, 1] give a header of 2 items.
                            int i = 0;
                            itemPickListener.onPick(false, num, bean.getPpb_id());

                            for (CenterHouseProductListBean.DataBean.ListBean bea : list) {
                                if (bea.getSelectNum() >= 1) {
                                    i++;
                                }
                            }
                            select_list.setText("已选中" + i + "件商品");
                    }
                });
                addView.setEnabled(true);
                // A null or empty stock leaves the stepper's current max unchanged. A non-numeric
                // string makes Integer.valueOf throw.
                if (bean.getUsableStore() != null&&!bean.getUsableStore().equals("")) {
                    addView.setMaxPoint(Integer.valueOf(bean.getUsableStore()));
                }
                // Passing false makes counts at or below zero clamp to 0. When the count is
                // non-null, setNumber runs changeState, which fires the listener just installed,
                // so binding a row also calls onPick and refreshes the header.
                addView.setNumber(bean.getSelectNum(),false);
                addView.getTextNumber().setTag(bean);
                addView.setTag(bean);
                holder.setText(R.id.name, bean.getMaterial_name());
            }
        };
    }
}
