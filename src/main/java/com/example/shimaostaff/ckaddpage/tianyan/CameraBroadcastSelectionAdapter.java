/*
 * Selection state lives in the beans of the caller's list, not in the adapter. Binding reads
 * isSelect, and a click rewrites it on every bean, so the caller's list reflects the change. Each
 * row is a padded TextView whose text colour and border follow that flag. A click redraws every
 * row, then passes the shared list and the clicked position to the listener.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.bean.TianyanListBean;

import java.util.List;

/**
 * 摄像头选择格子：每格显示摄像头名称，选中的一格（isSelect 为 "1"）高亮。
 * 点中一格时把它标为唯一选中并回调 OnItemClick。格子视图在代码里搭建。
 */
public class CameraBroadcastSelectionAdapter extends RecyclerView.Adapter<CameraBroadcastSelectionAdapter.ViewHolder> {

    private static final int COLOR_SELECTED = Color.parseColor("#476DF6");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context context;
    /**
     * Held by reference, so changes the caller makes to it need a notify call before they show.
     */
    private final List<TianyanListBean.DataBean> list;
    /**
     * Optional. When it is null, clicks still update the selection.
     */
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(List<TianyanListBean.DataBean> list, int item);
    }

    public CameraBroadcastSelectionAdapter(Context context, List<TianyanListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        int padding = dp(10);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // RecyclerView.LayoutParams let the bottom margin act as spacing between rows, and
        // MATCH_PARENT fills the cell width.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = dp(8);
        tv.setLayoutParams(lp);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TianyanListBean.DataBean bean = list.get(position);
        // Only the exact string "1" counts as selected; null or any other value draws the normal
        // style.
        boolean selected = "1".equals(bean.getIsSelect());
        holder.name.setText(bean.getCameraName());
        holder.name.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        // A new drawable on every bind, so rows never share one mutable background.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setColor(Color.WHITE);
        bg.setStroke(dp(1), selected ? COLOR_SELECTED : Color.parseColor("#E5E5E5"));
        holder.name.setBackground(bg);
        // The listener is replaced on every bind, so a recycled row never keeps the click handler
        // of its previous item.
        holder.name.setOnClickListener(v -> {
            // Reads the position at click time, because rows can move after binding. During a
            // layout change it is NO_POSITION, and the click is ignored.
            int item = holder.getAdapterPosition();
            if (item == RecyclerView.NO_POSITION) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                // Example: with three cameras and a click on row 1, the flags become "0", "1",
                // "0".
                list.get(i).setIsSelect(i == item ? "1" : "0");
            }
            // A full refresh, because the previously selected row could be anywhere in the list.
            notifyDataSetChanged();
            if (onItemClick != null) {
                onItemClick.onClick(list, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private int dp(float dp) {
        // Example: dp(10) at a density of 2.0 gives 20 px. The int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
