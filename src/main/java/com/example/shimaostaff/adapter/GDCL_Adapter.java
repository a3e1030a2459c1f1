/*
 * Feeds a grid of work-order counts, building each cell in code as a vertical LinearLayout with a
 * bold dark count above a smaller grey name. Cells are recycled through a Holder kept in the
 * view's tag, so the TextViews are created once per cell and each later getView only rebinds the
 * two texts. Sizes go through dp, so padding scales with screen density while text sizes use sp.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shimaostaff.bean.WorkOrderDataBean;

import java.util.ArrayList;

/**
 * 首页“工单处理”九宫格：每格上面是该类工单数量，下面是类型名。数量为空时显示 0。
 */
public class GDCL_Adapter extends BaseAdapter {

    /**
     * Count and name colours, parsed once when the class loads rather than on every getView.
     */
    private static final int COLOR_COUNT = Color.parseColor("#3F5270");
    private static final int COLOR_NAME = Color.parseColor("#9DA3B5");

    private final Context mContext;
    private final ArrayList<WorkOrderDataBean.ValueBean.WorkOrderBean> list;

    /**
     * 保存调用方的列表本身
     */
    public GDCL_Adapter(Context context, ArrayList<WorkOrderDataBean.ValueBean.WorkOrderBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so the grid never asks getItem or getView for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // Vertical padding only; on a screen of density 3.0, dp(8) gives 24 px above and
            // below.
            int padding = dp(8);
            cell.setPadding(0, padding, 0, padding);
            holder = new Holder();
            holder.tvCount = new TextView(mContext);
            holder.tvCount.setTextColor(COLOR_COUNT);
            holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holder.tvCount.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvCount.setGravity(Gravity.CENTER);
            holder.tvName = new TextView(mContext);
            holder.tvName.setTextColor(COLOR_NAME);
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.tvName.setGravity(Gravity.CENTER);
            cell.addView(holder.tvCount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(holder.tvName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Stored so the else branch can reuse both TextViews without searching the cell again.
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (Holder) convertView.getTag();
        }
        WorkOrderDataBean.ValueBean.WorkOrderBean bean = list.get(position);
        holder.tvCount.setText(String.valueOf(bean.getCount() == null ? 0 : bean.getCount()));
        holder.tvName.setText(bean.getName());
        return convertView;
    }

    private int dp(float value) {
        // Converts dp to pixels with the screen's density and truncates toward zero, e.g. 8 dp at
        // density 2.75 gives exactly 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Caches the two TextViews of one cell so a recycled cell can be rebound directly.
     */
    private static class Holder {
        TextView tvCount;
        TextView tvName;
    }
}
