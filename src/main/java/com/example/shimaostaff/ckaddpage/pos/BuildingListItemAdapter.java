/*
 * Adapter for a list of building rows. Each row shows the building name with "栋" appended, plus an
 * optional arrears tag whose icon and color depend on getIsOwe. The row count comes from
 * mShowCount rather than from the list, so the caller decides how many leading entries appear. A
 * row click reports its bound position to the OnItemClickListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;

import java.util.List;

public class BuildingListItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BuildingListBean.BuildingDtoListBean> list;
    /**
     * Row count reported to RecyclerView. It must stay at or below list.size(), because
     * onBindViewHolder reads list.get(i) for every i below it.
     */
    private int mShowCount;

    /**
     * Calls notifyDataSetChanged because the count can grow or shrink. For example, a list of 10
     * moves from 6 rows to 10.
     */
    public void setmShowCount(int mShowCount) {
        this.mShowCount = mShowCount;
        notifyDataSetChanged();
    }

    public BuildingListItemAdapter(Context context, List<BuildingListBean.BuildingDtoListBean> list) {
        this.context = context;
        this.list = list;
        // Shows at most the first 6 entries at first. A list of 4 shows 4; a list of 10 shows 6.
        // The list must not be null, since its size is read here.
        this.mShowCount = Math.min(list.size(), 6);
    }

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent but attachToRoot false. The row takes the parent's layout params, and
        // RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_building_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        BuildingListBean.BuildingDtoListBean data = list.get(i);
        holder.tvBuildingName.setText(data.getBuildingName() + "栋");

        //缴费状态
        if (!TextUtils.isEmpty(data.getStatus())) {
            holder.arrearsContainer.setVisibility(View.VISIBLE);
            if (TextUtils.equals(data.getIsOwe(), "有欠费")) {
                holder.ivTag.setImageResource(R.drawable.ic_pos_arrears);
                holder.tvTag.setTextColor(Color.parseColor("#FF6161"));
            } else {
                holder.ivTag.setImageResource(R.drawable.ic_pos_arrears_non);
                holder.tvTag.setTextColor(Color.parseColor("#9DA3B5"));
            }
            holder.tvTag.setText(data.getIsOwe());
        } else {
            // Holders are recycled, so the container is hidden explicitly. Otherwise a row without
            // a status could keep a previous row's visible tag.
            holder.arrearsContainer.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. The index reported is the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShowCount;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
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

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
