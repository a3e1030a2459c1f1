/*
 * Builds, shows and returns a BottomSheetDialog that lists the selected materials with a minus/add
 * quantity control per row, sized to three quarters of the screen height. Each quantity change is
 * stored in the item's bean and reported to the listener with the item's ppb id, after which the
 * "selected N items" label is recounted from the list. The confirm button sends one picked event
 * and closes the sheet. Every build call replaces the stored dialog, label, adapter and listener,
 * so the row callbacks and button handlers act on the most recent build.
 */
package com.ck.internalcontrol.wedgit.filterview;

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
import com.ck.internalcontrol.wedgit.CenterHouseMinusAddView;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class CenterHouseBottomPickerAgain {

    private CommonAdapter adapter;
    private OnItemPickListener itemPickListener;
    private Dialog dialog;
    private TextView select_list;

    /**
     * Delegates with a default selection of 0; the returned dialog is already showing.
     */
    public Dialog buildBottomPicker(Context context,List<CenterHouseProductListBean.DataBean.ListBean> selection ,OnItemPickListener listener) {
        return buildBottomPicker(context, selection, 0, listener);
    }

    private Dialog buildBottomPicker(Context context, List<CenterHouseProductListBean.DataBean.ListBean> selection , int defaultSelection, OnItemPickListener listener) {
        this.itemPickListener=listener;
        View view = View.inflate(context, R.layout.dialog_select_centerhouse_buttom, null);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        TextView tvConfirm=view.findViewById(R.id.tv_sure);
        ImageView ivClose=view.findViewById(R.id.iv_close);
        select_list =view.findViewById(R.id.select_list);
        // Safe to use the dialog field here because the click can only arrive after the field is
        // assigned and the dialog shown below.
        select_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        select_list.setText("已选中"+selection.size()+"件商品");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        // Keeps the list from dispatching its scrolls as nested scrolls to the bottom sheet's
        // parent views.
        recycler_view.setNestedScrollingEnabled(false);
        initAdapter(context, selection);
        recycler_view.setAdapter(adapter);

        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        //最外层
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // 点击弹框外部区域不关闭弹框
        dialog.show();
        // Only taps outside the sheet are stopped from closing it; the close icon, confirm button
        // and label still dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        // Window gravity and height are set after show, on the showing window; e.g. a 2400 px
        // display gives a 1800 px tall sheet.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //初始化窗口大小
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (dm.heightPixels) * 3 / 4;
        window.setAttributes(lp);
        tvConfirm.setOnClickListener(v -> {
            // Confirm reports isPicked true with count 0 and id "0" rather than item data.
            itemPickListener.onPick(true, 0,"0");
            dialog.dismiss();
        });

        ivClose.setOnClickListener(v->{
            dialog.dismiss();
        });


        return dialog;
    }

    private void initAdapter(Context context,List<CenterHouseProductListBean.DataBean.ListBean> selection) {
        adapter=new CommonAdapter<CenterHouseProductListBean.DataBean.ListBean>(context, R.layout.item_center_house_select_wl, selection) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseProductListBean.DataBean.ListBean  bean, int i) {
                CenterHouseMinusAddView addView=holder.getView(R.id.minus_add_view);
                addView.setTextNumChangeListener(new CenterHouseMinusAddView.TextNumChangeListener() {
                    @Override
                    public void setTextNum(int selectNum) {
                        bean.setSelectNum(selectNum);
                        // Reports the item's ppb id, which the listener receives as its third
                        // argument.
                        itemPickListener.onPick(false,selectNum,bean.getPpb_id());
                        int num =0;
                        // Counts items with a quantity of at least 1, so quantities 3, 0 and 1
                        // give a label of 2.
                        for (CenterHouseProductListBean.DataBean.ListBean bea :selection) {
                            if(bea.getSelectNum()>=1){
                                num++;
                            }
                        }
                        select_list.setText("已选中"+num+"件商品");
                    }
                });

                addView.setEnabled(true);
                // The maximum is set only when usable stock is present; otherwise the control's
                // own limit applies.
                if(bean.getUsableStore() != null && !bean.getUsableStore().equals("")){
                    addView.setMaxPoint(Integer.valueOf(bean.getUsableStore()));
                }
                // Rebinding restores the bean's saved quantity so a recycled row shows its own
                // item's count.
                addView.setNumber(bean.getSelectNum(),false);
                addView.getTextNumber().setTag(bean);
                addView.setTag(bean);
                holder.setText(R.id.name, bean.getMaterial_name());
            }
        };
        
    }

    /**
     * isPicked is false for per-row quantity changes with their count and id, and true for the
     * confirm button.
     */
    public interface OnItemPickListener {
        void onPick(boolean isPicked, int count, String ppbid);
    }

}
