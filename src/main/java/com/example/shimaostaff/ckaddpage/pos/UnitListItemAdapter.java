/*
 * Shows a grid of houses with an optional arrears tag and reports taps by position. It starts with
 * at most six items visible, and setmShowCount changes how many are shown. ItemViewHolder gets its
 * views through ButterKnife, and the companion binding class fills its fields. Click handling goes
 * through the adapter's own OnItemClickListener, not a RecyclerView one.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;

import java.util.List;

/**
 * 筛选房屋
 */
public class UnitListItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BuildingUnitListBean.ValueBean.HouseDataBean> list;
    /**
     * getItemCount returns this, not list.size(). It starts at min(size, 6), so ten houses show 6
     * and four houses show 4. setmShowCount does not clamp, so the value must not exceed
     * list.size() or list.get in onBindViewHolder throws IndexOutOfBoundsException.
     */
    private int mShowCount;
    private OnItemClickListener onItemClickListener;


    public UnitListItemAdapter(Context context, List<BuildingUnitListBean.ValueBean.HouseDataBean> list) {
        this.context = context;
        this.list = list;
        mShowCount = Math.min(list.size(), 6);
    }

    /**
     * Redraws the whole list so a larger or smaller count takes effect at once.
     */
    public void setmShowCount(int mShowCount) {
        this.mShowCount = mShowCount;
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_building_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        BuildingUnitListBean.ValueBean.HouseDataBean data = list.get(position);
        // Appending "" turns a null house name into the text "null".
        itemHolder.tvBuildingName.setText(data.getHouseName() + "");
        // A null or empty isOwe hides the tag with INVISIBLE, which keeps its layout space. Any
        // non-empty value is shown, and only the exact arrears string gets the red style.
        if (TextUtils.isEmpty(data.getIsOwe())) {
            itemHolder.arrearsContainer.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.arrearsContainer.setVisibility(View.VISIBLE);
            if (TextUtils.equals(data.getIsOwe(), "有欠费")) {
                itemHolder.ivTag.setImageResource(R.drawable.ic_pos_arrears);
                itemHolder.tvTag.setTextColor(Color.parseColor("#FF6161"));
            } else {
                itemHolder.ivTag.setImageResource(R.drawable.ic_pos_arrears_non);
                itemHolder.tvTag.setTextColor(Color.parseColor("#9DA3B5"));
            }
            itemHolder.tvTag.setText(data.getIsOwe());
        }

        // The lambda captures the position passed to this bind. Clicks are ignored while no
        // listener is set.
        itemHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShowCount;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_building_name)
        TextView tvBuildingName;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.arrears_container)
        LinearLayout arrearsContainer;

        public ItemViewHolder(View inflate) {
            super(inflate);
            // Fills the four @BindView fields above through the binding class; they stay null if
            // binding is skipped.
            ButterKnife.bind(this, inflate);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
