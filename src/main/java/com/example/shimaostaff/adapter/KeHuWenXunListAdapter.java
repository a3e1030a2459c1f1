/*
 * Binds inquiry rows into RecyclerView cards. Each element of the constructor's list is cast to
 * KeHuWenXunBean.RowsBean, and its formatted wx_time, wx_code, wx_content and a state-specific
 * status icon are written into a holder that looked up its views once. Each bind also installs a
 * click handler that forwards the item view and the bound position to the listener set through
 * addRecycleItemListener, when one is set. setSelection stores a position and redraws all rows.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.KeHuWenXunBean;
import com.example.shimaostaff.tools.TimeUtil;

import java.util.ArrayList;

public class KeHuWenXunListAdapter extends RecyclerView.Adapter<KeHuWenXunListAdapter.KeHuWenXunListAdapterViewHolder> {

    private ArrayList<Object> arrayList = new ArrayList<>();
    private Context mContext;
    private int selected = 0;
    private KeHuWenXunListAdapter.OnRecycleItemListener listener;

    public KeHuWenXunListAdapter(Context context, ArrayList<Object> arrayList) {
        this.mContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public KeHuWenXunListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewTabHeading = LayoutInflater.from(mContext).inflate(
                R.layout.recycle_kehutslist, viewGroup, false);
        return new KeHuWenXunListAdapterViewHolder(viewTabHeading);
    }

    @Override
    public void onBindViewHolder(final KeHuWenXunListAdapterViewHolder holder, int position) {
        // There is no bounds check here. The list must not shrink without a notify call before the
        // RecyclerView binds again, and every element must be a KeHuWenXunBean.RowsBean.
        KeHuWenXunBean.RowsBean tabsBean = (KeHuWenXunBean.RowsBean) arrayList.get(position);
        holder.itemTvTime.setText(TimeUtil.yearMonthDayHourMin.format(tabsBean.wx_time));
        holder.tvFOrderNo.setText(tabsBean.wx_code);
        holder.itemTvContent.setText(tabsBean.wx_content);
        // Uses the same seven states and icons as the ticket list. An unmatched state keeps a
        // recycled holder's previous icon, and a null state throws NullPointerException.
        switch (tabsBean.state) {
            case "added":
                holder.ivStatusType.setImageResource(R.drawable.work_xinshengcheng);
                break;
            case "dealing":
                holder.ivStatusType.setImageResource(R.drawable.work_chulizhong);
                break;
            case "closed":
                holder.ivStatusType.setImageResource(R.drawable.work_yiguanbi);
                break;
            case "return_visiting":
                holder.ivStatusType.setImageResource(R.drawable.work_huifang);
                break;
            case "for_grab":
                holder.ivStatusType.setImageResource(R.drawable.work_qiangdan);
                break;
            case "for_comfirm":
                holder.ivStatusType.setImageResource(R.drawable.work_paidan);
                break;
            case "for_response":
                holder.ivStatusType.setImageResource(R.drawable.work_xiangying);
                break;
        }

        // Each bind replaces the previous click handler on this item view. The handler reports the
        // position captured at bind time, not the holder's current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that happen before addRecycleItemListener has been called are ignored.
                if (listener != null) {
                    listener.OnRecycleItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up every listed view of recycle_kehutslist once per inflated item. Binding writes only
     * to itemTvTime, tvFOrderNo, itemTvContent and ivStatusType.
     */
    class KeHuWenXunListAdapterViewHolder extends RecyclerView.ViewHolder {

        private final ImageView itemImgTousuType;
        private final TextView itemTvTstype;
        private final TextView tvXingzhi;
        private final TextView itemTvTime;
        private final TextView tvTsRen;
        private final TextView itemTvContent;
        private final TextView tvFOrderNo;
        private final ImageView ivStatusType;
        private final LinearLayout LLgoutong;
        private final LinearLayout LLzhuanpai;
        private final LinearLayout LLchuli;

        public KeHuWenXunListAdapterViewHolder(View itemView) {
            super(itemView);

            itemImgTousuType = itemView.findViewById(R.id.item_tv_tstype);
            itemTvTstype = itemView.findViewById(R.id.iv_tousutype);
            tvXingzhi = itemView.findViewById(R.id.tv_f_xingzhi);
            itemTvTime = itemView.findViewById(R.id.item_tv_time);
            tvTsRen = itemView.findViewById(R.id.tv_f_tsren);
            itemTvContent = itemView.findViewById(R.id.item_tv_content);
            tvFOrderNo = itemView.findViewById(R.id.tv_f_order_no);
            ivStatusType = itemView.findViewById(R.id.iv_status_type);
            LLgoutong = itemView.findViewById(R.id.LLgoutong);
            LLzhuanpai = itemView.findViewById(R.id.LLzhuanpai);
            LLchuli = itemView.findViewById(R.id.LLchuli);

        }
    }

    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addRecycleItemListener(KeHuWenXunListAdapter.OnRecycleItemListener itemListener) {
        this.listener = itemListener;
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }
}
