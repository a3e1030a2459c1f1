/*
 * Binds each row to the bean at its position and wires the row's plus/minus view back to that
 * bean. The list given to setData is therefore edited in place, and the caller reads the chosen
 * amounts straight from it. Holders are recycled, so each bind first detaches the previous
 * listener before pushing the new bean's limit and count.
 */
package com.ck.internalcontrol.wedgit.filterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;
import com.ck.internalcontrol.wedgit.CenterHouseMinusAddView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选物料清单（CenterHouseBottomPickerAgain 里）：每行物料名 + 数量加减，数量改动直接写回该物料的 selectNum，
 * 上限为可用库存。行布局与选物料列表相同（item_center_house_select_wl）。
 */
public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.ItemHolder> {

    private final Context context;
    private List<CenterHouseProductListBean.DataBean.ListBean> data = new ArrayList<>();

    public MainListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CenterHouseProductListBean.DataBean.ListBean> data) {
        // The list itself is kept, not copied, which is how selectNum edits reach the caller.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_center_house_select_wl, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final CenterHouseProductListBean.DataBean.ListBean bean = data.get(position);
        holder.name.setText(bean.getMaterial_name());
        // Cleared first so that updating the recycled view cannot write into the bean this holder
        // showed before.
        holder.addView.setTextNumChangeListener(null);
        // The limit is set only when usableStore has text, and it is parsed as an integer.
        if (bean.getUsableStore() != null && !bean.getUsableStore().equals("")) {
            holder.addView.setMaxPoint(Integer.valueOf(bean.getUsableStore()));
        }
        holder.addView.setNumber(bean.getSelectNum(), false);
        holder.addView.setTextNumChangeListener(new CenterHouseMinusAddView.TextNumChangeListener() {
            @Override
            public void setTextNum(int num) {
                // Captures this bind's bean, so the count goes to the row that is shown now.
                bean.setSelectNum(num);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), counts as empty.
        return data == null ? 0 : data.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CenterHouseMinusAddView addView;

        ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            addView = itemView.findViewById(R.id.minus_add_view);
        }
    }
}
