/*
 * Shows one satisfaction chart per KHMYDBean. For each row, the overall satisfaction value is
 * multiplied by 100 and passed to a SingleView, and the organisation name is shown beside it. The
 * list is kept by reference, and its size is the item count.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.KHMYDBean;
import com.example.shimaostaff.tools.SingleView;

import java.util.ArrayList;

public class Myd_Chart_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private int selected = 0;
    private ArrayList<KHMYDBean> khmydBean;

    public Myd_Chart_Adapter(Context context, ArrayList<KHMYDBean> arrayList) {
        this.mContext = context;
        this.khmydBean = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewTabHeading = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_myd_chart, viewGroup, false);
        RecyclerView.ViewHolder myViewHolder = new Myd_ChartAdapterViewHolder(viewTabHeading);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only creates Myd_ChartAdapterViewHolder, so this check passes for
        // every holder this adapter binds.
        if (viewHolder instanceof Myd_ChartAdapterViewHolder) {
            Myd_ChartAdapterViewHolder holder = (Myd_ChartAdapterViewHolder) viewHolder;
            // The multiplication by 100 happens in double before the result is narrowed to float.
            // For example, a value of 0.5 reaches setList as 50.0.
            holder.myd_chart.setList((float) (khmydBean.get(i).getOverallSatisfaction() * 100.0));
            holder.tv2.setText(khmydBean.get(i).getOrgName());
        }
    }

    @Override
    public int getItemCount() {
        return khmydBean.size();
    }

    public class Myd_ChartAdapterViewHolder extends RecyclerView.ViewHolder {

        private final SingleView myd_chart;
        private final TextView tv2;

        public Myd_ChartAdapterViewHolder(View itemView) {
            super(itemView);
            myd_chart = itemView.findViewById(R.id.my_myd_chart);
            tv2 = itemView.findViewById(R.id.tv_2);
        }
    }

    /**
     * Stores the position and redraws every row through notifyDataSetChanged.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();

    }

}
