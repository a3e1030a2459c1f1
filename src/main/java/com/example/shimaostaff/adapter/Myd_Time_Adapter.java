/*
 * Shows a row of year-month chips built from Myd_TimeBean entries and lets the user pick one. Each
 * chip's look follows the entry's isFaly flag: a flagged entry gets the shape_cheng_kuang
 * background and white text, and any other entry gets shape_bai_kuang and dark text. When a
 * listener is set, a click rebuilds every entry so that only the clicked one is flagged, reports
 * the choice as a year-month string and redraws the whole list. The list passed in is therefore
 * modified in place and shared with the caller.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.Myd_TimeBean;

import java.util.ArrayList;

public class Myd_Time_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private int selected = 0;
    private ArrayList<Myd_TimeBean> mydTimeBeans;
    /**
     * Set this through addRecycleItemListener before rows are bound. Rows bound earlier get no
     * click handler until they are bound again.
     */
    private OnRecycleItemListener mOnItemClickListener;

    public Myd_Time_Adapter(Context context, ArrayList<Myd_TimeBean> arrayList) {
        this.mContext = context;
        this.mydTimeBeans = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewTabHeading = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.adapter_myd_time, viewGroup, false);
        RecyclerView.ViewHolder myViewHolder = new Myd_TimeAdapterViewHolder(viewTabHeading);
        // Resolves the theme's selectableItemBackground attribute to a drawable resource id so
        // each chip shows touch feedback. mContext must carry a theme that defines this attribute.
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        viewTabHeading.setBackgroundResource(typedValue.resourceId);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof Myd_TimeAdapterViewHolder) {
            Myd_TimeAdapterViewHolder Pholder = (Myd_TimeAdapterViewHolder) viewHolder;

            // Colours are set in both branches so that a recycled chip never keeps the highlight
            // of the entry it showed before.
            if (mydTimeBeans.get(i).isFaly()) {
                Pholder.LlBg.setBackgroundResource(R.drawable.shape_cheng_kuang);
                Pholder.Tv1.setTextColor(Color.WHITE);
                Pholder.Tv2.setTextColor(Color.WHITE);
            } else {
                Pholder.LlBg.setBackgroundResource(R.drawable.shape_bai_kuang);
                Pholder.Tv1.setTextColor(Color.parseColor("#3F5270"));
                Pholder.Tv2.setTextColor(Color.parseColor("#3F5270"));
            }

            // Month strings are expected to be unpadded, "1" to "12". For "1" the first line shows
            // the year followed by 年. Any other string leaves a recycled chip's previous
            // first-line text in place.
            switch (mydTimeBeans.get(i).getMonth()) {
                case "1":
                    Pholder.Tv1.setText(mydTimeBeans.get(i).getYear() + "年");
                    break;
                case "2":
                    Pholder.Tv1.setText("Feb");
                    break;
                case "3":
                    Pholder.Tv1.setText("Mar");
                    break;
                case "4":
                    Pholder.Tv1.setText("Apr");
                    break;
                case "5":
                    Pholder.Tv1.setText("May");
                    break;
                case "6":
                    Pholder.Tv1.setText("June");
                    break;
                case "7":
                    Pholder.Tv1.setText("July");
                    break;
                case "8":
                    Pholder.Tv1.setText("Aug");
                    break;
                case "9":
                    Pholder.Tv1.setText("Sept");
                    break;
                case "10":
                    Pholder.Tv1.setText("Oct");
                    break;
                case "11":
                    Pholder.Tv1.setText("Nov");
                    break;
                case "12":
                    Pholder.Tv1.setText("Dec");
                    break;
            }

            // The second line shows the raw month string, so month "3" shows "Mar" above "3".
            Pholder.Tv2.setText(mydTimeBeans.get(i).getMonth());
        }

        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // mark only the clicked entry as selected
                    for (int j = 0; j < mydTimeBeans.size(); j++) {

                        // Each entry is replaced by a new Myd_TimeBean with the same year and
                        // month rather than changed in place, so the list must support set.
                        String year = mydTimeBeans.get(j).getYear();
                        String month = mydTimeBeans.get(j).getMonth();

                        // i is the position this chip had when it was bound, and only that index
                        // gets the true flag.
                        if (j == i) {
                            mydTimeBeans.set(j, new Myd_TimeBean(year, month, true));
                        } else {
                            mydTimeBeans.set(j, new Myd_TimeBean(year, month, false));
                        }
                    }

                    viewHolder.getLayoutPosition();
                    // The string is the year, a hyphen and the month, with no zero padding. For
                    // example, year "Y" and month "3" give "Y-3".
                    mOnItemClickListener.OnRecycleItemClick(viewHolder.itemView, mydTimeBeans.get(i).getYear() + "-" + mydTimeBeans.get(i).getMonth());

                    // Rebinds every chip so that the old selection loses its highlight and the new
                    // one gains it.
                    notifyDataSetChanged();

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mydTimeBeans.size();
    }

    public class Myd_TimeAdapterViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout LlBg;
        private final TextView Tv1;
        private final TextView Tv2;

        public Myd_TimeAdapterViewHolder(View itemView) {
            super(itemView);
            LlBg = itemView.findViewById(R.id.ll_bg);
            Tv1 = itemView.findViewById(R.id.tv_1);
            Tv2 = itemView.findViewById(R.id.tv_2);
        }
    }

    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addRecycleItemListener(OnRecycleItemListener itemListener) {
        this.mOnItemClickListener = itemListener;
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, String timeStr);
    }

}
